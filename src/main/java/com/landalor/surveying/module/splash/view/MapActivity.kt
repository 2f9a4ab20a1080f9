/*
 * Loads two bundled assets and feeds their coordinates into survey calculations on an AMap view.
 * init first runs getxy_data_int, which fills strall from a text asset that getxy_data later
 * parses point by point. It then reads a JSON asset into LactionData, centres the camera and
 * streams every point into polyonArea1, logging the result of the last one. drawSurface turns a
 * LatLng list into a WKT string and adds a polygon built from whatever parseHullWKT returns. The
 * lifecycle overrides forward each event to the MapView.
 */
package com.landalor.surveying.module.splash.view

import android.os.Bundle
import android.os.PersistableBundle

import androidx.core.content.ContextCompat

import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Polygon
import com.amap.api.maps.model.PolygonOptions
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.base.NoViewModel
import com.landalor.surveying.bean.data.LactionData
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.databinding.ActivityMapBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.GCJ2WGSUtils
import com.landalor.surveying.utils.PolyonArea

import java.util.Scanner

class MapActivity : BaseActivity<NoViewModel, ActivityMapBinding>() {

    var Tn: Int = 0   //总点数2-255            
    var car: Double= 0.0   //车轮周长 米       
    var san: Int=0         //变量：播撒量 kg/亩



    /**
     * Created on first access; the same instance receives draw_int for the first JSON point and
     * method for every later point.
     */
    private val polyonArea1: PolyonArea by lazy {
        PolyonArea()
    }
    private val polyonArea2: PolyonArea by lazy {
        PolyonArea()
    }

    val user_2: LoginData? by lazy {
        DataManager.user
    }
    var maps: MutableList<String> = mutableListOf()
    var doubles:MutableList<MutableList<Double>> = mutableListOf()
    var isOne = true
    var lngs: ArrayList<LatLng> = ArrayList()
    override fun initCreate(savedInstanceState: Bundle?) {
        // Forwards the saved state so the MapView can create its map; the lifecycle overrides
        // below forward the matching events.
        mViewBinding.mapView.onCreate(savedInstanceState)
    }

    override fun init() {
        getxy_data_int()
        val open = BaseApp.getSInstance().assets.open("json.json")
        // The \\A delimiter matches only the start of input, so next() returns the whole file as
        // one token; an empty file makes next() throw NoSuchElementException.
        val body = Scanner(open, "UTF-8").useDelimiter("\\A").next()
        open.close()
        val gson=Gson()
        val fromJson = gson.fromJson(body, LactionData::class.java)
        // Zoom 18.5 with zero tilt and zero bearing.
        mViewBinding.mapView.map.moveCamera(CameraUpdateFactory.newCameraPosition(
            CameraPosition(LatLng(36.507068, 115.338234), 18.5f, 0f, 0f)
        ))

        fromJson.datas.forEachIndexed { index, datas ->
            val wgS84ToGCS02 = GCJ2WGSUtils.gcj02_To_Gps84(datas.latitude, datas.longitude)
                //原始位置转Wgs84
            val latitude=wgS84ToGCS02[0]
            val longitude=wgS84ToGCS02[1]
            // The first point starts the calculation through draw_int; each later point goes to
            // method, and only the array returned for the last point is logged, with t[1] divided
            // by 60 under the acreage label.
            if (index == 0){
                polyonArea1.draw_int(datas.latitude,datas.longitude,3.1,1,5)
            }else{
                val t = polyonArea1.method(datas.latitude,datas.longitude)
                if (index == fromJson.datas.size-1){
                    LogUtils.e(
                        "method1亩数：" +
                                t[1]/60 + "   行程：" + t[0] + "   状态：" + t[2]
                    )
                }
            }
        }
    }

