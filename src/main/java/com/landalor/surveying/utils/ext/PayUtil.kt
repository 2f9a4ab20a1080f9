/*
 * Payment helpers for Activity and Fragment receivers. The AliPay variants run a ThreadUtils task
 * on the IO pool and, on success, pass the resultStatus value from the returned map to the
 * callback.
 */
package com.landalor.surveying.utils.ext

import android.app.Activity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ThreadUtils
import java.util.LinkedHashMap

/**
 * 支付宝支付
 * @receiver Activity
 * @param payData String
 */
fun Activity.AliPay(payData: String, function: (String) -> Unit) {
    ThreadUtils.executeByIo(object : ThreadUtils.Task<Map<String, String>>() {
        override fun doInBackground(): Map<String, String> = LinkedHashMap()

        // A null result, or a map without a resultStatus entry, leaves the callback uncalled.
        override fun onSuccess(result: Map<String, String>?) {
            result?.run {
                get("resultStatus")?.let(function)
            }
        }

        // Cancellation and failure are swallowed here, so the callback is not invoked in either
        // case.
        override fun onCancel() {}
        override fun onFail(t: Throwable?) {}
    })

}

/**
 * 支付宝支付
 * @receiver Fragment
 * @param payData String
 */
fun Fragment.AliPay(payData: String, function: (String) -> Unit) {
    // Same flow as the Activity version; only the receiver differs.
    ThreadUtils.executeByIo(object : ThreadUtils.Task<Map<String, String>>() {
        override fun doInBackground(): Map<String, String> = LinkedHashMap()

        override fun onSuccess(result: Map<String, String>?) {
            result?.run {
                get("resultStatus")?.let(function)
            }
        }

        override fun onCancel() {}
        override fun onFail(t: Throwable?) {}
    })
}

/**
 * 微信支付
 * @receiver Activity
 */
fun Activity.wxPay(payData: String) {

}

/**
 * 微信支付
 * @receiver Fragment
 */
fun Fragment.wxPay(payData: String) {
}
