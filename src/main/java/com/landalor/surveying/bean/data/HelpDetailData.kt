package com.landalor.surveying.bean.data

/**
 * Content keeps paragraph order, and equality checks each element in order.
 */
data class HelpDetailData(
    var title: String,/*问题标题*/
    var content: List<ContentData>, /*问题内容*/
    var viewNum: String, /*收看次数*/
    var publishTime: String /*发表日期*/
)
