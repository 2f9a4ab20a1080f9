/*
 * Generic response envelope: a typed payload plus an error code, a message and a success flag.
 */
package com.landalor.surveying.base.bean

import java.io.Serializable

data class BaseBean<T>(
    var resultData: T,
    var errorCode: String,
    var errorMessage: String,
    var resultStatus: Boolean
) : Serializable
