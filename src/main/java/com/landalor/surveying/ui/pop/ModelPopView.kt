/*
 * Shows a bottom sheet listing models from the given list for single selection.
 * ModelPopViewAdapter draws the rows and holds the selected position in its index field. Tapping a
 * row updates that index and redraws the list. Confirm reports the selected item, or nothing if
 * the list is empty, and then dismisses in both cases.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import com.lxj.xpopup.core.BottomPopupView
import com.landalor.surveying.R
import com.landalor.surveying.bean.data.BrandModelData
import com.landalor.surveying.databinding.EmptyViewBinding
import com.landalor.surveying.databinding.ModelPopViewBinding
import com.landalor.surveying.utils.ext.clicks

class ModelPopView(
    context: Context, list: List<BrandModelData>,
    private val mOnSuccess: (BrandModelData) -> Unit
) :
    BottomPopupView(context) {
    lateinit var viewBinding: ModelPopViewBinding

    private val adapter by lazy { ModelPopViewAdapter() }

    private val mList = list

    override fun getImplLayoutId(): Int {
        return R.layout.model_pop_view
    }

    override fun onCreate() {
        super.onCreate()
        // The layout is bound through the first child of the bottom container, not through
        // contentView.
        viewBinding = ModelPopViewBinding.bind(this.bottomPopupContainer.getChildAt(0))
        viewBinding.modelRv.layoutManager = LinearLayoutManager(context)
        viewBinding.modelRv.adapter = adapter

        adapter.setNewInstance(mList.toMutableList())

        val emptyView = EmptyViewBinding.inflate(LayoutInflater.from(context), null, false)
        emptyView.emptyAtv.text = "暂无农机型号"
        adapter.setEmptyView(emptyView.root)

        adapter.setOnItemClickListener { _, _, position ->
            adapter.index = position
            // Rebinding every row lets the previously selected row lose its highlight as well as
            // the new one gain it.
            adapter.notifyDataSetChanged()
        }

        viewBinding.successAtv.clicks {
            if (adapter.data.isNotEmpty())
                // index starts at 0, so confirming without tapping any row reports the first item.
                mOnSuccess(adapter.getItem(adapter.index))
            dismiss()
        }
    }
}
