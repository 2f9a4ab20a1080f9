/*
 * Error callback that ignores both its code and its message.
 */
package com.landalor.surveying.base

object NoOpLaunchFunctionCallback : (String, String) -> Unit {
    override fun invoke(code: String, message: String) {
    }
}
