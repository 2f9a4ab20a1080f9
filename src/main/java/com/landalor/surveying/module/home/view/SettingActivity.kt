/*
 * Shows and edits the signed-in user's measurement settings: area, price and slope values, plus
 * voice control, voice playback and remote-access switches. Values come from the user stored by
 * DataManager and are shown divided by 100. When the device is online, each edit goes to
 * SettingViewModel.setSetting, and the user is updated from the result observed on `setting`. When
 * offline, the edit is written straight into the stored user. Results observed on
 * `mAppViewModel.settings` also overwrite the stored user and the three values shown.
 */
package com.landalor.surveying.module.home.view

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NotificationUtils
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.databinding.ActivitySettingBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.model.SettingViewModel
import com.landalor.surveying.utils.BluetoothUtils
import com.landalor.surveying.utils.Utils
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.websocket.XunfeiUtil

class SettingActivity : BaseActivity<SettingViewModel, ActivitySettingBinding>() {

    /**
     * Loaded in init and used with !! by every handler, so a null from DataManager.getUser() fails
     * in init before any listener runs.
     */
    private var user: LoginData? = null

    /**
     * True only while the voice switch is being set back in code, so the listener skips sending a
     * second request for that change.
     */
    private var revertingVoice = false

    override fun init() {
        setToolbar("设置")
        user = DataManager.getUser()
        mViewBinding.voiceSwitch.isChecked = user!!.voiceController
        mViewBinding.playSwitch.isChecked = user!!.voiceAllow
        mViewBinding.farSwitch.isChecked = user!!.remoteAllow

        // Stored values are in hundredths: an areaConf of 1500 is shown from 15.0 with one
        // decimal. Slope is shown with no decimals.
        mViewBinding.muValueAtv.text = "${format(user!!.areaConf / 100.0, 1)}平方米"
        mViewBinding.priceValueAtv.text = "${format(user!!.priceConf / 100.0, 1)}元/亩"
        mViewBinding.slopeValueAtv.text = "${format(user!!.slopeConf / 100.0, 0)}度"

    }

    override fun onResume() {
        super.onResume()
        // Read again on each resume because the notice row and switch only open the system
        // notification screen, and the permission may change there.
        mViewBinding.noticeSwitch.isChecked = NotificationUtils.areNotificationsEnabled();
    }

