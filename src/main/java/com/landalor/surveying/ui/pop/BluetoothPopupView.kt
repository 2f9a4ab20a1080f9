/*
 * Centered Bluetooth hint popup with two actions: cancel closes it directly, while confirm hands
 * the popup to the caller's callback, which then owns any follow-up such as dismissing it.
 */
package com.landalor.surveying.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DialogBlueToothHintBinding
import com.landalor.surveying.utils.ext.clicks

@SuppressLint("ViewConstructor")
class BluetoothPopupView(context: Context, private val mOnSuccess: (BluetoothPopupView) -> Unit) :
    CenterPopupView(context) {
    lateinit var viewBinding: DialogBlueToothHintBinding
    override fun onCreate() {
        super.onCreate()
        viewBinding= DialogBlueToothHintBinding.bind(contentView)
        viewBinding.run {
            tvCancel.clicks {
                dismiss()
            }
            // Confirm leaves the popup open; the qualified this refers to the popup, not to the
            // binding that is the receiver of run.
            tvConfirm.clicks {
                mOnSuccess(this@BluetoothPopupView)
            }
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_blue_tooth_hint
    }
}
