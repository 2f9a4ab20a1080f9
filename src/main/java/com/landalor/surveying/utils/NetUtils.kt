/*
 * Watches network connectivity and, on each reconnect while a user is logged in, uploads that
 * user's stored offline measuring note and then deletes it locally. register installs a single
 * listener with NetworkUtils and unregister removes it; both check the held listener, so repeated
 * calls add or remove nothing extra. The note is queried on a fixed pool of 5 threads, and the
 * sending and deleting go through an AppViewModel taken lazily from the app's view model provider.
 */
package com.landalor.surveying.utils

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.bean.data.OffLineRbq
import com.landalor.surveying.date.AppViewModel
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.room.entity.MeasuringNote
import com.landalor.surveying.utils.ext.isNoNull
import com.landalor.surveying.utils.ext.isNull

object NetUtils {

    /**
     * Resolved on first access, so BaseApp.sInstance must already be set before a reconnect
     * callback reaches it.
     */
    internal val viewModel: AppViewModel by lazy {
        var app: BaseApp = BaseApp.sInstance
        app.appViewModelProvider.get(AppViewModel::class.java)
    }

    private var listener: NetworkUtils.OnNetworkStatusChangedListener? = null
    var oldTime: Long = 0
    fun register() {
        // Guards against registering a second listener when register is called again.
        if (isNull(listener)) {
            listener = object : NetworkUtils.OnNetworkStatusChangedListener {
                override fun onDisconnected() {
                    LogUtils.e("无网络")
                }

                override fun onConnected(networkType: NetworkUtils.NetworkType) {
                    LogUtils.e("有网络")
                    // 有网络时上传离线测量数据，成功后删除本地记录
                    if (DataManager.user != null) {
                        ThreadUtils.executeByFixed(5, object : ThreadUtils.Task<MeasuringNote>() {
                            override fun doInBackground(): MeasuringNote? {
                                // Runs on a pool thread, and its return value is handed to
                                // onSuccess.
                                return viewModel.queryMeasuring(DataManager.user!!.userId)
                            }

                            override fun onSuccess(result: MeasuringNote?) {
                                // A null result means there is no stored note, so nothing is sent.
                                result?.let {
                                    // The request also reports whether any Bluetooth device is
                                    // connected at the moment of sending.
                                    viewModel.sendOffLine(
                                            OffLineRbq(
                                                    it.userId,
                                                    BluetoothManager.getInstance().connectedDevices.isNotEmpty(),
                                                    it.records
                                            )
                                    ) {
                                        // The local record is deleted only in this callback, so if
                                        // the send never reaches it, the note stays stored.
                                        viewModel.deleteMeasuring(result)
                                    }
                                }
                            }

                            // Cancel and failure leave the stored note untouched, so the next
                            // reconnect queries and sends it again.
                            override fun onCancel() {

                            }

                            override fun onFail(t: Throwable?) {

                            }

                        })
                    }
                }
            }
            NetworkUtils.registerNetworkStatusChangedListener(listener)
        }
    }

    fun unregister() {
        if (isNoNull(listener)) {
            NetworkUtils.unregisterNetworkStatusChangedListener(listener)
            // Cleared so that a later register call can install a fresh listener.
            listener = null
        }
    }
}
