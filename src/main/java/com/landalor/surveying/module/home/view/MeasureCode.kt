/*
 * Enumerates three measure codes: REAL_TIME, CIRCLE and FIXED.
 */
package com.landalor.surveying.module.home.view

enum class MeasureCode {

    REAL_TIME,CIRCLE,FIXED
}
