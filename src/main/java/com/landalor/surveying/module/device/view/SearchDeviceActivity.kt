/*
 * Scans for nearby Bluetooth LE devices whose names start with "JBT", lists them, and lets the
 * user connect to or disconnect from one while logging the data the connected device sends.
 * Scanning is driven by the shared BluetoothScanner listener set in initListener, and connecting
 * goes through connectDevice and then addListener. State changes come back as EventMessage codes
 * handled in handleEvent. When the network is up, a connect tap first asks
 * MeasureMapViewModel.sendRemote whether the device is already held elsewhere. The connect only
 * proceeds once the observed remote result has no position. Disconnecting destroys the
 * BluetoothManager connections, clears the stored status and closes the MeasureWsUtil socket.
 */
package com.landalor.surveying.module.device.view

import android.bluetooth.BluetoothDevice
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldavio.bluetoothlib.bean.BluetoothDeviceData
import com.veldavio.bluetoothlib.core.BluetoothLEDevice
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.bluetoothlib.core.BluetoothScanner
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener
import com.veldavio.bluetoothlib.listener.BluetoothScanListener
import com.veldavio.bluetoothlib.util.BluetoothUtil
import com.veldavio.bluetoothlib.util.ByteUtil
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.data.DeviceData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivitySearchDeviceBinding
import com.landalor.surveying.databinding.BluetoothEmptyViewBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.device.adapter.DeviceAdapter
import com.landalor.surveying.module.home.model.MeasureMapViewModel
import com.landalor.surveying.utils.AudioUtil
import com.landalor.surveying.utils.BluetoothUtils
import com.landalor.surveying.utils.OpenBluetoothAction
import com.landalor.surveying.utils.PermissionHelp
import com.landalor.surveying.utils.QXHelper
import com.landalor.surveying.utils.StringUtils
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.isNoNull
import com.landalor.surveying.utils.ext.isNull
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible
import com.landalor.surveying.utils.ext.toNullString
import com.landalor.surveying.utils.websocket.MeasureWsUtil
import java.util.UUID

