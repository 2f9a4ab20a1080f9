/*
 * Lazily builds a single ApiService the first time it is used. It targets the surveying.baseUrl
 * system property or its default address, using the shared OkHttp client and Gson.
 */
package com.landalor.surveying.base.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpManager {
    val api: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("surveying.baseUrl", "https://api.fieldmap.example"))
            .client(OkHttpManager.get())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)!!
    }
}
