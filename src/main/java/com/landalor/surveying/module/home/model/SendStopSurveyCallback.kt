/*
 * Module-internal no-op taking two strings, for callers needing that function shape.
 */
package com.landalor.surveying.module.home.model

internal val SendStopSurveyCallback = { _: String, _: String -> }
