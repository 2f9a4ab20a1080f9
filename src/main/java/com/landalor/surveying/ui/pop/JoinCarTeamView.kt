/*
 * Shows a centered invitation popup that names the inviter and the team from the given JoinBean.
 * Cancel dismisses the popup and then calls the cancel callback. Join only hands this view to the
 * join callback and leaves dismissing to it.
 */
package com.landalor.surveying.ui.pop

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.bean.data.JoinBean
import com.landalor.surveying.databinding.JoinCarteamViewBinding
import com.landalor.surveying.utils.ext.clicks

class JoinCarTeamView(
    context: Context, data: JoinBean, private val mOnCancelListener: () -> Unit,
    private val mOnJoinListener: (JoinCarTeamView) -> Unit
) : CenterPopupView(context) {

    lateinit var viewBinding: JoinCarteamViewBinding

    private val mData = data

    override fun getImplLayoutId(): Int {
        return R.layout.join_carteam_view
    }

    override fun onCreate() {
        super.onCreate()
        viewBinding = JoinCarteamViewBinding.bind(this.contentView)
        // The inviter's name goes on its own line above the fixed invitation text.
        viewBinding.nameAtv.text = mData.name + "\n邀请您加入"
        viewBinding.carteamNameAtv.text = mData.carName
        viewBinding.tvCancel.clicks {
            dismiss()
            mOnCancelListener()
        }
        viewBinding.tvConfirm.clicks {
            mOnJoinListener(this)
        }
    }
}
