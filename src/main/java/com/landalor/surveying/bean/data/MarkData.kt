/*
 * Holds a work area, a remark and an address as mutable fields.
 */
package com.landalor.surveying.bean.data

data class MarkData(var workArea: Double, var remark: String, var address: String)
