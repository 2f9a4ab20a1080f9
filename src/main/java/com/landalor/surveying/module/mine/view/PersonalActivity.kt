/*
 * Lets the user edit their avatar and nickname and save them. When the listeners are set up, the
 * fields are filled from the cached DataManager.user, and its avatar is kept in headUrl. A cropped
 * image picked by tapping the avatar goes to launchListFile along with the head LiveData, and each
 * URL list that head emits replaces the shown avatar and headUrl. Both the outLL button and the
 * toolbar's right text check the nickname and call sendProfile; success writes the values back to
 * the cached user, posts EDIT_USER_INFO and closes the screen.
 */
package com.landalor.surveying.module.mine.view

import com.luck.picture.lib.config.PictureMimeType
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityPersonalBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.mine.model.PersonalViewModel
import com.landalor.surveying.utils.PictureSelectorUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.load

class PersonalActivity : BaseActivity<PersonalViewModel, ActivityPersonalBinding>() {

    /**
     * Avatar URL sent with the profile: it starts empty, then holds the cached avatar until an
     * emission from head replaces it.
     */
    private var headUrl = ""

    override fun init() {
        setToolbar("个人信息")
    }

    override fun initListener() {
        mViewBinding.outLL.clicks {
            val s = mViewBinding.nickNamePtv.viewBinding.etValue.text.toString()
            if (s.isEmpty()) {
                showToast("昵称不能为空")
                return@clicks
            }
            mViewModel.sendProfile(s, headUrl)
        }
        // With no cached user, the fields stay blank and headUrl stays empty, so saving would send
        // an empty avatar.
        DataManager.user?.run {
            mViewBinding.headRiv.load(avatar)
            headUrl = avatar
            mViewBinding.nickNamePtv.viewBinding.etValue.setText(nickName)
            mViewBinding.phonePtv.viewBinding.tvValue.text = phoneNumber
        }
        mViewBinding.headRiv.clicks {
            // Only one image is allowed, and it is cropped; the second callback argument is
            // ignored.
            PictureSelectorUtils.showPhone(this, true, PictureMimeType.ofImage(), 1, isCrop = true) { files, _ ->
                mViewModel.launchListFile(files, mViewModel.head)
            }
        }
        mViewModel.head.observe(this) {
            // Null emissions are skipped, and only the first URL of the list is shown and kept.
            it ?: return@observe
            mViewBinding.headRiv.load(it.first())
            headUrl = it.first()
        }
        mBaseViewBinding.toolbar.viewBinding.tvRight.clicks {
            val s = mViewBinding.nickNamePtv.viewBinding.etValue.text.toString()
            if (s.isEmpty()) {
                showToast("昵称不能为空")
                return@clicks
            }
            mViewModel.sendProfile(s, headUrl)
        }
        mViewModel.success.observe(this) {
            //更新本地数据
            DataManager.user?.run {
                avatar = headUrl
                nickName = mViewBinding.nickNamePtv.viewBinding.etValue.text.toString()
                DataManager.saveUser(this)
            }
            postEvent(EventMessage(EventCode.EDIT_USER_INFO))
            showToast("修改成功")
            finish()
        }
    }

}
