/*
 * Closes the rename dialog, saves the entered name as the activity's oldName, then asks the view
 * model to rename the team.
 */
package com.landalor.surveying.module.mine.view

import com.landalor.surveying.ui.pop.DialogPopupView

class EditCarTeamNameAction(private val activity: MotorcadeDetailActivity) :
    (DialogPopupView, String) -> Unit {
    override fun invoke(pop: DialogPopupView, name: String) {
        pop.dismiss()
        activity.oldName = name
        activity.mViewModel.editCarTeam(activity.teamId, name)
    }
}
