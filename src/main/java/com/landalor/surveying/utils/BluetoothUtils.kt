/*
 * Connects to one BLE surveying device at a time, turns its data into shared app state and builds
 * the framed commands sent back to it. connectDevice stores the MAC and name, replaces any earlier
 * device, state listener and data callback in the library's BluetoothManager, then starts the
 * connection. setGSAinfo and setRMCinfo update the satellite, fix and position fields from already
 * split sentence fields. Every frame built here ends with a CRC-16 of the stored MAC and a closing
 * byte, and the four write methods send only while DataManager.deviceStatus is true and the device
 * name passes isSync. A broadcast receiver watches the adapter state and calls breakDevice when
 * Bluetooth is switched off.
 */
package com.landalor.surveying.utils

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import com.amap.api.maps.CoordinateConverter
import com.amap.api.maps.model.LatLng
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ToastUtils
import com.veldavio.bluetoothlib.bean.BluetoothOptions
import com.veldavio.bluetoothlib.core.BluetoothLEDevice
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.veldavio.bluetoothlib.core.BluetoothScanner
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener
import com.veldavio.bluetoothlib.util.BluetoothUtil
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.date.AppViewModel
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.device.view.BluetoothService
import com.landalor.surveying.utils.crc.CRC16
import com.landalor.surveying.utils.ext.RegexUtil
import com.landalor.surveying.utils.ext.hex2ByteArray
import com.landalor.surveying.utils.ext.isNoNull
import com.landalor.surveying.utils.ext.toHexByteArray
import com.landalor.surveying.utils.websocket.MeasureWsUtil

