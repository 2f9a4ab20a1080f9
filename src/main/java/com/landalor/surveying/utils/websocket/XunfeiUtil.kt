/*
 * Runs iFlytek voice wake-up listening and turns recognised keywords into start-measuring and
 * end-measuring events. initAsr creates the wakeuper, sets it to keep waking continuously from an
 * asset resource, and saves recordings as wav under the cache directory. start initialises on
 * demand, then listens and parses each result's JSON into XunfeiData with the app's Gson.
 * onDestroy releases the engine and clears the field.
 */
package com.landalor.surveying.utils.websocket

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.VoiceWakeuper
import com.iflytek.cloud.WakeuperListener
import com.iflytek.cloud.WakeuperResult
import com.iflytek.cloud.util.ResourceUtil
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.bean.data.XunfeiData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.utils.ext.isNull

object XunfeiUtil {
    var mIvw: VoiceWakeuper? = null
    /**
     * Set by initAsr to cacheDir/msc/ivw.wav; it stays empty until then.
     */
    var ivwPath = ""

    fun initAsr(context: Context) {
        mIvw = VoiceWakeuper.createWakeuper(
            context
        ) { i -> LogUtils.e("VoiceWakeuper$i") }
        Setting.setShowLog(false)
        ivwPath = "${context.cacheDir}/msc/ivw.wav"
        //参数根据开发者需求和业务场景进行调整
        mIvw?.setParameter("params", null)
        // 设置唤醒模式
        mIvw?.setParameter("sst", "wakeup")
        // 设置持续进行唤醒
        mIvw?.setParameter("keep_alive", "1")
        // 设置闭环优化网络模式
        mIvw?.setParameter("ivw_net_mode", "0")
        // 设置唤醒资源路径
        mIvw?.setParameter("ivw_res_path", getResourcePath(context, true))
        // 设置唤醒录音保存路径
        mIvw?.setParameter("ivw_audio_path", ivwPath)
        // 设置保存录音的音频格式
        mIvw?.setParameter("audio_format", "wav")
    }

    /**
     * Builds an assets-type resource path through ResourceUtil for the wake-up engine's resource
     * file.
     */
    private fun getResourcePath(context: Context, isAsr: Boolean): String {
        // 唤醒资源
        val resPath = ResourceUtil.generateResourcePath(
            context,
            ResourceUtil.RESOURCE_TYPE.assets,
            "ivw/d6edbf16.jet"
        )
        return "$resPath"
    }

    fun start() {
        // Initialises on demand, so start works before initAsr has been called or after onDestroy.
        if (isNull(mIvw))
            initAsr(BaseApp.appContent)
        // Takes the current instance from VoiceWakeuper.getWakeuper() and stores it back in the
        // field. The local shadows the property for the listener setup.
        val mIvw = VoiceWakeuper.getWakeuper().also {
            this.mIvw = it
        }
        mIvw?.startListening(object : WakeuperListener {
            override fun onResult(result: WakeuperResult) {
                //回调数据
                LogUtils.e("onResult:" + result.resultString)
                val resultString = result.resultString
                val xunfeiData: XunfeiData? =
                    BaseApp.gson.fromJson(resultString, object : TypeToken<XunfeiData>() {}.type)
                // Results with a score of 1500 or below, or a null parse result, are ignored.
                xunfeiData?.takeIf { it.score > 1500 }?.also {
                    val split = it.keyword.split("-")
                    // The keyword is split on hyphens and needs more than two parts: "kai-shi-x"
                    // yields three parts and is checked, while a two-part keyword is skipped.
                    if (split.size > 2) {
                        // Start matches when part one contains "kai" and part two contains "shi"
                        // or "si". Because these are contains checks, longer parts also match.
                        if (split.first().contains("kai") && (split[1].contains("shi") || split[1].contains(
                                "si"
                            ))
                        ) {
                            LogUtils.e("开始量地")
                            postEvent(EventMessage(EventCode.START_MEASURE))
                        }
                        // End is checked independently, with "jie" plus "shu" or "su", so a
                        // keyword passing both checks posts both events.
                        if (split.first().contains("jie") && (split[1].contains("shu") || split[1].contains(
                                "su"
                            ))
                        ) {
                            LogUtils.e("结束量地")
                            postEvent(EventMessage(EventCode.END_MEASURE))
                        }
                    }
                }
            }

            // Errors are only logged; listening is not restarted here.
            override fun onError(error: SpeechError) {
                //回调错误
                LogUtils.e("onError：${error.errorCode}")
            }

            override fun onEvent(eventType: Int, p1: Int, p2: Int, bundle: Bundle?) {
            }

            override fun onBeginOfSpeech() {
            }

            override fun onVolumeChanged(p0: Int) {
            }
        })
    }

    fun onDestroy() {
        mIvw?.destroy()
        // destroyed: the next start() creates the wakeuper again
        mIvw = null
    }
}
