package com.landalor.surveying.date.api

import com.landalor.surveying.base.bean.BaseBean
import com.landalor.surveying.bean.data.LoginData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Account endpoints. sendCode's path starts with '/', so Retrofit resolves it against the host
 * root and drops any path in the base URL. The other paths stay relative to the base URL.
 * sendLogin and sendUserInfo both decode into LoginData.
 */
@JvmSuppressWildcards
interface LoginService {
    /**
     * 发送验证码
     */
    @GET("/surveyingMapp/v1/common/validatecode")
    suspend fun sendCode(
        @QueryMap map: Map<String, String>
    ): BaseBean<String>

    /**
     * 登录
     */
    @POST("surveyingMapp/app/v1/user/login")
    suspend fun sendLogin(
        @Body map: Map<String, String>
    ): BaseBean<LoginData>

    /**
     * 校验手机验证码
     */
    @GET("surveyingMapp/app/v1//user/check")
    suspend fun checkPhoneCode(
        @QueryMap map: Map<String, String>
    ): BaseBean<String>

    /**
     * 修改密码
     */
    @POST("surveyingMapp/app/v1/user/modifypassword")
    suspend fun sendEditPwd(
        @Body map: Map<String, String>
    ): BaseBean<String>

    /**
     * 修改手机号
     */
    @POST("surveyingMapp/app/v1//user/modifyPhoneNumber")
    suspend fun sendEditPhone(
        @Body map: Map<String, String>
    ): BaseBean<String>

    /**
     * 用户注销
     */
    @DELETE("surveyingMapp/app/v1//user/cancellation")
    suspend fun sendCancel(): BaseBean<String>


    /**
     * 用户信息
     */
    @GET("surveyingMapp/app/v1//user/profile")
    suspend fun sendUserInfo(
    ): BaseBean<LoginData>
}
