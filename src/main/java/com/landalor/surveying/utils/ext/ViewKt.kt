@file:JvmName("ViewKt")

package com.landalor.surveying.utils.ext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import com.blankj.utilcode.util.ConvertUtils

/**
 * 防重复点击：500ms内的再次点击被忽略
 */
fun View.clicks(block: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= 500) {
            last = now
            block()
        }
    }
}

@JvmName("clicksOf")
fun clicks(view: View, block: () -> Unit) = view.clicks(block)

/**
 * 点击并向四周扩大点击区域（dp）
 */
fun View.addClick(dp: Float, block: () -> Unit) {
    clicks(block)
    val parentView = parent as? View ?: return
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        val px = ConvertUtils.dp2px(dp)
        rect.inset(-px, -px)
        parentView.touchDelegate = TouchDelegate(rect, this)
    }
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

@JvmName("setGoneOf")
fun setGone(view: View) = view.setGone()

@JvmName("setVisibleOf")
fun setVisible(view: View) = view.setVisible()

/**
 * 把View画成Bitmap；未布局的View先按内容测量
 */
fun View.getLayoutBitmap(): Bitmap {
    if (width == 0 || height == 0) {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        measure(spec, spec)
        layout(0, 0, measuredWidth, measuredHeight)
    }
    val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return bitmap
}

@JvmName("getLayoutBitmapOf")
fun getLayoutBitmap(view: View): Bitmap = view.getLayoutBitmap()
