/*
 * Holds a numeric message type, an error message text and a user id.
 */
package com.landalor.surveying.bean.data

data class MeasureData(var messageType: Int, var errorMessage: String, var userId: String)
