/*
 * Holds one OkHttpClient, built on the first get(), that carries every request. HeadInterceptor
 * adds headers and then LoggerInterceptor runs, in the order they were added. Connects and reads
 * each time out after 60 seconds.
 */
package com.landalor.surveying.base.http

import com.landalor.surveying.date.DataManager
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * Okhttp管理类
 */
class OkHttpManager {
    companion object {
        private var builder: OkHttpClient? = null

        private fun getBuilder(): OkHttpClient? {
            if (builder == null) {
                builder = OkHttpClient.Builder()
                    .addInterceptor(HeadInterceptor())
                    .addInterceptor(LoggerInterceptor())
                    .connectTimeout(60L, TimeUnit.SECONDS)
                    .readTimeout(60L, TimeUnit.SECONDS)
                    .build()
            }
            return builder
        }

        fun get(): OkHttpClient {
            return getBuilder()!!
        }
    }


    class HeadInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // Requests are immutable, so headers go on a copy that replaces the original for the
            // rest of the chain.
            val builder = chain.request().newBuilder()
            builder.addHeader("Content-Type", "application/json.json")
            // The accessToken header is sent only while DataManager returns a user, and its value
            // is that user's userId.
            DataManager.getUser()?.let {
                builder.addHeader("accessToken", it.userId)
            }
            return chain.proceed(builder.build())
        }
    }
}
