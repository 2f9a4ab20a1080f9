/*
 * Runs one field-measurement session: it reads the mode, working width and any unfinished record
 * from the launch intent, then starts or resumes a work record through MeasureViewModel and tracks
 * it with a timer, a map line and running area, distance and price figures. Bluetooth packets
 * enter through a BluetoothDeviceDataCallback and go to DataUtils together with
 * MeasureCommandHandler and GgaDataHandler, which are built around this activity; the internal
 * members (setRMCinfo, setGSAinfo, computeAcres, startMeasure, stopMeasure, sendEndMeasure and the
 * shared flags) are open to those classes. isStart, isStop and workRecordId are the shared state
 * that every button, event and observer checks. A session moves from start (survey or detail
 * observer) to pause/continue (isStop and again observers) to end, where sendEndMeasure takes a
 * map screenshot, imageUrl leads to findMeasure, which uploads or stores the record, and playAudio
 * closes the session.
 */
package com.landalor.surveying.module.home.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.veldavio.bluetoothlib.bean.BluetoothDeviceData
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.UpdataFile
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.bean.data.NoWorkData
import com.landalor.surveying.bean.data.OffLineRbq
import com.landalor.surveying.bean.data.SurveyData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityMeasureBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.model.MeasureViewModel
import com.landalor.surveying.room.entity.MeasuringNote
import com.landalor.surveying.room.entity.RecordsRoom
import com.landalor.surveying.ui.pop.LoadingPopView
import com.landalor.surveying.ui.progress.ProgressView
import com.landalor.surveying.utils.AudioUtil
import com.landalor.surveying.utils.BluetoothUtils
import com.landalor.surveying.utils.DataUtils
import com.landalor.surveying.utils.DegreesUtil
import com.landalor.surveying.utils.GCJ2WGSUtils
import com.landalor.surveying.utils.PermissionHelp
import com.landalor.surveying.utils.PolyonArea
import com.landalor.surveying.utils.StringUtils
import com.landalor.surveying.utils.Utils
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.RegexUtil
import com.landalor.surveying.utils.ext.TimeUtil
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.formatTime
import com.landalor.surveying.utils.ext.isNoNull
import com.landalor.surveying.utils.ext.isNull
import com.landalor.surveying.utils.ext.saveUri
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible
import com.landalor.surveying.utils.ext.showTrip
import com.landalor.surveying.utils.ext.toNullString
import com.landalor.surveying.utils.ext.clicks
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

/**
 *  @description 测量页面
 */
