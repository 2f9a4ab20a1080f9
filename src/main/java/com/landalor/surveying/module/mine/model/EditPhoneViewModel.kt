/*
 * Runs a phone-number change through three calls: sendCode asks for an SMS code, checkPhone sends
 * the first verification, and sendEditPhone submits the new number. Each one builds a map of form
 * fields and passes its api call to launch with a separate live data, so observers can tell the
 * steps apart.
 */
package com.landalor.surveying.module.mine.model

import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.utils.ext.SingleLiveData

class EditPhoneViewModel : BaseViewModel() {

    var next = SingleLiveData<String>()
    var new = SingleLiveData<String>()

    /**
     * 获取短信验证码
     */
    fun sendCode(phone: String) {
        val map = mutableMapOf<String, String>()
        map["phoneNumber"] = phone
        // success is not declared in this class, so it comes from BaseViewModel.
        launch(success) {
            api.sendCode(map)
        }
    }

    /**
     * 修改手机第一步验证
     */
    fun checkPhone(phone: String, code: String) {
        val map = mutableMapOf<String, String>()
        map["phoneNumber"] = phone
        map["verificationCode"] = code
        launch(next){
            api.checkPhoneCode(map)
        }
    }

    /**
     * 修改手机号
     */
    fun sendEditPhone(phone: String, code: String) {
        val map = mutableMapOf<String, String>()
        map["newPhoneNumber"] = phone
        map["verificationCode"] = code
        val user = DataManager.getUser()
        // If no user is stored, the map goes out without oldPhoneNumber.
        user?.let {
            map["oldPhoneNumber"] = it.phoneNumber
        }
        launch(new) {
            api.sendEditPhone(map)
        }
    }
}