    fun parseHullWKT(paramString: String): MutableList<LatLng> {

        LogUtils.e(paramString)
        val points = ArrayList<LatLng>()
        // 只记录 WKT 字符串，返回空列表
        // 示例： "POLYGON ((lon1 lat1, lon2 lat2, lon3 lat3, ...))"
        return points;
    }
    /**
     * Returns null whether or not it draws; an empty list returns before any polygon is added.
     */
    private fun drawSurface(latlnys: ArrayList<LatLng>): Polygon? {
        if (latlnys.isEmpty()) return null
        val builder = StringBuilder()

        builder.append("POLYGON ((")
        latlnys.forEach {
            builder.append(it.longitude).append(" ").append(it.latitude).append(", ")
        }
        // take(length - 2) drops the trailing ", " left by the loop; for points (lat 1, lon 2) and
        // (lat 3, lon 4) this gives "POLYGON ((2.0 1.0, 4.0 3.0", before a fixed closing point and
        // "))" are appended.
        val take = builder.toString().take(builder.length - 2)
        val take_cbm =
            take + ", 114.5732955749572 35.55875292818014))"
        val points = parseHullWKT(take_cbm)
        LogUtils.e(points)
        val polygonOptions = PolygonOptions()
            .strokeColor(ContextCompat.getColor(this, R.color.white)).strokeWidth(SizeUtils.dp2px(1f).toFloat())
            .fillColor(ContextCompat.getColor(this, R.color.color00AF9A))
            .zIndex(50f)
        // The polygon's points come from parseHullWKT's return value, not from latlnys.
        polygonOptions.setPoints(points)

        mViewBinding.mapView.map.addPolygon(polygonOptions)
        return null
    }


    override fun initListener() {

    }

    fun getxy_data_int() {
        try {
                    // Fixed values overwrite whatever Tn and car held before.
                    Tn = 8             //总点数2-255
                    car = 3.5          //车轮周长 米
                    // The whole text asset is kept in strall; if opening or reading throws, the
                    // exception is only printed and strall stays empty, so every later getxy_data
                    // call returns back_xy unchanged.
                    var inputstream = assets.open("GPS_T0.txt")
                    val buffer: ByteArray = ByteArray(inputstream.available())
                    inputstream.read(buffer)
                    inputstream.close()
                    strall = String(buffer, Charsets.UTF_8)
                    // 约 60° 的弧度值
                    val cos = Math.cos(1.0471966666666666)
                    String.format(  "cos 0=%.1f\r\n",cos )

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    private var strall :String=""
    /**
     * Shared result: getxy_data overwrites and returns this same instance, and returns it
     * untouched (initially 0.0, 0.0) when any marker for n is missing.
     */
    private val back_xy =  DoubleArray(2)
    /**
     * Reads point n from strall, expected in the form 0x<n>=<x>,0y<n>=<y>,0i=<n>.
     */
    fun getxy_data(n: Int):DoubleArray {
        var k: Int = 0
        var temp1:String = ""
        var temp2 :String= ""
        var temp3 :String= "0x" +n + "="
        // indexOf finds the first occurrence, so only the first entry for n is read.
        if (  strall.indexOf(temp3 ) >= 0) {
            k = strall.indexOf(temp3)
        } else {
            return  back_xy
        }
        temp3 = ",0y" + n
        if (  strall.indexOf( temp3 ) >= 0) {
        } else {
            return  back_xy
        }

        // The start offset uses temp3's length, which equals that of 0x<n>= because both add three
        // characters to n; for "0x3=12.5,0y3=7.25,0i=3", k is 0 and the substring runs from 4 to
        // 8, giving "12.5".
        temp2 = strall.substring(k + temp3.length, strall.indexOf(temp3));
        val x = temp2;

        temp3 = ",0y" + n + "="
        if ( strall.indexOf( temp3) >= 0) {
            k =   strall.indexOf( temp3);
        } else {
            return  back_xy;
        }
        temp3 = ",0i=" + n;
        if (  strall.indexOf( temp3) >= 0) {
        } else {
            return  back_xy
        }
        // Same length match: ,0i=<n> and ,0y<n>= both add four characters to n, so in the sample
        // the substring runs from 13 to 17, giving "7.25".
        temp2 = strall.substring(  k+ temp3.length,   strall.indexOf(temp3));
        val y = temp2;

        back_xy[0] = x.toDouble();
        back_xy[1] = y.toDouble();
        return back_xy;
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mViewBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The MapView is destroyed before super.onDestroy runs.
        mViewBinding.mapView.onDestroy()
        super.onDestroy()
    }

    private fun computeAcres(
        latitude: Double,
        longitude: Double,

    ) {
    }
}
