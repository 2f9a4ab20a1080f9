package com.landalor.surveying.utils

import android.app.Application
import android.content.Context
import cn.jiguang.share.android.api.JShareInterface
import com.hyphenate.chat.ChatClient
import com.landalor.surveying.constant.HX_APPKEY
import com.landalor.surveying.constant.HX_TENANTID
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.websocket.XunfeiUtil

/**
 * 第三方库初始化
 */
object LibraryHelp {
    /**
     * Run once the user has accepted the privacy terms: JShare (WeChat sharing) and the Easemob
     * customer-service client.
     */
    fun init(context: Context) {
        JShareInterface.init(context)
        ChatClient.getInstance().init(context, ChatClient.Options().setAppkey(HX_APPKEY).setTenantId(HX_TENANTID))
    }

    /**
     * 语音唤醒: starts the wake-word engine when the user has voice control on, as the switch in
     * SettingActivity does.
     */
    fun initXunfei(app: Application) {
        if (DataManager.user?.voiceController != true) return
        if (XunfeiUtil.mIvw == null) XunfeiUtil.initAsr(app)
        XunfeiUtil.start()
    }
}
