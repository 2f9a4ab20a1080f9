/*
 * Shows a bottom sheet that shares the link held in the given ShareData to a WeChat chat or to
 * WeChat Moments through JThirdUtils.shareWeb. The sheet closes after either share or on cancel.
 * The view binding is set only in onCreate, so it is not usable before the popup has been created.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import android.graphics.BitmapFactory
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.BottomPopupView
import com.landalor.surveying.R
import com.landalor.surveying.bean.data.ShareData
import com.landalor.surveying.databinding.DialogShareBinding
import com.landalor.surveying.utils.JThirdUtils
import com.landalor.surveying.utils.ext.clicks

class SharePopupView(context: Context, shareData: ShareData) : BottomPopupView(context) {

    lateinit var viewBinding: DialogShareBinding
    var mShareData = shareData

    override fun onCreate() {
        super.onCreate()
        // Binds to the first child of bottomPopupContainer, which holds the layout returned by
        // getImplLayoutId; this runs after super.onCreate.
        viewBinding = DialogShareBinding.bind(bottomPopupContainer.getChildAt(0))

        viewBinding.tvCancel.clicks {
            dismiss()
        }

        viewBinding.wechatLl.clicks { //微信
            LogUtils.e(mShareData.title)
            LogUtils.e(mShareData.des)
            LogUtils.e(mShareData.webUrl)
            // Passes null for the image path and decodes the launcher icon again on each tap for
            // use as the thumbnail.
            JThirdUtils.shareWeb(Wechat.Name, mShareData.title,mShareData.des, mShareData.webUrl,
                null, BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            dismiss()
        }

        viewBinding.pyqLl.clicks { //朋友圈
            JThirdUtils.shareWeb(WechatMoments.Name, mShareData.title,mShareData.des, mShareData.webUrl,
                null, BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher))
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_share
    }
}
