/*
 * Pairs device identifiers and a status with an optional, nullable position.
 */
package com.landalor.surveying.bean.data

data class RemoteData(var deviceId: String, var deviceNo: String,var status:String,var position: PositionData?)
