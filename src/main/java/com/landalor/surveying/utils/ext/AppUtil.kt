/*
 * Reads metadata for an installed package through PackageManager: version name and code, APK size,
 * and icon. The package defaults to the caller's own. A blank name or NameNotFoundException gives
 * a fallback instead of an exception: unKnown, -1 or null.
 */
@file:JvmName("AppUtil")

package com.landalor.surveying.utils.ext

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import java.io.File

private const val UNKOWN = "unKnown"

/**
 * 获取App的版本名信息
 */
fun Context.getAppVersionName(packageName :String = this.packageName): String {
    return try {
        // The return exits the whole function early, before any PackageManager lookup.
        if (packageName.isBlank()) return UNKOWN
        packageManager.getPackageInfo(packageName, 0)?.versionName ?: UNKOWN
    } catch (e: PackageManager.NameNotFoundException) {
        UNKOWN
    }
}

/**
 * 获取App的版本号信息
 */
fun Context.getAppVersionCode(packageName: String = this.packageName): Int {
    return try {
        if (packageName.isBlank()) return -1
        // toInt keeps only the low 32 bits of the long version code.
        packageManager.getPackageInfo(packageName, 0).longVersionCode.toInt()
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }
}

/**
 * 获取App的大小
 */
fun Context.getAppSize(packageName: String = this.packageName): Long {
    return try {
        if (packageName.isBlank()) return -1
        val appInfo = packageManager.getApplicationInfo(packageName, 0)
        // The size is the length of the APK file at sourceDir, in bytes.
        return File(appInfo.sourceDir).length()
    } catch (e: PackageManager.NameNotFoundException) {
        -1
    }
}

/**
 * 获取App的图标
 */
fun Context.getAppIcon(packageName: String = this.packageName): Drawable? {
    return try {
        if (packageName.isBlank()) return null
        val appInfo = packageManager.getApplicationInfo(packageName, 0)
        return appInfo.loadIcon(packageManager)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
