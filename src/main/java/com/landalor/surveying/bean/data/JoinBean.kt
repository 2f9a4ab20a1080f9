/*
 * Mutable data class pairing two strings; equality and copy compare both.
 */
package com.landalor.surveying.bean.data

data class JoinBean(
    var name: String,
    var carName: String
)
