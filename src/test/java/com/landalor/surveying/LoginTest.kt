package com.landalor.surveying

import android.widget.EditText
import com.landalor.surveying.databinding.ActivityLoginBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.login.view.LoginActivity
import com.landalor.surveying.module.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun smsCodeLoginOpensMainAndSavesUser() {
        server
        DataManager.isDeal = true
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val vb = activity.mViewBinding as ActivityLoginBinding
        vb.phoneAet.setText("13800000001")
        vb.sendCodeAtv.performClick()
        waitUntil { server.lastCode("13800000001") != null }
        vb.codeAet.setText(server.lastCode("13800000001"))
        vb.checkCb.isChecked = true
        vb.loginAtv.performClick()
        waitUntil { DataManager.isLogin }
        assertEquals(MainActivity::class.java, startedActivity().javaClass)
        assertEquals("13800000001", DataManager.user!!.phoneNumber)
    }
}
