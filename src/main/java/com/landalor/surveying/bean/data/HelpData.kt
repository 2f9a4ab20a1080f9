/*
 * Holds a help question's id, title and view count, all stored as strings.
 */
package com.landalor.surveying.bean.data

data class HelpData(
    var questionId: String,  /*问题编号*/
    var title: String, /*问题标题*/
    var viewNum: String /*收看次数*/
)
