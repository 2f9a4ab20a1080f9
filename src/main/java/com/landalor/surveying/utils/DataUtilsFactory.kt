/*
 * Factory lambda returning a new DataUtils instance on every call.
 */
package com.landalor.surveying.utils

val DefaultDataUtilsFactory: () -> DataUtils = { DataUtils() }
