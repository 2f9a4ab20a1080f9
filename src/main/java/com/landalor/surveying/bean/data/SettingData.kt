/*
 * Mutable holder that pairs system and user ids with four Double settings, two string timestamps
 * and four Boolean flags, compared field by field.
 */
package com.landalor.surveying.bean.data

data class SettingData(
        var sysId:String,
        var userId:String,
        var areaConf:Double,
        var priceConf:Double,
        var slopeConf:Double,
        var workWidth:Double,
        var createTime:String,
        var updateTime:String,
        var status:Boolean,
        var remoteAllow:Boolean,
        var voiceAllow:Boolean,
        var voiceController:Boolean
)
