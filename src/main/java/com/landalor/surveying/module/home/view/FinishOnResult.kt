package com.landalor.surveying.module.home.view

/**
 * Finishes the activity; both arguments are ignored.
 */
class FinishOnResult(
    private val activity: MeasureFixedActivity
) : Function2<String, String, Unit> {

    override fun invoke(first: String, second: String) {
        // Finishes whatever the result strings are, including empty ones.
        activity.finish()
    }
}
