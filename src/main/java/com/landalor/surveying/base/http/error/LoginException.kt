/*
 * IOException subtype for login errors, built from a message string.
 */
package com.landalor.surveying.base.http.error

import java.io.IOException

class LoginException(message: String) : IOException(message)
