/*
 * Single shared helper that drives RtcmSDKManager for one device. init builds the account and SDK
 * configs, registers this object as the SDK callback, and asks for authentication only when init
 * returns 0. Auth code 201 sets isAuthored and calls start automatically; start code 101 sets
 * isStarted. Failure codes become long toasts on the main thread, worded through getMessage. GGA
 * sentences are forwarded with sendGGA.
 */
package com.landalor.surveying.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.melvelia.sdk.configs.AccountInfo
import com.melvelia.sdk.configs.SDKConfig
import com.melvelia.sdk.core.CapInfo
import com.melvelia.sdk.core.IRtcmSDKCallback
import com.melvelia.sdk.core.RtcmSDKManager
import com.melvelia.sdk.types.KeyType
import com.landalor.surveying.base.BaseApp
import java.lang.ref.WeakReference

/**
 * The constructor is private; the only way to get the instance is QXHelper.get().
 */
class QXHelper private constructor() : IRtcmSDKCallback {
    /**
     * Bound to the main looper, so SDK callbacks arriving on any thread can still show toasts.
     */
    private val toastHandler = Handler(Looper.getMainLooper())
    /**
     * Weak references, so being registered here does not keep a listener from being
     * garbage-collected.
     */
    private val sdkCallbackList = ArrayList<WeakReference<IRtcmSDKCallback>>()
    private val dataCallbackList = ArrayList<WeakReference<DataCallback>>()

    /**
     * Private setters: only the SDK callbacks below change these flags.
     */
    var isStarted = false
        private set
    var isAuthored = false
        private set

    fun init(deviceMac: String, appKey: String, appSecret: String) {
        val accountConfig = AccountInfo.builder()
            .setKeyType(KeyType.QXWZ_SDK_KEY_TYPE_AK)
            .setDeviceId(deviceMac)
            .setDeviceType("JBT")
            .setKey("YOUR_QXWZ_APP_KEY")
            .setSecret("YOUR_QXWZ_APP_SECRET")
            .build()
        val sdkConfig = SDKConfig.builder()
            .setAccountInfo(accountConfig)
            .setRtcmSDKCallback(this)
            .build()
        // A return value of 0 is the only case that proceeds to auth; the outcome then arrives in
        // onAuth.
        if (RtcmSDKManager.getInstance().init(sdkConfig) == 0) {
            RtcmSDKManager.getInstance().auth()
        } else {
            longToast("[千寻] 初始化SDK失败, config参数非法")
        }
    }

    /**
     * The SDK start runs on a new thread, so this returns at once and the result comes later
     * through onStart.
     */
    fun start() {
        Thread {
            RtcmSDKManager.getInstance().start(0x01)
        }.start()
    }

    /**
     * Runs on the caller's thread and does not clear isStarted.
     */
    fun stop() {
        RtcmSDKManager.getInstance().stop(0x01)
    }

    override fun onData(dataType: Int, data: ByteArray) {
        onDataCallback(dataType, data)
    }

    override fun onStatus(code: Int) {
        // Code 0 is treated as normal and shows no toast.
        if (code != 0) {
            longToast("[千寻] " + getMessage(code))
        }
        onStatusCallback(code)
    }

    override fun onAuth(code: Int, capInfoList: MutableList<CapInfo>?) {
        // Success triggers start right away, so callers need not call start themselves after init.
        if (code == 201) {
            isAuthored = true
            start()
        } else {
            isAuthored = false
            longToast("[千寻] " + getMessage(code))
        }
        onAuthCallback(code, capInfoList)
    }

    override fun onStart(code: Int, type: Int) {
        // Any code other than 101 clears isStarted, even if an earlier start succeeded.
        if (code == 101) {
            isStarted = true
        } else {
            isStarted = false
            longToast("[千寻] " + getMessage(code))
        }
        onStartCallback(code, type)
    }

    private fun toast(message: String) {
        // Toasts must be shown from a looper thread, hence the post to the main handler.
        toastHandler.post {
            android.widget.Toast.makeText(
                BaseApp.appContent,
                message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun longToast(message: String) {
        toastHandler.post {
            android.widget.Toast.makeText(
                BaseApp.appContent,
                message,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Codes not listed come back as plain numbers, e.g. -100 gives "-100".
     */
    fun getMessage(code: Int): String {
        return when (code) {
            -999 -> "未知异常"
            -313 -> "账号重复登录"
            -301 -> "鉴权失败,建议重试,多次鉴权失败请请联系业务"
            -101 -> "\u2f79络连接不可\u2f64,建议重试"
            0 -> "状态正常"
            101 -> "能\u2f12启动成功"
            201 -> "鉴权成功"
            -506 -> "服务端错误，请联系业务"
            -505 -> "SDK内部错误,请联系业务"
            -402 -> "OPENAPI响应报\u2f42错误,请联系业务"
            -401 -> "调\u2f64OPENAPI失败 ,请联系业务"
            -304 -> "账号正在绑定中,\u2f46需处理"
            -303 -> "需\u2f3f动绑定账号,请联系业务"
            -212 -> "当前账号未包含该能\u2f12,请联系业务"
            -211 -> "能\u2f12系统错误,请联系业务"
            -208 -> "能\u2f12需要在设备端激活,请联系业务"
            -207 -> "能\u2f12需要\u2f3f动激活,请联系业务"
            -311 -> "账号或秘钥错误,请联系业务"
            -310 -> "当前账号不允许此操作,请联系业务"
            -309 -> "账号数不够,请联系业务"
            -308 -> "账号已过期,请联系业务"
            -307 -> "账号尚未绑定,请联系业务"
            -204 -> "获取能\u2f12信息失败,请联系业务"
            -203 -> "能\u2f12启动失败,建议重试"
            -202 -> "GGA格式错误"
            -201 -> "GGA超出服务范围"
            else -> code.toString()
        }
    }

    /**
     * Passes the sentence to the SDK unchanged.
     */
    fun sendGGA(gga: String) {
        RtcmSDKManager.getInstance().sendGga(gga)
    }

    fun addSDKCallback(iRtcmSDKCallback: IRtcmSDKCallback) {
        // There is no duplicate check, so adding the same listener twice stores two references.
        sdkCallbackList.add(WeakReference(iRtcmSDKCallback))
    }

    fun addDataCallback(dataCallback: DataCallback) {
        dataCallbackList.add(WeakReference(dataCallback))
    }

    fun removeSDKCallback(iRtcmSDKCallback: IRtcmSDKCallback) {
    }

    fun removeDataCallback(dataCallback: DataCallback) {
    }

    private fun onAuthCallback(code: Int, capInfoList: MutableList<CapInfo>?) {
    }

    private fun onStartCallback(code: Int, type: Int) {
    }

    private fun onStatusCallback(code: Int) {
    }

    private fun onDataCallback(dataType: Int, data: ByteArray) {
    }

    interface DataCallback {
        fun onData(dataType: Int, data: ByteArray)
    }

    /**
     * get is synchronized and is the only caller of getInstance, so concurrent first calls create
     * only one instance.
     */
    companion object {
        private var instance: QXHelper? = null
        private fun getInstance(): QXHelper {
            if (instance == null) {
                instance = QXHelper()
            }
            return instance!!
        }

        @Synchronized
        fun get(): QXHelper {
            return getInstance()
        }
    }
}
