/*
 * View model that issues work-record API calls through the inherited launch helper, each call tied
 * to a live-data holder.
 */
package com.landalor.surveying.module.home.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.WordRecordsData
import com.landalor.surveying.utils.ext.SingleLiveData

class MeasuringRecordViewModel : BaseViewModel() {
    var records = SingleLiveData<WordRecordsData>()


    fun sendWordRecords() {
        launch(records) {
            api.sendWordRecords()
        }
    }

    fun deleteWorkRecord(workRecordId: String) {
        // Deletion passes the inherited success holder to launch, not records.
        launch(success) {
            api.deleteWordRecord(workRecordId)
        }
    }
}
