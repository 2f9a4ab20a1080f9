/*
 * Declares the app's Retrofit endpoints relative to the base URL that HttpManager sets, and
 * inherits more endpoints from HomeService and LoginService. Every method is a suspend function,
 * so callers run it inside a coroutine and get the decoded BaseBean back directly; a non-2xx
 * status or a network failure is thrown as an exception instead of arriving in a BaseBean. Path
 * segments are filled from @Path arguments, query strings from @QueryMap entries and JSON bodies
 * from @Body maps, and Gson converts each one.
 */
package com.landalor.surveying.base.http

import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.bean.data.AboutData
import com.landalor.surveying.bean.data.AgriMachineryBrandVO
import com.landalor.surveying.bean.data.AgriTypeData
import com.landalor.surveying.bean.data.BrandModelData
import com.landalor.surveying.bean.data.CarTeamData
import com.landalor.surveying.bean.data.CarWorkMapData
import com.landalor.surveying.bean.data.HelpData
import com.landalor.surveying.bean.data.HelpDetailData
import com.landalor.surveying.bean.data.MachineDetailData
import com.landalor.surveying.bean.data.MechanicalData
import com.landalor.surveying.bean.data.SettingData
import com.landalor.surveying.bean.data.TeamDetailsData
import com.landalor.surveying.bean.data.UploadData
import com.landalor.surveying.date.api.HomeService
import com.landalor.surveying.date.api.LoginService
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Kotlin would otherwise compile Map<String, String> parameters as wildcard types such as
 * Map<String, ? extends String>, which Retrofit rejects when it builds the proxy.
 */
@JvmSuppressWildcards
interface ApiService : HomeService, LoginService {

    /**
     * 用户 通用
     */

    @DELETE("surveyingMapp/app/v1/user/myAgriMach/{agriMachineryId}")
    suspend fun sendDeleteMechanical(@Path("agriMachineryId") agriMachineryId: String): BaseBean<String>

    /**
     * This uses the same path as the delete and edit calls; only the HTTP verb tells the three
     * apart.
     */
    @GET("surveyingMapp/app/v1/user/myAgriMach/{agriMachineryId}")
    suspend fun sendMachineDetail(@Path("agriMachineryId") agriMachineryId: String): BaseBean<MachineDetailData>

    @POST("surveyingMapp/app/v1/user/myAgriMach/{agriMachineryId}")
    suspend fun editMachine(@Path("agriMachineryId") agriMachineryId: String,@Body map: Map<String, String>?): BaseBean<String>

    /**
     * Retrofit percent-encodes the name, so spaces or slashes stay inside this one path segment.
     */
    @POST("surveyingMapp/app/v1/user/team/create/{teamName}")
    suspend fun createCarTeam(@Path("teamName") teamName: String): BaseBean<String>

    @DELETE("surveyingMapp/app/v1/user/team/{teamId}")
    suspend fun sendDissolve(@Path("teamId") teamId: String): BaseBean<String>

    //设置
    @POST("surveyingMapp/app/v1/user/setting")
    suspend fun setSetting(@Body map: Map<String, String>): BaseBean<SettingData>

    @GET("surveyingMapp/app/v1/google/url")
    suspend fun sendGoogle(): BaseBean<String>

    //关于我们
    @GET("surveyingMapp/app/v1/sys/aboutUs")
    suspend fun sendAbout(): BaseBean<AboutData>

    //个人信息-编辑信息
    @POST("surveyingMapp/app/v1/user/profile")
    suspend fun sendProfile(@Body map: Map<String, String>): BaseBean<String>

    //我的农机
    @GET("surveyingMapp/app/v1/user/myAgriMach")
    suspend fun sendMechanical(): BaseBean<List<MechanicalData>?>

    @POST("surveyingMapp/app/v1/user/AgriMachinery")
    suspend fun createMachine(@Body map: Map<String, String>?): BaseBean<String>

    //我的车队
    @GET("surveyingMapp/app/v1/user/team")
    suspend fun sendCarTeam(): BaseBean<List<CarTeamData>>

    @GET("surveyingMapp/app/v1/user/team/{teamId}")
    suspend fun sendTeamDetail(@Path("teamId") teamId: String): BaseBean<TeamDetailsData>

    @POST("surveyingMapp/app/v1/user/team/join/{teamId}")
    suspend fun joinCarTeam(@Path("teamId") teamId: String): BaseBean<String>

    @POST("surveyingMapp/app/v1/user/team/edit")
    suspend fun editCarTeam(@Body map: Map<String, String>): BaseBean<String>

    //车队方按作业图
    @GET("surveyingMapp/app/v1/user/team/workMap")
    suspend fun sendCarWorkMap(@QueryMap map: Map<String, String>): BaseBean<List<CarWorkMapData>>

    /**
     * The userId argument fills the {userIds} segment as a single encoded value.
     */
    @PUT("surveyingMapp/app/v1/user/team/{teamId}/{userIds}")
    suspend fun sendRemoveMember(@Path("teamId") teamId: String,@Path("userIds") userId: String): BaseBean<String>

    /**
     * There is no body parameter, so Retrofit sends this PUT with an empty request body.
     */
    @PUT("surveyingMapp/app/v1/user/team/{teamId}")
    suspend fun sendOutCar(@Path("teamId") teamId: String): BaseBean<String>

    //帮助与反馈
    @GET("surveyingMapp/app/v1/user/commonQuestion")
    suspend fun sendHelp(): BaseBean<MutableList<HelpData>>

    @GET("surveyingMapp/app/v1/user/commonQuestion/{questionId}")
    suspend fun sendHelpDetail(@Path("questionId") questionId: String): BaseBean<HelpDetailData>

    @POST("surveyingMapp/app/v1/user/advice")
    suspend fun sendOpinion(@Body map: Map<String, String>): BaseBean<String>

    //添加农机
    @GET("surveyingMapp/app/v1/agri/type")
    suspend fun sendAgriType(): BaseBean<List<AgriTypeData>>

    @GET("surveyingMapp/app/v1/agri/brand")
    suspend fun sendBrand(): BaseBean<List<AgriMachineryBrandVO>>

    /**
     * Each map entry becomes one query parameter on the model request.
     */
    @GET("surveyingMapp/app/v1/agri/model")
    suspend fun sendMachineModel(@QueryMap map: Map<String, String>): BaseBean<List<BrandModelData>>

    @POST("surveyingMapp/app/v1/user/bindAri")
    suspend fun sendCheckMachine(@Body map: Map<String, String>): BaseBean<String>

    /**
     * 下载APP
     */

    @GET("surveyingMapp/app/v1/user/version")
    suspend fun uploadApp(@QueryMap map: Map<String, String>): BaseBean<UploadData>

    @GET
    suspend fun downFile(@Url url: String): ResponseBody

}