class SearchDeviceActivity : BaseActivity<MeasureMapViewModel, ActivitySearchDeviceBinding>(),
    QXHelper.DataCallback {
    /**
     * Rows for found or already connected devices; duplicates are kept out by comparing names, not
     * MAC addresses.
     */
    private val mAdapter by lazy { DeviceAdapter() }

    private lateinit var emptyView: BluetoothEmptyViewBinding

    /**
     * Set to true once scanning is started; while it is true, an OPEN_BLUETOOTH event does not
     * start another scan.
     */
    private var isSearch = false;
    private lateinit var loadAnimation: Animation

    /**
     * Holds either the result of BluetoothUtils.connectDevice or an already connected device
     * picked up in startSearch.
     */
    private var device: BluetoothLEDevice? = null
    /**
     * The only data callback this screen registers; addListener replaces it and onDestroy
     * unregisters it.
     */
    private var dataCallBack: BluetoothDeviceDataCallback? = null
    private var stateCallBack: BluetoothDeviceStateListener? = null

    /**
     * The row whose link button was tapped last; it is read again when the asynchronous remote
     * check returns.
     */
    private var oldItem: DeviceData? = null

    /**
     * Target MAC and name for connectDevice; descName is copied into DataManager.deviceName when
     * LINK_DEVICE arrives.
     */
    private var descMac: String = ""
    private var descName: String = ""

    /**
     * Kept as a field so onDataChanged can scroll the log list to its newest row.
     */
    private var manager: LinearLayoutManager? = null

    // 蓝牙数据列表
    private val dateAdapter by lazy {
        // Log of raw data received from the connected device, one line per notification.
        object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setText(android.R.id.text1, item)
            }
        }
    }

    /**
     * loadAnimation is assigned before searchDevice because a scan that starts at once calls
     * switchSearchView, which reads this lateinit field.
     */
    override fun init() {
        setToolbar(getString(R.string.connect_device))

        loadAnimation =
            AnimationUtils.loadAnimation(this, R.anim.rotate_anim).apply {
                LinearInterpolator().also { this.interpolator = it }
            }

        searchDevice()

        mViewBinding.rvDeviceList.setRvAdapter(LinearLayoutManager(this), mAdapter)
        emptyView =
            BluetoothEmptyViewBinding.inflate(layoutInflater, mViewBinding.rvDeviceList, false)


        manager = LinearLayoutManager(this)
        // With stackFromEnd, rows fill from the bottom, so a short log sits against the bottom
        // edge.
        manager?.stackFromEnd = true
        mViewBinding.dateRv.setRvAdapter(manager!!, dateAdapter)
        dateAdapter.addData("这是蓝牙接口数据")
    }

    override fun initListener() {
        mViewBinding.llSearchAgain.clicks {
            LogUtils.e("开始扫描")
            searchDevice()
        }

        //蓝牙扫描回调
        BluetoothScanner.getInstance(this)
            .setBluetoothScanListener(object : BluetoothScanListener() {
                override fun onStartScan() {
                    switchSearchView(true)
                    mAdapter.removeEmptyView()
                }

                override fun onScanFailed(errorMessage: String?) {
                    LogUtils.e(errorMessage)
                    mAdapter.setEmptyView(emptyView.root)
                }

                override fun onDeviceFounded(
                    device: BluetoothDevice,
                    rssi: Int,
                    scanRecord: ByteArray
                ) {
                    LogUtils.e("name:${device.name}  address:${device.address}  rssi:$rssi scanRecord:${ByteUtil.bytesToHexSegment(scanRecord)} ")
                    // Only names beginning with "JBT" are listed, and a name already in the list
                    // is skipped. For example, a second advertisement from "JBT01" at a new
                    // address adds no row.
                    if (device.name.isNoNull() && device.name.startsWith("JBT")) {
                        val list = mAdapter.data.filter {
                            it.name == device.name
                        }.toList()
                        if (list.isEmpty()) {
                            mAdapter.addData(DeviceData(device.name, device.address))
                            LogUtils.e("name:${device.name}  address:${device.address}  rssi:$rssi scanRecord:${ByteUtil.bytesToHexSegment(scanRecord)} ")
                        }
                    }
                }

                override fun onStopScan() {
                    switchSearchView(false)
                    mAdapter.setEmptyView(emptyView.root)
                }

            })

        mAdapter.addChildClickViewIds(R.id.linkAtv)
        // With no connected device, an online tap defers to sendRemote and the observer below,
        // while an offline tap connects straight away. With a device connected, the tap instead
        // asks whether to disconnect.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            //连接
            oldItem = mAdapter.getItem(position)
            when (view.id) {
                R.id.linkAtv -> {
                    if (BluetoothManager.getInstance().connectedDevices.isEmpty()) {
                        if (NetworkUtils.isConnected()) {
                            mViewModel.sendRemote()
                        } else {
                            descMac = oldItem!!.deviceMac
                            descName = oldItem!!.name
                            connectDevice()
                        }
                    } else {
                        XpopUtils.showCenterTip(this@SearchDeviceActivity,
                            "确认断开与[${DataManager.deviceName}]的连接吗？") {
                            it.dismiss()
                            // When online and a device name is stored, the teardown is the same as
                            // breakDevice but without the disconnect sound.
                            if (NetworkUtils.isConnected() && DataManager.deviceName.isNoNull()) {
                                BluetoothManager.getInstance().destroy()
                                //删除连接记录
                                BluetoothManager.getInstance().clearAllDevices()
                                DataManager.deviceStatus = false
                                mAdapter.notifyDataSetChanged()
                                postEvent(EventMessage(EventCode.BREAK_DEVICE))
                                MeasureWsUtil.close()
                            } else {
                                breakDevice()
                            }
                        }
                    }
                }
            }

        }
        // A null position means no other phone holds the device, so the tapped row is connected.
        // If oldItem is null, the previous descMac and descName are reused.
        mViewModel.remote.observe(this) {
            it?.let {
                // 没连接
                if (it.position.isNull()) {
                    if (oldItem != null) {
                        descMac = oldItem!!.deviceMac
                        descName = oldItem!!.name
                    }
                    connectDevice()
                } else {
                    showToast("用户已在其他手机端连接设备")
                }
            }
        }
        // Tapping a row body offers a disconnect only if that row's MAC is among
        // BluetoothManager's connected devices.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            //断开
            val item = mAdapter.getItem(position)
            val connect = BluetoothManager.getInstance().connectedDevices

            val contain = connect.any { it.deviceMac == item.deviceMac }
            if (contain) {
                XpopUtils.showCenterTip(this@SearchDeviceActivity,
                    "确认断开与[${item.name}]的连接吗？") { breakDevice() }
            }
        }
    }

    /**
     * Connections are destroyed before the stored records are cleared, and then the status is
     * reset and BREAK_DEVICE is posted. That event also reaches this screen's handleEvent and
     * refreshes the list. The sound plays only if the user allows voice and
     * DataManager.isConectDevice is set.
     */
    fun breakDevice() {
        BluetoothManager.getInstance().destroy()
        //删除连接记录
        BluetoothManager.getInstance().clearAllDevices()
        DataManager.deviceStatus = false
        mAdapter.notifyDataSetChanged()
        postEvent(EventMessage(EventCode.BREAK_DEVICE))
        MeasureWsUtil.close()
        if (DataManager.user!!.voiceAllow && DataManager.isConectDevice) {
            AudioUtil.startPlay("设备已断开.wav")
        }
    }

    /**
     * 搜索
     */
    private fun searchDevice() {
        // When Bluetooth is off, the prompt uses OpenBluetoothAction; scanning resumes later
        // through the OPEN_BLUETOOTH event in handleEvent.
        PermissionHelp.sendBluetoothConnect {
            if (BluetoothUtil.isBluetoothOn()) {
                // 开始扫描
                startSearch()
            } else { //否则则开启蓝牙
                XpopUtils.openBluetooth(this, OpenBluetoothAction(this))
            }
        }
    }

    /**
     * 切换搜索视图
     */
    private fun switchSearchView(isSearch: Boolean) {
        // true shows the spinning search indicator and hides the retry button; false reverses this
        // and stops the animation.
        if (isSearch) {
            mViewBinding.llSearching.setVisible()
            mViewBinding.tvSearchFinish.setGone()
            mViewBinding.ivSearch.startAnimation(loadAnimation)
            mViewBinding.llSearchAgain.setGone()
        } else {
            mViewBinding.llSearching.setGone()
            mViewBinding.tvSearchFinish.setVisible()
            mViewBinding.llSearchAgain.setVisible()
            mViewBinding.ivSearch.clearAnimation()
        }
    }

    private fun connectDevice() {
        // The loading view shown here is hidden only by a LINK_DEVICE or ERROR_DEVICE event.
        PermissionHelp.sendBluetoothConnect {
            showLoading()
            //连接设备
            device = BluetoothUtils.connectDevice(
                this,
                descMac,
                descName.toNullString()
            )
            addListener()
        }
    }

    /**
     * 添加监听
     */
    private fun addListener() {
        // The previous callback is removed first, because every connect, LINK_DEVICE event or
        // connected device would otherwise register another one and log each packet several times.
        if (dataCallBack.isNoNull()) {
            BluetoothManager.getInstance().removeDeviceDataCallback(dataCallBack)
            dataCallBack = null
        }

        dataCallBack = object : BluetoothDeviceDataCallback {
            /**
             * 数据变化
             */
            override fun onDataChanged(deviceData: BluetoothDeviceData?) {
                deviceData?.let {
                    // Callbacks may arrive off the main thread, so the adapter is only changed
                    // inside runOnUiThread.
                    ThreadUtils.runOnUiThread(Runnable {
                        // Packets from characteristic 0000fff4 are shown as hex. All others are
                        // decoded as text, and Kotlin's String(ByteArray) uses UTF-8 for that.
                        if (deviceData.characteristicsUUID == UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb")) {
                            dateAdapter.addData(
                                deviceData.deviceMac + " -- " + deviceData.characteristicsUUID.toString() + " -- " + StringUtils.bytesToHex(
                                    deviceData.data
                                )
                            )
                        } else {
                            dateAdapter.addData(
                                deviceData.deviceMac + " -- " + deviceData.characteristicsUUID.toString() + " -- " + String(deviceData.data)
                            )
                        }
                        // Jumps to the last row after each append.
                        manager?.scrollToPositionWithOffset(dateAdapter.data.size - 1, Int.MIN_VALUE)
                    })

                }
            }

            /**
             * 数据读取完成
             */
            override fun onDataRead(deviceData: BluetoothDeviceData?, status: Int) {

            }

            /**
             * 数据读取失败
             */
            override fun onReadError(
                deviceMac: String?,
                serviceUUID: String?,
                characteristicUUID: String?,
                errorMessage: String?
            ) {
                LogUtils.e("onReadError")
            }

            /**
             * 数据写入完成
             */
            override fun onDataWrite(deviceData: BluetoothDeviceData, status: Int) {
            }

            /**
             * 数据写入失败
             */
            override fun onWriteError(
                deviceMac: String?,
                serviceUUID: String?,
                characteristicUUID: String?,
                errorMessage: String?
            ) {
            }
        }

        BluetoothManager.getInstance().addDeviceDataCallback(dataCallBack)
    }

    /**
     * 开始扫描
     */
    private fun startSearch() {
        // The list is rebuilt from the devices that are still connected, each named with the
        // single stored DataManager.deviceName. Because of the name check, two connected devices
        // yield one row, and only the first one becomes device.
        PermissionHelp.sendBluetoothScan {
            isSearch = true
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            val connectedDevices = BluetoothManager.getInstance().connectedDevices
            for (it in connectedDevices) {
                val name = DataManager.deviceName
                val contain = mAdapter.data.any { it.name == name }
                if (!contain) {
                    mAdapter.addData(
                        DeviceData(
                            name,
                            it.deviceMac
                        )
                    )
                    device = it
                    addListener()
                }
            }
            // The scan's start and stop are reported through the listener set in initListener,
            // which also toggles the search view.
            BluetoothScanner.getInstance(this).startScan(8000)
            switchSearchView(true)
        }
    }


    override fun onDestroy() {
        // Stops the shared scanner and removes the data callback so neither keeps calling into
        // this destroyed screen.
        BluetoothScanner.getInstance(this).stopScan()
        mViewBinding.ivSearch.clearAnimation()
        BluetoothManager.getInstance().removeDeviceDataCallback(dataCallBack)
        super.onDestroy()

    }

    override fun onData(dataType: Int, data: ByteArray) {
    }

    override fun handleEvent(msg: EventMessage) {
        // LINK_DEVICE ends the loading view, stores the connected name, registers the data
        // callback and redraws the rows. ERROR_DEVICE only ends the loading view.
        when (msg.code) {
            EventCode.OPEN_BLUETOOTH -> {
                if (!isSearch) {
                    startSearch()
                }
            }

            EventCode.LINK_DEVICE -> {
                hideLoading()
                // An empty descName leaves the stored device name unchanged.
                if (descName.isNotEmpty()) {
                    DataManager.deviceName = descName
                }
                addListener()
                mAdapter.notifyDataSetChanged()
            }

            EventCode.ERROR_DEVICE -> {
                hideLoading()
            }

            EventCode.BREAK_DEVICE -> {
                mAdapter.notifyDataSetChanged()
            }
            else -> {}
        }
    }
}
