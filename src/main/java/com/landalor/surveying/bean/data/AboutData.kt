/*
 * Holds three mutable strings; the data class generates equals, hashCode, copy and toString from
 * them.
 */
package com.landalor.surveying.bean.data

data class AboutData(
    var aboutLogo: String,
    var companyName: String,
    var phoneNumber: String
)
