/*
 * Shows a centered dialog that lists Double values as single-choice rows with checkboxes, and
 * reports the chosen row index through onSuccess on confirm. The adapter's index field is the only
 * selection state. Row taps update it and redraw the list, and confirm reads it after the dialog
 * is dismissed.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.SingleMapViewBinding
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.showMu

class SingleMapView(context: Context, list: MutableList<Double>, onSuccess:(Int)->Unit) : CenterPopupView(context) {

    private lateinit var viewBinding: SingleMapViewBinding

    private var mList = list

    private var mOnSuccess = onSuccess

    private val mAdapter by lazy {
        object : BaseQuickAdapter<Double, BaseViewHolder>(R.layout.recycle_item_map) {

            /**
             * Holds the selected row position, and it starts at 0 so the first row is preselected.
             */
            var index = 0

            override fun convert(holder: BaseViewHolder, item: Double) {
                // Each row shows the value through showMu with 1 as the second argument. The
                // checked icon appears only on the row whose position equals index.
                holder.setText(R.id.valueAtv, showMu(item, 1)).setImageResource(R.id.checkAiv, if(index == holder.layoutPosition) R.mipmap.login_checkbox_sel else R.mipmap.login_checkbox)
            }
        }
    }

    override fun getImplLayoutId() = R.layout.single_map_view


    override fun onCreate() {
        viewBinding = SingleMapViewBinding.bind(contentView)

        viewBinding.mapRv.adapter = mAdapter
        mAdapter.setNewInstance(mList)

        // Tapping row 2 sets index to 2 and redraws every row, which also clears the checkbox on
        // the row that was selected before.
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.index = position
            mAdapter.notifyDataSetChanged()
        }

        viewBinding.tvCancel.clicks {
            dismiss()
        }
        viewBinding.tvConfirm.clicks {
            // Reports index even when no row was tapped, so the default is 0, and it does so for
            // an empty list as well.
            dismiss()
            mOnSuccess.invoke(mAdapter.index)
        }
    }
}
