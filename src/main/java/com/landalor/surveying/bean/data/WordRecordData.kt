/*
 * Pairs a MyWorkRecordsData list with one MyPositionData, both non-null and reassignable.
 */
package com.landalor.surveying.bean.data

data class WordRecordData(
    var myWorkRecords: List<MyWorkRecordsData>,
    var myPosition: MyPositionData
)
