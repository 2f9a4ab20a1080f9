/*
 * Keeps two mutable strings; copy() can replace one while keeping the other.
 */
package com.landalor.surveying.bean.data

data class BrandModel(
    var brandName: String,
    var brandIconUri: String
)
