package com.landalor.surveying.module.home.view

/**
 * Finishes the activity after the end-of-measure screenshot step; both arguments are ignored.
 */
class FinishOnSendEnd(
    private val activity: MeasureFixedActivity
) : Function2<String, String, Unit> {

    override fun invoke(first: String, second: String) {
        // Finishes whatever strings arrive; the arguments never change the outcome.
        activity.finish()
    }
}
