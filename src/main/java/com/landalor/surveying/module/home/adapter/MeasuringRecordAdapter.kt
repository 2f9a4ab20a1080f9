package com.landalor.surveying.module.home.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landalor.surveying.R
import com.landalor.surveying.bean.MeasuringRecordEntity
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.load
import com.landalor.surveying.utils.ext.showPrice

class MeasuringRecordAdapter : BaseSectionQuickAdapter<MeasuringRecordEntity, BaseViewHolder>(
    R.layout.recycle_item_measuring_record_head,
    R.layout.recycle_item_measuring_record
) {
    override fun convert(holder: BaseViewHolder, item: MeasuringRecordEntity) {
        // A row whose detail is null is left unbound and keeps whatever a recycled view last
        // showed.
        item.detail?.let {
            holder
                .setText(R.id.statusAtv, it.getStatus())
                .setText(R.id.startTimeValueAtv, it.startTime)
                .setText(R.id.endTimeValueAtv, it.endTime)
                .setText(R.id.areaValueAtv, "${(it.workArea / 100).format(1)}亩")
                .setText(R.id.priceValueAtv, it.settlement.showPrice())
                .setText(R.id.bzValueAtv, if (it.remark.isNullOrEmpty()) "无" else it.remark)
            // A null or empty preview falls back to the launcher icon. Setting it explicitly also
            // replaces an image left by a recycled row.
            if (it.previewUrl.isNullOrEmpty()) {
                holder.setImageResource(R.id.urlAiv, R.mipmap.ic_launcher)
            } else {
                holder.getView<ImageView>(R.id.urlAiv).load(it.previewUrl)
            }
        }
    }

    override fun convertHeader(helper: BaseViewHolder, item: MeasuringRecordEntity) {
        // The header total uses the same divide-by-100 and one-decimal format as each row's
        // workArea, so header and row areas stay on one scale. Change both together.
        helper.setText(R.id.timeAtv, item.visitDate)
            .setText(
                R.id.contentAtv,
                "测量亩数：${(item.workAreaTotal / 100).format(1)}亩 收入金额：${item.settlementToal.showPrice()}"
            )
    }
}
