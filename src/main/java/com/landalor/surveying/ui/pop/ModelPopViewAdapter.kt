/*
 * Binds each model row. The row whose position equals index gets darker text, and only that row
 * shows its power value.
 */
package com.landalor.surveying.ui.pop

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landalor.surveying.R
import com.landalor.surveying.bean.data.BrandModelData

class ModelPopViewAdapter :
    BaseQuickAdapter<BrandModelData, BaseViewHolder>(R.layout.recyle_item_model, null) {
    /**
     * Selected position. It is set by the owning popup, which must refresh the list for rows to
     * change.
     */
    var index = 0

    override fun convert(holder: BaseViewHolder, item: BrandModelData) {
        holder.setText(R.id.modelName, item.modelNo)
            .setTextColorRes(
                R.id.modelName, if (holder.layoutPosition == index) R.color.color333333
                else R.color.color999999
            )
            .setVisible(R.id.powedAtv, holder.layoutPosition == index)
            .setText(R.id.powedAtv, item.power)
    }

}
