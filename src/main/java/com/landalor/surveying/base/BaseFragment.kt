/*
 * Provides a base Fragment that builds its ViewModel and content binding by reflection from the
 * subclass's two type arguments. It wraps the content in a shared frame with lazily inflated
 * loading and error layouts, and switches between them from an integer status that the ViewModel
 * publishes. The ViewModel and binding are created in onCreate, so they outlive view recreation,
 * and onCreateView re-attaches the same binding root each time. The subclass hooks run in the
 * order init, initListener, initRequest, on the first resume only. The error layout's retry calls
 * initRequest again through onToRequest.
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ToastUtils
import com.landalor.surveying.R
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.registerEvent
import com.landalor.surveying.bean.event.unregisterEvent
import com.landalor.surveying.databinding.FragmentBaseBinding
import com.landalor.surveying.databinding.LayoutLoadingErrorBinding
import com.landalor.surveying.databinding.LayoutLoadingViewBinding
import com.landalor.surveying.date.AppViewModel
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.login.view.LoginActivity
import com.landalor.surveying.utils.ext.createIntent
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible
import java.lang.reflect.ParameterizedType
import java.util.Objects
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Fragment基类
 */
abstract class BaseFragment<VM : BaseViewModel, SV : ViewBinding> : Fragment() {

    //内容binding
    lateinit var mViewBinding: SV

    //ViewMode
    lateinit var mViewModel: VM

    //全局共用ViewMode
    open val mAppViewModel: AppViewModel by lazy {
        (Objects.requireNonNull(
            requireActivity().application as? BaseApp,
            "你的Application没有继承框架自带的BaseApp类，暂时无法使用getAppViewModel该方法"
        ) as BaseApp).getAppViewModelProvider()[AppViewModel::class.java]
    }

    //主要布局binding
    lateinit var mBaseViewBinding: FragmentBaseBinding

    // 加载中的view
    var mLoadingView: View? = null

    // 加载出错的view
    var mErrorView: View? = null

    // 加载中的动画，获取加载中UI的图片资源，并开始播放动画
    var mAnimationDrawable: AnimationDrawable? = null

    // 加载中的binding
    lateinit var mLoadingViewBinding: LayoutLoadingViewBinding

    // 加载错误的binding
    lateinit var mLoadingErrorBinding: LayoutLoadingErrorBinding

