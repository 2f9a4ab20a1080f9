/*
 * Shows the agreement consent dialog: a paragraph built as a span string with two bold, colored,
 * clickable links that open the privacy policy and user agreement pages in WebActivity. Declining
 * dismisses the dialog and exits the app. Accepting initializes libraries through LibraryHelp,
 * records consent in DataManager.isDeal, and dismisses. The dialog's size is capped at 80% of the
 * screen in each direction.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.main.view.WebActivity
import com.landalor.surveying.utils.LibraryHelp
import com.landalor.surveying.utils.ext.ScreenUtil
import com.landalor.surveying.utils.ext.clicks
import kotlin.math.roundToInt

/**
 * 协议弹窗
 */
class DealPopupView(context: Context) :
    CenterPopupView(context) {

    lateinit var viewBinding: com.landalor.surveying.databinding.DealPopViewBinding

    override fun onCreate() {
        viewBinding = com.landalor.surveying.databinding.DealPopViewBinding.bind(contentView)
        // Each setClickSpan and setBold applies to the segment appended just before it, so only
        // the two link titles become clickable and bold; create() writes the result into the text
        // view.
        SpanUtils.with(viewBinding.cententAtv)
            .append("请你务必审阅阅读，充分理解用户协议和隐私政策各条款，我们需要收集你的设备信息，操作日志等个人信息。你可以在设置中查看，变更，删除个人信息并管理你的授权。")
            .append("你可阅读")
            .append("隐私政策")
            .setClickSpan(
                ContextCompat.getColor(
                    context,
                    R.color.color00AF9A
                ), true
            ) {
                WebActivity.start(
                    context,
                    "隐私政策",
                    "https://h5.app.example/privacyPolicy.html"
                )
            }
            .setBold()
            .append("/")
            .append("用户协议")
            .setClickSpan(
                ContextCompat.getColor(
                    context,
                    R.color.color00AF9A
                ), true
            ) {
                WebActivity.start(
                    context,
                    "用户协议",
                    "https://h5.app.example/dazzlingAgreement"
                )
            }
            .setBold()
            .append("了解详细信息。如你同意请点击同意开始接受我们的服务。")
            .create()
        viewBinding.tvCancel.clicks {
            dismiss()
            AppUtils.exitApp()
        }
        viewBinding.tvConfirm.clicks {
            // Library setup runs only after acceptance, before the consent flag is stored.
            LibraryHelp.init(context)
            DataManager.isDeal = true
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        // For a 1080-pixel-wide screen this caps the width at 864.
        return (ScreenUtil.getScreenWidth() * 0.8).roundToInt()
    }

    override fun getMaxHeight(): Int {
        return (ScreenUtil.getScreenHeight() * 0.8).roundToInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.deal_pop_view
    }
}
