/*
 * Shows a bottom sheet of fleet actions whose layout depends on the captain flag. Captains see
 * both actions, while everyone else sees only the left action, with a new label and the
 * fleet_sign_out icon. Both action callbacks receive the popup itself, so the caller decides when
 * to dismiss it. Only cancel dismisses on its own.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.PopCarteamViewBinding
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible

/**
 * Bottom popup with fleet actions; the right action is only shown to the captain.
 **/
class CarTeamPopView  constructor(context: Context, isCaptain: Boolean, leftListener: (CarTeamPopView) -> Unit, rightListener: (CarTeamPopView) -> Unit):BottomPopupView(context) {
    private val mLeftListener: (CarTeamPopView) -> Unit = leftListener
    private val mRightListener: (CarTeamPopView) -> Unit = rightListener
    private val mIsCaptain: Boolean = isCaptain

    lateinit var viewBinding: PopCarteamViewBinding

    override fun getImplLayoutId(): Int {
        return R.layout.pop_carteam_view
    }

    override fun onCreate() {
        super.onCreate()
        // Binds the first child of the bottom container, which holds pop_carteam_view. viewBinding
        // stays unset until this runs after super.onCreate().
        viewBinding = PopCarteamViewBinding.bind(bottomPopupContainer.getChildAt(0))
        if (mIsCaptain) {
            viewBinding.rightAtv.setVisible()
            viewBinding.rightAiv.setVisible()
        } else {
            viewBinding.rightAtv.setGone()
            viewBinding.rightAiv.setGone()
            viewBinding.leftAtv.text = "退出车队"
            viewBinding.leftAiv.setImageResource(R.mipmap.fleet_sign_out)
        }
        viewBinding.cancelAtv.clicks { dismiss() }
        // Action clicks do not dismiss; the listener gets this popup so it can do so.
        viewBinding.leftAtv.clicks { mLeftListener(this@CarTeamPopView) }
        viewBinding.rightAtv.clicks { mRightListener(this@CarTeamPopView) }
    }
}
