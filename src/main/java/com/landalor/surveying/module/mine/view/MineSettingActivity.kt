/*
 * A settings screen that shows the current cache size and routes each row tap to an action.
 * Logging out and clearing the cache both wait behind a centered confirmation dialog, and nothing
 * changes until the user confirms. The upgrade and safety rows open other activities, and the two
 * agreement rows open fixed pages in the in-app web screen.
 */
package com.landalor.surveying.module.mine.view

import androidx.core.content.ContextCompat
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.base.NoViewModel
import com.landalor.surveying.databinding.ActivityMineSettingBinding
import com.landalor.surveying.module.main.view.WebActivity
import com.landalor.surveying.utils.CacheUtil
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.createIntent
import com.landalor.surveying.utils.websocket.MeasureWsUtil

class MineSettingActivity : BaseActivity<NoViewModel, ActivityMineSettingBinding>() {

    override fun init() {
        setToolbar("设置")
        mViewBinding.closePtv.viewBinding.tvValue.run {
            setTextColor(ContextCompat.getColor(this@MineSettingActivity, R.color.color999999))
            // The size is read once here, so the label holds this value until the clear-cache
            // action rewrites it.
            val totalCacheSize = CacheUtil.getTotalCacheSize(this@MineSettingActivity)
            mViewBinding.closePtv.viewBinding.tvValue.text = totalCacheSize
        }
    }

    override fun initListener() {
        mViewBinding.outLL.clicks {
            XpopUtils.showCenterTip(this, "是否退出登录？", ContextCompat.getColor(this, R.color.colorFA8080)) {
                it.dismiss()
                // The Bluetooth singleton and the measurement websocket are torn down before the
                // login screen is shown, so neither connection is left running after logout.
                BluetoothManager.getInstance().destroy()
                MeasureWsUtil.close()
                showLogin()
            }
        }
        mViewBinding.uploadPtv.clicks {
            startActivity(createIntent(UpgradeActivity::class.java))
        }
        mViewBinding.closePtv.clicks {
            XpopUtils.showCenterTip(this, "是否清空缓存") {
                it.dismiss()
                CacheUtil.clearAllCache(this)
                // The size is read again after clearing so that the label shows whatever cache is
                // left.
                val totalCacheSize = CacheUtil.getTotalCacheSize(this)
                mViewBinding.closePtv.viewBinding.tvValue.text = totalCacheSize
            }
        }
        mViewBinding.safetyPtv.clicks {
            startActivity(createIntent(SafetActivity::class.java))
        }
        mViewBinding.ysDealPtv.clicks {
            // The title and address are passed together, and the web screen shows that title over
            // the page.
            WebActivity.start(this,"隐私政策", "https://h5.surveyapp.example/privacyPolicy.html")
        }
        mViewBinding.yhPtv.clicks {
            WebActivity.start(this,"用户协议", "https://h5.surveyapp.example/dazzlingAgreement")
        }
    }

}
