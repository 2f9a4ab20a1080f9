/*
 * Closes the pop, then starts the measurement screen that matches the job type of the NoWorkData.
 * That screen receives the data and the fragment's boardWith.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.bean.data.NoWorkData
import com.landalor.surveying.ui.pop.CenterTipPopView

class HomeFragmentJobTypeHandler(private val data: NoWorkData, private val fragment: HomeFragment) :
    (CenterTipPopView) -> Unit {
    override fun invoke(pop: CenterTipPopView) {
        pop.dismiss()
        // A job type other than these three only closes the pop. FIXED has its own activity, and
        // the other two share MeasureActivity with different codes.
        when (data.jobType) {
            "FIXED" -> {
                MeasureFixedActivity.start(
                    fragment.requireContext(),
                    fragment.boardWith, data
                )
            }

            "INTELLIGENT" -> {
                MeasureActivity.start(
                    fragment.requireContext(),
                    MeasureCode.REAL_TIME, fragment.boardWith, data
                )
            }

            "ROUND" -> {
                MeasureActivity.start(
                    fragment.requireContext(),
                    MeasureCode.CIRCLE, fragment.boardWith, data
                )
            }
        }
    }
}
