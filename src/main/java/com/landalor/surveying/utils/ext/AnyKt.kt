/*
 * Null checks, in both receiver and static form.
 */
@file:JvmName("AnyKt")

package com.landalor.surveying.utils.ext

/**
 * 空指针判断扩展
 */

/**
 * 不为空
 */
fun Any?.isNoNull(): Boolean {
    return this != null
}

/**
 * 为空
 */
fun Any?.isNull(): Boolean {
    return this == null
}

/**
 * The extension and this function both compile to a static method taking one Object, so they need
 * distinct JVM names.
 */
@JvmName("isNoNullOf")
fun isNoNull(any: Any?): Boolean = any.isNoNull()

@JvmName("isNullOf")
fun isNull(any: Any?): Boolean = any.isNull()
