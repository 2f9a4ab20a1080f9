/*
 * Holds a name string and an id string; equality and hashCode use both.
 */
package com.landalor.surveying.bean.data

data class AgriTypeData(
    var typeName: String,
    var typeId: String
)
