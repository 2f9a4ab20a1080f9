/*
 * Hands each intent it receives to the WeChat open SDK, then closes itself once a response comes
 * back. Unlike the entry activity, it builds a fresh api object on every new intent. onReq leaves
 * requests unhandled. onResp reads the extra message of a mini-program launch response and the
 * error code, then finishes the activity.
 */
package com.landalor.surveying.wxapi

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity: AppCompatActivity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The api object is rebuilt here, so this path does not depend on the instance created in
        // onCreate.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {
        // finish() sits outside this block, so a null response still closes the screen.
        resp?.let { baseResp ->
            if (baseResp.type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                // 支付态  （不需要做任何处理）
                val respMiniprogram: WXLaunchMiniProgram.Resp = baseResp as WXLaunchMiniProgram.Resp
                // The cast above relies only on the type constant; a response of another class
                // carrying that type would throw ClassCastException.
                val extraData = respMiniprogram.extMsg
            }

            val errCode = baseResp.errCode
        }
        // 无论成功与否，都需要关闭目前的界面
        finish()
    }
}
