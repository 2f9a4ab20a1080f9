/*
 * Closes the given tip pop, then opens RemotelySettingActivity through ActivityUtils, which takes
 * no context here.
 */
package com.landalor.surveying.module.home.view

import com.blankj.utilcode.util.ActivityUtils
import com.landalor.surveying.ui.pop.CenterTipPopView

object HomeFragmentDismissTipHandler : (CenterTipPopView) -> Unit {
    override fun invoke(it: CenterTipPopView) {
        it.dismiss()
        ActivityUtils.startActivity(RemotelySettingActivity::class.java)
    }
}