class
MeasureActivity : BaseActivity<MeasureViewModel, ActivityMeasureBinding>() {
    // Set from RMC field 1 through Utils.formatToBJDate when that field is present.
    var crateTime = ""
    // Last command code passed to BluetoothUtils.writeMeasure: 1 start, 2 pause, 3 continue, 4
    // end; 5 is the initial value and is set again just before the detail screen opens.
    var writeContent = 5
    // True from the moment a record starts until sendEndMeasure or showEndView clears it; it
    // decides whether RMC fixes update the start point or the current point, and whether back and
    // end ask before closing.
    internal var isStart = false
    // True while paused; the timer task skips ticks while it is set, and stopMeasure uses it to
    // choose between continuing and pausing.
    internal var isStop = false
    // Empty until a record exists; a record started without network gets "0", which stopMeasure
    // and sendEndMeasure treat as local-only.
    var workRecordId = ""
    // True when RMC field 2 equals "A".
    internal var isValid = false

    //经纬度
    var latitude = 0.0
    // Current fix in decimal degrees, written by setRMCinfo only after isStart is true.
    var longitude = 0.0

    //初始起点经纬度
    var startLatitude = 0.0
    // Fix written by setRMCinfo while isStart is false; a resumed record takes it from NoWorkData
    // instead.
    var startLongitude = 0.0

    //高德计算转换位置
    var gdLatitude = 0.0
    // GCJ-02 copies of the fixes, recomputed on each RMC sentence whose latitude is non-zero.
    var gdLongitude = 0.0
    var gdStartLatitude = 0.0
    var gdStartLongitude = 0.0

    //旋转角度
    internal var angle = 0.0
    internal var speed = 0.0

    // Taken from DataManager in init and force-unwrapped throughout, so the screen throws if no
    // user is logged in.
    var user: LoginData? = null
    // Passed to PolyonArea.draw_int; the CIRCLE mode sets it to 1, which is the only value that
    // allows the automatic end in computeAcres. FIXED leaves it and mata_Type at 0.
    var mata_ch = 0
    // Inverted copy of the disconnect flag given to bluetoothView; the pause button refuses to act
    // while it is false.
    var isConnect = true
    // Set when the user confirms leaving during a measurement; playAudio then finishes without
    // opening the detail screen.
    private var isFish = false
    // One-shot guard so the circle auto-end in computeAcres fires only once per screen.
    var isEnd = true
    var mata_Type = 0
    var isMove = false
    var isTip = false

    // 蓝牙返回数据
    var text84 = StringBuilder()
    var textgd = StringBuilder()

    //测量数据
    internal var workArea = 0.0
    private var settlement = 0.0
    internal var trip = 0.0

    // 宽度和效率
    internal var boardWith = 0.0
    // areaConf and priceConf are read from the user and kept times 100; the screen divides by 100
    // before use, so areaConf 66700 shows as "667.0㎡".
    private var areaConf = 0.0
    private var priceConf = 0.0


    //测量时间
    internal var time = 0L
    internal var oldTime = 0L


    //定时器
    private var task: TimerTask? = null
    private var timer: Timer? = null

    //地址
    internal var province = ""
    internal var city = ""
    internal var district = ""
    // The record that findMeasure finishes and then uploads or stores; the detail observer and the
    // survey observer fill its header fields.
    internal val offlineData by lazy { OfflineRecordFactory() }
    // Starts at -1 so the first parsed status always updates the label.
    private var locationStatus = -1
    internal var moonNum = 0
    // Track points; the first one is the start location sent to the server, computeAcres reads the
    // last one, and showEndView clears the list.
    internal val circleLatlngs = mutableListOf<LatLng>()
    private var jobType = ""
    // draw_int sets its origin, width, mode and slope; method(lat, lon) returns an array read as
    // [0] distance, [1] area and [2] equal to 1.0 when the loop has closed.
    private val polyonArea by lazy { PolyonArea() }
    // One-shot guard so addOffLine appends to an existing local note at most once.
    var isAddOffline = true
    internal var turningPoint = true

    private var stopTime = 0L
    // Time of the last accepted end request, used to drop end requests that come within 1000 ms of
    // each other.
    private var farEndTime = 0L
    private var showLoading: LoadingPopView? = null


    // The AMap MapView must get onCreate with the saved state before its map is used, so this call
    // comes before the base setup continues.
    override fun initCreate(savedInstanceState: Bundle?) {
        mViewBinding.mapview.onCreate(savedInstanceState)
        super.initCreate(savedInstanceState)
    }

    // Lays out below the status bar, marks a measurement as running for BluetoothUtils and
    // DataManager, and selects the mode. A NoWorkData extra means an unfinished record is being
    // resumed.
    override fun init() {
        // 隐藏默认toolbar
        hideToolBar()
        (mViewBinding.backAiv.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            BarUtils.getStatusBarHeight()
        (mViewBinding.statusAtv.layoutParams as ConstraintLayout.LayoutParams).topMargin =
            BarUtils.getStatusBarHeight()
        BluetoothUtils.isPlay = true
        boardWith = intent.getDoubleExtra("boardWith", 0.0)
        DataManager.isMeasure = true
        user = DataManager.user
        areaConf = user!!.areaConf
        priceConf = user!!.priceConf

        // Each mode sets the job type string that is sent with the record; FIXED keeps the default
        // mata_ch and mata_Type of 0.
        when (intent.getSerializableExtra("type")) {
            MeasureCode.REAL_TIME -> {
                jobType = "INTELLIGENT"
                setToolbar("实时测量")
                mata_ch = 0
                mata_Type = 0
                mViewBinding.stuasAtv.text = "实时测量"

            }
            MeasureCode.CIRCLE -> {
                jobType = "ROUND"
                setToolbar("绕圈测量")
                mata_ch = 1
                mata_Type = 1
                mViewBinding.stuasAtv.text = "绕圈测量"

            }
            MeasureCode.FIXED -> {
                jobType = "FIXED"
                setToolbar("定点测量")
                mViewBinding.stuasAtv.text = "定点测量"
            }
        }

        (intent.getSerializableExtra("data") as NoWorkData?)?.let {
            workRecordId = it.workRecordId
            showStart(false)
            turningPoint = false
            isStart = true
            isStop = false
            BluetoothUtils.isSend = false
            mViewBinding.stopView.setImage(R.mipmap.measure_suspend)
            mViewBinding.stopAtv.text = "暂停量地"
            mViewBinding.startView.setImage(R.mipmap.measure_start)
            mViewBinding.backAiv.setGone()
            startLongitude = it.longitude
            startLatitude = it.latitude
            // The stored area is divided by 100 before setTextView, which divides again by
            // areaConf/100 to get 亩.
            setTextView(it.workArea / 100, it.trip)
            mViewBinding.timeValueAtv.text = it.workHours
            polyonArea.draw_int(
                startLatitude,
                startLongitude,
                boardWith, mata_ch, (user!!.slopeConf / 100).roundToInt()
            )
            if (DataManager.user!!.voiceAllow) AudioUtil.startPlay("开始测量.mp3")
            writeContent = 1
            BluetoothUtils.writeMeasure(mata_Type, 1)
        }
        // Unit price from hundredths with a smaller "元" suffix: priceConf 2500 shows "25.0元".
        SpanUtils.with(mViewBinding.unitPriceValueAtv)
            .append((priceConf / 100).format(1))
            .append("元")
            .setFontProportion(0.6f)
            .create()
        mViewBinding.muValueAtv.text = (areaConf / 100).format(1) + "㎡"
        // The placement tip appears once per process because DataManager.isShowTip stays set.
        if (!DataManager.isShowTip) {
            DataManager.isShowTip = true
            XpopUtils.showSingleView(this, "请将【${DataManager.deviceName}】放置于农机中心线上")
        }
    }

    // Only a resumed record needs its detail; a new session waits for startMeasure.
    override fun initRequest() {
        if (workRecordId.isNotEmpty()) {
            mViewModel.sendMeasureDetail(workRecordId)
        }
    }

    override fun initListener() {

        //返回键
        mViewBinding.backAiv.clicks {
            onFinish()
        }
        //接口：获取农机作业记录详情
        mViewModel.detail.observe(this) {
            it?.let {
                time = Utils.formatToMillis(it.workRecordDetail.workHours)
                postEvent(
                    EventMessage(
                        EventCode.START_MEASURE_WORK_RECORDID,
                        workRecordId = it.workRecordDetail.workRecordId.toNullString("0")
                    )
                )
                downTime()
                isMove = true
                province = it.workRecordDetail.province.toNullString()
                city = it.workRecordDetail.city.toNullString()
                district = it.workRecordDetail.district.toNullString()
                for (item in it.workTrail) {
                    circleLatlngs.add(LatLng(item.latitude, item.longitude))
                    polyonArea.method(item.latitude, item.longitude).let { area ->
                        setTextView(area[1], area[0])
                    }
                }
                mViewBinding.mapview.drawLine(boardWith, circleLatlngs)
                offlineData.workRecordDetail.let { detailRoom ->
                    detailRoom.workRecordId = workRecordId
                    detailRoom.areaConf = areaConf.toInt()
                    detailRoom.priceConf = priceConf.toInt()
                    detailRoom.jobType = jobType
                    detailRoom.deviceNo = DataManager.deviceMac
                    detailRoom.startTime = it.workRecordDetail.startTime
                    detailRoom.slopeConf = user!!.slopeConf.toInt()
                    detailRoom.workWidth = (boardWith * 100).toInt()
                    detailRoom.latitude = it.workRecordDetail.latitude
                    detailRoom.longitude = it.workRecordDetail.longitude
                    detailRoom.finished = false
                    offlineData.workTrail = it.workTrail.toMutableList()
                }
                if (circleLatlngs.isNotEmpty()) {
                    mViewBinding.mapview.map.moveCamera(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                circleLatlngs.last(), 18.5f, 0f, angle.toFloat()
                            )
                        )
                    )
                }
                mViewModel.sendAginMeasure(workRecordId)
            }
        }
        //接口：开始测量
        mViewModel.survey.observe(this) {
            it?.let {
                showStart(false)
                mViewModel.sendStartRemoto("START", it.workRecordId)
                postEvent(
                    EventMessage(
                        EventCode.START_MEASURE_WORK_RECORDID,
                        workRecordId = it.workRecordId.toNullString("0")
                    )
                )
                workRecordId = it.workRecordId
                turningPoint = true
                isStart = true
                BluetoothUtils.isSend = false
                mViewBinding.startView.setImage(R.mipmap.measure_start)
                mViewBinding.backAiv.setGone()
                // A slope is applied only when slopeConf is positive; otherwise 0 goes to
                // draw_int.
                if (user!!.slopeConf > 0) {
                    polyonArea.draw_int(
                        circleLatlngs.first().latitude,
                        circleLatlngs.first().longitude, boardWith, mata_ch, (user!!.slopeConf / 100).roundToInt()
                    )
                } else {
                    polyonArea.draw_int(
                        circleLatlngs.first().latitude,
                        circleLatlngs.first().longitude, boardWith, mata_ch, 0
                    )
                }
                if (DataManager.user!!.voiceAllow) AudioUtil.startPlay("开始测量.mp3")
                DataManager.muValue = 0.0
                DataManager.trip = 0.0
                writeContent = 1
                BluetoothUtils.writeMeasure(mata_Type, 1)
                offlineData.workRecordDetail.let { detailRoom ->
                    detailRoom.workRecordId = workRecordId
                    detailRoom.areaConf = areaConf.toInt()
                    detailRoom.priceConf = priceConf.toInt()
                    detailRoom.jobType = jobType
                    detailRoom.deviceNo = DataManager.deviceMac
                    detailRoom.startTime = TimeUtils.getNowString()
                    detailRoom.slopeConf = user!!.slopeConf.toInt()
                    detailRoom.workWidth = (boardWith * 100).toInt()
                    detailRoom.latitude = circleLatlngs.first().latitude
                    detailRoom.longitude = circleLatlngs.first().longitude
                    detailRoom.finished = false
                }
                downTime()
            }
        }
        //暂停键
        mViewBinding.stopView.setOnViewOnceClick(object : ProgressView.OnViewOnceClick {
            override fun onViewOnceClick(view: ProgressView) {
                if (!isConnect) {
                    showToast("请连接设备")
                    return
                }
                isPlay = true
                stopMeasure()
            }
        })
        //接口：暂停测量
        mViewModel.isStop.observe(this) {
            isStop = true
            mViewModel.sendStartRemoto("PAUSE", workRecordId)
            BluetoothUtils.isSend = true
            mViewBinding.stopView.setImage(R.mipmap.measure_start)
            mViewBinding.stopAtv.text = "继续量地"
            if (DataManager.user!!.voiceAllow && isPlay) {
                isPlay = false
                AudioUtil.startPlay("作业已暂停.wav")
            }
            writeContent = 2
            BluetoothUtils.writeMeasure(mata_Type, 2)
        }
        // Applies a continue: it reports CONTINUE, resumes sending, swaps the button back and
        // sends code 3.
        mViewModel.again.observe(this) {
            isStop = false
            BluetoothUtils.isSend = false
            mViewModel.sendStartRemoto("CONTINUE", workRecordId)
            mViewBinding.stopView.setImage(R.mipmap.measure_suspend)
            mViewBinding.stopAtv.text = "暂停量地"
            if (DataManager.user!!.voiceAllow && isPlay) {
                isPlay = false
                AudioUtil.startPlay("作业已恢复.wav")
            }
            writeContent = 3
            BluetoothUtils.writeMeasure(mata_Type, 3)
        }
        //结束键停止 量地测量
        mViewBinding.endView.setOnViewOnceClick(object : ProgressView.OnViewOnceClick {
            override fun onViewOnceClick(view: ProgressView) {
                if (isStart) {
                    sendEndMeasure("点击结束按钮的结束")
                } else {
                    mViewModel.sendStartRemoto("END", workRecordId)
                    writeContent = 4
                    BluetoothUtils.writeMeasure(mata_Type, 4)
                    finish()
                }
            }
        })
        //地图截取成功
        mViewModel.imageUrl.observe(this) {
            it?.let {
                findMeasure(it.first())
            }
        }
        // Posted by the offline branch of findMeasure so that playAudio runs after the local save.
        mViewModel.isEnd.observe(this) {
            playAudio()
        }
        mViewBinding.againAtv.clicks {
            PermissionHelp.sendBluetoothConnect(ConnectDeviceAction(this))
        }
        bluetoothListenter()
        // Scales the track line with zoom: width in dp is boardWith times Utils.switchRatio(zoom),
        // or 2 dp when the width is not positive.
        mViewBinding.mapview.map.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition) {
                LogUtils.e("bearing", position.zoom)
                mViewBinding.mapview.line?.width =
                    SizeUtils.dp2px((if (boardWith <= 0) 2.0 else boardWith * Utils.switchRatio(position.zoom)).toFloat())
                        .toFloat()
            }

            override fun onCameraChangeFinish(position: CameraPosition) {
            }

        })
    }

    // Finishes offlineData in integer hundredths before saving, so workArea 3.2 becomes 320 and
    // settlement 96.0 becomes 9600, while trip is rounded. With network it uploads the single
    // record; success closes the screen and sends code 4, failure goes to playAudio. Without
    // network it stores the record locally and posts isEnd, which also leads to playAudio.
    private fun findMeasure(url: String) {
        offlineData.workRecordDetail.finished = true
        offlineData.workRecordDetail.endTime = TimeUtils.getNowString()
        offlineData.workRecordDetail.workArea = (workArea * 100).roundToInt()
        offlineData.workRecordDetail.settlement = (settlement * 100).toInt()
        offlineData.workRecordDetail.trip = trip.roundToInt()
        offlineData.workRecordDetail.workHours = mViewBinding.timeValueAtv.text.toString()
        if (url.isNotEmpty()) offlineData.workRecordDetail.previewUrl = url
        offlineData.workRecordDetail.province = province
        offlineData.workRecordDetail.city = city
        offlineData.workRecordDetail.district = district
        if (NetworkUtils.isConnected()) {
            mViewModel.sendOffLineFunction(
                OffLineRbq(
                    user!!.userId,
                    records = mutableListOf(offlineData)
                ), { _, _ ->
                    showLoading?.dismiss()
                    finish()
                    writeContent = 4
                    BluetoothUtils.writeMeasure(mata_Type, 4)
                }, {
                    showLoading?.dismiss()
                    playAudio()
                })
        } else {
            addOffLine(offlineData)
            showLoading?.dismiss()
            mViewModel.isEnd.postValue("true")
        }
    }

    // Closes the session: it sends code 4, resets the UI and stops the timer through showEndView,
    // publishes the area and trip, and reports END. Unless isFish is set, it opens
    // MeasureDetailActivity with the record and finishes 500 ms later.
    private fun playAudio() {
        writeContent = 4
        BluetoothUtils.writeMeasure(mata_Type, 4)
        showEndView()
        // Area goes back to the configured unit: 3.0 亩 with areaConf 66700 gives 3.0 × 667 = 2001.
        DataManager.muValue = NumberUtils.format(workArea, 1, true).toDouble() * (areaConf / 100)
        DataManager.trip = trip
        //点击停止按钮 或 远程结束量地
        mViewModel.sendStartRemoto("END", workRecordId)
        if (isFish) {
            finish()
        } else {
            writeContent = 5
            MeasureDetailActivity.start(this, workRecordId, true, offlineData)
            ThreadUtils.runOnUiThreadDelayed({ finish() }, 500)
        }
    }

    /**
     * 结束测量
     */
    internal fun sendEndMeasure(message: String) {
        isStart = false
        if (TimeUtil.getCurrentTimeMillis() - farEndTime > 1000) {
            farEndTime = TimeUtil.getCurrentTimeMillis()
            mViewBinding.mapview.map.getMapScreenShot(object : AMap.OnMapScreenShotListener {
                override fun onMapScreenShot(p0: Bitmap?) {
                }

                override fun onMapScreenShot(bitmap: Bitmap?, p1: Int) {
                    if (workArea <= 0.05) {
                        if (!NetworkUtils.isConnected() || workRecordId == "0") {
                            showToast("测量亩值小于0亩，不保存到量地记录")
                            finish()
                            writeContent = 4
                            BluetoothUtils.writeMeasure(mata_Type, 4)
                        }
                        mViewModel.sendStopSurvey(
                            true, workRecordId, 0, 0, trip.toInt(),
                            time.formatTime(),
                            "", "", "", ""
                        ) { _, _ ->
                            finish()
                            writeContent = 4
                            BluetoothUtils.writeMeasure(mata_Type, 4)
                        }

                    } else {
                        showLoading = XpopUtils.showLoading(this@MeasureActivity)
                        bitmap?.let {
                            val stringUrl = StringUtils.getRandomString(8) + TimeUtil.getCurrentTimeMillis() + ".jpg"
                            val url = it.saveUri(this@MeasureActivity, stringUrl, "测绘记录")
                            if (NetworkUtils.isConnected()) {
                                mViewModel.launchListFile(
                                    mutableListOf(
                                        UpdataFile(
                                            stringUrl,
                                            url
                                        )
                                    ), mViewModel.imageUrl
                                )
                            } else {
                                offlineData.workRecordDetail.previewUrl = url
                                mViewModel.imageUrl.value = mutableListOf("")

                            }
                        } ?: run {
                            offlineData.workRecordDetail.previewUrl = ""
                            mViewModel.imageUrl.value = mutableListOf("")
                        }

                    }
                }
            })

        }
    }

    // On a fixed pool of 5 threads, loads this user's local MeasuringNote. If one exists, the
    // record is appended and the note updated, but only on the first call because of isAddOffline.
    // If none exists, a new note holding just this record is added.
    private fun addOffLine(measuringNote: RecordsRoom) {
        ThreadUtils.executeByFixed(5, object : ThreadUtils.Task<MeasuringNote>() {
            override fun doInBackground(): MeasuringNote? {
                return mViewModel.queryMeasuring(DataManager.user!!.userId)
            }

            override fun onSuccess(result: MeasuringNote?) {
                if (result.isNoNull()) {
                    if (isAddOffline) {
                        isAddOffline = false
                        result!!.records.add(measuringNote)
                        LogUtils.e(result)
                        mViewModel.uploadMeasuring(result)
                    }
                } else {
                    isAddOffline = false
                    mViewModel.addMeasuring(
                        MeasuringNote(
                            DataManager.user!!.userId,
                            mutableListOf(measuringNote)
                        )
                    )
                }
            }

            override fun onCancel() {

            }

            override fun onFail(t: Throwable?) {

            }

        })
    }

    // Returns the screen to its start state: start button shown, flags cleared, track emptied and
    // timer stopped with time reset to 0.
    private fun showEndView() {
        showStart(true)
        turningPoint = true
        isStart = false
        isStop = false
        circleLatlngs.clear()
        mViewBinding.endView.setImage(R.mipmap.measure_end)
        XpopUtils.showDevideSuccess(this, "结束测量")
        cancelTime()
        mViewBinding.backAiv.setVisible()
    }

    /**
     * 监听蓝牙信息
     */
    private fun bluetoothListenter() {
        if (dataCallback.isNoNull()) {
            BluetoothManager.getInstance().removeDeviceDataCallback(dataCallback)
            dataCallback = null
        }
        dataCallback = object : BluetoothDeviceDataCallback {
            override fun onDataChanged(deviceData: BluetoothDeviceData?) {
                deviceData?.let {
                    dataUtils.addData(
                        deviceData.data,
                        deviceData.characteristicsUUID,
                        MeasureCommandHandler(this@MeasureActivity),
                        GgaDataHandler(this@MeasureActivity)
                    )
                }
            }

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

    private val dataUtils: DataUtils by lazy { DataUtils() }
    private var dataCallback: BluetoothDeviceDataCallback? = null

    //计算几何中的亩数
    internal fun computeAcres() {
        val area = polyonArea.method(circleLatlngs.last().latitude, circleLatlngs.last().longitude)
        if (mata_ch == 1 && area[2] == 1.0 && isEnd) {
            isEnd = false
            Utils.wakeUpAndUnlock(this@MeasureActivity)
            if (DataManager.user!!.voiceAllow) AudioUtil.startPlay("即将自动结束作业.wav")
            sendEndMeasure("绕圈自动结束  mata_ch==$mata_ch 计算返回数据：" + area[2])
            return
        }
        setTextView(area[1], area[0])
    }

    // Reads an RMC sentence split on commas: 1 time, 2 status, 3 latitude, 5 longitude, 7 speed
    // and 8 course. Each field is read only if it exists and is non-empty. Before the start the
    // position goes to the start point, afterwards to the current point, and both are then
    // converted to GCJ-02 for the map.
    internal fun setRMCinfo(split: List<String>) {
        if (split.size >= 2 && split[1].isNotEmpty()) crateTime =
            Utils.formatToBJDate(split[1])
        if (split.size >= 3 && split[2].isNotEmpty()) isValid = split[2] == "A"
        if (split.size >= 4 && split[3].isNotEmpty()) {
            if (isStart)
                latitude = DegreesUtil.dmToDegree(split[3])
            else
                startLatitude = DegreesUtil.dmToDegree(split[3])

        }
        if (split.size >= 6 && split[5].isNotEmpty()) {
            if (isStart)
                longitude = DegreesUtil.dmToDegree(split[5])
            else
                startLongitude = DegreesUtil.dmToDegree(split[5])
        }

        if (split.size >= 9 && split[8].isNotEmpty()) angle =
            split[8].toDouble()
        if (split.size >= 8 && split[7].isNotEmpty()) speed =
            split[7].toDouble()
        //GPS84坐标转高德地图经纬度
        if (startLatitude != 0.0) {
            val doubles = GCJ2WGSUtils.gps84_To_Gcj02(startLatitude, startLongitude)
            gdStartLatitude = doubles[0]
            gdStartLongitude = doubles[1]
        }
        if (latitude != 0.0) {
            val doubles = GCJ2WGSUtils.gps84_To_Gcj02(latitude, longitude)
            gdLatitude = doubles[0]
            gdLongitude = doubles[1]
        }

    }

    // Updates the satellite count from field 7 and the fix label from field 6, only when the
    // numeric value changes; a status of 0 shows "定位中", anything else "已定位".
    internal fun setGSAinfo(split: List<String>) {

        if (split.size > 8 && split[7].isNotEmpty() && RegexUtil.isNumber(split[7]) && moonNum != split[7].toInt()) {
            moonNum = split[7].toInt()
            mViewBinding.sateAtv.text = moonNum.toString()
        }
        if (split.size > 7 && split[6].isNotEmpty() && RegexUtil.isNumber(split[6])) {
            val parseInt = split[6].toInt()
            if (locationStatus != parseInt) {
                locationStatus = parseInt
                mViewBinding.locationAtv.text = if (parseInt == 0) "定位中" else "已定位"
            }
        }
    }

    // Swaps between the start control and the pause/end pair after 500 ms on the UI thread.
    private fun showStart(isShow: Boolean) {
        ThreadUtils.runOnUiThreadDelayed({
            if (isShow) {
                mViewBinding.startView.setVisible()
                mViewBinding.startAtv.setVisible()
                mViewBinding.stopView.setGone()
                mViewBinding.stopAtv.setGone()
                mViewBinding.endView.setGone()
                mViewBinding.endAtv.setGone()
            } else {
                mViewBinding.startView.setGone()
                mViewBinding.startAtv.setGone()
                mViewBinding.stopView.setVisible()
                mViewBinding.stopAtv.setVisible()
                mViewBinding.endView.setVisible()
                mViewBinding.endAtv.setVisible()
            }
        }, 500)

    }

    // Adds 1000 ms each 1000 ms tick and skips ticks while paused. The text is updated on the UI
    // thread because TimerTask runs on its own thread.
    private fun downTime() {
        timer = Timer()
        task = object : TimerTask() {
            override fun run() {
                if (!isStop) {
                    ThreadUtils.runOnUiThread(DownTimeTask(this@MeasureActivity))
                }
            }
        }
        // The first tick runs at once, then every 1000 ms, on the Timer's own thread.
        timer!!.schedule(task, 0, 1000)
    }

    // Resetting time to 0 means a later downTime starts counting from zero unless time is reloaded
    // first.
    private fun cancelTime() {
        timer?.cancel()
        task?.cancel()
        task = null
        timer = null
        time = 0L
    }

    override fun onBackPressed() {
        onFinish()
    }


    // While measuring, leaving needs confirmation; confirming sets isFish, so the session is saved
    // and the screen closes without the detail page.
    private fun onFinish() {
        if (isStart) {
            XpopUtils.showCenterTip(this, "正在测量中，退出将自动结束测量， 并记录当前数据。") {
                isFish = true
                it.dismiss()
                sendEndMeasure("点击返回数据")

            }
            return
        }
        this.finish()
    }

    // Armed by the pause button so the next pause or continue observer plays its voice prompt
    // once, then clears.
    var isPlay = false

    /**
     * 蓝牙连接状态
     */
    private fun bluetoothView(isBarck: Boolean) {
        isConnect = !isBarck
        ThreadUtils.runOnUiThreadDelayed({
            if (isBarck) {
                mViewBinding.statusAtv.text = "蓝牙未连接"
                mViewBinding.statusAtv.setTextColor(ContextCompat.getColor(this, R.color.color333333))
                mViewBinding.againAtv.setVisible()
                mViewBinding.locationKeyATV.setGone()
                mViewBinding.locationAtv.setGone()
                mViewBinding.sateKeyAtv.setGone()
                mViewBinding.sateAtv.setGone()
            } else {
                mViewBinding.statusAtv.text = "蓝牙已连接"
                mViewBinding.statusAtv.setTextColor(ContextCompat.getColor(this, R.color.color00A994))
                mViewBinding.locationKeyATV.setVisible()
                mViewBinding.locationAtv.setVisible()
                mViewBinding.sateKeyAtv.setVisible()
                mViewBinding.sateAtv.setVisible()
                mViewBinding.againAtv.setGone()
            }
        }, 800)
    }

    /**
     * 设置测量的亩值  （0：亩，1：公里）
     */
    fun setTextView(muValue: Double, kmValue: Double) {
        if (muValue != 0.0) workArea = NumberUtils.format(muValue / (areaConf / 100), 1, true).toDouble()
        SpanUtils.with(mViewBinding.areaValueAtv)
            .append(workArea.format(1))
            .append("亩")
            .setFontProportion(0.6f)
            .create()
        trip = kmValue
        if (workArea > 0) {
            settlement = Math.rint(workArea * 100) / 100 * (priceConf / 100)
        }
        mViewBinding.speedValueAtv.text = kmValue.showTrip()
        SpanUtils.with(mViewBinding.totalPriceValueAtv)
            .append((if (settlement > 100000) settlement / 10000 else settlement).format(1))
            .append("${if (settlement > 100000) "w" else ""}元")
            .setFontProportion(0.6f)
            .create()

        DataManager.muValue = NumberUtils.format(workArea, 1, true).toDouble() * (areaConf / 100)
        DataManager.trip = trip
        BluetoothUtils.writeArea(
            DataManager.muValue, DataManager.trip
        )


    }

    /**
     * 停止测量
     */
    internal fun stopMeasure() {
        if (isStart) {
            if (NetworkUtils.isConnected()) {
                if (workRecordId != "0") {
                    if (isStop) {
                        mViewModel.sendAginMeasure(workRecordId)
                    } else {
                        mViewModel.sendStopSurvey(
                            false, workRecordId, (workArea * 100).roundToInt(),
                            (settlement * 100).toInt(),
                            trip.roundToInt(), mViewBinding.timeValueAtv.text.toString(),
                            if (province.isNull()) "" else province, if (city.isNull()) "" else city,
                            if (!district.isNull()) district else ""
                        )
                    }
                } else {
                    if (isStop) mViewModel.again.postValue(null) else mViewModel.isStop
                        .postValue("暂停")
                }
            } else {
                if (isStop) mViewModel.again.postValue(null) else mViewModel.isStop
                    .postValue("暂停")
            }
        }
    }

    /**
     * 开始测量
     */
    internal fun startMeasure() {
        if (workRecordId.isEmpty()) {
            if (NetworkUtils.isConnected()) {
                if (circleLatlngs.isNotEmpty())
                    mViewModel.sendStartSurvey(
                        circleLatlngs.first().latitude, circleLatlngs.first().longitude, jobType,
                        workRecordId = workRecordId
                    )
            } else if (circleLatlngs.isNotEmpty()) {
                mViewModel.survey.postValue(
                    SurveyData(
                        "0",
                        "",
                        "",
                        "",
                        "",
                        "",
                        ""
                    )
                )
            }
        }

    }

    companion object {

        /**
         * NEW_TASK lets this start from a context that is not an activity; a null data starts a
         * fresh session instead of resuming one.
         */
        @JvmStatic
        fun start(
            context: Context,
            code: MeasureCode, boardWith: Double, data: NoWorkData?
        ) {
            val starter = Intent(context, MeasureActivity::class.java)
                .putExtra("type", code)
                .putExtra("boardWith", boardWith)
                .putExtra("data", data)
                .setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                )
            context.startActivity(starter)
        }
    }

    /**
     * 处理事件响应
     * @param msg EventMessage
     */
    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            EventCode.BREAK_DEVICE -> {
                bluetoothView(true)
                if (!isStop) stopMeasure()
            }
            EventCode.LINK_DEVICE -> {
                hideLoading()
                bluetoothView(false)
                bluetoothListenter()
                if (isStop) stopMeasure()
            }
            EventCode.ERROR_DEVICE -> {
                hideLoading()
            }
            EventCode.FAR_PAUSE_MEASURE -> {
                if (!isStop) stopMeasure()

            }
            EventCode.FAR_CONTINUE_MEASURE -> {
                if (isStop) stopMeasure()

            }
            EventCode.END_MEASURE -> {
                Utils.wakeUpAndUnlock(this@MeasureActivity)
                if (isStart) sendEndMeasure("检测到语音结束语句，结束")
                else finish()
            }
            EventCode.FAR_END_MEASURE -> {
                Utils.wakeUpAndUnlock(this@MeasureActivity)
                LogUtils.e("远程结束")
                if (AppUtils.isAppForeground()) {
                    if (isStart) sendEndMeasure("接受到远程关闭的结束")
                }else{
                    ThreadUtils.runOnUiThreadDelayed({
                        if (isStart) sendEndMeasure("接受到远程关闭的结束")
                    },1000)
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mapview.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapview.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mViewBinding.mapview.onSaveInstanceState(outState)
    }


    // Stops the timer, stops BluetoothUtils sending, broadcasts record id "0" so listeners see no
    // active record, and removes the data callback before clearing the measuring flag.
    override fun onDestroy() {
        cancelTime()
        BluetoothUtils.isSend = true
        mViewBinding.mapview.onDestroy()
        BluetoothUtils.isPlay = false
        postEvent(EventMessage(EventCode.START_MEASURE_WORK_RECORDID, workRecordId = "0"))
        BluetoothManager.getInstance().removeDeviceDataCallback(dataCallback)
        DataManager.isMeasure = false
        super.onDestroy()
    }


}
