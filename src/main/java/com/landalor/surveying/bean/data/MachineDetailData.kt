package com.landalor.surveying.bean.data

/**
 * <pre>
 *     des   : 农机信息详细信息
 * </pre>
 */
data class MachineDetailData(
    var agriMachineryId: String,
    var agriMachineryName: String,
    var brandId: String,
    var brandName: String,
    var brandLogo: String,
    var def: String,
    var modelId: String,
    var modelNo: String,
    var power: String,
    var remark: String,
    var typeId: String,
    var typeName: String
)
