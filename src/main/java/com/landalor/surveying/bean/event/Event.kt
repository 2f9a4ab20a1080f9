package com.landalor.surveying.bean.event

import android.app.Activity

import androidx.fragment.app.Fragment

import org.greenrobot.eventbus.EventBus

/**
 * 订阅自身
 */
fun Activity.registerEvent() {
    // EventBus throws if a subscriber registers twice, so the check makes repeated calls harmless.
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
    }
}

/**
 * 取消订阅自身
 */
fun Activity.unregisterEvent() {
    EventBus.getDefault().unregister(this)
}

/**
 * 订阅自身
 */
fun Fragment.registerEvent() {
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
    }
}

/**
 * 取消订阅自身
 */
fun Fragment.unregisterEvent() {
    EventBus.getDefault().unregister(this)
}

/**
 * 发送通知
 */
fun postEvent(event: EventMessage) {
    // Every registered subscriber with a matching handler receives the same instance.
    EventBus.getDefault().post(event)
}
