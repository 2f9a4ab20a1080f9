/*
 * Shows brand rows and letter-header rows in one list: each item's itemType picks one of the two
 * layouts registered in init, and convert fills in either the name and logo or one header letter.
 */
package com.landalor.surveying.module.machine.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.promeg.pinyinhelper.Pinyin
import com.landalor.surveying.R
import com.landalor.surveying.utils.ext.load

class BrandAdapter : BaseMultiItemQuickAdapter<BrandEntity, BaseViewHolder>(null) {
    init {
        addItemType(BrandEntity.LABEL_TYPE, R.layout.item_brand_letter)
        addItemType(BrandEntity.Brand_TYPE, R.layout.item_brand)
    }

    override fun convert(holder: BaseViewHolder, item: BrandEntity) {
        when (holder.itemViewType) {
            BrandEntity.Brand_TYPE -> {
                holder.setText(R.id.tvBrandName, item.brandName)
                holder.getView<ImageView>(R.id.logoRiv).load(item.brandLogo)
            }
            BrandEntity.LABEL_TYPE -> {
                // The header letter is the first character of the brand name's pinyin, the same
                // rule as BrandEntity.letter, so a label item should carry a name from its group.
                holder.getView<TextView>(R.id.tvLabel).text = Pinyin.toPinyin(item.brandName, "")[0].toString()
            }
        }
    }
}
