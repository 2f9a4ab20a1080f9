/*
 * Binds machine records into a list row showing a brand logo, a combined type, brand and model
 * name, a remark and a default-choice check mark.
 */
package com.landalor.surveying.module.mine.adapter

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landalor.surveying.R
import com.landalor.surveying.bean.data.MechanicalData
import com.landalor.surveying.utils.ext.load

class MechanicalAdapter :
    BaseQuickAdapter<MechanicalData, BaseViewHolder>(R.layout.recycle_item_mechanical_view) {


    override fun convert(holder: BaseViewHolder, item: MechanicalData) {

        // A null or empty logo gets a solid R.color.color666666 drawable instead of a load, so the
        // view never keeps an earlier row's image.
        if (item.brandLogo.isNullOrEmpty()) {
            holder.setImageDrawable(
                R.id.urlRiv,
                ColorDrawable(ContextCompat.getColor(context, R.color.color666666))
            )
        } else {
            holder.getView<ImageView>(R.id.urlRiv).load(item.brandLogo)
        }

        // Type and brand are joined with a dash but brand and model are not. For example, typeName
        // "A", brandName "B" and modelNo "C" give "A-BC".
        val name: String = item.typeName + "-" + item.brandName + item.modelNo + ""
        // item.def alone picks the red check icon or the unchecked box.
        holder.setText(R.id.nameAtv, name)
            .setText(R.id.remarkAtv, "备注：${item.remark}")
            .setImageResource(
                R.id.checkAiv,
                if (item.def) R.mipmap.check_red_white else R.drawable.ic_checkbox_unchecked
            )
    }
}
