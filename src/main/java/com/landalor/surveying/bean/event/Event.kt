/*
 * Routes notifications through the default EventBus: objects register themselves, and posted
 * EventMessage objects reach subscribers whose @Subscribe methods accept them.
 */
package com.landalor.surveying.bean.event

import android.app.Activity

import androidx.fragment.app.Fragment

import org.greenrobot.eventbus.EventBus

/**
 * 订阅自身
 */
fun Activity.registerEvent() {
    // The check avoids the exception EventBus throws when one object registers twice.
    if (!EventBus.getDefault().isRegistered(this)) {
        EventBus.getDefault().register(this)
    }
}

/**
 * 取消订阅自身
 */
fun Activity.unregisterEvent() {
    // Unregisters without an isRegistered check, unlike registerEvent.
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
    // Each subscriber method runs on the thread its ThreadMode picks; the default, POSTING, runs
    // it on the caller's thread.
    EventBus.getDefault().post(event)
}

/**
 * 订阅任意对象（如BaseFragment自身）
 */
fun registerEvent(subscriber: Any) {
    if (!EventBus.getDefault().isRegistered(subscriber)) {
        EventBus.getDefault().register(subscriber)
    }
}

/**
 * 取消订阅任意对象
 */
fun unregisterEvent(subscriber: Any) {
    EventBus.getDefault().unregister(subscriber)
}

/**
 * 发送自身
 */
@JvmName("postSelf")
fun EventMessage.postEvent() = postEvent(this)
