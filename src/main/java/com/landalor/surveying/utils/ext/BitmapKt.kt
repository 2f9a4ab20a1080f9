/*
 * Writes a bitmap as a quality-100 JPEG, either to a file under a given directory or into the
 * shared MediaStore image collection, and returns the resulting path. An empty string signals
 * failure.
 */
@file:JvmName("BitmapKt")

package com.landalor.surveying.utils.ext

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import java.io.File
import java.io.FileOutputStream

/**
 * 保存图片
 */
fun Bitmap.saveBitMap(path: String, fileName: String): String {
    val file = File(path)
    if (!file.exists()) {
        // An existing directory is reused; if it cannot be created, no file is written.
        if (!file.mkdirs()) {
            LogUtils.e("retun")
            return ""
        }
    }

    val image = File(path, fileName)
    val localPath = image.absolutePath
    // FileOutputStream replaces any file of the same name, and an IOException here reaches the
    // caller.
    val fos = FileOutputStream(image)
    fos.use {
        compress(Bitmap.CompressFormat.JPEG, 100, it)
    }
   return localPath
}

fun Bitmap.saveUri(
    context: Context,
    fileName: String,
    des: String
): String {
    val values = ContentValues()
    values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
    values.put(MediaStore.Images.Media.DESCRIPTION, des)
    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")

    val resolver = context.contentResolver
    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
    // If insert returns null, nothing is written and the code goes straight to path resolution.
    uri?.apply {
        try {
            resolver.openOutputStream(this)?.use { os ->
                val stream = os

                compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
        }catch (e: Exception){
            return ""
        }
    }
    // Any exception while turning the uri into a file, including after a failed insert, yields an
    // empty string.
    return try {
        UriUtils.uri2File(uri).absolutePath
    }catch (e: Exception){
       ""
    }
}
