package com.landalor.surveying.module.home.view

import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.Utils

class HomeFragmentBluetoothStartHandler(private val fragment: HomeFragment) : (String) -> Unit {
    /**
     * Prefixes are checked in order; a message matching neither prefix is ignored. Like the
     * other start paths, a start applies only while no measurement is running.
     */
    override fun invoke(it: String) {
        when {
            it.startsWith("5AF300") && !DataManager.isMeasure -> {
                Utils.wakeUpAndUnlock(fragment.requireContext())
                // No survey record is passed, so the measurement starts fresh.
                MeasureActivity.start(fragment.requireContext(), MeasureCode.REAL_TIME,  fragment.boardWith, null)
            }
            it.startsWith("5AF301") && !DataManager.isMeasure -> {
                Utils.wakeUpAndUnlock(fragment.requireContext())
                MeasureActivity.start(fragment.requireContext(), MeasureCode.CIRCLE,  fragment.boardWith, null)
            }
        }
    }
}
