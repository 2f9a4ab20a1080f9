/*
 * Hosts the app's two bottom tabs, home and mine, as fragments in one container, plus the app-wide
 * receivers and start-up requests. On a fresh start `initCreate` makes both fragments; after a
 * restore it reuses the ones the fragment manager brought back. In both cases both fragments are
 * assigned before `init`, `switchFragment` and `onSaveInstanceState` read them. `init` registers
 * the network, Bluetooth and screen receivers and resets shared `DataManager` flags, and
 * `onDestroy` releases them again. The view model's update, link and team-join results are handled
 * by observers set up in `initListener`.
 */
package com.landalor.surveying.module.main.view

import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FragmentUtils
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.data.JoinBean
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityMainBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.module.main.model.MainViewModel
import com.landalor.surveying.module.mine.view.MineFragment
import com.landalor.surveying.module.mine.view.MotorcadeDetailActivity
import com.landalor.surveying.module.receiver.ScreenReceiver
import com.landalor.surveying.utils.BluetoothUtils
import com.landalor.surveying.utils.IntentUtil
import com.landalor.surveying.utils.NetUtils
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.TimeUtil
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.isNull
import com.landalor.surveying.utils.ext.toNullString
import com.landalor.surveying.utils.websocket.MeasureWsUtil
import com.landalor.surveying.utils.websocket.XunfeiUtil

class MainActivity : BaseActivity<MainViewModel, ActivityMainBinding>() {

    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * is compared against 0.
     */
    private var firstBackTime: Long = 0
    /**
     * Starts at -1, which matches no tab, so the first `switchFragment(0)` after creation is never
     * skipped by the early return.
     */
    private var currentTabPosition: Int = -1
    private lateinit var homeFragment: HomeFragment
    private lateinit var mineFragment: MineFragment
    private val screen by lazy { ScreenReceiver() }

