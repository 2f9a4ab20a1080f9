package com.landalor.surveying.utils

/**
 * <p>Title:EncryptUtil</p>
 */
object EncryptUtil {
}
