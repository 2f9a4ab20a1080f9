/*
 * Binds team member records into rows with avatar, nickname, join time, and either a status badge
 * or a checkbox. The public isCheck flag switches all rows between those two modes. It is read
 * only when a row is bound, so rows already on screen keep their old mode until they are bound
 * again.
 */
package com.landalor.surveying.module.mine.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landalor.surveying.R
import com.landalor.surveying.bean.data.MembersData
import com.landalor.surveying.ui.round.RoundAppCompatTextView
import com.landalor.surveying.utils.ext.isNoNull
import com.landalor.surveying.utils.ext.load

class MembersAdapter : BaseQuickAdapter<MembersData, BaseViewHolder>(R.layout.recycle_item_members_view) {

    /**
     * Selection mode flag. When true, rows show checkAiv and hide statusAtv, and each row's tick
     * comes from its own item.isCheck.
     */
    var isCheck: Boolean = false

    override fun convert(holder: BaseViewHolder, item: MembersData) {
        // A null avatar skips loading and clears the view's current image.
        val headRiv = holder.getView<ImageView>(R.id.headRiv)
        val avatar = item.avatar
        if (avatar != null) headRiv.load(avatar) else headRiv.setImageDrawable(null)
        holder.setText(R.id.nameAtv, item.nickName).setText(R.id.timeAv, "加入时间：${item.joinTeamTime}")

        // A null status, or a value other than the three below, leaves the badge text and
        // background as they were last set on this view.
        if (item.status.isNoNull()) {
            val statusAtv = holder.getView<RoundAppCompatTextView>(R.id.statusAtv)
            when (item.status) {
                "SHUTDOWN" -> {
                    statusAtv.setText("离线")
                    statusAtv.delegate.rvbackgroundColor = ContextCompat.getColor(context, R.color.colorDCE6E6)
                }
                "AWAIT" -> {
                    statusAtv.setText("在线")
                    statusAtv.delegate.rvbackgroundColor = ContextCompat.getColor(context, R.color.color79C256)
                }
                "WORKING" -> {
                    statusAtv.setText("量地中")
                    statusAtv.delegate.rvbackgroundColor = ContextCompat.getColor(context, R.color.color56A3C2)
                }
            }
        }
        // checkAiv and statusAtv are exclusive. isCheck true shows only the checkbox, and false
        // shows only the status badge.
        holder.setGone(R.id.checkAiv, !isCheck)
            .setGone(R.id.statusAtv, isCheck)
            .setImageResource(R.id.checkAiv, if (item.isCheck) R.mipmap.check_red_white else R.drawable.ic_checkbox_unchecked)
    }
}
