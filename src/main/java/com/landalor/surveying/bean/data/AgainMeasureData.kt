/*
 * Pairs a WorkInfo with a List<Any>, so readers must check each element's type.
 */
package com.landalor.surveying.bean.data

data class AgainMeasureData(
    var workInfo: WorkInfo,
    var workTails: List<Any>
)
