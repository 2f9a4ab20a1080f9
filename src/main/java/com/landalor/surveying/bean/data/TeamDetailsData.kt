/*
 * Pairs one TeamInfo with its list of MembersData entries.
 */
package com.landalor.surveying.bean.data

data class TeamDetailsData(
        var teamInfo: TeamInfo,
        var members: List<MembersData>
)
