package com.landalor.surveying.module.home.view

import com.landalor.surveying.ui.pop.CenterTipPopView

/**
 * Invoked when the user confirms deleting the record from the centre tip dialog.
 */
class DeleteRecordTipCallback(
    private val activity: MeasureDetailActivity
) : Function1<CenterTipPopView, Unit> {

    /**
     * The pop view argument is unused; deletion always targets the activity's current
     * workRecordId.
     */
    override fun invoke(popView: CenterTipPopView) {
        activity.mViewModel.deleteWorkRecord(activity.workRecordId)
    }
}
