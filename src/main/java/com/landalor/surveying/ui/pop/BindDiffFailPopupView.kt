/*
 * Base for a centered bind-failure popup: it inflates dialog_bind_fail_1, binds it, then hands
 * setup to the subclass through customInit.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DialogBindFail1Binding

abstract class BindDiffFailPopupView(context: Context) : CenterPopupView(context) {
    lateinit var viewBinding: DialogBindFail1Binding
    override fun onCreate() {
        super.onCreate()
        viewBinding= DialogBindFail1Binding.bind(contentView)
        // Runs after binding, so subclasses can already use viewBinding here.
        customInit()
    }

    abstract fun customInit()
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_fail_1
    }
}
