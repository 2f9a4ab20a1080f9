/*
 * Serializable record whose three counts are strings, so callers must parse them before doing any
 * arithmetic.
 */
package com.landalor.surveying.bean.data

import java.io.Serializable

data class CarTeamData(
    var teamId: String,
    var captain: Boolean,
    var teamName: String,
    var awaitNum: String,
    var workingNum: String,
    var shutdownNum: String
) : Serializable
