/*
 * Asks the fragment's view model to stop the survey for this record's workRecordId.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.bean.data.NoWorkData

class HomeFragmentStopSurveyAction(private val fragment: HomeFragment, private val data: NoWorkData) :
    () -> Unit {
    override fun invoke() {
        fragment.mViewModel.sendStopSurvey(data.workRecordId)
    }
}
