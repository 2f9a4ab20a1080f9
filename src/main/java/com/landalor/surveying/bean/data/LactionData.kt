/*
 * Wraps one read-only List of Data; the reference itself is reassignable.
 */
package com.landalor.surveying.bean.data

data class LactionData(
    var datas: List<Data>
)
