package com.landalor.surveying.bean.data

/**
 * 成员
 */

data class MembersData(
    //用户id
    var userId: String,

    //头像
    var avatar: String,

    //昵称
    var nickName: String,

    //状态
    var status: String,

    //队长
    var captain: Boolean,

    //创建时间
    var creatTime: String,

    //加入时间
    var joinTeamTime: String,

    //是否选中
    var isCheck: Boolean = false

)
