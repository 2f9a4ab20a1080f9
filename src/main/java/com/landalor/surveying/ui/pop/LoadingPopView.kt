package com.landalor.surveying.ui.pop

import android.content.Context
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.LoadingPopViewBinding

/**
 * Centre loading popup: a spinning progress image above the tip text from the layout.
 */
class LoadingPopView(context: Context) : CenterPopupView(context) {

    lateinit var viewBinding: LoadingPopViewBinding

    override fun getImplLayoutId() = R.layout.loading_pop_view

    override fun onCreate() {
        super.onCreate()
        viewBinding = LoadingPopViewBinding.bind(contentView)
        // Linear so the spin keeps one speed through every turn.
        viewBinding.imgProgress.startAnimation(AnimationUtils.loadAnimation(context, R.anim.rotate_anim).apply {
            // loadAnimation returns a new instance on each call, so changing its interpolator
            // leaves other uses of rotate_anim unchanged.
            interpolator = LinearInterpolator()
        })
    }
}
