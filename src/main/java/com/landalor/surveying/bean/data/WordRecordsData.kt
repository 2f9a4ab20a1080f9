/*
 * Bundles a list of Date entries with two Double values, settlementAll and workAreaAll.
 */
package com.landalor.surveying.bean.data

data class WordRecordsData(
    var date: List<Date>,
    var settlementAll: Double,
    var workAreaAll: Double
)
