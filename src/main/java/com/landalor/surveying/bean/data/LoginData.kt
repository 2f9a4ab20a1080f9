/*
 * Holds six strings, seven booleans, an Int and four Doubles as one mutable data class, with
 * generated equality over all eighteen fields.
 */
package com.landalor.surveying.bean.data

data class LoginData(
    var userId: String,
    var phoneNumber: String,
    var nickName: String,
    var gender: Boolean,
    var avatar: String,
    var teamId: String,
    var captain: Boolean,
    var bindDevice: Boolean,
    var bindMachinery: Boolean,
    var remoteAllow: Boolean,
    var voiceAllow: Boolean,
    var voiceController: Boolean,
    var workRecordId: Int,
    var areaConf: Double,
    var priceConf: Double,
    var slopeConf: Double,
    var workWidth: Double,
    var hxToken: String
)
