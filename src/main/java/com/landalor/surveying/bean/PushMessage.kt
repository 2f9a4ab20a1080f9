/*
 * Holds one push message; every field has a default, notifyId being -1, so no-argument
 * construction works.
 */
package com.landalor.surveying.bean

data class PushMessage (
    var msgId: String ="",
    var title: String="", //执行标题
    var desc: String="",
    var custom: String="", //执行内容
    var extras: MutableMap<String, String> = mutableMapOf(),
    var notifyId: Int = -1
)
