/*
 * Holds app-wide session and settings values as properties of one singleton, each delegated to
 * Mmkv with a string key and a default value. Structured data, meaning the logged-in user and the
 * province list, is kept as JSON strings: save methods serialize into the backing property, and
 * getters parse it back with BaseApp.gson.
 */
package com.landalor.surveying.date

import com.google.gson.reflect.TypeToken
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.bean.ProvinceBean
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.utils.ext.Mmkv
import com.landalor.surveying.utils.ext.gToJson
import java.util.ArrayList

object DataManager {

    var userInfo:String by Mmkv("user_info","")

    fun saveUser(any: Any) {
        this.userInfo = any.gToJson()
    }

    /**
     * The JvmName is needed because this getter and getUser would otherwise both compile to
     * getUser(), a JVM signature clash.
     */
    val user: LoginData? @JvmName("user") get() = getUser()

    fun getUser() : LoginData? {
        val json = this.userInfo
        // While userInfo still holds its default "", Gson gets empty input and returns null, so
        // callers must handle a null user.
        return BaseApp.gson.fromJson(json, object : TypeToken<LoginData>() {}.type)
    }

    var province:String by Mmkv("province","")

    fun saveProvince(provinceJson:String){
        province = provinceJson
    }

    fun getProvinceList():ArrayList<ProvinceBean>{
        val json = province
        // The anonymous TypeToken keeps the generic element type, so Gson builds ProvinceBean
        // objects rather than maps.
        return BaseApp.gson.fromJson(json, object : TypeToken<ArrayList<ProvinceBean>>() {}.type)
    }

    var isLogin:Boolean by Mmkv("is_login",false)

    var isJoin:Boolean by Mmkv("is_join",false)

    var invitationName:String by Mmkv("invitation_name","")

    var user_name:String by Mmkv("user_name","")

    var teamId:String by Mmkv("team_id","")

    var playEnable:Boolean by Mmkv("play_enable", false)


    var deviceMac:String by Mmkv("device_mac","")

    var deviceName:String by Mmkv("device_name","")

    var deviceStatus:Boolean by Mmkv("device_status",false)

    var isShowTip:Boolean by Mmkv("is_show_tip",false)

    var isMeasure:Boolean by Mmkv("is_measure",false)
    var isDeal:Boolean by Mmkv("is_deal",false)

    var isOne:Boolean by Mmkv("is_one",true)

    var isPermission:Boolean by Mmkv("is_permission",true)
    var isPermissionNotion:Boolean by Mmkv("is_permission_notion",true)

    var googleUrl:String by Mmkv("GOOGLE_URL","")

    //屏幕常亮
    var screenLuminance:Boolean by Mmkv("SCREENLUMINANCE", true)

    var isStartViceMeas:Boolean by Mmkv("ISSTARTVICEMEAS", false)

    var isConectDevice:Boolean by Mmkv("IS_CONECT_DEVICE", false)

    /**
     * Stored under the key "gross_area", not a key matching the property name.
     */
    var muValue:Double  by Mmkv("gross_area", 0.0)


    /** 测距仪倾角  0.0 是垂直   90.0 是水平 */
    var trip:Double  by Mmkv("trip", 0.0)

}