    override fun initListener() {
        clicks(mViewBinding.muAtv) {
            XpopUtils.showMuView(this, user!!.areaConf / 100) { xPopup, s ->
                if (s.isEmpty()) {
                    showToast("请输入数值")
                    return@showMuView
                }
                if (NetworkUtils.isConnected()) {
                    mViewModel.setSetting("AREA", s)
                } else {
                    // Offline, the entered text is kept only in the locally saved user. Nothing is
                    // sent to the server.
                    user!!.areaConf = s.toDouble()
                    DataManager.saveUser(user!!)
                }
                xPopup.dismiss()
            }
        }

        clicks(mViewBinding.priceAtv) {
            XpopUtils.showPriceView(this, user!!.priceConf / 100) { xPopup, s ->
                if (s.isEmpty()) {
                    showToast("请输入价格")
                    return@showPriceView
                }
                if (NetworkUtils.isConnected()) {
                    mViewModel.setSetting("PRICE", s)
                } else {
                    user!!.priceConf = s.toDouble()
                    DataManager.saveUser(user!!)
                }
                xPopup.dismiss()
            }
        }

        clicks(mViewBinding.slopeAtv) {
            XpopUtils.showSlopeView(this, user!!.slopeConf / 100) { xPopup, s ->
                if (s.isEmpty()) {
                    showToast("请输入坡度")
                    return@showSlopeView
                }
                if (NetworkUtils.isConnected()) {
                    mViewModel.setSetting("SLOPE", s)
                } else {
                    user!!.slopeConf = s.toDouble()
                    DataManager.saveUser(user!!)
                }
                xPopup.dismiss()
            }
        }

        mViewBinding.voiceSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                // This runs before the revertingVoice check, so a switch that is set back in code
                // also starts or stops recognition.
                XunfeiUtil.start()
            }else{
                XunfeiUtil.onDestroy()
            }
            if (revertingVoice) return@setOnCheckedChangeListener
            if (NetworkUtils.isConnected()) {
                // If the request fails, the switch is set back; recognition follows the restored
                // value, but no request is sent again.
                mViewModel.setSetting(
                    "VOICE_CONTROLLER",
                    if (isChecked) "1" else "0"
                ) { _, _ ->
                    revertingVoice = true
                    // Setting isChecked calls this listener again at once, which is why the flag
                    // is raised around the assignment.
                    mViewBinding.voiceSwitch.isChecked = !isChecked
                    revertingVoice = false
                }
            } else {
                user!!.voiceController = isChecked
                DataManager.saveUser(user!!)
            }
        }

        mViewBinding.farSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (NetworkUtils.isConnected()) {
                mViewModel.setSetting(
                    "REMOTE_ALLOW",
                    if (isChecked) "1" else "0"
                ) { _, _ -> mViewBinding.farSwitch.isChecked = !isChecked }
            } else {
                user!!.remoteAllow = isChecked
                DataManager.saveUser(user!!)
            }
        }

        mViewBinding.playSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (NetworkUtils.isConnected()) {
                mViewModel.setSetting(
                    "VOICE_ALLOW",
                    if (isChecked) "1" else "0"
                ) { _, _ -> mViewBinding.playSwitch.isChecked = !isChecked }
            } else {
                user!!.voiceAllow = isChecked
                DataManager.saveUser(user!!)
            }
        }

        mViewModel.setting.observe(this) {
            // A null result skips the copy, but the user is still saved and the success toast
            // still shows.
            it?.let {
                user!!.areaConf = it.areaConf
                mViewBinding.muValueAtv.text = "${format(it.areaConf / 100.0, 1)}平方米"
                user!!.priceConf = it.priceConf
                mViewBinding.priceValueAtv.text = "${format(it.priceConf / 100.0, 1)}元/亩"
                user!!.slopeConf = it.slopeConf
                mViewBinding.slopeValueAtv.text = "${format(it.slopeConf / 100.0, 0)}度"
                // The new values are also sent over Bluetooth: work width divided by 10, and the
                // other three divided by 100.0.
                BluetoothUtils.writeSetting(
                    it.workWidth / 10,
                    it.areaConf / 100.0,
                    it.priceConf / 100.0,
                    it.slopeConf / 100.0
                )
                user!!.remoteAllow = it.remoteAllow
                user!!.voiceController = it.voiceController
                user!!.voiceAllow = it.voiceAllow
            }
            // Saving after the copy keeps the local user equal to what the server returned. The
            // next offline edit starts from those values.
            DataManager.saveUser(user!!)
            showToast("设置成功")
        }

        mAppViewModel.settings.observe(this) {
            it?.let {
                // Work width is stored but not shown on this screen.
                user!!.workWidth = it.workWidth
                user!!.areaConf = it.areaConf
                user!!.priceConf = it.priceConf
                user!!.slopeConf = it.slopeConf

                mViewBinding.muValueAtv.text = "${format(it.areaConf / 100.0, 1)}平方米"
                mViewBinding.priceValueAtv.text = "${format(it.priceConf / 100.0, 1)}元/亩"
                mViewBinding.slopeValueAtv.text = "${format(it.slopeConf / 100.0, 0)}度"
                DataManager.saveUser(user!!)
                showToast("设置成功")
            }
        }

        clicks(mViewBinding.noticeCl) {
            Utils.goToNotification(this)
        }

        // The switch only opens the system screen. Its state is refreshed from the real permission
        // in onResume.
        clicks(mViewBinding.noticeSwitch) {
            Utils.goToNotification(this)
        }

        clicks(mViewBinding.remotelyAtv) {
            ActivityUtils.startActivity(RemotelySettingActivity::class.java)
        }

    }
}
