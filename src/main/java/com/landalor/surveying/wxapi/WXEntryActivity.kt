/*
 * Receives WeChat open SDK callbacks and turns a message shown from WeChat into a launch of
 * MotorcadeDetailActivity. onCreate builds the api object and passes it the launching intent, and
 * onNewIntent reuses that same object for later intents, so it relies on onCreate having run
 * first. The SDK then calls onReq, which reads the message extension and starts the detail screen,
 * while onResp leaves responses unhandled.
 */
package com.landalor.surveying.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log

import cn.jiguang.share.wechat.WeChatHandleActivity

import com.blankj.utilcode.util.LogUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.landalor.surveying.module.mine.view.MotorcadeDetailActivity

class WXEntryActivity : WeChatHandleActivity(), IWXAPIEventHandler {
    /**
     * Set only in onCreate; onNewIntent reads it without re-creating it.
     */
    private lateinit var api: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        // 处理从微信传递过来的数据
        api.handleIntent(intent, this)
        Log.e("Samlee","type:"+intent.getIntExtra("_wxapi_command_type",0))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        api.handleIntent(intent, this)
        Log.e("Samlee","type:"+intent.getIntExtra("_wxapi_command_type",0))
    }

    override fun onResp(p0: BaseResp?) {

    }

    override fun onReq(req: BaseReq) {
        LogUtils.e(req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX)
        LogUtils.e(req is ShowMessageFromWX.Req)
        // Both checks are needed: the type constant selects the command, and the is-check
        // smart-casts req so message can be read.
        if (req.type == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req is ShowMessageFromWX.Req) {
            // A null message or extension skips everything, so no screen is opened.
            req.message?.messageExt?.let { message ->
                var recordId = ""
                var operatorId:String = ""
                var from = ""
                LogUtils.e(message)
                // messageExt is "key=value" pairs joined by '&': record id, operator id, source
                message.split("&").forEachIndexed { index, s ->
                    val value = s.split("=").getOrNull(1) ?: ""
                    when (index) {
                        0 -> recordId = value
                        1 -> operatorId = value
                        2 -> from = value
                    }
                }
                MotorcadeDetailActivity.start(this,recordId,operatorId,from)
            }
        }
    }
}
