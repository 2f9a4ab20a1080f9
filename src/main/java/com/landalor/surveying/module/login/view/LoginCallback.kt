/*
 * Relays a helpdesk SDK callback to the login screen: success opens the main screen with the held
 * login data, failure shows a toast.
 */
package com.landalor.surveying.module.login.view

import com.blankj.utilcode.util.LogUtils
import com.hyphenate.helpdesk.callback.Callback
import com.landalor.surveying.bean.data.LoginData

class LoginCallback(
    private val activity: LoginActivity,
    private val data: LoginData
    ) : Callback {
    override fun onSuccess() {
        activity.toMain(data)
    }

    override fun onError(code: Int, error: String?) {
        LogUtils.e(error)
        LogUtils.e(code)
        // An error code of 200 is handled the same as onSuccess.
        if (code == 200) {
            activity.toMain(data)
        } else {
            // Null or empty error text falls back to a fixed failure message.
            activity.showToast(if (error.isNullOrEmpty()) "登录失败，请重新登录" else error)
        }
    }

    override fun onProgress(progress: Int, status: String?) {}
}
