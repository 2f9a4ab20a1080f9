/*
 * Base for screens built from a ViewModel type and a view-binding type given as type arguments.
 * onCreate creates both by reflection, puts the content binding inside the shared
 * ActivityBaseBinding frame (toolbar, container, loading and error stubs), then calls the subclass
 * hooks in a fixed order. The ViewModel's mIsShowStatus codes drive the loading, content, error
 * and login states. The EventBus subscription is registered in onCreate and removed in onDestroy.
 */
package com.landalor.surveying.base

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.landalor.surveying.R
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.registerEvent
import com.landalor.surveying.bean.event.unregisterEvent
import com.landalor.surveying.databinding.ActivityBaseBinding
import com.landalor.surveying.databinding.EmptyViewBinding
import com.landalor.surveying.databinding.LayoutLoadingErrorBinding
import com.landalor.surveying.databinding.LayoutLoadingViewBinding
import com.landalor.surveying.date.AppViewModel
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.login.view.LoginActivity
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.createIntent
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible
import java.lang.reflect.ParameterizedType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Activity基类，与BaseFragment对应
 */
abstract class BaseActivity<VM : BaseViewModel, SV : ViewBinding> : AppCompatActivity() {

    //内容binding
    lateinit var mViewBinding: SV

    //ViewMode
    lateinit var mViewModel: VM

    //主要布局binding
    lateinit var mBaseViewBinding: ActivityBaseBinding

    //全局共用ViewMode
    val mAppViewModel: AppViewModel by lazy {
        (application as BaseApp).getAppViewModelProvider()[AppViewModel::class.java]
    }

