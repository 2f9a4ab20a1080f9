/*
 * Checks where the splash screen leads after two seconds of simulated time. For a user who is not
 * logged in it must finish and start LoginActivity. For one logged in with loginAs it must start
 * MainActivity, with the home tab showing and a mine tab that shows the account's name and phone.
 */
package com.landalor.surveying

import com.landalor.surveying.databinding.ActivityMainBinding
import com.landalor.surveying.databinding.FragmentMineBinding
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.module.login.view.LoginActivity
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.module.mine.view.MineFragment
import com.landalor.surveying.module.splash.view.SplashActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun splashOpensLoginForUserNotLoggedIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the main looper by two seconds so the splash screen's delayed step runs.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashOpensMainWithHomeAndMineTabsForLoggedInUser() {
        loginAs("13910000001")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(splash.isFinishing)
        val main = startedActivity() as MainActivity
        val fm = main.supportFragmentManager
        // single requires exactly one visible fragment at a time.
        assertTrue(fm.fragments.single { it.isVisible } is HomeFragment)
        (main.mViewBinding as ActivityMainBinding).meTv.performClick()
        // Lets the tab switch posted by the click finish before the visible fragment is looked up.
        ShadowLooper.idleMainLooper()
        val mine = (fm.fragments.single { it.isVisible } as MineFragment).mViewBinding as FragmentMineBinding
        // The expected name is 用户 followed by the phone number's last four digits, the same
        // pattern the team tests expect.
        assertEquals(listOf("用户0001", "13910000001"), listOf(mine.nameAtv.text.toString(), mine.phoneAtv.text.toString()))
    }
}
