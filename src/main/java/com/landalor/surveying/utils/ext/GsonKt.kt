@file:JvmName("GsonKt")

package com.landalor.surveying.utils.ext

import com.landalor.surveying.base.BaseApp

fun Any.gToJson(): String = BaseApp.gson.toJson(this)

@JvmName("gToJsonOf")
fun gToJson(any: Any): String = any.gToJson()
