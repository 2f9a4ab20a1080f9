/*
 * Shows a centered popup with a title and a text field prefilled with the given input, with the
 * caret at its end. Cancel dismisses the popup, while confirm passes this view and the current
 * text to the callback without dismissing, so the caller decides when to close it.
 */
package com.landalor.surveying.ui.pop

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DialogCreateMotorcadeBinding
import com.landalor.surveying.utils.ext.clicks

@SuppressLint("ViewConstructor")
class DialogPopupView(
    context: Context, title: String, private val mInput: String, private val mOnSuccess:
        (dialogView: DialogPopupView, motorcade: String) -> Unit
) : CenterPopupView(context) {

    lateinit var viewBinding: DialogCreateMotorcadeBinding

    private val mTitle = title

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_create_motorcade
    }

    override fun onCreate() {
        super.onCreate()
        // Binding happens here, after super.onCreate, so viewBinding is unset until the popup has
        // been created.
        viewBinding = DialogCreateMotorcadeBinding.bind(this.contentView)
        viewBinding.tvTitle.text = mTitle
        viewBinding.etMotorcade.setText(mInput)
        viewBinding.etMotorcade.setSelection(mInput.length)

        viewBinding.tvCancel.clicks {
            dismiss()
        }

        viewBinding.tvConfirm.clicks {
            mOnSuccess(this, viewBinding.etMotorcade.text.toString())
        }
    }
}
