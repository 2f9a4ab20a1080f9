/*
 * Shows a centered popup displaying the given text, with a single button that dismisses it, and
 * reports nothing back to the caller.
 */
package com.landalor.surveying.ui.pop

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DialogLayoutDeviceBinding
import com.landalor.surveying.utils.ext.clicks

@SuppressLint("ViewConstructor")
class LayoutPopupView(context: Context, content: String) : CenterPopupView(context) {

    lateinit var viewBinding: DialogLayoutDeviceBinding

    private val mContent = content;

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_device
    }

    override fun onCreate() {
        super.onCreate()
        // Binding waits until after super.onCreate, so viewBinding is unset before the popup is
        // created.
        viewBinding = DialogLayoutDeviceBinding.bind(this.contentView)
        viewBinding.tvCenterContent.text = mContent

        viewBinding.tvHisFinishLayout.clicks {
            dismiss()
        }
    }
}
