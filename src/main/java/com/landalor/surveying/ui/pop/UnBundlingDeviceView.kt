/*
 * A centered popup that only supplies pop_unbundling_device_view as its layout and adds no
 * behavior of its own.
 */
package com.landalor.surveying.ui.pop

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R

class UnBundlingDeviceView(context: Context) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_unbundling_device_view


}
