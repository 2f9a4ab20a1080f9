/*
 * A bottom popup that pre-fills a text field with the given remark and lets the user edit it.
 * Cancel only dismisses. Confirm dismisses and then passes the field's current text to the
 * callback.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.RemarkPopViewBinding
import com.landalor.surveying.utils.ext.clicks

class RemarkPopView(
    context: Context,
    remark: String,
    success: (String) -> Unit
) : BottomPopupView(context) {
    lateinit var viewBinding: RemarkPopViewBinding
    private val mOnSuccess = success
    private val mRemark = remark
    override fun onCreate() {
        // Binds to the first child of bottomPopupContainer, the view inflated from
        // getImplLayoutId.
        viewBinding = RemarkPopViewBinding.bind(bottomPopupContainer.getChildAt(0))
        viewBinding.contentAet.setText(mRemark)
        // Places the cursor after the prefilled remark.
        viewBinding.contentAet.setSelection(mRemark.length)
        viewBinding.cancelAtv.clicks {
            dismiss()
        }
        viewBinding.successAtv.clicks {
            dismiss()
            mOnSuccess.invoke(viewBinding.contentAet.text.toString())
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.remark_pop_view
    }
}
