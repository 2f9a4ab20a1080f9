/*
 * Holds one work entry in mutable, non-null properties; latitude, longitude, trip, workArea,
 * settlement and the three Conf values are Doubles, while startTime, endTime, workHours and
 * workWidth are Strings.
 */
package com.landalor.surveying.bean.data

data class WorkInfo(
    var areaConf: Double,
    var endTime: String,
    var jobType: String,
    var latitude: Double,
    var longitude: Double,
    var priceConf: Double,
    var remark: String,
    var settlement: Double,
    var slopeConf: Double,
    var startTime: String,
    var trip: Double,
    var workArea: Double,
    var workHours: String,
    var workRecordId: String,
    var workWidth: String
)
