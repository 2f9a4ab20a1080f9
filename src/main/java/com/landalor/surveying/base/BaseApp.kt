/*
 * Application that is also a ViewModelStoreOwner, so the ViewModels its provider hands out live as
 * long as the process and are shared by every screen. The companion keeps the instance set in
 * onCreate for global access to it, its context and a shared Gson.
 */
package com.landalor.surveying.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.LibraryHelp
import com.tencent.mmkv.MMKV

/**
 * Application基类：全局实例、全局共用ViewModel
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val appViewModelStore = ViewModelStore()

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    private val provider: ViewModelProvider by lazy { ViewModelProvider(this) }

    //全局共用ViewModel的Provider
    val appViewModelProvider: ViewModelProvider
        /**
         * The JvmName keeps this getter from clashing with getAppViewModelProvider, which has the
         * same JVM signature; sInstance and appContent do the same.
         */
        @JvmName("appViewModelProvider") get() = provider

    fun getAppViewModelProvider(): ViewModelProvider = provider

    override fun onCreate() {
        super.onCreate()
        // Reading instance before this line throws UninitializedPropertyAccessException.
        instance = this
        Utils.init(this)
        MMKV.initialize(this)
        // 已同意隐私政策：每次启动初始化第三方库
        if (DataManager.isDeal) LibraryHelp.init(this)
    }

    companion object {
        private lateinit var instance: BaseApp

        val gson = Gson()

        val sInstance: BaseApp
            @JvmName("sInstance") get() = instance

        fun getSInstance(): BaseApp = instance

        val appContent: Context
            @JvmName("appContent") get() = instance.applicationContext

        fun getAppContent(): Context = instance.applicationContext

        /**
         * Reified, so callers write createViewModel<AppViewModel>() without passing a class.
         */
        inline fun <reified VM : ViewModel> createViewModel(): VM =
            getSInstance().getAppViewModelProvider()[VM::class.java]
    }
}
