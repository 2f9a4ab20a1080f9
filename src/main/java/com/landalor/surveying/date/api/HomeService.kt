package com.landalor.surveying.date.api

import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.bean.data.AgainMeasureData
import com.landalor.surveying.bean.data.CityData
import com.landalor.surveying.bean.data.MeasureData
import com.landalor.surveying.bean.data.MeasureDetailData
import com.landalor.surveying.bean.data.NearsData
import com.landalor.surveying.bean.data.NoWorkData
import com.landalor.surveying.bean.data.OffLineRbq
import com.landalor.surveying.bean.data.RemooteBean
import com.landalor.surveying.bean.data.RemoteData
import com.landalor.surveying.bean.data.SettingData
import com.landalor.surveying.bean.data.SurveyData
import com.landalor.surveying.bean.data.WordRecordData
import com.landalor.surveying.bean.data.WordRecordsData
import com.landalor.surveying.utils.Upload
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

@JvmSuppressWildcards
interface HomeService {
    /**
     * 获取最新的UPLOAD
     */
    @GET("surveyingMapp/app/v1/upload/oss/sts")
    suspend fun getOSS(
    ): BaseBean<Upload>

    /**
     * 开始测量
     */
    @POST("surveyingMapp/app/v1/work/working")
    suspend fun startSurvey(
        @Body map: Map<String, String>
    ): BaseBean<SurveyData>

    /**
     * 获取最新的下一次测量开始位置
     */
    @GET("surveyingMapp/app/v1/work/workRecord/map")
    suspend fun sendWordRecord(
    ): BaseBean<WordRecordData>

    /**
     * 停机,结束测量
     */
    @POST("surveyingMapp/app/v1/work/finished")
    suspend fun stopSurvey(
        @Body map: Map<String, String>
    ): BaseBean<String>

    /**
     * 获取无主机的位置
     */
    @GET("surveyingMapp/app/v1/work/workRecord")
    suspend fun sendWordRecords(
    ): BaseBean<WordRecordsData>

    /**
     * 发送主机检测
     */
    @GET("surveyingMapp/app/v1//poll/mainCheck/v2")
    suspend fun sendMainCheck(
        @QueryMap map: Map<String, Any>
    ): BaseBean<RemooteBean>

    /**
     * 测量数据上传
     */
    @POST("surveyingMapp/app/v1//poll/heartBeatWithData/v2")
    suspend fun sendDeviceData(
        @Body map: Map<String, String>
    ): BaseBean<Any>

    /**
     * 观察测量接口
     */
    @GET("surveyingMapp/app/v1//poll/deputyCheck")
    suspend fun sendLookDevice(
    ): BaseBean<Any>

    /**
     * 上报主机断开
     */
    @GET("surveyingMapp/app/v1//poll/mainDisconnect")
    suspend fun sendBrokenDevice(
    ): BaseBean<Any>

    /**
     * 设置测量类型
     */
    @POST("surveyingMapp/app/v1/user/job/type")
    suspend fun sendMeasureType(
        @Body map: Map<String, Any>
    ): BaseBean<Any>

    /**
     * 附近效率用户信息
     */
    @GET("surveyingMapp/app/v1/work/deviceNearBy")
    suspend fun sendNears(
    ): BaseBean<List<NearsData>>

    /**
     * 接线连接
     */
    @GET("surveyingMapp/app/v1//poll/mainConnect")
    suspend fun sendMainDevice(
        @QueryMap map: Map<String,String>
    ): BaseBean<MeasureData>

    /**
     * 测量详情
     */
    @GET("surveyingMapp/app/v1/work/workRecord/{workRecordId}")
    suspend fun sendMeasureDetail(
        @Path("workRecordId") workRecordId: String
    ): BaseBean<MeasureDetailData>

    /**
     * 发送备注
     */
    @POST("surveyingMapp/app/v1/work/workRecord/{workRecordId}")
    suspend fun sendMeasureRemark(
        @Path("workRecordId") workRecordId: String,
        @Body map:Map<String,String>
    ): BaseBean<String>

    /**
     * 删除记录
     */
    @DELETE("surveyingMapp/app/v1/work/workRecord/{workRecordId}")
    suspend fun deleteWordRecord(
        @Path("workRecordId") workRecordId: String
    ): BaseBean<String>

    /**
     * 推送定位
     */
    @GET("surveyingMapp/app/v1/user/device/position")
    suspend fun sendRemote(
    ): BaseBean<RemoteData>

    /**
     * 测量完成后上传数据
     */
    @POST("surveyingMapp/app/v1/work/offlineData")
    suspend fun sendOffLine(
        @Body body: OffLineRbq
    ): BaseBean<String>

    /**
     * 用户设置
     */
    @POST("surveyingMapp/app/v1/user/batch/setting")
    suspend fun setSettings(
        @Body map: Map<String, String>
    ): BaseBean<SettingData>

    /**
     * 获取远程测量的测量点列表
     */
    @GET("surveyingMapp/app/v1/work/workRecord/remote/v2")
    suspend fun sendRemoteDetail(
    ): BaseBean<MeasureDetailData>

    /**
     * 重测
     */
    @POST("surveyingMapp/app/v1/work/working/{workRecordId}")
    suspend fun sendAginMeasure(
        @Path("workRecordId") workRecordId: String
    ): BaseBean<AgainMeasureData>

    /**
     * 远程测量
     */
    @POST("surveyingMapp/app/v1//poll/remote")
    suspend fun sendStartRemotely(
        @Body map: Map<String, String>
    ): BaseBean<Any>

    /**
     * 远程测量
     */
    @POST("surveyingMapp/app/v1/poll/remote/v2")
    suspend fun sendStartRemoto(
        @Body map: Map<String, Any>
    ): BaseBean<String>

    /**
     * 获取用户未完成的测量记录
     */
    @GET("surveyingMapp/app/v1/user/work/notFinished")
    suspend fun sendNotWork(
        @QueryMap map: Map<String,String>
    ): BaseBean<NoWorkData>

    /**
     * 清除未完成的测量
     */
    @POST("surveyingMapp/app/v1//work/clear")
    suspend fun sendClear(
    ): BaseBean<String>

    /**
     * 根据坐标获取城市
     */
    @GET("surveyingMapp/v1/common/geocoder")
    suspend fun getCity(
        @QueryMap map: Map<String,Any>
    ): BaseBean<CityData>
}
