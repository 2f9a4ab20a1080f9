package com.landalor.surveying.utils

import android.graphics.Bitmap
import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import cn.jiguang.share.android.api.ShareParams
import com.blankj.utilcode.util.ToastUtils

/**
 * 极光分享 to a WeChat platform (Wechat.Name or WechatMoments.Name).
 */
object JThirdUtils {

    /** Shares [bitmap] as an image. */
    fun shareImage(platform: String, title: String?, text: String?, bitmap: Bitmap?) {
        val params = ShareParams().apply {
            shareType = Platform.SHARE_IMAGE
            this.title = title
            this.text = text
            imageData = bitmap
        }
        JShareInterface.share(platform, params, listener)
    }

    /** Shares the page [url], with [bitmap] (or the file at imagePath) as its thumbnail. */
    fun shareWeb(platform: String, title: String?, text: String?, url: String, imagePath: String?, bitmap: Bitmap?) {
        val params = ShareParams().apply {
            shareType = Platform.SHARE_WEBPAGE
            this.title = title
            this.text = text
            this.url = url
            this.imagePath = imagePath
            imageData = bitmap
        }
        JShareInterface.share(platform, params, listener)
    }

    /** The SDK may answer off the main thread; ToastUtils posts to it. */
    private val listener = object : PlatActionListener {
        override fun onComplete(platform: Platform, action: Int, data: HashMap<String, Any>) {
            ToastUtils.showShort("分享成功")
        }

        override fun onError(platform: Platform, action: Int, errorCode: Int, error: Throwable) {
            ToastUtils.showShort("分享失败")
        }

        override fun onCancel(platform: Platform, action: Int) {
            ToastUtils.showShort("分享取消")
        }
    }
}
