/*
 * Holds four mutable strings; power is stored as text, so arithmetic needs parsing first.
 */
package com.landalor.surveying.bean.data

data class BrandModelData(
    var brandId: String,
    var modelId: String,
    var modelNo: String,
    var power: String
)
