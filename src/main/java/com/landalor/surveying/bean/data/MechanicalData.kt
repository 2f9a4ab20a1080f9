package com.landalor.surveying.bean.data

import java.io.Serializable

/**
 * 机具
 */
data class MechanicalData(
    //型号
    var modelNo: String,

    //类型名称
    var typeName: String,

    //品牌
    var brandName: String,

    //品牌logo
    var brandLogo: String,

    //农机id
    var agriMachineryId: String,

    //备注
    var remark: String,

    //首选项
    var def: Boolean = false
) : Serializable
