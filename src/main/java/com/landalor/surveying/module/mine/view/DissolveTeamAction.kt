/*
 * Closes the team popup, then asks for confirmation in a centered tip; only if the user confirms
 * does it request dissolving the detail screen's team.
 */
package com.landalor.surveying.module.mine.view

import com.landalor.surveying.ui.pop.CarTeamPopView
import com.landalor.surveying.utils.XpopUtils

class DissolveTeamAction(private val activity: MotorcadeDetailActivity) :
    (CarTeamPopView) -> Unit {
    override fun invoke(it: CarTeamPopView) {
        it.dismiss()
        XpopUtils.showCenterTip(
            activity,
            "是否解散车队？解散车队后， 所有成员将会退出。"
        ) { center ->
            center.dismiss()
            activity.mViewModel.sendDissolve(activity.teamId)
        }
    }
}
