/*
 * Shows the about screen. init sets the toolbar and initRequest asks the view model for the about
 * data. The observer registered in initListener then fills the logo, company name and phone number
 * views once that data arrives.
 */
package com.landalor.surveying.module.mine.view

import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.data.AboutData
import com.landalor.surveying.databinding.ActivityAbousBinding
import com.landalor.surveying.module.mine.model.AbousViewModel
import com.landalor.surveying.utils.ext.load

class AbousActivity: BaseActivity<AbousViewModel, ActivityAbousBinding>() {

    override fun init() {
        setToolbar("关于我们")
    }

    override fun initRequest() {
        mViewModel.sendAbout()
    }

    override fun initListener() {
        mViewModel.about.observe(this){
            // A null payload leaves the views as laid out instead of clearing them.
            if(it != null){
                mViewBinding.logoAiv.load(it.aboutLogo)
                mViewBinding.logoZiAtv.text = it.companyName
                mViewBinding.phoneAtv.text = it.phoneNumber
            }
        }
    }
}
