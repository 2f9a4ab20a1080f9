/*
 * Open unchecked exception with an optional message that other exception types can extend.
 */
package com.landalor.surveying.utils.ext

open class IntentException(message: String = "") : RuntimeException(message)
