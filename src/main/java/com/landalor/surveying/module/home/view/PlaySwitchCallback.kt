/*
 * Callback taking two strings that ignores both and sets the settings screen's play switch
 * opposite to the captured isChecked.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.databinding.ActivitySettingBinding

internal class PlaySwitchCallback(
    private val activity: SettingActivity,
    private val isChecked: Boolean
) : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        (activity.mViewBinding as ActivitySettingBinding).playSwitch.isChecked = !isChecked
    }
}
