/*
 * Centered confirm dialog whose content text, button labels and button background colors come from
 * the caller. A color of -1 or an empty label keeps the layout's default. The constructor
 * arguments are copied into fields in init, and onCreate applies them to the binding once the
 * layout exists. Cancel dismisses the dialog and then runs the cancel callback, while confirm only
 * hands the dialog to the success callback.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DialogDeleteMachineConfirmBinding
import com.landalor.surveying.utils.ext.clicks

/**
 * Centered confirm/cancel popup; a color of -1 keeps the layout's default background.
 **/
class CenterTipPopView constructor(
    context: Context, successColor: Int, content: String, successText: String, cancelColor: Int, cancelText: String,
    onCancel: () -> Unit, onSuccess: (CenterTipPopView) -> Unit
): CenterPopupView(context) {
    private var mSuccessColor = -1
    var successText = ""
    var cancelColor = -1
    var cancelText = ""

    var mOnSuccess: (CenterTipPopView) -> Unit
    var mOnCancel: () -> Unit
    var mContent = ""
    init {
        this.successText = successText
        this.cancelColor = cancelColor
        this.cancelText = cancelText
        this.mSuccessColor = successColor
        mOnSuccess = onSuccess
        mOnCancel = onCancel
        mContent = content
    }

    lateinit var viewBinding: DialogDeleteMachineConfirmBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_machine_confirm
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogDeleteMachineConfirmBinding.bind(contentView)
        if (mSuccessColor != -1) {
            // A caller color replaces the solid background, and the start and end colors are
            // zeroed so the solid color is the only background color set on the delegate.
            viewBinding.tvConfirm.delegate.rvbackgroundColor = mSuccessColor
            viewBinding.tvConfirm.delegate.rvbackgroundStartColor = 0
            viewBinding.tvConfirm.delegate.rvbackgroundEndColor = 0
        }
        if (cancelColor != -1) {
            viewBinding.tvCancel.delegate.rvbackgroundColor = cancelColor
            viewBinding.tvCancel.delegate.rvbackgroundStartColor = 0
            viewBinding.tvCancel.delegate.rvbackgroundEndColor = 0
        }
        // An empty label keeps the text defined in the layout.
        if (successText.isNotEmpty()) {
            viewBinding.tvConfirm.text = successText
        }
        if (cancelText.isNotEmpty()) {
            viewBinding.tvCancel.text = cancelText
        }
        viewBinding.tvContent.text = mContent
        viewBinding.tvCancel.clicks {
            dismiss()
            mOnCancel.invoke()
        }
        // Confirm does not dismiss; the success callback must call dismiss() on the passed dialog
        // if it should close.
        viewBinding.tvConfirm.clicks {
            mOnSuccess(this@CenterTipPopView)
        }
    }

}
