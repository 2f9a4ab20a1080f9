/*
 * Mutable team record holding its id, name and creation time, all as strings.
 */
package com.landalor.surveying.bean.data

data class TeamInfo(
        var teamId: String,
        var teamName: String,
        var createTime: String
)
