/*
 * Robolectric tests of the login screen: logging in with an SMS code, logging in with a password,
 * and the refusal toasts for missing consent, an empty phone number and a wrong code. Each test
 * works through ActivityLoginBinding and checks DataManager's session, the activity that was
 * started and, for password login, the chat client's session.
 */
package com.landalor.surveying

import android.widget.EditText
import com.hyphenate.chat.ChatClient
import java.security.MessageDigest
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun smsCodeLoginOpensMainAndSavesUser() {
        // Touches server before the screen opens. Consent is marked as given so no popup covers
        // the form.
        server
        DataManager.isDeal = true
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val vb = activity.mViewBinding as ActivityLoginBinding
        vb.phoneAet.setText("13800000001")
        vb.sendCodeAtv.performClick()
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // this number.
        waitUntil { server.lastCode("13800000001") != null }
        vb.codeAet.setText(server.lastCode("13800000001"))
        vb.checkCb.isChecked = true
        vb.loginAtv.performClick()
        waitUntil { DataManager.isLogin }
        assertEquals(MainActivity::class.java, startedActivity().javaClass)
        assertEquals("13800000001", DataManager.user!!.phoneNumber)
    }

    @Test
    fun passwordLoginOpensMainAndLogsInToEasemob() {
        loginAs("13910000011")
        // The account gets a known password digest and is then logged out locally, so only the
        // password form can log it back in.
        server.user("13910000011")!!.password = md5("pass1234")
        DataManager.isLogin = false
        DataManager.userInfo = ""
        // Clearing the chat client's user by reflection lets the isLoggedInBefore check prove that
        // the app logged in.
        ChatClient::class.java.getDeclaredField("user").apply { isAccessible = true }.set(ChatClient.getInstance(), null)
        val vb = Robolectric.buildActivity(LoginActivity::class.java).setup().get().mViewBinding as ActivityLoginBinding
        // typeAtv is tapped before pwdAet is filled, to switch the form to password login.
        vb.typeAtv.performClick()
        vb.phoneAet.setText("13910000011")
        vb.pwdAet.setText("pass1234")
        vb.checkCb.isChecked = true
        vb.loginAtv.performClick()
        waitUntil { DataManager.isLogin }
        assertEquals(MainActivity::class.java, startedActivity().javaClass)
        assertEquals("13910000011", DataManager.user!!.phoneNumber)
        assertTrue(ChatClient.getInstance().isLoggedInBefore)
        assertEquals(server.user("13910000011")!!.hxToken, ChatClient.getInstance().token)
    }

    @Test
    fun loginMistakesAreRefusedWithAMessage() {
        server
        DataManager.isDeal = true
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val vb = activity.mViewBinding as ActivityLoginBinding
        // This helper waits for a toast rather than idling the looper once, because some refusals
        // arrive only after a server reply.
        fun login(): String {
            Thread.sleep(500) // the button ignores taps within 500 ms
            ShadowToast.reset()
            vb.loginAtv.performClick()
            waitUntil { ShadowToast.getLatestToast() != null }
            return texts(ShadowToast.getLatestToast().view!!).single()
        }
        vb.phoneAet.setText("13910000012")
        vb.codeAet.setText("1234")
        // With a phone number and code filled in, the unchecked consent box is the first thing
        // refused.
        assertEquals("请勾选并同意使用条款和隐私政策", login())
        vb.checkCb.isChecked = true
        vb.phoneAet.setText("")
        assertEquals("请正确填写手机号", login())
        vb.phoneAet.setText("13910000012")
        vb.sendCodeAtv.performClick()
        waitUntil { server.lastCode("13910000012") != null }
        // The real code with a digit appended can never match.
        vb.codeAet.setText(server.lastCode("13910000012") + "9")
        assertEquals("验证码错误或已过期", login())
        // After all three refusals the session is still logged out and no screen has been started.
        assertEquals(false, DataManager.isLogin)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
