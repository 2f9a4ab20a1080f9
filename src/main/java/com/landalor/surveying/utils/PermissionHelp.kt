/*
 * Gates a caller-supplied action behind Android runtime permissions. Each method checks the OS
 * level and the current grant state, and runs the action at once when no request is needed.
 * Otherwise it shows an explanatory centre tip on the top activity, and confirming that tip starts
 * a PermissionUtils request. The action runs only from the granted callback, while denial ends in
 * a short toast and the action is dropped. Requests are asynchronous, so callers cannot assume the
 * action has run when the method returns, and nothing is kept between calls.
 */
package com.landalor.surveying.utils

import android.Manifest
import android.os.Build
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

/**
 * 权限工具类
 */
object PermissionHelp {
    /**
     * 调用位置服务权限
     */
    fun sendLocation(function: () -> Unit) {
        // Runtime permissions start at API 23 (M). Below that, the else branch runs the action
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Both location permissions must be held. Holding only one still leads to the tip and
            // a request for both.
            if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The tip's lambda is the only path to the system request. If the user never
                // confirms the tip, the action never runs.
                XpopUtils.showCenterTip(ActivityUtils.getTopActivity(), "开启位置服务获取设备的当前位置") {
                    it.dismiss()
                    // isAllGranted is true only when every listed permission was granted. For
                    // example, granting coarse but refusing fine location lands in the denied
                    // branch.
                    PermissionUtils
                        .permission(
                            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
                        )
                        .callback { isAllGranted, _, _, _ ->
                            if (!isAllGranted) {
                                // Denial drops the action, and the toast tells the user to enable
                                // the permission in system settings.
                                ToastUtils.showShort("请到系统设置里面开启权限")
                            } else {
                                function.invoke()
                            }
                        }.request()
                }
            } else {
                function.invoke()
            }
        } else {
            function.invoke()
        }
    }

    /**
     * 调用录音权限
     */
    fun sendRecord(function: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same flow as sendLocation, but with the microphone as the single permission.
            if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                XpopUtils.showCenterTip(ActivityUtils.getTopActivity(), "开启麦克风去语音控制测量功能") {
                    it.dismiss()
                    PermissionUtils
                        .permission(
                            Manifest.permission.RECORD_AUDIO
                        )
                        .callback { isAllGranted, _, _, _ ->
                            if (!isAllGranted) {
                                ToastUtils.showShort("请到系统设置里面开启权限")
                            } else {
                                function.invoke()
                            }
                        }.request()
                }
            } else {
                function.invoke()
            }
        } else {
            function.invoke()
        }
    }

    /**
     * 调用Setting设置权限
     */
    fun sendSetting(function: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Write-settings is not granted through the normal permission dialog.
            // requestWriteSettings opens the system settings screen and reports the result through
            // SimpleCallback.
            if (!PermissionUtils.isGrantedWriteSettings()) {
                XpopUtils.showCenterTip(ActivityUtils.getTopActivity(), "需要跳转到系统设置去开启权限") {
                    it.dismiss()
                    PermissionUtils.requestWriteSettings(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // Runs only if the user comes back from settings with the permission
                            // granted.
                            function.invoke()
                        }

                        override fun onDenied() {
                            ToastUtils.showShort("请到系统设置里面开启权限")
                        }
                    })
                }
            } else {
                function.invoke()
            }
        } else {
            function.invoke()
        }
    }

    /**
     * 获取存储权限
     */
    fun sendMain(function: () -> Unit) {
        // The range is API 23 up to, but not including, 33 (TIRAMISU). From 33 on, this method
        // skips the storage check and runs the action through the outer else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtils.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                XpopUtils.showCenterTip(ActivityUtils.getTopActivity(), "需要跳转存储权限保存图片到本地") {
                    it.dismiss()
                    PermissionUtils
                        .permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                        .callback { isAllGranted, _, _, _ ->
                            if (!isAllGranted) {
                                ToastUtils.showShort("请到系统设置里面开启权限")
                            } else {
                                function.invoke()
                            }
                        }.request()
                }
            } else {
                function.invoke()
            }
        } else {
            function.invoke()
        }
    }

    /**
     * 调用通知权限
     */
    fun sendTiramisuNotific(function: () -> Unit) {
        // Unlike the other methods, this one has no SDK branch. It checks the grant first and runs
        // the action without any tip when the permission is held.
        if (PermissionUtils.isGranted(Manifest.permission.POST_NOTIFICATIONS)) {
            function.invoke()
        } else {
            XpopUtils.showCenterTip(ActivityUtils.getTopActivity(), "开启通知服务可以在息屏状态下运行APP") {
                it.dismiss()
                PermissionUtils
                    .permission(Manifest.permission.POST_NOTIFICATIONS)
                    .callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            function.invoke()
                        }

                        override fun onDenied() {
                            // Denial only warns that the system may kill the app while the screen
                            // is off. The action is not run.
                            ToastUtils.showShort("不打开权限将有可能在息屏状态下被系统杀死APP的可能")
                        }
                    }).request()
                it.dismiss()
            }
        }
    }

    /**
     * 调用蓝牙信息获取权限
     */
    fun sendBluetoothConnect(function: () -> Unit) {
        // BLUETOOTH_CONNECT, ADVERTISE and SCAN are API 31 (S) permissions. On lower levels this
        // method runs the action directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // This gate also requires RECORD_AUDIO. A user who grants both Bluetooth permissions
            // but declines the microphone gets the denied toast, and the action is skipped.
            if (PermissionUtils.isGranted(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.RECORD_AUDIO)) {
                function.invoke()
            } else {
                XpopUtils.showCenterTip(ActivityUtils.getTopActivity(), "我们需要开启蓝牙才能去连接设备,开启麦克风去语音控制测量功能") {
                    it.dismiss()
                    // The rationale handler calls again(true). When a rationale is due, the
                    // request is therefore re-issued straight away with no extra UI.
                    PermissionUtils
                        .permission(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.RECORD_AUDIO)
                        .rationale { _, shouldRequest -> shouldRequest.again(true) }
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                function.invoke()
                            }

                            override fun onDenied() {
                                ToastUtils.showShort("不打开权限不能搜索蓝牙设备")
                            }
                        })
                        .request()
                    it.dismiss()
                }
            }
        } else {
            function.invoke()
        }
    }

    /**
     * 调用蓝牙信息获取权限
     */
    fun sendBluetoothScan(function: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // All five permissions must be held. For example, if only BLUETOOTH_SCAN is missing,
            // the tip still appears and all five are requested again.
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN)) {
                function.invoke()
            } else {
                XpopUtils.showCenterTip(ActivityUtils.getTopActivity(), "开启附近设备权限和位置服务 才能搜索蓝牙设备") {
                    it.dismiss()
                    // The requested list matches the check above, so a full grant here satisfies
                    // the same isGranted test on the next call.
                    PermissionUtils
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN)
                        .rationale { _, shouldRequest -> shouldRequest.again(true) }
                        .callback(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                function.invoke()
                            }

                            override fun onDenied() {
                                ToastUtils.showShort("不打开权限不能搜索蓝牙设备")
                            }
                        })
                        .request()
                    it.dismiss()
                }
            }
        } else {
            // Below API 31 this method checks neither location nor Bluetooth permissions and runs
            // the action at once.
            function.invoke()
        }
    }
}
