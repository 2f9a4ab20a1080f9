/*
 * Settings screen with three quick-setup buttons for remote control: draw-over-other-apps
 * permission, battery-optimization exemption and a permission popup. switchRtv styles a button
 * either as done and disabled or as tappable. The overlay button is styled from the real
 * permission state at start and after each request.
 */
package com.landalor.surveying.module.home.view

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import com.blankj.utilcode.util.PermissionUtils
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.base.NoViewModel
import com.landalor.surveying.databinding.ActivityRemotelySettingBinding
import com.landalor.surveying.ui.round.RoundAppCompatTextView
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.getCompatColor

/***
 * 远程操控设置
 *
 */
class RemotelySettingActivity : BaseActivity<NoViewModel, ActivityRemotelySettingBinding>() {

    override fun init() {
        setToolbar("远程控制设置")
        mViewBinding.apply {

            // The overlay button is only styled here on API 23 and above, so on older versions it
            // keeps its layout appearance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                switchRtv(xfcSettingRtv, PermissionUtils.isGrantedDrawOverlays())
            }
        }
    }

    override fun initListener() {
        mViewBinding.apply {
            /**
             * 显示在其他应用的上层
             */
            xfcSettingRtv.clicks {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Both outcomes re-read the actual permission state rather than relying on
                    // which callback fired.
                    PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            switchRtv(
                                xfcSettingRtv,
                                PermissionUtils.isGrantedDrawOverlays()
                            )
                        }

                        override fun onDenied() {
                            switchRtv(
                                xfcSettingRtv,
                                PermissionUtils.isGrantedDrawOverlays()
                            )
                        }
                    })
                } else {
                    // Below API 23 the app's system details page is opened instead of a runtime
                    // request.
                    PermissionUtils.launchAppDetailsSettings()
                }
            }

            dcyhSettingRtv.clicks {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //弹出加入电池优化白名单的设置对话框
                    val intent = Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
                    // The package: URI names this app's own package, and the result returns to
                    // onActivityResult under request code 123.
                    intent.data= Uri.parse("package:$packageName")
                    startActivityForResult(intent, 123)
                }else{
                    PermissionUtils.launchAppDetailsSettings()
                }

            }
            spyhSettingRtv.clicks {
                 XpopUtils.showPermission(this@RemotelySettingActivity)
            }
        }
    }

    /**
     * A granted state clears the gradient, uses accent text, shows the already-set label and
     * disables the button so it cannot be tapped again. Otherwise a gradient background, white
     * text and the quick-setup label make it tappable.
     */
    fun switchRtv(rtv: RoundAppCompatTextView, isSel: Boolean) {
        if (isSel) {
            rtv.delegate.rvbackgroundStartColor = 0
            rtv.delegate.rvbackgroundEndColor = 0
            rtv.setTextColor(getCompatColor(R.color.color00A994))
            rtv.text = "已设置"
            rtv.isEnabled = false
        } else {
            rtv.delegate.rvbackgroundStartColor = getCompatColor(R.color.color01DBC0)
            rtv.delegate.rvbackgroundEndColor = getCompatColor(R.color.color00A994)
            rtv.setTextColor(Color.WHITE)
            rtv.text = "快速设置"
            rtv.isEnabled = true
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

}
