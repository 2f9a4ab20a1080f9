/*
 * Centered popup that inflates dialog_bind_fail and passes a tap on sendAtv to the caller's
 * callback, together with the popup itself.
 */
package com.landalor.surveying.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DialogBindFailBinding
import com.landalor.surveying.utils.ext.clicks

@SuppressLint("ViewConstructor")
class BindFailPopupView(context: Context, private val mOnSuccess: (BindFailPopupView) -> Unit) :
    CenterPopupView(context) {
    lateinit var viewBinding: DialogBindFailBinding
    override fun onCreate() {
        super.onCreate()
        viewBinding= DialogBindFailBinding.bind(contentView)
        // The popup does not dismiss itself here; the callback receives it and decides whether to
        // close it.
        viewBinding.sendAtv.clicks {
            mOnSuccess(this)
        }
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_fail
    }
}
