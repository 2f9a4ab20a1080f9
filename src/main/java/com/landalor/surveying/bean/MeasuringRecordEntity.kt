/*
 * Models one row of a sectioned list: a visit date, work-area and settlement totals, and work
 * record detail that may be null.
 */
package com.landalor.surveying.bean

import com.chad.library.adapter.base.entity.SectionEntity
import com.landalor.surveying.bean.data.WorkRecordDetail

/**
 * isHeader comes from SectionEntity and marks section header rows.
 */
data class MeasuringRecordEntity(
    override val isHeader: Boolean,
    var visitDate: String,
    var workAreaTotal: Double,
    var settlementToal:Double,
    var detail: WorkRecordDetail?
) : SectionEntity
