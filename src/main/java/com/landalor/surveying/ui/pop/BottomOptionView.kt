package com.landalor.surveying.ui.pop

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.BottomPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.BottomOptionViewBinding
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible

/**
 * Bottom picker over [list]: the row at index starts selected, a tap selects another, and confirm
 * hands the selected text and position to onSuccess ("" and -1 when none is selected). An empty
 * list shows the empty tip instead.
 */
class BottomOptionView(
    context: Context,
    index: Int,
    list: List<String>,
    empty: String,
    onSuccess: (String, Int) -> Unit
) : BottomPopupView(context) {

    lateinit var viewBinding: BottomOptionViewBinding
    /**
     * The constructor arguments are kept for onCreate, which runs when the popup is first shown.
     */
    private val mList = list
    private val mEmpty = empty
    private val mOnSuccess = onSuccess
    private val mIndex = index

    private val mAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.recycle_item_wheel_view) {
        // An index outside the list (or an empty list) leaves no row selected: -1.
        var index = if (mIndex in mList.indices) mIndex else -1

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.textAtv, item)
                .setTextColor(R.id.textAtv, ContextCompat.getColor(context,
                    if (index == holder.layoutPosition) R.color.color00A994 else R.color.color333333))
        }
    }

    override fun getImplLayoutId() = R.layout.bottom_option_view

    override fun onCreate() {
        super.onCreate()
        // The layout is the first child of bottomPopupContainer once super.onCreate has run.
        viewBinding = BottomOptionViewBinding.bind(bottomPopupContainer.getChildAt(0))
        if (mList.isEmpty()) {
            // An empty tip keeps the layout's own text.
            if (mEmpty.isNotEmpty()) viewBinding.emptyAtv.text = mEmpty
            viewBinding.emptyAtv.setVisible()
            viewBinding.wheelOption.setGone()
        } else {
            viewBinding.emptyAtv.setGone()
            viewBinding.wheelOption.layoutManager = LinearLayoutManager(context)
            viewBinding.wheelOption.adapter = mAdapter
            // This is a copy, so changes to the adapter's list never touch the caller's list.
            mAdapter.setNewInstance(mList.toMutableList())
            // Scrolls so that the preselected row is on screen.
            if (mAdapter.index >= 0) viewBinding.wheelOption.scrollToPosition(mAdapter.index)
            mAdapter.setOnItemClickListener { _, _, position ->
                mAdapter.index = position
                mAdapter.notifyDataSetChanged()
            }
        }
        viewBinding.tvCancel.clicks { dismiss() }
        viewBinding.tvSuccess.clicks {
            // The popup is dismissed first, then the callback runs.
            dismiss()
            // With no row selected the callback gets "" and -1, which callers read as no choice.
            mOnSuccess.invoke(mList.getOrElse(mAdapter.index) { "" }, mAdapter.index)
        }
    }
}