    /**
     * Loading and error views come from ViewStubs and stay null until first shown; once inflated
     * they are reused and only toggled.
     */
    private var mLoadingView: View? = null
    private var mErrorView: View? = null
    private var mAnimationDrawable: AnimationDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Same reflection as BaseFragment: index 0 is the ViewModel, index 1 the binding.
        val tp = javaClass.genericSuperclass as ParameterizedType
        // javaClass.genericSuperclass must be a ParameterizedType, so the runtime class has to
        // extend BaseActivity directly with concrete type arguments; the ViewModel is scoped to
        // this activity.
        mViewModel = ViewModelProvider(this)[tp.actualTypeArguments[0] as Class<VM>]
        val vbClass = tp.actualTypeArguments[1] as Class<SV>
        // Calls the binding class's generated static inflate(LayoutInflater), the same one
        // ActivitySplashBinding has, so the receiver passed to invoke is null.
        mViewBinding = vbClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as SV
        mBaseViewBinding = ActivityBaseBinding.inflate(layoutInflater)
        // The content fills the container, replacing whatever layout params the inflated root had.
        mViewBinding.root.layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        mBaseViewBinding.container.addView(mViewBinding.root)
        setContentView(mBaseViewBinding.root)
        BarUtils.transparentStatusBar(this)
        setDarkFont(true)
        registerEvent(this)
        // Registered before the hooks below so a status posted while they run is handled; codes
        // outside 0 to 4 are ignored.
        mViewModel.mIsShowStatus.observe(this) {
            when (it) {
                0 -> showLoading()
                1 -> showContent()
                2 -> showError()
                3 -> hideLoading()
                4 -> showLogin()
            }
        }
        // Subclasses rely on this order: initCreate gets the saved state first, then views,
        // observers, listeners, and the requests last.
        initCreate(savedInstanceState)
        init()
        initObserve()
        initListener()
        initRequest()
    }

    open fun initCreate(savedInstanceState: Bundle?) {}

    /**
     * 初始化数据以及View
     */
    abstract fun init()

    open fun initObserve() {}

    /**
     * 初始化事件监听器
     */
    open fun initListener() {}

    /**
     * 从服务器请求数据
     */
    open fun initRequest() {}

    fun setToolbar(title: String) {
        mBaseViewBinding.toolbar.setTitle(title)
    }

    fun hideToolBar() {
        setGone(mBaseViewBinding.toolbar)
    }

    /**
     * 状态栏字体是否为深色
     */
    fun setDarkFont(isDark: Boolean) {
        BarUtils.setStatusBarLightMode(this, isDark)
    }

    /**
     * Inflated fresh on each call and not attached to any parent.
     */
    fun emptyView(): EmptyViewBinding = EmptyViewBinding.inflate(layoutInflater)

    fun setRvAdapter(rv: RecyclerView, layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) {
        rv.layoutManager = layoutManager
        rv.adapter = adapter
    }

    /**
     * Both overloads would compile to setRvAdapter(RecyclerView, LayoutManager, Adapter) on the
     * JVM, since the receiver becomes the first parameter, so this one takes another JVM name.
     */
    @JvmName("setRvAdapterOf")
    fun RecyclerView.setRvAdapter(layoutManager: RecyclerView.LayoutManager, adapter: RecyclerView.Adapter<*>) {
        setRvAdapter(this, layoutManager, adapter)
    }

    /**
     * ViewStub.inflate works only once, so the inflated view is cached and later calls just make
     * it visible again; the animation starts only if not already running, and the container's
     * click flag stays on until hideLoading clears it.
     */
    open fun showLoading() {
        if (mLoadingView == null) {
            mLoadingView = mBaseViewBinding.vsLoading.inflate()
            mAnimationDrawable = LayoutLoadingViewBinding.bind(mLoadingView!!).imgProgress.drawable as AnimationDrawable
        } else {
            setVisible(mLoadingView!!)
        }
        if (mAnimationDrawable?.isRunning == false) mAnimationDrawable?.start()
        mBaseViewBinding.container.setClick(true)
    }

    /**
     * Views that were never inflated are left alone, as every access goes through the null-checked
     * fields.
     */
    open fun hideLoading() {
        if (mLoadingView?.visibility == View.VISIBLE) setGone(mLoadingView!!)
        if (mAnimationDrawable?.isRunning == true) mAnimationDrawable?.stop()
        mBaseViewBinding.container.setClick(false)
    }

    open fun showContent() {
        hideLoading()
        if (mErrorView?.visibility == View.VISIBLE) setGone(mErrorView!!)
        if (mViewBinding.root.visibility == View.GONE) setVisible(mViewBinding.root)
    }

    /**
     * A tap on clError calls onToRequest, which by default reruns initRequest; the content root is
     * hidden while the error shows and showContent brings it back.
     */
    open fun showError() {
        hideLoading()
        if (mErrorView == null) {
            mErrorView = mBaseViewBinding.vsErrorRefresh.inflate()
            LayoutLoadingErrorBinding.bind(mErrorView!!).clError.clicks { onToRequest() }
        } else {
            setVisible(mErrorView!!)
        }
        if (mViewBinding.root.visibility == View.VISIBLE) setGone(mViewBinding.root)
    }

    /**
     * 提交请求错误后重新加载点击调用
     */
    open fun onToRequest() {
        initRequest()
    }

    /**
     * Clears the stored login state, opens LoginActivity, and 500 ms later finishes every activity
     * but the newest, giving the login screen time to become the one that is kept.
     */
    fun showLogin() {
        DataManager.isLogin = false
        DataManager.userInfo = ""
        startActivity(createIntent(this, LoginActivity::class.java))
        ThreadUtils.runOnUiThreadDelayed({
            ActivityUtils.finishAllActivitiesExceptNewest()
        }, 500)
    }

    fun showToast(message: String) {
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.trtcliveroom_message_background)
            .setGravity(Gravity.CENTER, 0, 0).setTextColor(Color.WHITE).show(message)
    }

    /**
     * Pairs with registerEvent in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterEvent(this)
    }

    /**
     * EventBus订阅事件处理方法，子类重写
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun handleEvent(msg: EventMessage) {
    }
}
