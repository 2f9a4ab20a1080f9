/*
 * Holds one visit date's settlement and work-area totals plus its WorkRecordDetail entries.
 */
package com.landalor.surveying.bean.data

data class Date(
    var settlementToal: Double,
    var visitDate: String,
    var workAreaTotal: Double,
    var workRecordDetail: List<WorkRecordDetail>
)
