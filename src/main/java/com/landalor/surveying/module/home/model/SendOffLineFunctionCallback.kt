/*
 * Module-internal (String, String) -> Unit lambda that discards both strings and does nothing.
 */
package com.landalor.surveying.module.home.model

internal val SendOffLineFunctionCallback = { _: String, _: String -> }
