/*
 * Shows a bottom sheet that shares the bitmap in ShareData as an image to a WeChat chat or
 * Moments, or hands a delete request back to the caller. Both share buttons close the sheet first
 * and then call JThirdUtils.shareImage.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import com.lxj.xpopup.core.BottomPopupView
import com.landalor.surveying.R
import com.landalor.surveying.bean.data.ShareData
import com.landalor.surveying.databinding.PopShareViewBinding
import com.landalor.surveying.utils.JThirdUtils
import com.landalor.surveying.utils.ext.clicks

class ShareView(context: Context, data: ShareData, onDelete:(ShareView)->Unit) : BottomPopupView(context) {

    lateinit var viewbinding: PopShareViewBinding
    /**
     * Receives this popup, so the caller decides whether and when to dismiss it after deleting.
     */
    var mOnDelete = onDelete

    var mData = data

    var filePath = ""

    override fun onCreate() {
        super.onCreate()
        viewbinding = PopShareViewBinding.bind(bottomPopupContainer.getChildAt(0))

        viewbinding.tvcancel.clicks { //分享取消
            dismiss()
        }

        viewbinding.wechatAtv.clicks { //分享微信
            dismiss()
            JThirdUtils.shareImage(Wechat.Name, null, null, mData.imageBitmap)
        }

        viewbinding.friendsAtv.clicks { //分享朋友圈
            dismiss()
            JThirdUtils.shareImage(WechatMoments.Name, null, null, mData.imageBitmap)
        }

        // The sheet is not dismissed here; closing it is left to the onDelete callback.
        viewbinding.deleteAtv.clicks {
            mOnDelete.invoke(this)
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_share_view
    }
}
