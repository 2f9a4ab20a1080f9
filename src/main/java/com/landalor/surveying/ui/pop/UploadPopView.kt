/*
 * A centered popup shows a description together with an update button and a cancel button that can
 * be hidden. onCreate binds the layout, sets the text, shows or hides the cancel button and its
 * divider according to isCancelable, and wires both clicks. Cancel dismisses the popup directly,
 * while update passes the popup to onUpload.
 */
package com.landalor.surveying.ui.pop

import android.content.Context

import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.UploadPopViewBinding
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible

class UploadPopView(
    context: Context,
    isCancelable: Boolean,
    desc: String,
    onUpload: (UploadPopView) -> Unit
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.upload_pop_view
    lateinit var viewBinding: UploadPopViewBinding
    private var mDesc = desc
    private var mOnUpload = onUpload
    private var mIsCancelable = isCancelable

    override fun onCreate() {
        super.onCreate()
        viewBinding = UploadPopViewBinding.bind(contentView)
        viewBinding.tvDesc.text = mDesc
        // The cancel button and its divider show only when isCancelable is true; otherwise only the
        // update button shows.
        if (mIsCancelable) {
            viewBinding.tvCancel.setVisible()
            viewBinding.vhLine.setVisible()
        } else {
            viewBinding.tvCancel.setGone()
            viewBinding.vhLine.setGone()
        }
        //取消
        viewBinding.tvCancel.clicks {
            dismiss()
        }

        //确定  更新
        viewBinding.tvUpdate.clicks {
            // The popup stays open here; the callback receives it so it can dismiss it when it is
            // done.
            mOnUpload(this)
        }
    }

}
