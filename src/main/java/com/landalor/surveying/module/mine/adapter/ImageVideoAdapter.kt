/*
 * Binds ImageVideoEntity rows into a list with several layouts, where itemType decides how content
 * is used. Type 0 shows content as text, type 1 treats it as an image source for loadBitmap, and
 * type 2 treats it as a video address for both the cover thumbnail and playback. Each video row
 * gets its own player configuration and a full-screen button handler every time it is bound.
 */
package com.landalor.surveying.module.mine.adapter

import android.graphics.Bitmap
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.landalor.surveying.R
import com.landalor.surveying.ui.video.ItemVideo
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.loadBitmap

class ImageVideoAdapter : BaseMultiItemQuickAdapter<ImageVideoEntity, BaseViewHolder>(null) {
    //设置数据类型
    init {
        // These type ids 0, 1 and 2 are the same values convert switches on, so an entity's
        // itemType must be one of them.
        addItemType(0, R.layout.recycle_item_details_text)
        addItemType(1, R.layout.recycle_item_details_image)
        addItemType(2, R.layout.recycle_item_image_video)
    }

    override fun convert(holder: BaseViewHolder, item: ImageVideoEntity) {
        when (item.itemType) {
            0 -> {
                holder.setText(R.id.valueAtv,item.content)
            }
            1 -> {
                // The image is set inside the callback given to loadBitmap rather than from a
                // returned value.
                loadBitmap(item.content, context) { bitmap: Bitmap ->
                    holder.setImageBitmap(R.id.valueRiv, bitmap)
                }
            }
            2 -> {
                val video: ItemVideo = holder.getView<ItemVideo>(R.id.valueVideo)

                //加载封面图片
                video.loadThume(item.content)
                // The play tag together with holder.layoutPosition identifies which row's player
                // is active. Playback starts from position 0, starts once prepared, and caches
                // while playing. Tapping the thumbnail can start play.
                GSYVideoOptionBuilder()
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag("VideoPlayView")
                    .setPlayPosition(holder.layoutPosition)
                    .setSeekOnStart(0)
                    .setShowFullAnimation(true)
                    .setIsTouchWiget(false)
                    .setNeedLockFull(false)
                    .setUrl(item.content)
                    .setCacheWithPlay(true)
                    .setStartAfterPrepared(true)
                    .setThumbPlay(true)
                    .build(video as StandardGSYVideoPlayer?)
                //全屏按钮 需要自己添加
                val fullscreenButton = video.fullscreenButton
                // The full-screen button is wired by hand on every bind, opening the same player
                // in a full-screen window.
                fullscreenButton.clicks {
                    video.startWindowFullscreen(context, true, true)
                }
            }
        }


    }
}
