package com.landalor.surveying.bean.event

//事件类型
enum class EventCode {
    /**
     *  删除所有车队信息
     */
    DEL_CAR_TEAM,

    /**
     * 修改车队名称
     */
    EDIT_CAR_NAME,

    /**
     * 登录成功，完善信息,以及修改信息
     */
    EDIT_USER_INFO,

    /**
     * 添加机械
     */
    ADD_MECHANICAL,


    /**
     * 修改机械设置
     */
    EDIT_MECHANICAL,

    /**
     * 设备连接
     */
    LINK_DEVICE,

    /**
     * 设备连接错误
     */
    ERROR_DEVICE,

    /**
     * 设备断开
     */
    BREAK_DEVICE,

    /**
     * 开始测量
     */
    START_MEASURE,

    /**
     * 结束测量
     */
    END_MEASURE,

    /**
     * 开始远程测量
     */
    FAR_START_MEASURE,

    /**
     * 结束远程测量
     */
    FAR_END_MEASURE,

    /**
     * 暂停远程测量
     */
    FAR_PAUSE_MEASURE,

    /**
     * 继续远程测量
     */
    FAR_CONTINUE_MEASURE,

    /**
     * 删除测量记录
     */
    DELETE_WORK_RECORD,

    /*
    * 删除农机作业
    * */
    DELETE_NONGJI,

    /*
    * 编辑作业备注
    * */
    EDIT_MEASURE_REMARK,

    /**
     * 开启蓝牙
     */
    OPEN_BLUETOOTH,

    /**
     * 关闭蓝牙
     */
    OFF_BLUETOOTH,

    /**
     * 打开网络
     */
    OPEN_NET,

    /**
     * 发送工作记录id
     */
    START_MEASURE_WORK_RECORDID,

    /**
     * 发送关闭强制刷新加密时间
     */
    STOP_MEASURE_TIME,
}
