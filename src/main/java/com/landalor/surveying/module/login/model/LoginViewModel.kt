/*
 * Turns login-screen inputs into string maps for the api and hands each suspending call to the
 * base class launch, along with the live data that should receive its result. Passwords are never
 * put in a map as typed. Each one is hashed first with EncryptUtils MD5 into a hex string.
 */
package com.landalor.surveying.module.login.model

import com.blankj.utilcode.util.EncryptUtils
import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.utils.ext.SingleLiveData

class LoginViewModel : BaseViewModel() {
    var login: SingleLiveData<LoginData> = SingleLiveData()
    var register: SingleLiveData<LoginData> = SingleLiveData()
    var edit: SingleLiveData<String> = SingleLiveData()

    fun sendCode(phone: String) {
        val param = mutableMapOf<String, String>()
        param["phoneNumber"] = phone

        // The result goes to the base class success field, not to one of the fields declared here.
        launch(success) { api.sendCode(param) }
    }

    fun sendLogin(phone: String, params: String, type: String) {
        val param = mutableMapOf<String, String>()
        param["phoneNumber"] = phone
        // Only the exact type "CODE" sends params unchanged as a verification code. Any other
        // value, including an empty one, treats params as a password and sends its MD5 hash.
        if (type == "CODE") {
            param["verificationCode"] = params
        } else {
            param["password"] = EncryptUtils.encryptMD5ToString(params)
        }

        launch(login) { api.sendLogin(param) }
    }

    fun sendCreateUser(phone: String, code: String,pwd: String) {
        val param = mutableMapOf<String, String>()
        param["phoneNumber"] = phone
        param["password"] =  EncryptUtils.encryptMD5ToString(pwd)
        param["verificationCode"] = code
        launch(register) { api.sendLogin(param) }
    }

    fun sendEditPwd(phone: String, code: String,pwd: String) {
        val param = mutableMapOf<String, String>()
        param["phoneNumber"] = phone
        // Uses the newPassword key rather than password, still MD5-hashed.
        param["newPassword"] =  EncryptUtils.encryptMD5ToString(pwd)
        param["verificationCode"] = code
        launch(edit) { api.sendEditPwd(param) }
    }
}
