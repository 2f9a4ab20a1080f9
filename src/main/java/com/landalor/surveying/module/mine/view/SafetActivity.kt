/*
 * Account and security screen: the password row opens ForgetActivity with false, and the phone row
 * opens EditPhoneActivity. The cancel row asks for confirmation in a centered tip before calling
 * sendCancel. When success emits, the Bluetooth manager and measuring websocket are shut down
 * before showLogin.
 */
package com.landalor.surveying.module.mine.view

import com.veldavio.bluetoothlib.core.BluetoothManager
import androidx.core.content.ContextCompat
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivitySafetBinding
import com.landalor.surveying.module.login.view.ForgetActivity
import com.landalor.surveying.module.mine.model.SafetViewModel
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.startActivity
import com.landalor.surveying.utils.websocket.MeasureWsUtil

class SafetActivity : BaseActivity<SafetViewModel, ActivitySafetBinding>() {

    override fun init() {
        setToolbar("账户与安全")
    }

    override fun initListener() {
        mViewBinding.pwdPtv.clicks {
            ForgetActivity.start(this@SafetActivity, false)
        }
        mViewBinding.phonePtv.clicks {
            startActivity<EditPhoneActivity>()
        }
        mViewBinding.cancelPtv.clicks {
            // Only the confirm callback sends the request and dismisses the tip; closing the tip
            // any other way sends nothing.
            XpopUtils.showCenterTip(this, "是否注销账户？", ContextCompat.getColor(this, R.color.colorFA8080)) {
                mViewModel.sendCancel()
                it.dismiss()
            }
        }
        mViewModel.success.observe(this) {
            // The Bluetooth manager and the websocket are both torn down before leaving for login,
            // so neither connection stays open once the account is cancelled.
            BluetoothManager.getInstance().destroy()
            MeasureWsUtil.close()
            showLogin()
        }
    }

}
