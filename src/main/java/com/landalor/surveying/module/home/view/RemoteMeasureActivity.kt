/*
 * Drives a map screen for a land-measuring job that is run remotely: while the activity is alive
 * it asks the view model for the job detail every 3 seconds, and each answer refreshes the area,
 * trip and price readouts. User info supplies price, area, width and slope settings, all held in
 * hundredths. The pause, continue and end buttons send commands tagged with workRecordId, and
 * events posted elsewhere can also flip the pause state. A Timer adds one second per tick unless
 * paused. onDestroy stops the timer, posts a reset of the record id to "0" and clears
 * DataManager.isStartViceMeas, undoing what init set.
 */
package com.landalor.surveying.module.home.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ThreadUtils
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityRemoteMeasureBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.model.MeasureMapViewModel
import com.landalor.surveying.ui.progress.ProgressView
import com.landalor.surveying.utils.AudioUtil
import com.landalor.surveying.utils.PolyonArea
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.formatTime
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible
import com.landalor.surveying.utils.ext.showTrip
import java.util.Timer
import java.util.TimerTask
import java.lang.Math.rint
import kotlin.math.roundToInt

class RemoteMeasureActivity : BaseActivity<MeasureMapViewModel, ActivityRemoteMeasureBinding>() {

    override fun initCreate(savedInstanceState: Bundle?) {
        // The map view gets its onCreate with the saved state before the base class runs its own
        // creation logic.
        mViewBinding.mapview.onCreate(savedInstanceState)
        super.initCreate(savedInstanceState)
    }

    override fun init() {
        // Marks a remote measurement as active; onDestroy sets it back to false.
        DataManager.isStartViceMeas = true
        hideToolBar()
        // Empties the trail list so a newly opened screen never shows points from an earlier job.
        circleLatlngs.clear()
        // The toolbar is hidden, so the back icon and the status text are each pushed down by the
        // status bar height to stay clear of it.
        val backAv = mViewBinding.backAiv.layoutParams as ConstraintLayout.LayoutParams
        backAv.topMargin = BarUtils.getStatusBarHeight()
        val statusAtv = mViewBinding.statusAtv.layoutParams as ConstraintLayout.LayoutParams
        statusAtv.topMargin = BarUtils.getStatusBarHeight()
        initLocation()
    }

    private fun initLocation() {
        mViewBinding.mapview.sendLocation()
    }


    override fun initRequest() {
        mViewModel.sendUser()
        sendRemote()
    }

    /**
     * Sends a request at once, then schedules itself again 3000 ms later. The loop only ends once
     * isDestroyed is true, so it keeps polling while the activity is merely paused or stopped.
     */
    private fun sendRemote(){
        mViewModel.sendRemoteDetail()
        ThreadUtils.runOnUiThreadDelayed({
            if (!isDestroyed) sendRemote()
        },3000)
    }

    override fun initObserve() {
        mViewModel.detail.observe(this) { data ->
            if (data != null) {
                // job type, satellites, workRecordId, the timer (started once), the trail and
                // "finished → detail"
                RemoteMeasureDetailObserver(mViewBinding, this).invoke(data)
                // Any non-null detail switches the bottom bar from the start button to the stop
                // and end buttons.
                showStart(false)
                setTextView(data.workRecordDetail.workArea, data.workRecordDetail.trip)
            }
        }
        mViewModel.userInfo.observe(this){
            it?.run {
                // The price is stored as a rounded whole number of hundredths. For example, 250.0
                // is stored as 250 and shown as "2.5元".
                this@RemoteMeasureActivity.priceConf = priceConf.roundToInt()
                SpanUtils.with(mViewBinding.unitPriceValueAtv)
                    .append(format(priceConf / 100.0, 1))
                    .append("元")
                    .setFontProportion(0.6f)
                    .create()
                this@RemoteMeasureActivity.areaConf = areaConf.roundToInt()
                // The area setting follows the same hundredths rule: 1500.0 is shown as "15.0㎡".
                mViewBinding.muValueAtv.text =  "${format(areaConf / 100.0, 1)}㎡"
                this@RemoteMeasureActivity.workWidth = workWidth.roundToInt()
                this@RemoteMeasureActivity.slopeConf = slopeConf.roundToInt()
            }
        }
    }

    override fun initListener() {
        mViewBinding.backAiv.clicks {
            finish()
        }
        mViewBinding.stopView.setOnViewOnceClick(object : ProgressView.OnViewOnceClick {
            override fun onViewOnceClick(view: ProgressView) {
                // isStop still holds the old state here. A paused job therefore sends CONTINUE,
                // and the flag flips only after the command and the UI update.
                if (isStop) {
                    mViewModel.sendStartRemoto("CONTINUE",workRecordId)
                    showAgainUi()
                } else {
                    mViewModel.sendStartRemoto("PAUSE",workRecordId)
                    showStopUi()
                }
                isStop = !isStop
            }
        })
        mViewBinding.endView.setOnViewOnceClick(object : ProgressView.OnViewOnceClick {
            override fun onViewOnceClick(view: ProgressView) {
                // The loading dialog opens before END is sent and is not closed in this method.
                XpopUtils.showLoading(this@RemoteMeasureActivity)
                mViewModel.sendStartRemoto("END",workRecordId)
            }
        })
    }



