/*
 * Error callback that ignores both its code and its message.
 */
package com.landalor.surveying.base

object NoOpLaunchCallback : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
    }
}
