package com.landalor.surveying.module.home.view

/**
 * Invoked when the user submits a remark in the edit dialog.
 * If non-empty, sets activity.remark and passes it to the view model to be sent.
 */
class RemarkSubmitCallback(
    private val activity: MeasureDetailActivity
) : Function1<String, Unit> {

    override fun invoke(text: String) {
        // Empty text is ignored, so neither the stored nor the sent remark changes.
        if (text.isNotEmpty()) {
            activity.remark = text
            activity.mViewModel.sendMeasureRemark(activity.workRecordId, text)
        }
    }
}
