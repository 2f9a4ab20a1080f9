package com.landalor.surveying.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landalor.surveying.R
import com.landalor.surveying.bean.data.HelpData

/**
 * 帮助问题列表: one row per question title; the moreAiv arrow is static in the layout.
 */
class HelpAdapter : BaseQuickAdapter<HelpData, BaseViewHolder>(R.layout.recycle_item_help_view) {
    override fun convert(holder: BaseViewHolder, item: HelpData) {
        // Rows are recycled, so only the title is rebound for each item.
        holder.setText(R.id.titleAtv, item.title)
    }
}
