/*
 * Turns any Throwable from a network call into one short Chinese message for the user.
 * handleException is a stateless companion function, so no instance is needed. It matches by type:
 * ApiException passes its own message through, or empty text if that is null, and HttpException is
 * further split by status code.
 */
package com.landalor.surveying.base.http.error

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import retrofit2.HttpException

/**
 * Description: 统一异常处理
 */

class ExceptionHandle {
    companion object {
        fun handleException(throws: Throwable): String {
            // The branches are tried from top to bottom; any other type, LoginException included,
            // gets the generic fallback text.
            return when (throws) {
                is SocketTimeoutException -> "服务器响应超时，稍后重试" //系统自带定义的就是超时
                is ConnectException -> "网络连接异常，稍后重试"
                is HttpException -> when (throws.code()) {
                    // Status codes other than 504 and 404, for example 500, all give the generic
                    // request-failed text.
                    504 -> "网络异常，请检查您的网络状态"
                    404 -> "请求的地址不存在"
                    else -> "请求失败"
                }
                is UnknownHostException -> "域名解析失败"
                is JsonParseException -> "解析错误"
                is SSLHandshakeException -> "证书验证失败"
                is ApiException -> throws.message ?: ""
                else -> "返回异常"
            }
        }
    }
}
