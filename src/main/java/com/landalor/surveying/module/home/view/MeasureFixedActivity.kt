/*
 * Runs a fixed-mode land survey in which the user marks the corners of a field, either at the map
 * centre or from the connected Bluetooth box through SatelliteMiningActivity, while area, corner
 * count and price update after each change. On entry, initRequest either resumes an unfinished job
 * by fetching its detail or starts a new one through startMeasure; the survey and detail observers
 * then start the elapsed-time counter and fill offlineData. The corners live twice, in
 * surfaceLatlngs for drawing and area and in offlineData.workTrail for saving, and every add or
 * undo touches both lists. Ending takes a map screenshot, uploads or keeps it, and finalises
 * offlineData in the imageUrl observer. That observer then sends the record or queues it offline
 * and posts isEnd, which resets the UI and opens MeasureDetailActivity.
 */
package com.landalor.surveying.module.home.view

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.veldavio.bluetoothlib.core.BluetoothLEDevice
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.UpdataFile
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.bean.data.NoWorkData
import com.landalor.surveying.bean.data.OffLineRbq
import com.landalor.surveying.bean.data.SurveyData
import com.landalor.surveying.bean.data.WorkTailData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.databinding.ActivityMeasureFixedBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.model.MeasureViewModel
import com.landalor.surveying.room.entity.MeasuringNote
import com.landalor.surveying.room.entity.RecordsRoom
import com.landalor.surveying.ui.progress.ProgressView
import com.landalor.surveying.utils.AudioUtil
import com.landalor.surveying.utils.BluetoothUtils
import com.landalor.surveying.utils.PermissionHelp
import com.landalor.surveying.utils.StringUtils
import com.landalor.surveying.utils.Utils
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.formatTime
import com.landalor.surveying.utils.ext.isNoNull
import com.landalor.surveying.utils.ext.isNull
import com.landalor.surveying.utils.ext.saveUri
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible
import com.landalor.surveying.utils.ext.TimeUtil
import java.io.Serializable
import java.util.Timer
import java.util.TimerTask
import kotlin.math.roundToInt

class MeasureFixedActivity : BaseActivity<MeasureViewModel, ActivityMeasureFixedBinding>(){
    /**
     * Elapsed survey time in milliseconds; downTime adds 1000 per tick, a resumed job seeds it
     * from its stored work hours, and cancelTime resets it to 0.
     */
    internal var time = 0L
    private var timer: Timer? = null
    private var task: TimerTask? = null
    private var locationStatus: Int = -1
    private var device: BluetoothLEDevice? = null
    /**
     * Counts screenshot retries in sendEndMeasure and is never reset, so at most one retry happens
     * for the life of this activity.
     */
    private var isAgain: Int = 0
    /**
     * True while corners come from the map centre, false while they come from the Bluetooth box;
     * switchMapUI shows the fields that belong to each mode.
     */
    private var isMap = true

