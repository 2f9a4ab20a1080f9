/*
 * Mutable holder for an operation's success flag, message and URL.
 */
package com.landalor.surveying.utils

data class ResultBean(var isSuccess: Boolean = true, var message: String = "", var url: String = "")
