package com.landalor.surveying.ui.video

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.landalor.surveying.R

/**
 * 帮助详情里的视频: the standard player on the rounded video_sample_cover layout, whose thumb
 * container holds the thumbImage cover.
 */
class ItemVideo : StandardGSYVideoPlayer {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun getLayoutId() = R.layout.video_sample_cover

    /**
     * 加载封面: for a video url the frame at 1 s, for an image url the image itself.
     */
    fun loadThume(url: String) {
        val cover = findViewById<ImageView>(R.id.thumbImage) ?: return
        Glide.with(context).load(url).apply(RequestOptions().frame(1_000_000).centerCrop()).into(cover)
    }
}
