// Stand-in for the Android host that starts the app from its launcher: runs SplashActivity under
// Robolectric against the server stand-in and prints every screen the app goes through.
package com.landalor.surveying.stub.host

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.landalor.surveying.module.splash.view.SplashActivity
import com.landalor.surveying.stub.server.StubServer
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppHost {
    @Test
    fun run() {
        val server = StubServer().start()
        System.setProperty("surveying.baseUrl", server.baseUrl)
        try {
            var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The real system keeps starting activities as long as the app asks. This loop follows
            // at most ten, advancing virtual time 3 s per screen, and it stops at the first turn
            // that starts none.
            repeat(10) {
                ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
                print(activity)
                val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return
                val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(cls, next).setup().get()
            }
        } finally {
            server.stop()
        }
    }

    private fun print(activity: Activity) {
        println("== ${activity.javaClass.simpleName}")
        println("   " + texts(activity.window.decorView).joinToString(" | "))
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach {
            println("   popup: " + texts(it.window!!.decorView).joinToString(" | "))
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
