/*
 * Collects feedback text, a name and a contact, shows a live character count, and submits through
 * the view model once all three fields are filled. When the view model reports success, the screen
 * shows a toast and closes.
 */
package com.landalor.surveying.module.mine.view

import android.text.Editable
import android.text.TextWatcher
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivityOpinionBinding
import com.landalor.surveying.module.mine.model.OpinionViewModel
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.isNull

/**
 * 意见反馈
 */
class OpinionActivity : BaseActivity<OpinionViewModel, ActivityOpinionBinding>() {
    override fun init() {
        setToolbar("意见反馈")
    }

    override fun initListener() {
        mViewBinding.contentAet.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The counter shows length over 100, so 12 typed characters show 12/100 and a null
                // Editable shows 0/100.
                if (s.isNull()) {
                    mViewBinding.numAtv.setText("0/100")
                } else {
                    mViewBinding.numAtv.setText("${s!!.length}/100")

                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        mViewBinding.sendAbtn.clicks {
            // Fields are checked in the order content, name, phone, and only the first empty one
            // is reported; whitespace-only input counts as filled.
            val content = mViewBinding.contentAet.text.toString()
            if (content.isEmpty()) {
                showToast("请描述您的问题或建议")
                return@clicks
            }
            val name = mViewBinding.nameAet.text.toString()
            if (name.isEmpty()) {
                showToast("请输入您的名称")
                return@clicks
            }
            val phone = mViewBinding.phoneAet.text.toString()
            if (phone.isEmpty()) {
                showToast("请输入您的联系方式")
                return@clicks
            }
            mViewModel.sendOpinion(content, name, phone)
        }

        mViewModel.success.observe(this) {
            showToast("提交成功")
            // The screen closes only after the view model reports success.
            finish()
        }
    }
}
