package com.landalor.surveying.bean.event

//事件消息
class EventMessage(
        var code: EventCode,
        var message: String = "",
        var workRecordId: String = "",
        var pauseTime : Long = 0 //暂停时间
)
