/*
 * Shows a centered popup with the given tip text and closes it on its own two seconds after it is
 * created.
 */
package com.landalor.surveying.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import com.blankj.utilcode.util.ThreadUtils
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.BindDeviceViewSuccessBinding

@SuppressLint("ViewConstructor")
class BindDeviceView(context: Context,private val Mtip:String) :  CenterPopupView(context) {
    lateinit var viewBinding: BindDeviceViewSuccessBinding
    override fun getImplLayoutId(): Int {
        return R.layout.bind_device_view_success
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding= BindDeviceViewSuccessBinding.bind(contentView)
        viewBinding.tipAtv.text = Mtip
        // The dismiss is posted to the UI thread with a 2000 ms delay, so the popup removes itself
        // without any user action.
        ThreadUtils.runOnUiThreadDelayed({
            dismiss()
        },2000)
    }
}
