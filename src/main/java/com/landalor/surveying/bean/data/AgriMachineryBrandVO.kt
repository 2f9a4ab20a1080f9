/*
 * Groups three mutable strings; two instances are equal only when all three match.
 */
package com.landalor.surveying.bean.data

data class AgriMachineryBrandVO(
    var brandId: String,
    var brandLogo: String,
    var brandName: String
)
