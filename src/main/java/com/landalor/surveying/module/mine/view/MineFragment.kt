/*
 * Shows the signed-in user's profile header and a menu whose entries open other screens, plus a
 * customer-service chat entry. init moves the avatar below the status bar, and initListener wires
 * the clicks. The header text comes from DataManager.user on every onResume and on an
 * EDIT_USER_INFO event, so an edit shows while this fragment is still visible. The chat entry
 * opens the chat straight away when the chat client reports an earlier login. Otherwise it logs in
 * with the user's phone number and token first and opens the chat only on success.
 */
package com.landalor.surveying.module.mine.view

import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.callback.Callback
import com.hyphenate.helpdesk.easeui.util.IntentBuilder
import com.landalor.surveying.base.BaseFragment
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.databinding.FragmentMineBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.mine.model.MineViewModel
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.load
import com.landalor.surveying.utils.ext.startActivity

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {

    companion object {
        fun newInstance() = MineFragment()
    }

    private var isShow: Boolean = false

    override fun init() {
        // The cast holds only while headRiv's parent is a ConstraintLayout.
        val layoutParams = mViewBinding.headRiv.layoutParams as ConstraintLayout.LayoutParams
        // Example: a 72 px status bar at density 3 gives 72 + 60 = 132 px of top margin.
        layoutParams.topMargin = BarUtils.getStatusBarHeight() + SizeUtils.dp2px(20f)
    }

    override fun initListener() {
        mViewBinding.editAiv.clicks {
            startActivity<PersonalActivity>()
        }

        mViewBinding.carAtv.clicks {
            startActivity<MotorcadeManagerActivity>()
        }

        mViewBinding.farmAtv.clicks {
            startActivity<MyMechanicalActivity>()
        }

        mViewBinding.helpItv.clicks {
            startActivity<HelpActivity>()
        }

        mViewBinding.opinionItv.clicks {
            startActivity<OpinionActivity>()
        }

        mViewBinding.settingItv.clicks {
            startActivity<MineSettingActivity>()
        }

        mViewBinding.abountItv.clicks {
            startActivity<AbousActivity>()
        }

        mViewBinding.kfAtv.clicks {
            // Skips a new login when the chat client already has a session.
            if (ChatClient.getInstance().isLoggedInBefore) {
                startActivity(
                    IntentBuilder(requireContext())
                        .setServiceIMNumber("SERVICE_IM_NUMBER_PLACEHOLDER")
                        .build()
                )
            } else {
                // log in to the customer service chat first, then open it
                DataManager.user?.apply {
                    // phoneNumber serves as the chat user name and hxToken as its token. With no
                    // stored user, the tap does nothing.
                    ChatClient.getInstance().loginWithToken(phoneNumber, hxToken, object : Callback {
                        override fun onSuccess() {
                            // Opens the same chat intent as the already-logged-in branch.
                            startActivity(
                                IntentBuilder(requireContext())
                                    .setServiceIMNumber("SERVICE_IM_NUMBER_PLACEHOLDER")
                                    .build()
                            )
                        }

                        override fun onError(code: Int, error: String?) {

                        }

                        override fun onProgress(progress: Int, status: String?) {

                        }

                    })
                }
            }
        }
    }

    /**
     * Only EDIT_USER_INFO updates the header; every other event code is ignored.
     */
    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            EventCode.EDIT_USER_INFO -> {
                DataManager.user?.apply {
                    mViewBinding.headRiv.load(avatar)
                    mViewBinding.nameAtv.text = nickName
                    mViewBinding.phoneAtv.text = phoneNumber
                }
            }
            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()
        // If there is no user, the header fields keep whatever they showed before.
        DataManager.user?.apply {
            mViewBinding.headRiv.load(avatar)
            mViewBinding.nameAtv.text = nickName
            mViewBinding.phoneAtv.text = phoneNumber
        }
    }

    override fun initRequest() {

    }

}
