/*
 * Logs each request's method, URL, status code and elapsed time.
 */
package com.landalor.surveying.base.http

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求日志：方法、地址、状态码和耗时（不读取body）
 */
class LoggerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Nanoseconds divided by 1,000,000 give whole milliseconds: 2,700,000 ns logs as 2ms.
        Log.d("http", "${request.method} ${request.url} -> ${response.code} (${(System.nanoTime() - start) / 1000000}ms)")
        return response
    }
}