object BluetoothUtils
{
    // Kept so the next connectDevice can unregister it before adding a new one; without that,
    // earlier listeners would keep receiving state events.
    private var stateListener: BluetoothDeviceStateListener? = null
    // The device last created by connectDevice; it is removed from BluetoothManager by its MAC
    // before a replacement is built.
    private var device: BluetoothLEDevice? = null
    private var dataCallback: BluetoothDeviceDataCallback? = null
    // Set in connectDevice and checked by isSync, so it decides whether the write methods send
    // anything.
    private var mDeviceName = ""
    val viewModel:AppViewModel by lazy { BaseApp.createViewModel<AppViewModel>()}
    // Written together with DataManager.deviceMac in connectDevice; the CRC and the writeData
    // calls read the DataManager copy, not this one.
    internal var mDeviceMac = ""
    //测量面积
    private var mArea = 0.0
    //测量距离
    private var mRoute = 0.0
    //测量类型
    var mType = 0
    //测量次数
    var mIndex = 0
    //设置宽度
    var mWidth = 0.0
    //设置泥值
    var mMuValue = 0.0
    //设置单价
    var mPrice = 0.0
    //上杆
    var mFalling = 0.0
    // Satellite count taken from index 7 of the list given to setGSAinfo; it keeps its last value
    // when that field is empty or not numeric.
    var moonNum = 0
    // Latitude and longitude hold AMap-converted coordinates from setRMCinfo and stay 0.0 until a
    // list with both raw fields arrives.
    var latitude = 0.0
    var longitude = 0.0
    // Becomes true when index 2 of an RMC list equals "A"; any other non-empty value sets it
    // false, and an empty one leaves it unchanged.
    var isValid = false
    // Cleared together with isShow and isLongTime on each connectDevice call.
    var isShowError = false
    var isShow = false
    var isLongTime = false
    var measureNum = 0
    var settingNum = 0
    private var areaNum = 0
    var oldTime = 0L
    var isSend = true
    // Chooses the two-clip disconnect announcement in the receiver; isToPlay is cleared there when
    // Bluetooth goes off.
    var isPlay = false
    var isToPlay = false
    // Registered and unregistered through the paired methods below, always as this same instance.
    private  val receiver = object: BroadcastReceiver()
    {
        override fun onReceive(context: Context, intent: Intent)
        {
            if(intent.action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))
            {
                // A missing extra yields ERROR, which matches neither branch, so it is ignored, as
                // are the intermediate turning-on and turning-off states.
                when(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR))
                {
                    BluetoothAdapter.STATE_OFF ->
                    {
                        postEvent(EventMessage(EventCode.OFF_BLUETOOTH))
                        // Marks the device disconnected before the voice check, so later write
                        // calls are dropped even when no sound plays.
                        breakDevice()
                        isToPlay = false
                        // Plays nothing unless the user allows voice and connectDevice has set
                        // isConectDevice.
                        if(DataManager.user!!.voiceAllow &&  DataManager.isConectDevice)
                        {
                            if(isPlay)
                            {
                                // Two clips when work was in progress (isPlay), otherwise only the
                                // disconnect clip.
                                AudioUtil.startPlay(mutableListOf("设备已断开.wav", "作业已暂停.wav"))
                            }
                            else
                            {
                                AudioUtil.startPlay("设备已断开.wav")
                            }
                        }
                    }
                    BluetoothAdapter.STATE_ON ->
                    {
                        postEvent(EventMessage(EventCode.OPEN_BLUETOOTH))
                    }
                }
            }
        }
    }
    val dataUtils: DataUtils by lazy { DataUtils() }
    // Pair each call with unregisterReceiver; Context.unregisterReceiver throws
    // IllegalArgumentException for a receiver that is not registered.
    fun registerReceiver(context:Context)
    {
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        context.registerReceiver(receiver, filter)
    }

    /**
     * 连接设备
     */
    fun connectDevice(
        context: Context,
        deviceMac:String, deviceName:String
    ): BluetoothLEDevice?
    {
        //停止蓝牙扫描
        BluetoothScanner.getInstance(context).stopScan()
        // DataManager.deviceMac must be set before any write, because writeShake, writeSecret and
        // every writeData call read it rather than an argument.
        mDeviceMac = deviceMac
        mDeviceName = deviceName
        DataManager.deviceMac = mDeviceMac
        isShowError = false
        isShow = false
        isLongTime = false
        // When Bluetooth is off, isOpenBluetooth shows the prompt and the method returns null
        // without touching the old device, listener or callback.
        if(isOpenBluetooth(context))
        {
            if(device.isNoNull())
            {
                // The old device is removed by its own MAC, which may differ from the new one, so
                // switching devices does not leave the previous one registered.
                BluetoothManager.getInstance().remove(device!!.deviceMac)
                device = null
            }
            // 创建蓝牙设备 BluetoothLEDevice 。传入 BluetoothOption
            device = BluetoothLEDevice.create(
                context, BluetoothOptions.Builder()
                    .setAutoConnect(true)
                    .setDeviceMac(deviceMac)
                    // 连接超时
                    .setConnectTimeout(8000)
                    // 设置需要的 MTU 大小
                    .setMTU(512)
                    // 服务的UUID 也就是 Service UUID
                    .setServiceUUID("0000fff0-0000-1000-8000-00805f9b34fb")
                    // 具有 写 功能的特征的UUID
                    .setWriteCharacteristicUUID("0000fff4-0000-1000-8000-00805f9b34fb")
                    .setNotifyCharacteristicUUID("0000fff1-0000-1000-8000-00805f9b34fb")
                    .build()
            )
            // The service and write UUIDs given to the builder above are repeated as literals in
            // every writeData call below, so they must change together.
            if(stateListener.isNoNull())
            {
                BluetoothManager.getInstance().removeDeviceStateListener(stateListener)
                stateListener = null
            }
            stateListener = DeviceStateListener(context, deviceName)
            // Set before connecting, so the receiver's disconnect announcement applies from here
            // even if the link never comes up.
            DataManager.isConectDevice = true
            BluetoothManager.getInstance().addDeviceStateListener(stateListener)
            // Replaces the data callback the same way as the state listener; both are registered
            // before connect is called.
            bluetoothListenter(context)
            //连接设备
            BluetoothManager.getInstance().connect(device!!, true)
            LibraryHelp.initXunfei(BaseApp.sInstance)
            return device!!
        }
        // Null means Bluetooth was off and no connection was attempted.
        return null
    }

    private fun bluetoothListenter(context: Context)
    {
        if(dataCallback.isNoNull())
        {
            BluetoothManager.getInstance().removeDeviceDataCallback(dataCallback);
            dataCallback = null
        }
        dataCallback = BluetoothListener()
        BluetoothManager.getInstance().addDeviceDataCallback(dataCallback)
    }

    // Stays -1 until setGSAinfo reads a numeric index 6.
    private var locationStatus = -1
    //更新星卫数，定位状态
    fun setGSAinfo(split: List<String>){
        // Index 7 needs at least nine entries and index 6 at least eight; for example an
        // eight-entry list updates locationStatus but leaves moonNum unchanged. Empty or
        // non-numeric fields keep the previous values.
        val size = split.size
        if (size > 8) {
            val address = split[7]
            if (address.isNotEmpty() && RegexUtil.isNumber(address)) {
                val parseInt = address.toInt()
                if (moonNum != parseInt) {
                    moonNum = parseInt
                }
            }
        }
        if (split.size > 7) {
            val address = split[6]
            if (address.isNotEmpty() && RegexUtil.isNumber(address)) {
                val parseInt = address.toInt()
                if (locationStatus != parseInt) {
                    locationStatus = parseInt
                }
            }
        }
    }

    //更新经纬度，定位状态
    fun setRMCinfo(split: List<String>, context: Context){
        // Reads indexes 2, 3 and 5 only; a list too short for an index leaves the matching value
        // untouched.
        val size = split.size
        if (size >= 3) {
            val address = split[2]
            if (address.isNotEmpty()) {
                isValid =  (address == "A")
            }
        }
        var rawLat = ""
        var rawLon = ""
        if (split.size >= 4) {
            val address = split[3]
            if (address.isNotEmpty()) {
                rawLat = address
            }
        }
        if (split.size >= 6) {
            val address = split[5]
            if (address.isNotEmpty()) {
                rawLon = address
            }
        }
        //如果为84 坐标,需要转换成火星坐标系
        val converter = CoordinateConverter(context)
        // The GPS source type treats the raw pair as WGS-84 and converts it to the GCJ-02 system
        // used by AMap.
        converter.from(CoordinateConverter.CoordType.GPS); // CoordType.GPS 待转换坐标类型
        // Without both fields in this sentence, the stored pair is kept and the conversion is skipped.
        if(rawLat.isNotEmpty() && rawLon.isNotEmpty())
        {
            // The converted AMap coordinates overwrite the stored values, so callers always
            // read the converted pair.
            converter.coord(LatLng(DegreesUtil.dmToDegree(rawLat), DegreesUtil.dmToDegree(rawLon)))
            val convert: LatLng = converter.convert()
            latitude = convert.latitude
            longitude = convert.longitude
        }
    }

    fun writeShake():ByteArray
    {
        // CRC-16/CCITT-FALSE over the bytes of the stored MAC hex string, so the check depends on
        // the device MAC, not on any payload; writeSecret computes the same value.
        val secret = CRC16().crc16BytesWithCCITT_False(DataManager.deviceMac.hex2ByteArray())
        // Eight bytes: two leading bytes, three zero bytes, the CRC with its second returned byte
        // first, then the closing byte also used by writeSecret. This only builds the frame; the
        // caller sends it.
        val data = byteArrayOf(90, -15, 0, 0, 0, secret[1], secret[0],-91)
        return data
    }

    fun isSync():Boolean
    {
        // Names not starting with "JBT-T" make every write method below a no-op.
        return mDeviceName.startsWith("JBT-T")
    }
    //设置
    fun writeSetting(width:Double, muValue:Double, price:Double, falling:Double)
    {
        // When the guard fails, mWidth, mMuValue, mPrice and mFalling are not updated either. The
        // frame holds two leading bytes, then width, mu value, price and falling requested as 1,
        // 2, 2 and 1 bytes, then the three bytes added by writeSecret.
        if(DataManager.deviceStatus && isSync())
        {
            val bytes = ArrayList<Byte>()
            mWidth = width
            mMuValue = muValue
            mPrice = price
            mFalling = falling
            bytes.add(90)
            bytes.add(-14)
            //宽度，整数，一个字节
            val widthArray = width.toHexByteArray(1)
            for (byte in widthArray) {
                bytes.add(byte)
            }
            //泥值，整数，两个字节
            val muArray = muValue.toHexByteArray(2)
            for (byte in muArray) {
                bytes.add(byte)
            }
            //单价，整数，两个字节
            val priceArray = price.toHexByteArray(2)
            for (byte in priceArray) {
                bytes.add(byte)
            }
            //上竿，整数，一个字节
            val fallingArray = falling.toHexByteArray(1)
            for (byte in fallingArray) {
                bytes.add(byte)
            }
            writeSecret(bytes)
            //写数据
            BluetoothManager.getInstance().writeData(DataManager.deviceMac, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb", bytes.toByteArray())
        }
    }
    //果实变更
    fun writeFruit(isSuccess:Boolean)
    {
        if(DataManager.deviceStatus && isSync())
        {
            val bytes = ArrayList<Byte>()
            bytes.add(90)
            bytes.add(-78)
            // One payload byte after the two leading bytes: 1 for success, 0 for failure.
            if(isSuccess)
                bytes.add(1)
            else
                bytes.add(0)
            writeSecret(bytes)
            //写数据
            BluetoothManager.getInstance().writeData(DataManager.deviceMac, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb", bytes.toByteArray())
        }
    }
    //测量变更
    fun writeMeasure(type:Int, index:Int)
    {
        if(DataManager.deviceStatus && isSync())
        {
            mType = type
            mIndex = index
            val bytes = ArrayList<Byte>()
            bytes.add(90)
            bytes.add(-13)
            // toByte keeps only the low 8 bits, so a type or index of 300 is sent as 44.
            bytes.add(type.toByte())
            bytes.add(index.toByte())
            writeSecret(bytes)
            //写数据
            BluetoothManager.getInstance().writeData(DataManager.deviceMac, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb", bytes.toByteArray())
        }
    }
    //设面积
    fun writeArea(area:Double, route:Double)
    {
        if(DataManager.deviceStatus && isSync())
        {
            mArea = area
            mRoute = route
            val bytes = ArrayList<Byte>()
            bytes.add(90)
            bytes.add(-76)
            //面积三个字节整数，一个字节小数点
            val amArray = area.toInt().toHexByteArray(3)
            for (byte in amArray) {
                bytes.add(byte)
            }
            // The digit is cut, not rounded: 12.37 becomes "12.37", then "37", then "3", so it is
            // sent as whole part 12 and digit 3.
            val dec = area.toString().split(".")[1].substring(0, 1) //面积小数点
            //保留一位小数点
            val decArray = dec.toDouble().toHexByteArray(1)
            for (byte in decArray) {
                bytes.add(byte)
            }
            //距离
            val rmArray = route.toInt().toHexByteArray(3)
            for (byte in rmArray) {
                bytes.add(byte)
            }
            val dec2 = route.toString().split(".")[1].substring(0, 1) //距离小数点
            //保留一位小数点
            val decArray2 = dec2.toDouble().toHexByteArray(1)
            for (byte in decArray2) {
                bytes.add(byte)
            }
            writeSecret(bytes)
            //写数据
            BluetoothManager.getInstance().writeData(DataManager.deviceMac, "0000fff0-0000-1000-8000-00805f9b34fb", "0000fff4-0000-1000-8000-00805f9b34fb", bytes.toByteArray())
        }
    }

    //设置校验
    private fun writeSecret(data:MutableList<Byte>)
    {
        //校验码
        val secret = CRC16().crc16BytesWithCCITT_False(DataManager.deviceMac.hex2ByteArray())
        // The CRC bytes go in reverse of their returned order, followed by the same closing byte
        // writeShake uses; every frame sent by the write methods passes through here before
        // writeData.
        data.add(secret[1])
        data.add(secret[0])
        data.add(-91)
    }

    fun breakDevice()
    {
        // Clearing deviceStatus makes every write method drop its frame until the flag is true
        // again; the device itself stays registered with BluetoothManager.
        DataManager.deviceStatus = false
        postEvent(EventMessage(EventCode.BREAK_DEVICE))
        MeasureWsUtil.close()
    }

    private fun isOpenBluetooth(context: Context) : Boolean
    {
        var isStatus = true
        // Any state other than on shows the open-Bluetooth prompt and returns false.
        if(BluetoothUtil.isBluetoothOn())
        {
            isStatus = true
        }
        else
        {
            XpopUtils.openBluetooth(context, OpenBluetoothAction(context))
            isStatus = false
        }
        return isStatus
    }

    fun showToast(message: String)
    {
        // Centered toast with white text on the given background drawable.
        ToastUtils.getDefaultMaker()
            .setBgResource(R.drawable.trtcliveroom_message_background)
            .setGravity(Gravity.CENTER,0,0)
            .setTextColor(Color.WHITE).show(message)
    }

    fun unregisterReceiver(context: Context)
    {
        context.unregisterReceiver(receiver)
    }

    fun startService(context: Context)
    {
        // Missing notification permission only produces a warning; the service is still started.
        if(!NotificationUtils.areNotificationsEnabled())
        {
            showToast("请在设置界面开启通知，或者将有可能在息屏状态下被系统杀死APP的可能")
        }
        val intent = Intent(context, BluetoothService::class.java)
        // This is an equality test, not a range: only API 33 goes through PermissionHelp, while
        // API 34 and above take the startForegroundService branch.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU)
        {
            PermissionHelp.sendTiramisuNotific(StartServiceAction(context, intent))
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            context.startForegroundService(intent)
        }
        else
        {
            // Below API 26 a plain started service is used.
            context.startService(intent)
        }
    }
}
