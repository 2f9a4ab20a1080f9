/*
 * Delegates a property to the default MMKV store under the key given as name, returning default
 * when nothing is stored there. Reads choose a decode call from the runtime type of default, while
 * writes choose an encode call from the runtime type of the assigned value; Double, Boolean, Long,
 * Int, Float, String and ByteArray are handled.
 */
package com.landalor.surveying.utils.ext

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class Mmkv<T>(val name: String, val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * The store is fetched only on the first get or set, so creating the delegate does not touch
     * MMKV.
     */
    private val mmkv by lazy { MMKV.defaultMMKV() }

    /**
     * The property's own name is ignored; every read and write uses name as the key.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = findPreference(name)

    private fun findPreference(key: String): T {
        // A null default, or any other type, reaches else and throws on every read.
        val res: Any? = when (default) {
            is Double -> mmkv.decodeDouble(key, default)
            is Boolean -> mmkv.decodeBool(key, default)
            is Long -> mmkv.decodeLong(key, default)
            is Int -> mmkv.decodeInt(key, default)
            is Float -> mmkv.decodeFloat(key, default)
            is String -> mmkv.decodeString(key, default)
            is ByteArray -> mmkv.decodeBytes(key, default)
            else -> throw IllegalArgumentException("Unsupported type")
        }
        return res as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putPreference(name, value)
    }

    private fun putPreference(key: String, value: T) {
        with(mmkv) {
            // A value of another type, including null, matches no branch and is not written.
            when (value) {
                is Double -> encode(key, value)
                is Boolean -> encode(key, value)
                is Long -> encode(key, value)
                is Int -> encode(key, value)
                is Float -> encode(key, value)
                is String -> encode(key, value)
                is ByteArray -> encode(key, value)
            }
        }
    }
}
