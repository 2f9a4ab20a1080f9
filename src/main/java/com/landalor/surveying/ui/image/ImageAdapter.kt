/*
 * Binds each picked LocalMedia to a grid cell and chooses which stored file to show. An entry
 * without a path serves as the add slot, so its delete button and image are hidden.
 */
package com.landalor.surveying.ui.image

import android.net.Uri
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.landalor.surveying.R
import com.landalor.surveying.utils.GlideEngine

class ImageAdapter(data: MutableList<LocalMedia>? = null)
    : BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.recycle_item_image_add,data) {

    override fun convert(holder: BaseViewHolder, item: LocalMedia) {
        item?.run {
            if(item.path==null){
                holder.setGone(R.id.iv_delete,true).setGone(R.id.riv_image,true)
            }else{
                // A compressed file wins over a cut one, which wins over the original; an item
                // both cut and compressed shows compressPath.
                val path = if (item.isCut && !item.isCompressed) {
                    // 裁剪过
                    item.cutPath
                } else if (item.isCompressed || item.isCut && item.isCompressed) {
                    // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                    item.compressPath
                } else {
                    // 原图
                    item.path
                }

                holder.setVisible(R.id.iv_delete,true).setVisible(R.id.riv_image,true)
                // Only untouched originals with a content URI go through Uri.parse; cut and
                // compressed paths are passed as given.
                GlideEngine.INSTANCE.loadImage(context,if(PictureMimeType.isContent(path) && !item.isCut && !item.isCompressed) Uri.parse(path).toString() else path,holder.getView<ImageView>(R.id.riv_image))
            }
        }
    }
}
