/*
 * Holds one paragraph's id, type and content; HelpDetailData keeps a list of these.
 */
package com.landalor.surveying.bean.data

data class ContentData(
    var paragraphId: String,
    var paragraphType: String,
    var paragraphContent: String
)
