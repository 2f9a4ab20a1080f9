/*
 * Shows the installed version name and asks the view model for update data on start and on every
 * tap of the upgrade button. A single observer reacts to each emission: it switches the button,
 * badge and newAtv on whether data arrived, and opens the update popup only after a tap. The
 * isShow flag links a tap to the next emission.
 */
package com.landalor.surveying.module.mine.view

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.data.UploadData
import com.landalor.surveying.databinding.ActivityUpgradeBinding
import com.landalor.surveying.module.mine.model.UpgradeViewModel
import com.landalor.surveying.utils.IntentUtil
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.isNull
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible

class UpgradeActivity : BaseActivity<UpgradeViewModel, ActivityUpgradeBinding>() {
    // Set when the user taps the upgrade button, so the popup only appears on request
    private var isShow = false
    override fun init() {
        setToolbar("系统升级")
        mViewBinding.codeAtv.text = AppUtils.getAppVersionName()
    }

    override fun initRequest() {
        // Since isShow is still false here, this first result only sets the visibility of the
        // views.
        mViewModel.sendUpload()
    }

    override fun initListener() {
        mViewBinding.sendAbtn.clicks {
            isShow = true
            mViewModel.sendUpload()
        }
        mViewModel.upload.observe(this, Observer<UploadData> {
            it?.run {
                if (isShow) {
                    // Clearing the flag before showing means later emissions without a tap won't
                    // reopen the popup.
                    isShow = false
                    XpopUtils.showUpload(this@UpgradeActivity, !checkStatus, updateContent) { pop ->
                        if (!checkStatus) {
                            // When checkStatus is true, the popup stays open after the download
                            // page is opened.
                            pop.dismiss()
                        }
                        IntentUtil.toGotoDown(this@UpgradeActivity, "https://download.example/upLoad")
                    }
                }
            }
            // A null emission hides the button and badge and shows newAtv.
            if (it.isNull()) {
                mViewBinding.apply {
                    sendAbtn.setGone()
                    redRiv.setGone()
                    newAtv.setVisible()
                }
            } else {
                mViewBinding.apply {
                    sendAbtn.setVisible()
                    redRiv.setVisible()
                    newAtv.setGone()
                }
            }

        })
    }
}
