/*
 * Sends requests for a single measurement work record by handing each api call to the inherited
 * launch along with the SingleLiveData that observers watch, so results reach the view through
 * detail, remarkLive or the inherited success field instead of return values.
 */
package com.landalor.surveying.module.home.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.MeasureDetailData
import com.landalor.surveying.utils.ext.SingleLiveData

class MeasureDetailViewModel : BaseViewModel() {

    var detail = SingleLiveData<MeasureDetailData>()

    fun sendMeasureDetail(workRecordId: String) {
        launch(detail) {
            api.sendMeasureDetail(workRecordId)
        }
    }

    fun deleteWorkRecord(workRecordId: String) {
        launch(success) {
            api.deleteWordRecord(workRecordId)
        }
    }

    var remarkLive = SingleLiveData<String>()

    fun sendMeasureRemark(workRecordId: String, remark: String) {
        // The remark travels as a one-entry body keyed "remark", separate from the record id, e.g.
        // "done" becomes {remark=done}.
        val map: MutableMap<String, String> = mutableMapOf()
        map["remark"] = remark
        launch(remarkLive) {
            api.sendMeasureRemark(
                workRecordId = workRecordId,
                map = map
            )
        }
    }

}
