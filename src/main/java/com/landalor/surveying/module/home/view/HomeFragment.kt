/*
 * Drives the home screen of a surveying app: it shows the connected Bluetooth device, the
 * satellite and location state, the working width and the chosen measuring mode, and it opens the
 * matching measurement screen. A poll through the view model's sendMainCheck returns a remote
 * status every 3 seconds. That status can wake the phone, post measurement events or start a
 * measurement, and it also syncs the width and mode from the server. Taps, radio changes and
 * LiveData results all lead into switchStart, toMeasure, startMeasure and showBoard, which share
 * deviceId, isVice, moonNum, locationStatus, boardWith, type and isStart. handleEvent keeps these
 * fields in step with Bluetooth link, break and remote start events.
 */
package com.landalor.surveying.module.home.view

import android.content.Intent
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.veldavio.bluetoothlib.bean.BluetoothDeviceData
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback
import com.veldavio.bluetoothlib.util.BluetoothUtil
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseFragment
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.FragmentHomeBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.device.view.SearchDeviceActivity
import com.landalor.surveying.module.home.model.HomeViewModel
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.utils.AudioUtil
import com.landalor.surveying.utils.BluetoothUtils
import com.landalor.surveying.utils.DataUtils
import com.landalor.surveying.utils.PermissionHelp
import com.landalor.surveying.utils.Utils
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.TimeUtil
import com.landalor.surveying.utils.ext.addClick
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.createIntent
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.isNoNull
import com.landalor.surveying.utils.ext.isNull
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible
import com.landalor.surveying.utils.ext.toNullString

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * When true, the next setting result calls BluetoothUtils.writeFruit(true) instead of
     * writeSetting, and the flag is cleared back to false.
     */
    private var isWrite = false
    /**
     * Cached copy of the stored user, reloaded from DataManager on every onResume. The settings
     * observers and the offline width path write into it and save it back.
     */
    private var user: LoginData? = null
    /**
     * Set on the first LINK_DEVICE event, so sendNotWork runs at most once for each fragment
     * instance.
     */
    var isShow = false
    /**
     * Working width in display units, which is the stored width divided by 100. It is passed to
     * every measurement screen and is compared with the server width after multiplying by 100.
     */
    var boardWith = 0.0
    /**
     * The device-data listener this fragment registers with BluetoothManager. bluetoothListener
     * replaces it and onDestroy removes it.
     */
    private var dataCallback: BluetoothDeviceDataCallback? = null
    /**
     * Time of the last accepted remote start. Starts less than 1000 ms after it are ignored, both
     * in the poll and in START_MEASURE.
     */
    private var oldTime = 0L
    /**
     * MAC of the first connected device, or empty when none is connected. An empty value together
     * with isVice false means there is no device to measure with.
     */
    var deviceId = ""

    /**
     * 是否立即去测量 true：是 false:不是
     */
    var isStart = true

    /**
     * 是否是远程测量 remote:远程测量 normal:正常测量
     */
    var type = ""

    /**
     * True while the poll reports a link but this phone has no Bluetooth device. Measurement then
     * goes through RemoteMeasureActivity, and the device check is skipped.
     */
    private var isVice = false

    /**
     * Registered as a field initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires. On return, whatever the result code, it shows the stored
     * device name and takes the first connected MAC if any device is connected.
     */
    val device =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (BluetoothManager.getInstance().connectedDevices.isNotEmpty()) {
                mViewBinding.tvDeviceName.text = DataManager.deviceName
                deviceId = BluetoothManager.getInstance().connectedDevices.first().deviceMac
            }
        }

    companion object {
        /**
         * Plain factory with no arguments, so the fragment carries no bundled state.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Places the device name below the status bar with a 12 dp margin added to the bar height,
     * turns off load-more, applies the cached width and reads the current device MAC.
     * DataManager.isOne is cleared before the permission tip is shown, so the tip appears at most
     * once.
     */
    override fun init() {
        mViewBinding.apply {
            val params = tvDeviceName.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = SizeUtils.dp2px(12f) + BarUtils.getStatusBarHeight()
            refresh.setEnableLoadMore(false)
            // Starts from the poll and from START_MEASURE only go ahead while isMeasure is false.
            DataManager.isMeasure = false
            user?.let {
                setBoardWidth(it.workWidth)
            }
            deviceId = if (BluetoothManager.getInstance().connectedDevices.isEmpty()) {
                ""
            } else {
                BluetoothManager.getInstance().connectedDevices.first().deviceMac
            }
        }
        if (DataManager.isOne) {
            DataManager.isOne = false
            XpopUtils.showCenterTip(
                requireContext(),
                "远程控制功能手机权限设置未完成，将影响功能使用，请前往设置"
            , successText = "去设置", onSuccess = HomeFragmentDismissTipHandler
            )
        }
        LogUtils.e(Build.VERSION.SDK_INT)
    }

    /**
     * If a device MAC was saved, no device is connected now, and Bluetooth is on, it asks for the
     * remote record. That result reaches the remote observer in initListener, which can offer to
     * reconnect. The status poll starts after this in every case.
     */
    override fun initRequest() {
        if (DataManager.deviceMac
                .isNotEmpty() && BluetoothManager.getInstance().connectedDevices.isEmpty()
        ) {
            if (BluetoothUtil.isBluetoothOn()) {
                mViewModel.sendRemote()
            }
        }
        sendMainCheck()

    }

    /**
     * Record id sent with each poll and each remote start command. It stays "0" until a
     * START_MEASURE_WORK_RECORDID event supplies one.
     */
    private var workRecordId = "0"

    /**
     * Handles one poll response. The status string picks an action; then, unless the status is
     * "disconnect", the device panel, the width and the measuring mode are synced to the server
     * values.
     */
    private fun sendMainCheck() {
        mViewModel.sendMainCheck(workRecordId) {
            // A response can arrive after the view is gone. Returning here also skips scheduling
            // the next poll, which ends the loop.
            if (!isAdded || view == null) return@sendMainCheck
            // A null response skips all status handling but still reaches the scheduling of the
            // next poll.
            it?.let {
                when (it.status) {
                    "await" -> {
                        // Both "await" and "end" post FAR_END_MEASURE after waking the phone.
                        Utils.wakeUpAndUnlock(requireContext())
                        postEvent(EventMessage(EventCode.FAR_END_MEASURE))
                    }

                    "continue" -> {
                        Utils.wakeUpAndUnlock(requireContext())
                        postEvent(EventMessage(EventCode.FAR_CONTINUE_MEASURE))
                    }

                    "start" -> {
                        // Ignores a start while a measurement runs or within 1000 ms of the
                        // previous accepted start. With oldTime 10000, a start at 10800 is
                        // dropped, while one at 11200 passes and sets oldTime to 11200.
                        if (!DataManager.isMeasure && TimeUtil.getCurrentTimeMillis() - oldTime > 1000) {
                            oldTime = TimeUtil.getCurrentTimeMillis()
                            if (BluetoothManager.getInstance().connectedDevices.isNotEmpty()) {
                                // Closes every activity above MainActivity, without closing
                                // MainActivity itself and without animation, so the next screen
                                // opens over the main screen.
                                ActivityUtils.finishToActivity(
                                    MainActivity::class.java, false, false
                                )
                                Utils.wakeUpAndUnlock(requireContext())
                                // In the foreground the start is immediate; in the background it
                                // runs on the UI thread 1000 ms after the wake-up call.
                                if (AppUtils.isAppForeground()) {
                                    // type must be "remote" before switchStart is called, because
                                    // switchStart acts only on "normal" and "remote".
                                    type = "remote"
                                    switchStart()
                                } else {
                                    ThreadUtils.runOnUiThreadDelayed({
                                        type = "remote"
                                        switchStart()
                                    }, 1000)
                                }
                            } else {
                                // With no local device, this phone opens RemoteMeasureActivity,
                                // unless DataManager.isStartViceMeas is already set.
                                if (!DataManager.isStartViceMeas) {
                                    ActivityUtils.finishToActivity(
                                        MainActivity::class.java, false, false
                                    )
                                    Utils.wakeUpAndUnlock(requireContext())
                                    if (AppUtils.isAppForeground()) {
                                        startActivity(
                                            requireActivity().createIntent(
                                                RemoteMeasureActivity::class.java
                                            )
                                        )
                                    } else {
                                        ThreadUtils.runOnUiThreadDelayed({
                                            startActivity(
                                                requireActivity().createIntent(
                                                    RemoteMeasureActivity::class.java
                                                )
                                            )
                                        }, 1000)
                                    }
                                }
                            }
                        }
                    }

                    "end" -> {
                        Utils.wakeUpAndUnlock(requireContext())
                        postEvent(EventMessage(EventCode.FAR_END_MEASURE))
                    }

                    "pause" -> {
                        Utils.wakeUpAndUnlock(requireContext())
                        postEvent(EventMessage(EventCode.FAR_PAUSE_MEASURE))

                    }
                }
                mViewBinding.apply {
                    // Any status other than "disconnect", including ones not handled above, syncs
                    // the panel; "disconnect" resets it to the unlinked state.
                    if (it.status != "disconnect") {
                        // A local Bluetooth device means this phone measures by itself, so isVice
                        // is false and the device name stays enabled.
                        if (BluetoothManager.getInstance().connectedDevices.isNotEmpty()) {
                            isVice = false
                            if (BluetoothManager.getInstance().connectedDevices.isEmpty()) {
                                tvDeviceName.text = "未连接硬件设备"
                                deviceCl.setGone()
                            }
                            tvDeviceName.isEnabled = true
                        } else {
                            // Without a local device, the server's satellite count is shown, and
                            // more than 3 counts as located: 4 shows located, while 3 still shows
                            // locating.
                            isVice = true
                            moonNum = it.satelliteNum
                            // locationStatus 1 lets startMeasure pass its location check once
                            // moonNum is above 3.
                            locationStatus = 1
                            locationValue.text = if (moonNum > 3) {
                                "已定位"
                            } else {
                                "定位中"
                            }
                            satelliteValue.text = "$moonNum"
                            deviceCl.setVisible()
                            tvDeviceName.text = "已连接"
                            tvDeviceName.isEnabled = false
                        }


                        // The server width is in hundredths of boardWith: boardWith 2.5 matches a
                        // width of 250, so only a different value rewrites the label.
                        if (boardWith * 100 != it.workWidth) {
                            setBoardWidth(it.workWidth)
                        }
                        // Maps the server job type to a radio button and yields the prompt file to
                        // play. It yields an empty name when that button is already checked, so
                        // repeated polls stay silent. Checking a button here also fires the radio
                        // group listener in initListener, which sends the type back through
                        // sendMeasureType.
                        val mode = when (it.jobType.toNullString()) {
                            "INTELLIGENT" -> {
                                if (radioSmart.isChecked) {
                                    ""
                                } else {
                                    radioSmart.isChecked = true
                                    radioSmart.elevation = SizeUtils.dp2px(10f).toFloat()
                                    radioAround.elevation = 0f
                                    radioLength.elevation = 0f
                                    "实时测量.wav"
                                }
                            }

                            "FIXED" -> {
                                if (radioLength.isChecked) {
                                    ""
                                } else {
                                    radioLength.isChecked = true
                                    radioSmart.elevation = 0f
                                    radioAround.elevation = 0f
                                    radioLength.elevation = SizeUtils.dp2px(10f).toFloat()
                                    "定点测量.wav"
                                }
                            }

                            "ROUND" -> {
                                if (radioAround.isChecked) {
                                    ""
                                } else {
                                    radioAround.isChecked = true
                                    radioAround.elevation = SizeUtils.dp2px(10f).toFloat()
                                    radioSmart.elevation = 0f
                                    radioLength.elevation = 0f
                                    "绕圈测量.wav"
                                }
                            }

                            else -> {
                                ""
                            }
                        }
                        // The prompt plays only when the user allows voice and the mode actually
                        // changed.
                        if (DataManager.getUser()!!.voiceAllow) {
                            if (mode.isNotEmpty()) {
                                AudioUtil.startPlay(mode)
                            }
                        }
                    } else {
                        // On "disconnect" the remote link is dropped; the panel is hidden only
                        // when no local device is connected either.
                        isVice = false
                        if (BluetoothManager.getInstance().connectedDevices.isEmpty()) {
                            tvDeviceName.text = "未连接硬件设备"
                            deviceCl.setGone()
                        }
                        tvDeviceName.isEnabled = true
                    }
                }
            }
            // Polling loop: while the fragment is attached and has its view, the next check is
            // scheduled 3000 ms after each response, including a null one.
            ThreadUtils.runOnUiThreadDelayed({
                if (isAdded && view != null) sendMainCheck()
            }, 3000)
        }
    }

    /**
     * Satellite count: -1 before any value, 0 after BREAK_DEVICE, otherwise the value set by the
     * poll. startMeasure needs it above 3.
     */
    var moonNum = -1
    /**
     * Positive once a fix is reported, and -1 before that and after BREAK_DEVICE. startMeasure
     * needs it above 0.
     */
    var locationStatus = -1

    /**
     * Created on first use and kept for the fragment's life, so every data callback feeds the same
     * instance.
     */
    private val dataUtils: DataUtils by lazy {
        DataUtils()
    }

    /**
     * Reloads the cached user each time the fragment resumes, before the base class resume runs.
     */
    override fun onResume() {
        user = DataManager.getUser()
        super.onResume()
    }

    /**
     * Unregisters the data listener, so BluetoothManager no longer calls back into this fragment
     * after it is destroyed.
     */
    override fun onDestroy() {
        dataCallback?.let { BluetoothManager.getInstance().removeDeviceDataCallback(it) }
        dataCallback = null
        super.onDestroy()
    }

    /**
     * Wires the view model observers, the click handlers and the mode radio group. The observers
     * are bound to the fragment's own lifecycle rather than its view's.
     */
    override fun initListener() {
        // When the returned remote record has no position, asks whether to relink the earlier
        // device.
        mViewModel.remote.observe(this) {
            it?.let { re ->
                if (re.position.isNull()) {
                    XpopUtils.showCenterTip(requireContext(),
                        "是否重新关联之前设备", onSuccess = HomeFragmentConnectPopHandler(this@HomeFragment))
                }
            }
        }
        // Pull-to-refresh reloads the user; the userInfo observer then ends the refresh indicator
        // whether or not a user came back.
        mViewBinding.refresh.setOnRefreshListener {
            mViewModel.sendUser()
        }
        mViewModel.userInfo.observe(this) {
            mViewBinding.refresh.finishRefresh()
            it?.let { user ->
                this@HomeFragment.user!!.workWidth = user.workWidth
                DataManager.saveUser(user)
                setBoardWidth(user.workWidth)
            }
        }
        // Fires on taps and also when sendMainCheck checks a button, so every mode change is
        // reported through sendMeasureType. The selected button is raised to 10 dp elevation and
        // the other two are set to 0.
        mViewBinding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val type = when (checkedId) {
                R.id.radioSmart -> {
                    mViewBinding.radioSmart.elevation = SizeUtils.dp2px(10f).toFloat()
                    mViewBinding.radioAround.elevation = 0f
                    mViewBinding.radioLength.elevation = 0f
                    "INTELLIGENT"
                }

                R.id.radioAround -> {
                    mViewBinding.radioSmart.elevation = 0f
                    mViewBinding.radioAround.elevation = SizeUtils.dp2px(10f).toFloat()
                    mViewBinding.radioLength.elevation = 0f
                    "ROUND"
                }

                R.id.radioLength -> {
                    mViewBinding.radioSmart.elevation = 0f
                    mViewBinding.radioAround.elevation = 0f
                    mViewBinding.radioLength.elevation = SizeUtils.dp2px(10f).toFloat()
                    "FIXED"
                }

                else -> {
                    ""
                }
            }
            // Each mode has its own voice prompt, chosen by the same button ids as the type above.
            val mode = if (checkedId == R.id.radioSmart) {
                "实时测量.wav"
            } else {
                if (checkedId == R.id.radioAround) {
                    "绕圈测量.wav"
                } else if (checkedId == R.id.radioLength) {
                    "定点测量.wav"
                } else {
                    ""
                }
            }
            if (DataManager.getUser()!!.voiceAllow) {
                AudioUtil.startPlay(mode)
            }
            mViewModel.sendMeasureType(type)
        }

        // A tap is a local start: isStart lets the later settings result go on to a measurement,
        // and "normal" routes the start through the device and location checks.
        mViewBinding.startCl.clicks {
            isStart = true
            type = "normal"
            switchStart()
        }

        // Settings from the shared app view model update the cached user and the width label but
        // never start a measurement.
        mAppViewModel.settings.observe(this) { bean ->
            bean?.let {
                user!!.workWidth = it.workWidth
                user!!.areaConf = it.areaConf
                user!!.priceConf = it.priceConf
                user!!.slopeConf = it.slopeConf
                DataManager.saveUser(user!!)
                setBoardWidth(it.workWidth)
            }
        }
        // Result of setSetting from showBoard. It stores the values, pushes them to the device,
        // and then, if isStart is set, opens the measurement screen for the checked mode.
        mViewModel.setting.observe(this) { bean ->
            bean?.let {
                user!!.workWidth = it.workWidth
                user!!.areaConf = it.areaConf
                user!!.priceConf = it.priceConf
                user!!.slopeConf = it.slopeConf
                if (isWrite) {
                    BluetoothUtils.writeFruit(true)
                    isWrite = false
                } else {
                    // Converts server values for the device: the width is divided by 10 and each
                    // of the three conf values by 100. For example, width 250 becomes 25.0 and
                    // areaConf 150 becomes 1.5.
                    BluetoothUtils.writeSetting(
                        it.workWidth / 10, it.areaConf / 100.0,
                        it.priceConf / 100.0, it.slopeConf / 100.0
                    )
                }

                DataManager.saveUser(user!!)
                setBoardWidth(it.workWidth)
                // The width, unit and car taps set isStart to false, so only the start button
                // leads to a measurement here.
                if (isStart) {
                    when (mViewBinding.radioGroup.checkedRadioButtonId) {
                        R.id.radioSmart -> {
                            // With only the remote link, the start command goes to the server with
                            // workRecordId and the remote screen opens.
                            if (isVice) {
                                mViewModel.sendStartRemoto("START", workRecordId)
                                RemoteMeasureActivity.start(requireContext())
                            } else {
                                MeasureActivity.start(
                                    requireContext(),
                                    MeasureCode.REAL_TIME,
                                    boardWith,
                                    null
                                )
                            }

                        }

                        R.id.radioAround -> {
                            if (isVice) {
                                mViewModel.sendStartRemoto("START", workRecordId)
                                RemoteMeasureActivity.start(requireContext())
                            } else {
                                MeasureActivity.start(
                                    requireContext(),
                                    MeasureCode.CIRCLE,
                                    boardWith,
                                    null
                                )
                            }
                        }

                        // Fixed-point mode opens its own screen whether or not the phone is linked
                        // remotely.
                        R.id.radioLength -> {
                            MeasureFixedActivity.start(requireContext(), boardWith, null)
                        }
                    }
                }
            }
        }
        // The result is handled by the device launcher field, which refreshes the name and
        // deviceId.
        mViewBinding.tvDeviceName.clicks {
            device.launch(Intent(requireContext(), SearchDeviceActivity::class.java))
        }
        // The settings icon and the settings label open the same screen.
        mViewBinding.settingAiv.clicks {
            startActivity(requireActivity().createIntent(SettingActivity::class.java))
        }
        mViewBinding.settingAtv.clicks {
            startActivity(requireActivity().createIntent(SettingActivity::class.java))
        }
        // The map and machine entries each go through PermissionHelp.sendLocation, with a separate
        // handler for the icon and for the label.
        mViewBinding.mapAiv.clicks {
            PermissionHelp.sendLocation(HomeFragmentMapNavigatorFirst(this))
        }
        mViewBinding.mapAtv.clicks {
            PermissionHelp.sendLocation(HomeFragmentMapNavigatorSecond(this))
        }
        mViewBinding.machineAiv.clicks {
            PermissionHelp.sendLocation(HomeFragmentNearNavigatorFirst(this))
        }
        mViewBinding.machineAtv.clicks {
            PermissionHelp.sendLocation(HomeFragmentNearNavigatorSecond(this))
        }
        // The width, unit and car labels only edit the width: isStart false keeps both showBoard
        // and the setting observer from starting a measurement afterwards.
        mViewBinding.widthAtv.addClick(5f) {
            isStart = false
            showBoard()
        }
        mViewBinding.unitAtv.addClick(5f) {
            isStart = false
            showBoard()
        }
        mViewBinding.carAtv.addClick(5f) {
            isStart = false
            showBoard()
        }
        // Result of sendNotWork. A non-null unfinished work record offers a choice to continue it
        // or to stop it.
        mViewModel.noWord.observe(this) {
            if (it.isNoNull()) {
                it?.let { d ->
                    XpopUtils.showCenterTip(requireContext(),
                        "上次工作未完成，是否继续？",
                        onCancel = HomeFragmentStopSurveyAction(this, d),
                        onSuccess = HomeFragmentJobTypeHandler(
                            d,
                            this@HomeFragment
                        )
                    )
                }
            }
        }

    }

    /**
     * Converts a stored width in hundredths to display units. A width of 250 shows as 2.5 with one
     * decimal, and boardWith is parsed back from the default format of 2.5.
     */
    private fun setBoardWidth(width: Double) {
        mViewBinding.widthAtv.text = width.div(100).format(format = 1)
        boardWith = width.div(100).format().toDouble()
    }

    /**
     * Gate for a normal start. With no device id and no remote link, it plays a prompt if voice is
     * allowed and offers the device search, whose confirm button launches the search and dismisses
     * the tip. Otherwise it goes on to the location check.
     */
    private fun toMeasure() {
        if (deviceId.isEmpty() && !isVice) {
            if (DataManager.getUser()!!.voiceAllow) {
                AudioUtil.startPlay("请连接蓝牙设备.wav")
            }
            XpopUtils.showCenterTip(requireContext(), "请连接硬件设备",
                onSuccess = {
                    device.launch(Intent(requireContext(), SearchDeviceActivity::class.java))
                    it.dismiss()
                }
            )
        } else {
            startMeasure()
        }
    }

    /**
     * 弹出作业宽度输入框，保存后按需开始测量
     */

    private fun showBoard() {
        // The dialog starts with boardWith as its text. Online, the entered string goes to
        // setSetting and the setting observer finishes the flow. Offline, the value is saved
        // locally and the same mode switch runs here.
        XpopUtils.showBoard(this@HomeFragment.requireContext(), boardWith.toString()) { p, it ->
            p.dismiss()
            if (NetworkUtils.isConnected()) {
                mViewModel.setSetting("WIDTH", it)
            } else {
                // The offline path mirrors the setting observer but writes nothing to the device.
                user!!.workWidth = it.toDouble()
                DataManager.saveUser(user!!)
                setBoardWidth(it.toDouble())
                if (isStart) {
                    when (mViewBinding.radioGroup.checkedRadioButtonId) {
                        R.id.radioSmart -> {
                            if (isVice) {
                                mViewModel.sendStartRemoto("START", workRecordId)
                                RemoteMeasureActivity.start(requireContext())
                            } else {
                                MeasureActivity.start(
                                    requireContext(),
                                    MeasureCode.REAL_TIME,
                                    boardWith,
                                    null
                                )
                            }
                        }

                        R.id.radioAround -> {
                            if (isVice) {
                                mViewModel.sendStartRemoto("START", workRecordId)
                                RemoteMeasureActivity.start(requireContext())
                            } else {
                                MeasureActivity.start(
                                    requireContext(),
                                    MeasureCode.CIRCLE,
                                    boardWith,
                                    null
                                )
                            }
                        }

                        R.id.radioLength -> {
                            MeasureFixedActivity.start(requireContext(), boardWith, null)
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses by type. "normal" sends every mode except fixed through toMeasure and its checks,
     * while "remote" skips the location check and needs only a device id or the remote link. Any
     * other type does nothing.
     */
    private fun switchStart() {
        if (type == "normal") {
            if (mViewBinding.radioGroup.checkedRadioButtonId == R.id.radioLength) {
                MeasureFixedActivity.start(requireContext(), boardWith, null)
            } else {
                toMeasure()
            }
        } else if (type == "remote") {
            when (mViewBinding.radioGroup.checkedRadioButtonId) {
                R.id.radioLength -> {
                    MeasureFixedActivity.start(requireContext(), boardWith, null)
                }

                R.id.radioSmart -> {
                    // For a remote start, a missing device only plays a prompt and returns; no
                    // dialog is shown.
                    if (deviceId.isEmpty() && !isVice) {
                        if (DataManager.getUser()!!.voiceAllow) {
                            AudioUtil.startPlay("请连接蓝牙设备.wav")
                        }
                        return
                    } else {
                        MeasureActivity.start(
                            requireContext(),
                            MeasureCode.REAL_TIME,
                            boardWith,
                            null
                        )
                    }
                }

                R.id.radioAround -> {
                    if (deviceId.isEmpty() && !isVice) {
                        if (DataManager.getUser()!!.voiceAllow) {
                            AudioUtil.startPlay("请连接蓝牙设备.wav")
                        }
                        return
                    } else {
                        MeasureActivity.start(
                            requireContext(),
                            MeasureCode.CIRCLE,
                            boardWith,
                            null
                        )
                    }
                }
            }
        }
    }

    /**
     * Needs more than 3 satellites and a positive location status before asking for the width.
     * moonNum 5 with status 1 opens the width dialog, moonNum 5 with status -1 gives the
     * still-locating toast, and moonNum 3 with status 1 reaches the last toast.
     */
    private fun startMeasure() {
        if (moonNum > 3 && locationStatus > 0) {
            showBoard()
        } else {
            if (DataManager.getUser()!!.voiceAllow) {
                AudioUtil.startPlay("设备定位中，请稍等.wav")
            }
            if (locationStatus <= 0) {
                showToast("还在定位中，请等待")
            } else if (moonNum < 3) {
                showToast("卫星数不足3颗，定位不准，请在大于3颗卫星数以上定位")
            } else {
                showToast("开始失败，定位不成功")
            }
        }
    }

    /**
     * Removes any earlier callback before adding the new one, so repeated LINK_DEVICE events leave
     * a single listener from this fragment registered.
     */
    private fun bluetoothListener() {
        if (dataCallback.isNoNull()) {
            BluetoothManager.getInstance().removeDeviceDataCallback(dataCallback)
            dataCallback = null
        }
        dataCallback = object : BluetoothDeviceDataCallback {
            override fun onDataChanged(deviceData: BluetoothDeviceData?) {

                deviceData?.let {
                    // Each packet goes with its characteristic UUID to dataUtils, together with
                    // the two handlers, which are built around this fragment.
                    dataUtils.addData(
                        it.data, it.characteristicsUUID,
                        HomeFragmentBluetoothStartHandler(this@HomeFragment),
                        HomeFragmentGgaHandler(this@HomeFragment)
                    )
                }
            }

            // Read results, write results and errors are all ignored by this listener.
            override fun onDataRead(deviceData: BluetoothDeviceData?, status: Int) {
            }

            override fun onDataWrite(deviceData: BluetoothDeviceData?, status: Int) {
            }

            override fun onReadError(
                deviceMac: String?,
                serviceUUID: String?,
                characteristicUUID: String?,
                errorMessage: String?
            ) {
            }

            override fun onWriteError(
                deviceMac: String?,
                serviceUUID: String?,
                characteristicUUID: String?,
                errorMessage: String?
            ) {
            }
        }
        BluetoothManager.getInstance().addDeviceDataCallback(dataCallback)
    }

    /**
     * Reacts to app events by code; codes not listed here are ignored.
     */
    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            EventCode.LINK_DEVICE -> {
                hideLoading()
                mViewBinding.apply {
                    tvDeviceName.text = DataManager.deviceName

                    deviceCl.setVisible()
                }
                // Expects at least one connected device when LINK_DEVICE arrives, since first()
                // throws on an empty list.
                deviceId = BluetoothManager.getInstance().connectedDevices.first().deviceMac
                bluetoothListener()
                if (!isShow) {
                    isShow = true
                    mViewModel.sendNotWork(deviceId)
                }
            }

            EventCode.ERROR_DEVICE -> {
                hideLoading()
            }

            // Resets the device and location state, so startMeasure refuses to start until new
            // data arrives.
            EventCode.BREAK_DEVICE -> {
                deviceId = ""
                moonNum = 0
                locationStatus = -1
                mViewBinding.apply {
                    locationValue.text = "定位中"

                    satelliteValue.text = "0"
                    deviceCl.setGone()
                    tvDeviceName.text = "未连接硬件设备"
                }
            }

            EventCode.START_MEASURE -> {
                // Uses the same throttle as the poll, but acts only with a local device, and
                // oldTime is updated only in that case.
                if (!DataManager.isMeasure && TimeUtil.getCurrentTimeMillis() - oldTime > 1000) {
                    if (BluetoothManager.getInstance().connectedDevices.isNotEmpty()) {
                        oldTime = TimeUtil.getCurrentTimeMillis()
                        Utils.wakeUpAndUnlock(requireContext())
                        type = "remote"
                        switchStart()
                    }
                }
            }

            EventCode.START_MEASURE_WORK_RECORDID -> {
                // Stores the record id used by later polls and remote start commands.
                workRecordId = msg.workRecordId
            }

            else -> {
            }
        }
    }
}
