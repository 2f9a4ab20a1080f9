@file:JvmName("ContextKt")

package com.landalor.surveying.utils.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun createIntent(context: Context, cls: Class<*>): Intent = Intent(context, cls)

@JvmName("createIntentOf")
fun Context.createIntent(cls: Class<*>): Intent = Intent(this, cls)

inline fun <reified T> createIntent(context: Context): Intent = Intent(context, T::class.java)

inline fun <reified T : Activity> Context.startActivity() = startActivity(Intent(this, T::class.java))

inline fun <reified T : Activity> Fragment.startActivity() = startActivity(Intent(requireContext(), T::class.java))

fun Context.getCompatColor(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)
