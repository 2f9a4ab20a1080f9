/*
 * Holds the app's shared top-level constants: feature flags, remote-control command words, share
 * and map service settings, storage key names, Bluetooth UUIDs and the API path. Being const val,
 * each is inlined into every use site at compile time.
 */
package com.landalor.surveying.constant

/**
 * 常量类
 */

//debug模式
const val isDebug = false
//模拟数据
const val isFake = false
//震动提示
const val isZhen = false
//三维图片
const val mIsImage = false

/**
 * 农机车队控制
 * */
//start
const val REMOTELY_START = "start"
//await
const val REMOTELY_AWAIT = "await"
//disconnect
const val REMOTELY_DISCONNECT = "disconnect"
//end
const val REMOTELY_END = "end"
//行程
const val TRIP = "trip"

//分享使用
//腾讯
const val QQ_APPID = "YOUR_QQ_APPID"
const val QQ_APPKEY = "YOUR_QQ_APPKEY"
//微信
const val WECHAT_APPID = "YOUR_WECHAT_APPID"
const val WECHAT_APPSECRET = "YOUR_WECHAT_APPSECRET"
/**
 * This is the only integer among the share settings, so callers compare it as a number.
 */
const val WECHAT_SHARE_TYPE = 1
//微博
const val WB_APPID = "YOUR_WB_APPID"
const val WB_APPSECRET = "YOUR_WB_APPSECRET"
const val WB_REDIRECT_URL = "https://www.jiguang.cn"


//数据库状态
//固定静止 FIXED
const val TYPE_FIXED = "FIXED"
//匀速前进 ROUND
const val TYPE_ROUND = "ROUND"
//智能检测 INTELLIGENT
const val TYPE_INTELLIGENT = "INTELLIGENT"
//修正数
const val MU_VALUE = "mu_value"


//地图key
const val TDT_ID = "YOUR_TDT_ID"

//设备及设置
const val DEVICE_NAME = "device_name"
/**
 * Changing one of these key strings means values stored under the old string are no longer found
 * by code that reads the new one.
 */
const val DEVICE_MAC = "device_mac"
const val DEVICE_STATUS = "device_status"
const val IS_MEASURE = "is_measure"
const val IS_SHOW_TIP = "is_show_tip"
const val PLAY_ENABLE = "play_enable"
const val VOICE_ENABLE = "voice_enable"
const val IS_LOGIN = "is_login"
const val IS_ONE = "is_one"

//亩数
const val GROSS_AREA = "gross_area"


//蓝牙
const val NOTIFY_UUID = "0000fff1-0000-1000-8000-00805f9b34fb"
/**
 * The four UUIDs use the Bluetooth base-UUID layout and differ only in the fff0–fff4 segment; a
 * plain string comparison is case-sensitive.
 */
const val WRITE2_UUID = "0000fff2-0000-1000-8000-00805f9b34fb"
const val WRITE4_UUID = "0000fff4-0000-1000-8000-00805f9b34fb"
const val SERVICE_UUID = "0000fff0-0000-1000-8000-00805f9b34fb"

//当前登录用户
const val USER_NAME = "user_name"
/**
 * Like the device keys above, these are lookup names, not user data.
 */
const val USER_INFO = "user_info"
const val IS_PERMISSION = "is_permission"
const val IS_PERMISSION_NOTION = "is_permission_notion"
//环信
const val HX_APPKEY = "YOUR_HX_APPKEY"
const val HX_IM_APPID = "YOUR_HX_IM_APPID"
const val HX_TENANTID = "YOUR_HX_TENANTID"

//农机车队所有者最新信息
const val INVITATION_NAME = "invitation_name"
const val IS_JOIN = "is_join"
const val IS_DEAL = "is_deal"
const val TEAM_ID = "team_id"

const val PROVINCE = "province"

/**
 * This is a relative path with a trailing slash, so endpoint paths appended to it need no leading
 * slash.
 */
const val API_V1 = "surveyingMapp/app/v1/"

//讯飞语音
const val KEDA_WSS = "wss://rtasr.xfyun.cn/v1/ws"
const val KEDA_APPID = "YOUR_KEDA_APPID"
const val KEDA_APIKEY = "YOUR_KEDA_APIKEY"


//bugly key
const val CRASHREPORT_APPID = "YOUR_CRASHREPORT_APPID"
