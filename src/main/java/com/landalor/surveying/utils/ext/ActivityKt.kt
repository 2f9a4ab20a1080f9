/*
 * Activity and Fragment extensions that fetch the content root, set the window background, add a
 * fragment through a committed transaction, and get application-scoped view models from the
 * provider on BaseApp. The view model helpers throw NullPointerException unless the Application is
 * a BaseApp.
 */
@file:JvmName("ActivityKt")

package com.landalor.surveying.utils.ext

import android.app.Activity
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.base.BaseViewModel

/**
 * 获取Activity的contentView
 */
fun Activity.getContentView(): ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!

/**
 * 给Activity设置window的背景颜色
 */
fun AppCompatActivity.setWindowBackGround(@ColorRes backGround: Int) {
    window.decorView.setBackgroundResource(backGround)
}

/**
 * Adds the fragment with only a tag and no container id, so it has no view slot and can be found
 * later by that tag.
 */
fun AppCompatActivity.addFragmentToActivity(fragment: Fragment, tag: String) {
    supportFragmentManager.transact {
        add(fragment, tag)
    }
}

/**
 * Builds one transaction, runs the caller's steps on it, then commits it; commit schedules the
 * work rather than running it at once.
 */
inline fun FragmentManager.transact(action: FragmentTransaction.() -> Unit) {
    beginTransaction().apply(action).commit()
}

/**
 * The type parameter is reified so VM::class.java can pick the view model from the shared
 * provider.
 */
inline fun <reified VM : BaseViewModel> AppCompatActivity.getAppViewModel() =
    (application as? BaseApp
        ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"))
        .getAppViewModelProvider()[VM::class.java]

inline fun <reified VM : BaseViewModel> Fragment.getAppViewModel() =
    (requireActivity().application as? BaseApp
        ?: throw NullPointerException("你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"))
        .getAppViewModelProvider()[VM::class.java]