    private var startLatitude: Double = 0.0
    private var startLongitude: Double = 0.0
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var workRecordId = ""
    /**
     * Lets addOffLine append this record to an existing stored note only once per activity.
     */
    var isAddOffline = true
    /**
     * The record that is finally sent or stored offline; fillRecordDetail, the survey and detail
     * observers, addCorner, undo and the imageUrl observer all write into it.
     */
    private val offlineData: RecordsRoom by lazy{
        OfflineRecordFactory()
    }
    /**
     * Corner points in the order they were taken; the polygon drawn, the area and turningNum all
     * derive from this list.
     */
    private val surfaceLatlngs: MutableList<LatLng> = arrayListOf()
    private lateinit var satellite: ActivityResultLauncher<Intent>
    private var moonNum = 0
    /**
     * The result launcher must be registered before the activity reaches STARTED, so it is done at
     * construction. On RESULT_OK the box's current position becomes the next corner.
     */
    init {
        satellite = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
            if (it.resultCode == RESULT_OK) addCorner(LatLng(BluetoothUtils.latitude, BluetoothUtils.longitude))
        }
    }

    /**
     * The map view needs the saved state at creation, and the later lifecycle overrides forward
     * the remaining callbacks to it.
     */
    override fun initCreate(savedInstanceState: Bundle?) {
        super.initCreate(savedInstanceState)
        mViewBinding.mapview.onCreate(savedInstanceState)
    }
    /**
     * Sets up the screen, picks the first connected Bluetooth device if there is one, and when a
     * NoWorkData extra is present switches straight into the running state for that job.
     */
    override fun init() {
        hideToolBar()
        val backLayoutParams = mViewBinding.backAiv.layoutParams as ConstraintLayout.LayoutParams
        backLayoutParams.topMargin =  BarUtils.getStatusBarHeight()

        val statusLayoutParams = mViewBinding.statusAtv.layoutParams as ConstraintLayout.LayoutParams
        statusLayoutParams.topMargin =  BarUtils.getStatusBarHeight()

        // Marks a survey as in progress; onDestroy clears it again.
        DataManager.isMeasure = true
        user = DataManager.user
        boardWith = intent.getDoubleExtra("boardWith", 0.0)
        LogUtils.e(boardWith)
        // priceConf is divided by 100 for display, so for example 5000 shows as the unit price
        // 50.0.
        SpanUtils.with(mViewBinding.djValueAtv)
            .append((user!!.priceConf / 100).format(1))
            .append("元")
            .setFontProportion(0.6f)
            .create()
        setTextUi(0.0, 0.0)
        switchMapUI(isMap)
        // With no connected device, box mode cannot collect points, so the box status fields are
        // hidden.
        val devices = BluetoothManager.getInstance().connectedDevices
        if (devices.isNotEmpty()){
            device  = devices.first()
            bluetoothView(false)
        }else{
            bluetoothView(true)
            mViewBinding.sateAtv.setGone()
            mViewBinding.sateKeyAtv.setGone()
            mViewBinding.locationKeyATV.setGone()
            mViewBinding.locationAtv.setGone()
            mViewBinding.againAtv.setGone()
        }
        // The placement tip is shown only once, because DataManager.isShowTip stays set after the
        // first time.
        if(device != null && !DataManager.isShowTip){
            DataManager.isShowTip = true
            XpopUtils.showSingleView(this,"请将【${DataManager.deviceName}】放置于农机中心线上")
        }
        // A non-null extra means an unfinished job is being resumed; its id makes initRequest
        // fetch the stored detail instead of starting a new survey.
        val data: NoWorkData? = intent.getSerializableExtra("data") as NoWorkData?
        data?.let{
            this@MeasureFixedActivity.workRecordId = data.workRecordId
            fillRecordDetail()
            isStart = true
            mViewBinding.endView.setImage(R.mipmap.measure_end)
            mViewBinding.endView.setBgStartEndColor(ContextCompat.getColor(this,R.color.color56A3C2), ContextCompat.getColor(this,R.color.color56A3C2))
            mViewBinding.endAtv.text = "结束量地"
            mViewBinding.endAtv.setTextColor(ContextCompat.getColor(this,R.color.color56A3C2))
            mViewBinding.backAiv.setGone()
            startLongitude = data.longitude
            startLatitude = data.latitude
            // A zero start longitude is taken to mean the job has no recorded origin.
            isOrigin =  startLongitude == 0.0
            if(DataManager.user!!.voiceAllow){
                AudioUtil.startPlay("开始测量.mp3")
            }
        }
    }

    /**
     * Chooses between the two entry paths: a resumed job, known by a non-empty workRecordId set in
     * init, loads its detail, while a new job locates the user and starts a survey.
     */
    override fun initRequest() {
        if(workRecordId.isNotEmpty()){
            mViewModel.sendMeasureDetail(workRecordId)
        }else{
            toLocation()
            startMeasure()
        }
    }

    /**
     * Centres on the current location and reverse-geocodes it, storing province, city and district
     * only when the lookup returns data.
     */
    private fun toLocation() {
        mViewBinding.mapview.sendLocation {
            mViewModel.getCity(it.longitude, it.latitude) { data ->
                if (data != null) {
                    province = data.province
                    city = data.city
                    district = data.district
                }
            }
        }
    }

    /**
     * Wires the buttons and the view-model observers; the observers carry the start, resume and
     * end flows.
     */
    override fun initListener() {
        mViewBinding.backAiv.clicks {
            onFinish()
        }
        mViewBinding.locationAiv.setOnClickListener {
            toLocation()
        }
        mViewBinding.undoAtv.setOnClickListener {
            // Removes the last point from both surfaceLatlngs and offlineData.workTrail, so the
            // two lists stay in step. The start marker goes when no point is left.
            if (surfaceLatlngs.isNotEmpty()) {
                surfaceLatlngs.removeAt(surfaceLatlngs.size - 1)
                mViewBinding.mapview.drawLine(1.0,surfaceLatlngs,true)
                offlineData.workTrail.removeAt(offlineData.workTrail.size-1)
                if (surfaceLatlngs.isEmpty()) {
                    mViewBinding.mapview.startMarker?.remove()
                    mViewBinding.mapview.startMarker = null
                }
                // turningNum must track surfaceLatlngs.size, and setTextUi recomputes area and
                // price from the shortened list.
                turningNum--
                setTextUi(workArea, trip)
            }
        }
        // 详情结果
        mViewModel.detail.observe(this) {
            // Restores a resumed job: time, region, start data and trail are copied from the
            // server detail, then the corner list is rebuilt from the trail.
            if(it == null) return@observe

            // Seeds the counter with the time already worked so that the restarted timer continues
            // from it.
            time = Utils.formatToMillis(it.workRecordDetail.workHours)
            downTime()
            province = it.workRecordDetail.province
            city = it.workRecordDetail.city
            district = it.workRecordDetail.district
            offlineData.workRecordDetail.startTime = it.workRecordDetail.startTime
            offlineData.workRecordDetail.latitude = it.workRecordDetail.latitude
            offlineData.workRecordDetail.longitude = it.workRecordDetail.longitude
            // The stored trail replaces offlineData's trail so later adds and undos stay aligned
            // with the rebuilt surfaceLatlngs.
            offlineData.workTrail = it.workTrail.toMutableList()

            // setTextUi runs once per point, but gdValueAtv is overwritten below once turningNum
            // is set to the final count.
            it.workTrail.forEach {
                surfaceLatlngs.add(LatLng(it.latitude, it.longitude))
                setTextUi(0.0, 0.0)
            }
            mViewBinding.mapview.drawLine(1.0,surfaceLatlngs,true)

            // Zoom 18 on the last restored corner, or fall back to the current location when the
            // trail is empty.
            if(surfaceLatlngs.isNotEmpty()){
                mViewBinding.mapview.map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(surfaceLatlngs.last().latitude,surfaceLatlngs.last().longitude),18F,0F,0F)))
            }else{
                toLocation()
            }
            turningNum = surfaceLatlngs.size
            mViewBinding.gdValueAtv.text = "$turningNum"

        }

        mapAtvClick()

        // Switches to box mode only if not already in it; mapAtvClick handles the way back.
        mViewBinding.satelliteAtv.clicks {
            if(isMap){
                isMap = false
                switchMapUI(isMap)
            }
        }

        // Collecting is refused until the survey has started.
        mViewBinding.miningCl.clicks {
            if(isStart){
                if (isMap) {
                    // In map mode the corner is the position of the centre marker that follows the
                    // camera; the marker is recreated at the same spot after the corner is added.
                    moveMarke?.let {
                        it.destroy()
                        addCorner(it.position)
                        moveMarke = mViewBinding.mapview.addCollectMark(it.position)
                    }
                } else {
                    // Box mode needs a connected device; the corner itself is added by the result
                    // launcher registered in init once SatelliteMiningActivity returns RESULT_OK.
                    if (device.isNull()) {
                        showToast("设备未连接")
                    } else {
                        satellite.launch(
                            Intent(
                                this,
                                SatelliteMiningActivity::class.java
                            )
                        )
                    }
                }
            }else{
                showToast("请长按开始量地")
            }
        }
        // 地图截图
        mViewModel.imageUrl.observe(this) {
            // Finalises the record once the screenshot URL list arrives; the first URL becomes the
            // preview, and offline it is the empty string set in sendEndMeasure.
            offlineData.workRecordDetail.finished = true
            offlineData.workRecordDetail.endTime = TimeUtils.getNowString()
            offlineData.workRecordDetail.previewUrl = it.first()
            // Area and price are stored times 100: an area of 1.25 becomes 125 (rounded) and a
            // settlement of 37.5 becomes 3750 (truncated by toInt).
            offlineData.workRecordDetail.workArea = (workArea * 100).roundToInt()
            offlineData.workRecordDetail.settlement = (settlement * 100).toInt()
            offlineData.workRecordDetail.trip = trip.toInt()
            offlineData.workRecordDetail.workHours = time.formatTime()
            offlineData.workRecordDetail.province = province
            offlineData.workRecordDetail.city = city
            offlineData.workRecordDetail.district = district

            // Online, the record goes straight to the server and isEnd is posted from the
            // callback; offline, it is queued locally and isEnd is posted at once.
            if (NetworkUtils.isConnected()) {
                mViewModel.sendOffLine(
                    OffLineRbq(
                        user!!.userId,
                        false,
                        mutableListOf(
                            offlineData
                        )
                    )
                ) { _, _ ->
                    mViewModel.isEnd.postValue("true")
                }
            } else {
                addOffLine(offlineData)
                mViewModel.isEnd.postValue("true")
            }
        }
        // 停止测量结果
        mViewModel.isEnd.observe(this) {
            // Resets the long-press button to its start state and stops the timer; workHours was
            // already copied into the record before this runs.
            isStart = false
            mViewBinding.endView.setImage(R.mipmap.measure_start)
            mViewBinding.endView.setBgStartEndColor(ContextCompat.getColor(this,R.color.color02DBBE),ContextCompat.getColor(this,R.color.color00AF9A))
            mViewBinding.endAtv.text = "开始量地"
            mViewBinding.endAtv.setTextColor(ContextCompat.getColor(this,R.color.color00A994))
            cancelTime()
            XpopUtils.showDevideSuccess(this, "结束测量")
            // isFish is set when the user confirmed leaving, so the activity closes without the
            // detail screen; otherwise the detail opens and this screen finishes 500 ms later.
            if (isFish) {
                finish()
            } else {
                MeasureDetailActivity.start(this, workRecordId, true,offlineData)
                ThreadUtils.runOnUiThreadDelayed({
                    finish()
                },500)

            }
        }

        // 长按开始/结束量地
        mViewBinding.endView.setOnViewOnceClick(object : ProgressView.OnViewOnceClick {
            // One gesture toggles the survey: ending if started, otherwise requesting a new survey
            // from the server.
            override fun onViewOnceClick(view: ProgressView) {
                if(isStart) {
                    mViewBinding.endView.setImage(R.mipmap.measure_end)
                    sendEndMeasure()
                }else{
                    mViewModel.sendStartSurvey(0.0,0.0,"FIXED")
                }
            }
        })

        //开始测量
        mViewModel.survey.observe(this){
            // Enters the running state with the id from the server, or "0" from the offline
            // placeholder posted in startMeasure.
            it?.let {
                isStart = true
                workRecordId = it.workRecordId
                mViewBinding.endView.setImage(R.mipmap.measure_end)
                mViewBinding.endView.setBgStartEndColor(ContextCompat.getColor(this,R.color.color56A3C2),ContextCompat.getColor(this,R.color.color56A3C2))
                downTime()
                mViewBinding.endAtv.text = "结束量地"
                mViewBinding.endAtv.setTextColor(ContextCompat.getColor(this,R.color.color56A3C2))
                mViewBinding.backAiv.setGone()
                if(DataManager.user!!.voiceAllow){
                    AudioUtil.startPlay("开始测量.mp3")
                }

                // Must run after workRecordId is assigned above, because it copies that id into
                // the record.
                fillRecordDetail()
                offlineData.workRecordDetail.startTime = TimeUtils.getNowString()

            }
        }

        // Keeps a collect marker at the map centre: it follows the target while the camera moves
        // and is rebuilt with the line once the movement ends.
        mViewBinding.mapview.map.apply {
            addOnCameraChangeListener(object : AMap.OnCameraChangeListener{
                override fun onCameraChange(position: CameraPosition) {
                    // The marker is created lazily on the first camera move, so it stays null
                    // until then and the map-mode collect does nothing.
                    if (moveMarke.isNull()){
                        moveMarke = mViewBinding.mapview.addCollectMark(position.target)
                    }else{
                        moveMarke!!.position = position.target
                        moveMarke!!.startAnimation()
                    }
                }

                override fun onCameraChangeFinish(position: CameraPosition) {
                    moveMarke?.destroy()
                    mViewBinding.mapview.drawLine(1.0, surfaceLatlngs,true)
                    moveMarke = mViewBinding.mapview.addCollectMark(position.target)
                }
            })
        }

        // Asks for a Bluetooth connection through PermissionHelp with the fixed-device connect
        // action; status changes come back through handleEvent.
        mViewBinding.againAtv.clicks {
            PermissionHelp.sendBluetoothConnect(ConnectFixedDeviceAction(this))
        }
    }

    /**
     * Centre marker shared by the camera listener and the map-mode collect; its position is the
     * next map-mode corner.
     */
    private var moveMarke: Marker? = null

    /**
     * Fills the record's job id, the user's area, price and slope settings, the box and the width,
     * for a new job and for a resumed one.
     */
    private fun fillRecordDetail() {
        offlineData.workRecordDetail.workRecordId = workRecordId
        offlineData.workRecordDetail.areaConf = user!!.areaConf.toInt()
        offlineData.workRecordDetail.priceConf = user!!.priceConf.toInt()
        offlineData.workRecordDetail.jobType = "FIXED"
        offlineData.workRecordDetail.deviceNo = DataManager.deviceMac
        offlineData.workRecordDetail.slopeConf = user!!.slopeConf.toInt()
        // Width is stored times 100 and truncated, so a width of 2.5 gives 250.
        offlineData.workRecordDetail.workWidth = (boardWith * 100).toInt()
        offlineData.workRecordDetail.finished = false
    }

    /**
     * Adds [position] as the next corner, from the map centre or from the box.
     */
    private fun addCorner(position: LatLng) {
        // turningNum, surfaceLatlngs and workTrail grow together so undo can shrink all three in
        // step.
        turningNum += 1
        surfaceLatlngs.add(position)
        mViewBinding.mapview.drawLine(1.0, surfaceLatlngs,true)
        offlineData.workTrail.add(WorkTailData(position.latitude, position.longitude, Utils.formatToNewTime(),false))
        // The first corner also becomes the record's start point and sets the region through a
        // reverse-geocode lookup.
        if(surfaceLatlngs.size == 1){
            offlineData.workRecordDetail.latitude = position.latitude
            offlineData.workRecordDetail.longitude = position.longitude
            getCity(LatLng(position.latitude,position.longitude))
            setTextUi(0.0, 0.0)
        }else{
            setTextUi(0.0, 0.0)
        }
    }

    private fun mapAtvClick() {
        mViewBinding.mapAtv.clicks {
            if (!isMap) {
                isMap = true
                switchMapUI(isMap)
            }
        }
    }

    /**
     * Switches the status line and box fields between the disconnected (true) and connected
     * (false) states; the view changes are posted to the UI thread.
     */
    private fun bluetoothView(isBarck: Boolean) {
        ThreadUtils.runOnUiThread {
            if (isBarck) {
                mViewBinding.statusAtv.text = "蓝牙未连接"
                mViewBinding.statusAtv.setTextColor(ContextCompat.getColor(this,R.color.color333333))
                mViewBinding.againAtv.setVisible()
                mViewBinding.locationKeyATV.setGone()
                mViewBinding.locationAtv.setGone()
                mViewBinding.sateKeyAtv.setGone()
                mViewBinding.sateAtv.setGone()

            } else {
                mViewBinding.statusAtv.text = "蓝牙已连接"
                mViewBinding.statusAtv.setTextColor(ContextCompat.getColor(this,R.color.color00A994))
                mViewBinding.locationKeyATV.setVisible()
                mViewBinding.locationAtv.setVisible()
                mViewBinding.sateKeyAtv.setVisible()
                mViewBinding.sateAtv.setVisible()
                mViewBinding.againAtv.setGone()
            }
        }
    }


    /**
     * Queues the finished record in the local store, appending it to the user's existing note or
     * creating a new note.
     */
    private fun addOffLine(room: RecordsRoom) {
        ThreadUtils.executeByFixed(5, object : ThreadUtils.Task<MeasuringNote?>() {
            override fun onCancel() {}

            override fun onFail(t: Throwable) {}

            // The store query runs on a fixed pool of five threads, keeping it off the UI thread.
            override fun doInBackground(): MeasuringNote? {
                return mViewModel.queryMeasuring(DataManager.user!!.userId)
            }

            // onCancel and onFail are empty, so a cancelled or failed query leaves the store
            // unchanged.
            override fun onSuccess(result: MeasuringNote?) {
                if (result.isNoNull()) {
                    // An existing note gets the record appended and is written back, at most once
                    // because of isAddOffline.
                    if (isAddOffline) {
                        isAddOffline = false
                        result!!.records.add(room)
                        LogUtils.e(result)
                        mViewModel.uploadMeasuring(result)
                    }

                } else {
                    // With no note yet, a new one holding just this record is created.
                    isAddOffline = false
                    mViewModel.addMeasuring(MeasuringNote(
                        DataManager.user!!.userId,
                        mutableListOf(
                            room
                        )
                    ))
                }
            }
        })
    }

    /**
     * Map mode shows the total price fields; box mode shows the jszj fields and relabels the price
     * line, each branch hiding the other mode's views.
     */
    private fun switchMapUI(isMap: Boolean){
            if(isMap) {
                mViewBinding.mapAtv.isSelected = true
                mViewBinding.mapLine.setVisible()
                mViewBinding.satelliteAtv.isSelected = false
                mViewBinding.satelliteLine.setGone()
                mViewBinding.endline.setGone()
                mViewBinding.jszjAtv.setGone()
                mViewBinding.jszjKey.setGone()
                mViewBinding.zjValueAtv.setVisible()
                mViewBinding.zjAtv.setVisible()
                mViewBinding.djAtv.text = "单价"
            }else{
                mViewBinding.satelliteAtv.isSelected = true
                mViewBinding.satelliteLine.setVisible()
                mViewBinding.mapAtv.isSelected = false
                mViewBinding.mapLine.setGone()
                mViewBinding.endline.setVisible()
                mViewBinding.jszjAtv.setVisible()
                mViewBinding.jszjKey.setVisible()
                mViewBinding.zjValueAtv.setGone()
                mViewBinding.zjAtv.setGone()
                mViewBinding.djAtv.text = "每亩收入"
            }
    }




    /**
     * Number of corners collected; kept equal to surfaceLatlngs.size by addCorner, undo and the
     * detail observer.
     */
    private var turningNum = 0
    private var user: LoginData? = null
    private var workArea = 0.0
    private  var trip = 0.0
    /**
     * Width from the start intent, defaulting to 0.0 when the extra is missing.
     */
    private var boardWith = 0.0
    private var settlement = 0.0
    var province = ""
    var city = ""
    var district = ""
    private var isStart = false
    private var crateTime = ""
    private var isOrigin = true

    /**
     * Set when the user confirms leaving mid-survey; it makes the isEnd observer finish directly.
     */
    private var isFish = false
    /**
     * The parameters are not read; area and price are always recomputed from surfaceLatlngs and
     * the user's settings.
     */
    private fun setTextUi( workAreas: Double, kmValue: Double) {
        // AMapUtils.calculateArea returns square metres, divided here by areaConf/100, the square
        // metres per unit; with areaConf 66667 and a 1333.34 m² polygon the area is 2.0.
        workArea = AMapUtils.calculateArea(surfaceLatlngs) /(user!!.areaConf/100.0)

        mViewBinding.gdValueAtv.text = "${turningNum}"
        SpanUtils.with(mViewBinding.areaValueAtv)
            .append(workArea.format(1))
            .append("亩")
            .setFontProportion(0.6f)
            .create()

        // Price per unit is priceConf/100 applied to the formatted area, so priceConf 5000 and an
        // area of 2.0 give 100.0.
        settlement = user!!.priceConf / 100.0 * workArea.format().toDouble()
        // Totals above 100000 are divided by 10000 and suffixed "w", so 250000 shows as 25
        // followed by "w元".
        SpanUtils.with(mViewBinding.zjValueAtv)
            .append((if (settlement > 100000) {settlement / 10000}else{settlement}).format(1))
            .append((if (settlement > 100000) "w" else "") + "元")
            .setFontProportion(0.6f)
            .create()

        SpanUtils.with(mViewBinding.jszjAtv)
            .append((if (settlement > 100000) {settlement / 10000}else{settlement}).format(1))
            .append((if (settlement > 100000) "w" else "") + "元")
            .setFontProportion(0.6f)
            .create()
    }

    /**
     * Leaving during a survey asks for confirmation and then ends it through the normal end flow;
     * otherwise the screen simply closes.
     */
    private fun onFinish(){
        if (isStart){
            XpopUtils.showCenterTip(this, "正在测量中，退出将自动结束测量， 并记录当前数据。") {
                it.dismiss()
                isFish = true
                sendEndMeasure()
            }
        }else{
            finish()
        }
    }

    /**
     * Ends the survey in one of two ways depending on the corner count, starting from a screenshot
     * of the map.
     */
    private fun sendEndMeasure(){
        mViewBinding.mapview.map.getMapScreenShot(object :AMap.OnMapScreenShotListener{
            override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
                // A status of 0 triggers one retry after one second; after that the bitmap is used
                // as it is.
                if (status == 0 && isAgain < 1) {
                    isAgain += 1
                    ThreadUtils.runOnUiThreadDelayed({sendEndMeasure()},1000)
                } else {
                    // Fewer than three corners cannot form an area, so the job is only stopped on
                    // the server, with no preview, and nothing is finalised locally.
                    if (turningNum < 3) {
                        // finish only schedules closing, so the stop request below is still issued
                        // both online and offline.
                        if(!NetworkUtils.isConnected()) {
                            showToast("采点不足3个点，不保存到量地记录")
                            finish()
                        }
                        mViewModel.sendStopSurvey(
                            true,
                            workRecordId,
                            (workArea * 100).toInt(),
                            (settlement * 100).toInt(),
                            trip.toInt(),
                            time.formatTime(),
                            province,
                            city,
                            district,
                            ""
                        ) { _, _ ->
                            finish()
                        }
                    } else {
                        // With three or more corners the screenshot is saved to the gallery album
                        // and its URL flows into the imageUrl observer.
                        if(bitmap != null) {
                            // An 8-character random prefix plus the current millis keeps file
                            // names distinct.
                            val name =
                                StringUtils.getRandomString(8) + TimeUtil.getCurrentTimeMillis() + ".jpg"
                            // 保存图片到指定路径
                            val uri = bitmap.saveUri(
                                this@MeasureFixedActivity,
                                name,
                                "测绘记录"
                            )

                            // Online, the upload result is posted into imageUrl; offline, a single
                            // empty URL is set directly so finalisation still runs.
                            if(NetworkUtils.isConnected()) {
                                mViewModel.launchListFile(mutableListOf(UpdataFile(name, uri)), mViewModel.imageUrl)
                            }else{
                                mViewModel.imageUrl.value = mutableListOf("")
                            }
                        }
                    }
                }
            }

            // Single-argument overload required by the listener interface; the two-argument form
            // is the one used.
            override fun onMapScreenShot(p0: Bitmap?) {}
        })
    }

    /**
     * Starts a timer that adds 1000 ms every second, with the first tick at once; the increment
     * runs on the UI thread.
     */
    private fun downTime(){
        timer = Timer()
        task = object : TimerTask(){
            override fun run() {
                ThreadUtils.runOnUiThread {
                    time += 1000
                }
            }
        }
        // A zero delay means the first second is counted as soon as the timer starts.
        timer!!.schedule(task!!,0,1000)
    }

    /**
     * Stops the counter and resets the elapsed time.
     */
    private fun cancelTime(){
        timer?.cancel()
        task?.cancel()
        timer = null
        task = null
        // Resetting to 0 is safe only because every sender has already read time before this is
        // called.
        time = 0
    }

    /**
     * Back goes through onFinish so a running survey is ended, not abandoned.
     */
    override fun onBackPressed() {
        onFinish()
    }
    /**
     * New survey: online the server assigns the job id; offline a SurveyData with id "0" is posted
     * so the survey observer still starts it locally.
     */
    private fun startMeasure(){
        if(!isStart) {
            if (NetworkUtils.isConnected()) {
                mViewModel.sendStartSurvey(startLatitude, startLongitude, "FIXED",workRecordId = workRecordId)
            } else {
                // postValue delivers later on the main thread, and LiveData keeps the value, so
                // the survey observer receives it once attached.
                mViewModel.survey.postValue(SurveyData("0", "", "", "", "", "", ""))
            }
        }
    }

    /**
     * Reverse-geocodes the first corner, overwriting the region only when the lookup returns data.
     */
    private fun getCity(latlny: LatLng) {
        mViewModel.getCity(latlny.longitude,latlny.latitude) {
            if (it != null) {
                province = it.province
                city = it.city
                district = it.district
            }
        }
    }

    /**
     * Reacts to device and survey events: the device events update the status line, and
     * END_MEASURE ends a running survey or closes the screen.
     */
    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            EventCode.BREAK_DEVICE -> {   // 设备断开
                bluetoothView(true)
            }
            EventCode.LINK_DEVICE -> {
                hideLoading()
                bluetoothView(false)
            }

            EventCode.ERROR_DEVICE -> {
                hideLoading()
            }
            EventCode.END_MEASURE -> {
                if (isStart) {
                    sendEndMeasure()
                } else {
                    finish()
                }
            }
            else -> {}
        }
    }

    /**
     * Map lifecycle forwarding; the map view relies on these callbacks to start and stop
     * rendering.
     */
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

    /**
     * Stops the timer before the map is destroyed and clears the in-progress flag set in init.
     */
    override fun onDestroy() {
        cancelTime()
        mViewBinding.mapview.onDestroy()
        DataManager.isMeasure = false
        super.onDestroy()
    }

    /**
     * Entry point: a null NoWorkData starts a new survey, a non-null one resumes that job.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, boardWith: Double, data: NoWorkData?) {
            context.startActivity(
                Intent(context, MeasureFixedActivity::class.java)
                    .putExtra("data", data as Serializable?)
                    .putExtra("boardWith",boardWith)
            )
        }
    }
}
