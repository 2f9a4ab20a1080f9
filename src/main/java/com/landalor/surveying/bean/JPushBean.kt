/*
 * Holds one push payload as a data string plus a type string.
 */
package com.landalor.surveying.bean

data class JPushBean(var data: String, var type:String)
