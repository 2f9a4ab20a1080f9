/*
 * Glide helpers that load images, video frames and bitmaps into views or callbacks, and clear a
 * view's pending request.
 */
@file:JvmName("ImageviewKt")

package com.landalor.surveying.utils.ext

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Skips the memory cache but caches every version on disk, so repeated loads are served from disk.
 */
fun ImageView.load(url: Any){
    Glide.with(context)
        .asDrawable()
        .load(url)
        .skipMemoryCache(true) // 不使用内存缓存
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(this)
}

fun ImageView.clear(){
    Glide.with(context).clear(this)
}

/**
 * The frame option takes microseconds, so 1000000 picks the frame at one second, cropped to fill
 * the view.
 */
fun ImageView.loadVideo(url: Any){
    val options = RequestOptions()
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.ALL) //缓存所有版本的图像
        .frame(1000000) //这里即截取1s处的帧，单位微妙
        .centerCrop()
    Glide.with(context).setDefaultRequestOptions(options).load(url).into(this)
}

/**
 * The callback runs only on a successful load; a failed load never calls it.
 */
fun String.loadBitmap(context: Context,onBack: (Bitmap)-> Unit){
    Glide.with(context) //指定Context
        .asBitmap() //指定请求格式
        .load(this) //指定图片的URL
        .centerCrop()
        .into(object : SimpleTarget<Bitmap>(){
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap>?
            ) {
                onBack(resource)
            }
        })
}

/**
 * Both forms compile to a static method with the same parameters, so they need distinct JVM names.
 */
@JvmName("loadBitmapOf")
fun loadBitmap(url: String, context: Context, onBack: (Bitmap) -> Unit) = url.loadBitmap(context, onBack)
