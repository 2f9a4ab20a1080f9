/*
 * Shows a splash screen without a toolbar, then after 2000 ms on the UI thread opens MainActivity
 * when DataManager.isLogin is true and LoginActivity otherwise.
 */
package com.landalor.surveying.module.splash.view

import com.blankj.utilcode.util.ThreadUtils
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.base.BaseViewModel
import com.landalor.surveying.databinding.ActivitySplashBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.login.view.LoginActivity
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.utils.ext.createIntent

/**
 * Description 启动页
 */
class SplashActivity : BaseActivity<BaseViewModel,ActivitySplashBinding>(){

    override fun init() {
        hideToolBar()
        requestPermission()
    }

    private fun requestPermission(){
        toMainActivity(2000)
    }

    private fun toMainActivity(time: Long) {
        ThreadUtils.runOnUiThreadDelayed({
            // isLogin is read when the delayed task runs, not when it is scheduled.
            if (DataManager.isLogin){
                startActivity(createIntent<MainActivity>(this))
            }else{
                startActivity(createIntent<LoginActivity>(this))
            }
            // finish removes the splash from the back stack, so Back from the next screen does not
            // return to it.
            finish()
        },time)

    }
}