    /**
     * muValue is in hundredths of a mu. A value of 0 keeps the last workArea, so an empty report
     * does not wipe the shown area. For example, 1234 becomes 12.34 and is then formatted to one
     * decimal as 12.3.
     */
    fun setTextView(muValue: Int, kmValue: Int) {
        if (muValue != 0) {
            workArea = NumberUtils.format(muValue / 100.0, 1, true).toDouble()
        }
        SpanUtils.with(mViewBinding.areaValueAtv)
            .append(format(workArea, 1))
            .append("亩")
            .setFontProportion(0.6f)
            .create()
        DataManager.trip = kmValue.toDouble()
        if (workArea > 0) {
            // Settlement is only recomputed for a positive area. With workArea 12.3 and priceConf
            // 250, rint(1230.0)/100 × 2.5 gives 30.75.
            settlement = (rint(workArea * 100.0)/100)*(priceConf / 100.0)
        }
        mViewBinding.speedValueAtv.text = DataManager.trip.showTrip()
        // Totals above 100000 are shown in units of ten thousand with a "w" suffix, so 150000 is
        // shown as "15.0w元".
        SpanUtils.with(mViewBinding.totalPriceValueAtv)
            .append(format(if(settlement>100000.0) settlement/10000 else settlement, 1))
            .append("${if(settlement>100000)"w" else ""}元")
            .setFontProportion(0.6f)
            .create()
    }
    /**
     * 是否显示开始工作UI
     */
    fun showStart(isShow: Boolean) {
        if (isShow) {
            mViewBinding.startView.setVisible()
            mViewBinding.startAtv.setVisible()
            mViewBinding.stopView.setGone()
            mViewBinding.stopAtv.setGone()
            mViewBinding.endView.setGone()
            mViewBinding.endAtv.setGone()
        }else{
            mViewBinding.startView.setGone()
            mViewBinding.startAtv.setGone()
            mViewBinding.stopView.setVisible()
            mViewBinding.stopAtv.setVisible()
            mViewBinding.endView.setVisible()
            mViewBinding.endAtv.setVisible()
        }
    }
    /**
     * 显示暂停时UI
     */
    private fun showStopUi(){
        mViewBinding.stopView.setImage(R.mipmap.measure_start)
        mViewBinding.stopAtv.text = "继续量地"
        if(DataManager.user!!.voiceAllow){
            AudioUtil.startPlay("作业已暂停.wav")
        }
    }
    /**
     * 显示继续时UI
     */
    private fun showAgainUi(){
        mViewBinding.stopView.setImage(R.mipmap.measure_suspend)
        mViewBinding.stopAtv.text = "暂停量地"
        if(DataManager.user!!.voiceAllow){
            AudioUtil.startPlay("作业已恢复.wav")
        }
    }



    internal val polyonArea: PolyonArea by lazy { PolyonArea() }
    /**
     * 是否已经开始了定时
     *
     */
    var isStartTime = false

    /**
     * 计时事件
     */
    private var task: TimerTask? = null

    private var timer: Timer? = null

    var time = 0L

    /**
     * 是否量地暂停
     *
     */
    private var isStop = false

    var isInitialize = false

    var workRecordId = "0"

    private var settlement = 0.0

    private var stopTime = 0L

    private var workArea:Double = 0.0

    private var num = 0

    /**
     * 开启计时
     *
     */
    internal fun downTime() {
        // Each call builds a new Timer. time is not reset here, so counting continues from its
        // current value. The first tick runs straight away, so the display jumps by one second as
        // soon as the timer starts. Ticks that arrive while isStop is true do nothing, so paused
        // time is not counted.
        timer = Timer()
        task = object : TimerTask() {
            override fun run() {
                if (!isStop) {
                    ThreadUtils.runOnUiThread {
                        time += 1000
                        mViewBinding.timeValueAtv.text = time.formatTime()
                    }
                }
            }
        }
        //0毫秒开启定时，每1000毫秒执行一次任务
        timer!!.schedule(task, 0, 1000)
    }

    /**
     * 取消计时
     *
     */
    private fun cancelTime() {
        // Stops both the timer and its task, then sets the elapsed time back to 0.
        timer?.cancel()
        task?.cancel()
        timer = null
        task = null
        time = 0
    }

    /**
     * 绑盒子的信道
     *
     */
    var mata_ch = 0

    /**
     * 当前工作宽度
     *
     */
    var workWidth = -1

    /**
     * 当前地块面积计算
     */
    private var areaConf = 0

    private var priceConf = 0

    var slopeConf = -1

    var circleLatlngs: MutableList<LatLng> = mutableListOf()

    /**
     * Remote pause and continue events change the UI only when the state actually differs. A
     * repeated event therefore does not replay the voice prompt.
     */
    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            EventCode.FAR_CONTINUE_MEASURE -> { //继续量地
                if(isStop){
                    isStop = false
                    showAgainUi()
                }
            }
            EventCode.FAR_PAUSE_MEASURE -> { //暂停量地
                if(!isStop){
                    isStop = true
                    showStopUi()
                }
            }
            EventCode.FAR_END_MEASURE -> { //结束量地
                // A remote end closes the screen only when the area is at most 0.05 mu; a larger
                // area leaves the screen open.
                if(workArea <= 0.05) finish()
            }
            EventCode.STOP_MEASURE_TIME -> { //收到暂停时间，同步时间
                // The pause time arrives in seconds and is stored in milliseconds, so 30 becomes
                // 30000.
                stopTime = msg.pauseTime * 1000
            }
            else -> {
            }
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

    override fun onDestroy() {
        cancelTime()
        // Tells other listeners that no work record is active any more by posting "0", the same
        // default that workRecordId starts with.
        postEvent(EventMessage(code = EventCode.START_MEASURE_WORK_RECORDID, workRecordId = "0"))
        DataManager.isStartViceMeas = false
        mViewBinding.mapview.onDestroy()
        super.onDestroy()
    }

    companion object{
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, RemoteMeasureActivity::class.java)
            context.startActivity(starter)
        }
    }
}
