/*
 * Marks an error whose message should reach the user unchanged.
 */
package com.landalor.surveying.base.http.error

import java.io.IOException

class ApiException(message: String) : IOException(message)