    override fun initCreate(savedInstanceState: Bundle?) {
        setDarkFont(false)
        savedInstanceState?.let {
            // The lookup tag is the class simple name, the same tag `switchFragment` uses when
            // adding. Reusing the restored instance avoids adding a second copy beside the one the
            // manager recreated.
            homeFragment = if (supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName).isNull()) {
                HomeFragment.newInstance()
            } else {
                supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment
            }
            mineFragment = if (supportFragmentManager.findFragmentByTag(MineFragment::class.java.simpleName).isNull()) {
                MineFragment.newInstance()
            } else {
                supportFragmentManager.findFragmentByTag(MineFragment::class.java.simpleName) as MineFragment
            }
            // Restored fragments are hidden here, so that the `switchFragment(0)` in `init`
            // decides which one is shown.
            hideFragment()
        } ?: run {
            homeFragment = HomeFragment.newInstance()
            mineFragment = MineFragment.newInstance()
        }
    }

    override fun init() {
        hideToolBar()
        // Shows the home tab first; both fragments must already be assigned by `initCreate`.
        switchFragment(0)
        NetUtils.register()
        BluetoothUtils.registerReceiver(this)
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.intent.action.SCREEN_OFF")
        intentFilter.addAction("android.intent.action.SCREEN_ON")
        intentFilter.addAction("android.intent.action.USER_PRESENT")
        // Unregistered in `onDestroy`, so each creation registers the screen receiver once and
        // releases it once.
        registerReceiver(screen, intentFilter)
        DataManager.screenLuminance = true
        DataManager.isStartViceMeas = false
        DataManager.isConectDevice = false
    }

    override fun initRequest() {
        mViewModel.sendUpload(AppUtils.getAppVersionName())
        mViewModel.sendGoogle()
        DataManager.deviceStatus = false
    }

    override fun initListener() {
        mViewBinding.homeTv.clicks {
            switchFragment(0)
        }
        mViewBinding.meTv.clicks {
            switchFragment(1)
        }
        // A null result is ignored. The popup receives `!checkStatus`, and its click dismisses it
        // only when `checkStatus` is false, then opens the download page in either case; with
        // `checkStatus` true the popup stays open.
        mViewModel.upload.observe(this) {
            it ?: return@observe
            XpopUtils.showUpload(this, !it.checkStatus, it.updateContent) { bottomPopup ->
                if (!it.checkStatus) bottomPopup.dismiss()
                IntentUtil.toGotoDown(this, "https://h5.app-download.example/upLoad")
            }
        }
        mViewModel.google.observe(this) {
            DataManager.googleUrl = it.toNullString()
        }
        // `isJoin` is cleared before the prompt appears, so one set flag shows it once. Declining
        // finishes the activity; accepting dismisses it and requests joining `teamId`, and the
        // `join` observer then opens that team's detail.
        if (DataManager.isJoin) {
            DataManager.isJoin = false
            XpopUtils.showJoinCarTeam(this, JoinBean(DataManager.invitationName, DataManager.user_name),
                { finish() }, {
                    it.dismiss()
                    mViewModel.joinCarTeam(DataManager.teamId)
                })
        }
        mViewModel.join.observe(this) {
            MotorcadeDetailActivity.start(this, DataManager.teamId)
        }
    }

    /**
     * 切换fragment
     */
    private fun switchFragment(index: Int) {
        // Tapping the tab that is already shown does nothing.
        if (currentTabPosition == index) {
            return
        }
        currentTabPosition = index

        //切换tv
        switchView(index)

        // Hides every fragment in the manager, not only the two tabs, so only the target is
        // visible afterwards; an index other than 0 or 1 leaves nothing shown.
        hideFragment()

        //切换fragment
        when (index) {
            0 -> {
                // The fragment is added only the first time and is shown on later switches, so its
                // state is kept between tab changes.
                if (homeFragment.isAdded) {
                    FragmentUtils.show(homeFragment)
                } else {
                    FragmentUtils.add(supportFragmentManager, homeFragment, R.id.flMain, homeFragment.javaClass.simpleName)
                }
            }
            1 -> {
                if (mineFragment.isAdded) {
                    FragmentUtils.show(mineFragment)
                } else {
                    FragmentUtils.add(supportFragmentManager, mineFragment, R.id.flMain, mineFragment.javaClass.simpleName)
                }
            }
        }
    }

    /**
     * Each tab's label is selected and bold, and its indicator visible, only when its index
     * matches; with index 1 the home label is plain and `homeRiv` is GONE, while `meRiv` is
     * VISIBLE.
     */
    private fun switchView(index: Int) {
        mViewBinding.homeTv.apply {
            isSelected = index == 0
            typeface = if (index == 0) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        mViewBinding.homeRiv.visibility = if (index == 0) View.VISIBLE else View.GONE
        mViewBinding.meTv.apply {
            isSelected = index == 1
            typeface = if (index == 1) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        mViewBinding.meRiv.visibility = if (index == 1) View.VISIBLE else View.GONE
    }

    /**
     * 隐藏全部fragment
     */
    private fun hideFragment() {
        val fragments = FragmentUtils.getFragments(supportFragmentManager)
        fragments.forEach {
            FragmentUtils.hide(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // `putFragment` accepts only fragments attached to this manager, so fragments that were
        // never added are skipped.
        if (homeFragment.isAdded) {
            supportFragmentManager.putFragment(outState, homeFragment.javaClass.simpleName, homeFragment)
        }
        if (mineFragment.isAdded) {
            supportFragmentManager.putFragment(outState, mineFragment.javaClass.simpleName, mineFragment)
        }
    }

    override fun onDestroy() {
        // Undoes the registrations from `init`, posts a device-disconnect event, and closes the
        // socket and speech helpers before `super.onDestroy()`.
        BluetoothUtils.unregisterReceiver(this)
        BluetoothManager.getInstance().destroy()
        BluetoothManager.getInstance().clearAllDevices()
        EventMessage(EventCode.BREAK_DEVICE).postEvent()
        MeasureWsUtil.close()
        XunfeiUtil.onDestroy()
        NetUtils.unregister()
        DataManager.isMeasure = false
        unregisterReceiver(screen)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // A press at t shows the toast and stores t. A second press at t+1500 gives 1500 ≤ 2000
        // and exits. A press at t+2500 instead shows the toast again and restarts the window.
        if (TimeUtil.getCurrentTimeMillis() - firstBackTime > 2000) {
            showToast("再次点击退出应用")
            firstBackTime = TimeUtil.getCurrentTimeMillis()
        } else {
            super.onBackPressed()
        }
    }
}