    /**
     * Starts true and is cleared after the first onResume, so it records whether the one-time
     * setup has run rather than whether the fragment is visible.
     */
    var mIsVisible: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //创建ViewModel
        val tp: ParameterizedType = javaClass.genericSuperclass as ParameterizedType
        // Index 0 is VM and index 1 is SV, in declaration order, so the concrete subclass must
        // name both as real classes in its direct superclass, otherwise these casts fail.
        val vmClass: Class<VM> = tp.actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this)[vmClass]
        //创建databing ViewBinding
        val vbClass: Class<SV> = tp.actualTypeArguments[1] as Class<SV>
        // Generated ViewBinding classes have a static inflate(LayoutInflater), so it is invoked
        // with a null receiver, and the root is created without a parent, which is why
        // onCreateView sets its layout params.
        val inflate = vbClass.getMethod("inflate", LayoutInflater::class.java)
        mViewBinding = inflate.invoke(null, layoutInflater) as SV

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registration with EventBus happens here, each time a view is created, and is undone only
        // in onDestroy.
        mBaseViewBinding = FragmentBaseBinding.inflate(layoutInflater).apply {
            //注册EventBus
            registerEvent(this@BaseFragment)
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Because the binding is kept from onCreate, a recreated view receives the same root,
            // which may still sit in the previous frame, so it is detached from any parent before
            // being added to rlContent, since a view can have only one parent.
            mViewBinding.root.apply {
                layoutParams = params
            }
            (mViewBinding.root.parent as? ViewGroup)?.removeView(mViewBinding.root)
            rlContent.addView(mViewBinding.root)
        }
        return mBaseViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view gets its own status observer, tied to that view's lifecycle.
        initViewModel()
    }

    override fun onResume() {
        super.onResume()
        //初始化监听、请求数据等
        if (mIsVisible) {
            // Listeners and the first request run once per fragment instance, not on every resume.
            init()
            initListener()
            initRequest()
            mIsVisible = false
        }
    }

    private fun initViewModel() {
        mViewModel.run {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, and
            // values outside 0 to 4 are ignored.
            mIsShowStatus.observe(viewLifecycleOwner) {
                // Qualified: inside run the ViewModel's own showLoading/hideLoading... would be
                // picked and set the status again.
                when (it) {
                    0 -> this@BaseFragment.showLoading()
                    1 -> this@BaseFragment.showContent()
                    2 -> this@BaseFragment.showError()
                    3 -> this@BaseFragment.hideLoading()
                    // Status 4 is handled as a logout, see showLogin.
                    4 -> showLogin()
                }
            }
        }
    }

    private fun showLogin() {
        DataManager.isLogin = false
        DataManager.userInfo = ""
        startActivity(createIntent(requireActivity(), LoginActivity::class.java))
        // The delay lets LoginActivity start and become the newest activity, which is the one that
        // finishAllActivitiesExceptNewest keeps.
        ThreadUtils.runOnUiThreadDelayed({
            ActivityUtils.finishAllActivitiesExceptNewest()
        }, 500)
    }

    /**
     * 初始化事件监听器
     */
    open fun initListener() {}

    /**
     * 初始化数据以及View
     */
    abstract fun init()

    /**
     * 从服务器请求数据
     */
    open fun initRequest() {}

    open fun showLoading() {
        // A ViewStub can be inflated only once and is then replaced by its layout, so later calls
        // reuse the stored view and only make it visible.
        if (mLoadingView == null) {
            //没有就将页面填入加载中的布局 (这样也可以减少内存占用)
            mLoadingView = mBaseViewBinding.vsLoading.inflate()
            mLoadingViewBinding = LayoutLoadingViewBinding.bind(mLoadingView!!)
            mAnimationDrawable = mLoadingViewBinding.imgProgress.drawable as AnimationDrawable
        } else {
            //已创建过加载中的布局则使其显示
            setVisible(mLoadingView!!)
        }
        // Only a stopped animation is started, so repeated loading updates leave a running one
        // alone.
        if (mAnimationDrawable != null && !mAnimationDrawable!!.isRunning) {
            mAnimationDrawable!!.start()
        }
        mBaseViewBinding.rlContent.setClick(true)
    }


    /**
     * 数据加载完成时调用
     */
    open fun hideLoading() {
        // 如果页面存在,关闭他
        if (mLoadingView != null && mLoadingView!!.visibility == View.VISIBLE) {
            // These checks also cover a call before showLoading ever ran, since the view and
            // animation stay null until the stub is inflated.
            setGone(mLoadingView!!)
        }
        // 如果动画还播放着，关闭他
        if (mAnimationDrawable != null && mAnimationDrawable!!.isRunning) {
            mAnimationDrawable!!.stop()
        }
        // Passes false, the opposite of the true passed by showLoading, to the content container's
        // setClick.
        mBaseViewBinding.rlContent.setClick(false)
    }


    /**
     * 要显示内容的UI
     */
    open fun showContent() {
        // 关闭加载中
        hideLoading()
        //关闭加载失败的页面
        if (mErrorView != null && mErrorView!!.visibility != View.GONE) {
            // Any state other than GONE, including INVISIBLE, is turned to GONE here.
            mErrorView!!.visibility = View.GONE
        }
        //如果出错页面是打开的，则将其关闭
        if (mErrorView != null && mErrorView!!.visibility == View.VISIBLE) {
            setGone(mErrorView!!)
        }
        // 显示主界面
        if (mViewBinding.root.visibility == View.GONE) {
            // The content root is hidden only by showError, so this restores it after an error.
            setVisible(mViewBinding.root)
        }
    }

    /**
     * 提交请求错误时调用
     */
    open fun showError() {
        hideLoading()
        // The error layout is inflated on the first error only, and its retry click listener is
        // attached once at that time.
        if (mErrorView == null) {
            //错误布局只创建一次
            mErrorView = mBaseViewBinding.vsErrorRefresh.inflate()
            mLoadingErrorBinding = LayoutLoadingErrorBinding.bind(mErrorView!!)
            mLoadingErrorBinding.clError.clicks {
                onToRequest()
            }
        } else {
            setVisible(mErrorView!!)
        }
        // Hides the content so it does not show together with the error layout.
        if (mViewBinding.root.visibility == View.VISIBLE) {
            setGone(mViewBinding.root)
        }
    }

    /**
     * 提交请求错误后重新加载点击调用
     */
    open fun onToRequest() {
        // By default a retry runs only initRequest again, not init or initListener.
        initRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onCreateView.
        unregisterEvent(this)
    }

    /**
     * EventBus订阅事件处理方法，该方法一定要是public的
     * @param msg 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun handleEvent(msg: EventMessage) {

    }

    /**
     * 提供出该方法，让父页面赋予子页面ID
     */
    open fun getItemId(): Long {
        // Default id used when a subclass does not override this.
        return 1
    }

    /**
     * 提供出该方法，让父页面赋予子页面Title
     */
    open fun getTitleChar(): String {
        return ""
    }

    /**
     * 显示Toast提示
     */
    fun showToast(message: String) {
        // Toasts are centered, with white text on the shared message background, and showLongToast
        // differs only in the long duration.
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.trtcliveroom_message_background)
            .setGravity(Gravity.CENTER, 0, 0).setTextColor(Color.WHITE).show(message)
    }

    /**
     * 显示长时间的Toast提示
     */
    fun showLongToast(message: String) {
        ToastUtils.getDefaultMaker().setBgResource(R.drawable.trtcliveroom_message_background)
            .setGravity(Gravity.CENTER, 0, 0).setTextColor(Color.WHITE)
            .setDurationIsLong(true).show(message)
    }
}
