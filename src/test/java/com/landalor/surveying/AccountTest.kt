/*
 * Robolectric tests that drive the account screens through their view bindings, the way a user
 * would tap them: registering, recovering and changing a password, moving the account to a new
 * number, cancelling the account, logging out, the first-run consent popup and customer service
 * chat. Each test acts on the app and then checks three things: which activities started or
 * finished, DataManager's session fields, and the users and codes the server holds. The private
 * helpers at the end build on each other. mineTab and account start from loginAs, while enterCode
 * and tap wrap the asynchronous code request and the throttled button press that the flows need.
 */
package com.landalor.surveying

import android.view.View
import android.widget.EditText
import com.hyphenate.chat.ChatClient
import com.hyphenate.helpdesk.easeui.ui.ChatActivity
import com.landalor.surveying.databinding.ActivityEditNewPhoneBinding
import com.landalor.surveying.databinding.ActivityEditPhoneBinding
import com.landalor.surveying.databinding.ActivityForgetBinding
import com.landalor.surveying.databinding.ActivityLoginBinding
import com.landalor.surveying.databinding.ActivityMainBinding
import com.landalor.surveying.databinding.ActivityMineSettingBinding
import com.landalor.surveying.databinding.ActivityRegisterBinding
import com.landalor.surveying.databinding.ActivitySafetBinding
import com.landalor.surveying.databinding.ActivitySetPwdBinding
import com.landalor.surveying.databinding.FragmentMineBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.login.view.ForgetActivity
import com.landalor.surveying.module.login.view.LoginActivity
import com.landalor.surveying.module.login.view.RegisterActivity
import com.landalor.surveying.module.login.view.SetPwdActivity
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.module.mine.view.EditNewPhoneActivity
import com.landalor.surveying.module.mine.view.EditPhoneActivity
import com.landalor.surveying.module.mine.view.MineFragment
import com.landalor.surveying.module.mine.view.MineSettingActivity
import com.landalor.surveying.module.mine.view.SafetActivity
import java.security.MessageDigest
import java.security.Permission
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @get:Rule
    val closesMain = ClosesMain()

    @Test
    fun registerWithCodeAndPasswordOpensMain() {
        // Touches server before any screen opens. The value itself is not used.
        server
        // Marks consent as already given, so the login screen does not show the consent popup that
        // consentAgreeInitsLibrariesAndIsKept clicks through.
        DataManager.isDeal = true
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.mViewBinding as ActivityLoginBinding).tvRegister.performClick()
        val register = startedActivity() as RegisterActivity
        val rvb = register.mViewBinding as ActivityRegisterBinding
        rvb.phoneAet.setText("13910000201")
        // enterCode returns only after the server has stored a new code for this number and it has
        // been typed in.
        enterCode("13910000201", rvb.sendCodeAtv, rvb.codeAet)
        rvb.checkCb.isChecked = true
        rvb.nextAtv.performClick()
        val setPwd = startedActivity() as SetPwdActivity
        val svb = setPwd.mViewBinding as ActivitySetPwdBinding
        svb.checkCb.isChecked = true
        svb.pwdAet.setText("12345")
        // A five-character password is refused with the 6-to-18-character message, which tap
        // returns as the toast text.
        assertEquals("请输入密码（6-18位）", tap(svb.loginAtv))
        svb.pwdAet.setText("abc123")
        // The 500 ms wait inside tap also lets this second press get past the app's tap throttle.
        tap(svb.loginAtv)
        // Registration completes asynchronously, so the test waits until the session is logged in
        // and all three screens have closed.
        waitUntil { DataManager.isLogin && login.isFinishing && register.isFinishing && setPwd.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertEquals("13910000201", DataManager.user!!.phoneNumber)
        // The server keeps an MD5 digest rather than the typed text, so md5("abc123") is what has
        // to match.
        assertEquals(md5("abc123"), server.user("13910000201")!!.password)
        // The chat client must be holding the token the server issued for this user.
        assertEquals(server.user("13910000201")!!.hxToken, ChatClient.getInstance().token)
    }

    @Test
    fun forgotPasswordSetsNewPasswordAndLogsIn() {
        account("13910000202", "old123")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        (login.mViewBinding as ActivityLoginBinding).tvForget.performClick()
        val forget = startedActivity() as ForgetActivity
        val vb = forget.mViewBinding as ActivityForgetBinding
        // Opened from login, ForgetActivity shows the recovery title. Opened from account
        // security, the same screen shows the change-password title instead.
        assertEquals("找回密码", vb.titleAtv.text.toString())
        vb.phoneAet.setText("13910000202")
        enterCode("13910000202", vb.sendCodeAtv, vb.codeAet)
        vb.pwdAet.setText("new123")
        vb.loginAtv.performClick()
        // Recovery logs the user straight in and closes both screens.
        waitUntil { DataManager.isLogin && login.isFinishing && forget.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted())
        assertEquals(md5("new123"), server.user("13910000202")!!.password)
        assertEquals(server.user("13910000202")!!.hxToken, ChatClient.getInstance().token)
    }

    @Test
    fun changePasswordFromMineSettingsAccountSecurity() {
        // From the mine tab, the path runs settings, then account security, then the password
        // item, each opening the next screen.
        mineTab("13910000203").settingItv.performClick()
        ((startedActivity() as MineSettingActivity).mViewBinding as ActivityMineSettingBinding).safetyPtv.performClick()
        ((startedActivity() as SafetActivity).mViewBinding as ActivitySafetBinding).pwdPtv.performClick()
        val forget = startedActivity() as ForgetActivity
        val vb = forget.mViewBinding as ActivityForgetBinding
        // In change mode the phone field is filled with the logged-in number and cannot be edited.
        assertEquals(listOf("修改密码", "13910000203"), listOf(vb.titleAtv.text.toString(), vb.phoneAet.text.toString()))
        assertFalse(vb.phoneAet.isEnabled)
        enterCode("13910000203", vb.sendCodeAtv, vb.codeAet)
        vb.pwdAet.setText("chg123")
        vb.loginAtv.performClick()
        waitUntil { forget.isFinishing }
        // A change ends with a success toast and no new screen, unlike recovery.
        assertEquals("修改成功", toast())
        assertEquals(md5("chg123"), server.user("13910000203")!!.password)
    }

    @Test
    fun changePhoneMovesAccountToNewNumber() {
        // The userId is kept so the test can later show that the moved account is the same user,
        // not a new one.
        val id = loginAs("13910000204").userId
        (Robolectric.buildActivity(SafetActivity::class.java).setup().get().mViewBinding as ActivitySafetBinding).phonePtv.performClick()
        val old = startedActivity() as EditPhoneActivity
        val ovb = old.mViewBinding as ActivityEditPhoneBinding
        assertEquals("13910000204", ovb.phoneAet.text.toString())
        enterCode("13910000204", ovb.sendCodeAtv, ovb.codeAet)
        ovb.loginAtv.performClick()
        // The new-number screen starts only after the server accepts the old number's code. The
        // test peeks without taking the intent, so startedActivity can still take it.
        waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val new = startedActivity() as EditNewPhoneActivity
        val nvb = new.mViewBinding as ActivityEditNewPhoneBinding
        nvb.phoneAet.setText("13910000214")
        enterCode("13910000214", nvb.sendCodeAtv, nvb.codeAet)
        nvb.loginAtv.performClick()
        // Confirming the new number closes both phone screens.
        waitUntil { new.isFinishing && old.isFinishing }
        assertEquals("修改成功", toast())
        // After the move the old number has no user, and the new number carries the same userId.
        assertNull(server.user("13910000204"))
        assertEquals(id, server.user("13910000214")!!.userId)
        assertEquals("13910000214", DataManager.user!!.phoneNumber)
    }

    @Test
    fun cancelAccountRemovesUserAndReturnsToLogin() {
        loginAs("13910000205")
        (Robolectric.buildActivity(SafetActivity::class.java).setup().get().mViewBinding as ActivitySafetBinding).cancelPtv.performClick()
        // Cancelling the account first asks for confirmation in a popup.
        popup().findViewById<View>(R.id.tvConfirm)!!.performClick()
        // Cancellation deletes the user on the server and ends the local session, and both happen
        // asynchronously.
        waitUntil { server.user("13910000205") == null && !DataManager.isLogin }
        assertEquals(LoginActivity::class.java.name, nextStarted())
        assertNull(DataManager.user)
    }

    @Test
    fun logoutReturnsToLoginAndClearsSession() {
        loginAs("13910000206")
        val setting = Robolectric.buildActivity(MineSettingActivity::class.java).setup().get()
        (setting.mViewBinding as ActivityMineSettingBinding).outLL.performClick()
        popup().findViewById<View>(R.id.tvConfirm)!!.performClick()
        // The login screen starts as soon as the popup is confirmed, but the settings screen
        // finishes only after a delay. That is why the test idles 500 ms of looper time before
        // checking it.
        assertTrue(startedActivity() is LoginActivity)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        assertTrue(setting.isFinishing)
        assertFalse(DataManager.isLogin)
        assertNull(DataManager.user)
    }

    @Test
    fun consentAgreeInitsLibrariesAndIsKept() {
        Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The consent popup appears on this start because isDeal was never set.
        assertTrue(texts(popup()).any { it.startsWith("请你务必审阅") })
        popup().findViewById<View>(R.id.tvConfirm)!!.performClick()
        assertTrue(DataManager.isDeal)
        // Agreeing initialises the chat client with the application.
        assertSame(RuntimeEnvironment.getApplication(), ChatClient.getInstance().initApp)
    }

    @Test
    fun laterStartAfterConsentInitsLibraries() {
        val app = RuntimeEnvironment.getApplication()
        // Before consent is stored, the chat client has not been initialised with this
        // application.
        assertNotSame(app, ChatClient.getInstance().initApp)
        DataManager.isDeal = true
        // Calling onCreate again acts as a later app start with consent already stored.
        app.onCreate()
        assertSame(app, ChatClient.getInstance().initApp)
    }

    @Test
    fun consentDisagreeExitsApp() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val cancel = popup().findViewById<View>(R.id.tvCancel)!!
        // NoExit is installed only around the click and removed in finally. The System.exit
        // triggered by disagreeing surfaces as a SecurityException, and nothing outside this block
        // is affected.
        System.setSecurityManager(NoExit)
        try {
            assertThrows(SecurityException::class.java) { cancel.performClick() }
        } finally {
            System.setSecurityManager(null)
        }
        assertTrue(login.isFinishing)
        assertFalse(DataManager.isDeal)
    }

    @Test
    fun customerServiceLogsInToEasemobAndOpensChat() {
        // Clears the chat client's private user field by reflection, so the later isLoggedInBefore
        // check proves that the app logged in by itself.
        ChatClient::class.java.getDeclaredField("user").apply { isAccessible = true }.set(ChatClient.getInstance(), null)
        mineTab("13910000207").kfAtv.performClick()
        assertEquals(ChatActivity::class.java.name, nextStarted())
        assertTrue(ChatClient.getInstance().isLoggedInBefore)
        assertEquals(server.user("13910000207")!!.hxToken, ChatClient.getInstance().token)
    }

    /** MainActivity of a logged-in user, switched to the mine tab. */
    private fun mineTab(phone: String): FragmentMineBinding {
        loginAs(phone)
        val main = openMain()
        (main.mViewBinding as ActivityMainBinding).meTv.performClick()
        // Runs the fragment switch queued by the tab click, so MineFragment is attached before the
        // lookup. single() fails if there is no such fragment or more than one.
        ShadowLooper.idleMainLooper()
        return main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single().mViewBinding as FragmentMineBinding
    }

    /** A registered user with [pwd] who is logged out on this phone. */
    private fun account(phone: String, pwd: String) {
        // loginAs creates the account and logs it in. The next lines give it a known password
        // digest and end only the local session, leaving the server user in place.
        loginAs(phone)
        server.user(phone)!!.password = md5(pwd)
        DataManager.isLogin = false
        DataManager.userInfo = ""
    }

    /** Asks for a code as the user would and types the one the server sent. */
    private fun enterCode(phone: String, send: View, field: EditText) {
        // Keeps the current code entry. The identity comparison means any newly stored entry
        // counts, even one equal to the old code.
        val before = server.codes[phone]
        send.performClick()
        waitUntil { server.codes[phone] !== before }
        field.setText(server.lastCode(phone))
    }

    /** Taps [view] (the app ignores taps within 500 ms of the last) and returns the toast it shows. */
    private fun tap(view: View): String? {
        Thread.sleep(500)
        // Clears earlier toasts so toast() reports only what this press shows. idleMainLooper then
        // runs the work the click posted.
        ShadowToast.reset()
        view.performClick()
        ShadowLooper.idleMainLooper()
        return toast()
    }

    /**
     * Returns null when no toast was shown. single() fails if the toast view holds more or fewer
     * than one text.
     */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { texts(it).single() }

    /**
     * Takes the next started intent off the queue, so successive calls see successive starts.
     * Returns null when nothing was started.
     */
    private fun nextStarted(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    /** Lets a run see System.exit without the test JVM ending. */
    private object NoExit : SecurityManager() {
        /**
         * Every permission check passes, so installing this manager changes nothing except how
         * exit behaves.
         */
        override fun checkPermission(perm: Permission) {}
        override fun checkPermission(perm: Permission, context: Any?) {}
        /**
         * System.exit throws instead of ending the JVM, and the message carries the exit status.
         */
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    }
}
