package com.landalor.surveying

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.landalor.surveying.base.http.HttpManager
import com.landalor.surveying.bean.data.LoginData
import com.landalor.surveying.databinding.ActivityMainBinding
import com.landalor.surveying.databinding.FragmentMineBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.module.mine.view.MineFragment
import com.landalor.surveying.stub.server.StubServer
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** One server stand-in per test JVM: the app builds its Retrofit client once, on this URL. */
val server: StubServer by lazy {
    StubServer().start().also { System.setProperty("surveying.baseUrl", it.baseUrl) }
}

/** Lets the main looper and the app's I/O threads run until [done] holds (clock advances 50 ms a turn). */
fun waitUntil(timeoutMs: Long = 10000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        // The timeout is wall-clock time. Each turn sleeps at least 5 ms, so at most 2000 turns
        // fit in 10000 ms, and the looper clock can move up to 100 s.
        check(System.currentTimeMillis() < end) { "timed out" }
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        // Gives the app's background threads real time to run, since idling the looper does not
        // advance them.
        Thread.sleep(5)
    }
}

/** Registers/logs in [phone] with an SMS code on the server stand-in and keeps it as the app's user. */
fun loginAs(phone: String): LoginData = runBlocking {
    // Read for its side effect: it starts the server and sets its URL before the first call
    // through HttpManager.api below.
    server
    HttpManager.api.sendCode(mapOf("phoneNumber" to phone))
    // !! fails at once if sendCode stored no code, e.g. for a number that is not 1 followed by 10
    // digits.
    val user = HttpManager.api.sendLogin(mapOf("phoneNumber" to phone, "verificationCode" to server.lastCode(phone)!!)).resultData
    DataManager.saveUser(user)
    DataManager.isLogin = true
    DataManager.isDeal = true
    user
}

private var openedMain: ActivityController<MainActivity>? = null

fun openMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().also { openedMain = it }.get()

/** Destroys the MainActivity a test opened, once the test ends, so its fragments answer no later test's events. */
class ClosesMain : ExternalResource() {
    override fun after() {
        // A failure while pausing or stopping is ignored, so destroy still runs and the reference
        // is cleared.
        openedMain?.run { runCatching { pause().stop() }; destroy() }
        openedMain = null
    }
}

/** Opens MainActivity on its Mine tab, once that is resumed, with no started activity pending. */
fun mineTab(): FragmentMineBinding {
    val main = openMain()
    (main.mViewBinding as ActivityMainBinding).meTv.performClick()
    waitUntil { main.supportFragmentManager.findFragmentByTag("MineFragment")?.isResumed == true }
    // So that startedActivity() afterwards sees only activities started by the test's own taps.
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    return (main.supportFragmentManager.findFragmentByTag("MineFragment") as MineFragment).mViewBinding as FragmentMineBinding
}

/** Logs [phone] in and opens MainActivity on its home tab, once that is resumed. */
fun home(phone: String, firstRun: Boolean = false): HomeFragment {
    ShadowLog.stream = System.out
    loginAs(phone)
    DataManager.isOne = firstRun
    val main = openMain()
    val home = main.supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as HomeFragment
    waitUntil { home.isResumed }
    return home
}

/** The next activity the app starts, created and resumed like the system would. */
fun startedActivity(): Activity {
    waitUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
    val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        ?: throw AssertionError("no activity was started")
    val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
    // Built from the started intent itself, so its extras reach the new activity.
    return Robolectric.buildActivity(cls, next).setup().get()
}

/** The texts shown in a view tree. */
fun texts(view: View): List<String> = when {
    // A view that is not VISIBLE hides its whole subtree, even children marked VISIBLE.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The root view of the newest showing popup (XPopup stand-in shows each in a Dialog). */
fun popup(): View = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

/** Taps a view; a view ignores taps within 500 ms (wall clock) of the last one. */
fun tap(v: View) {
    // The sleep moves the wall clock past the 500 ms. Idling runs what the last tap posted and
    // moves the looper clock by 510 ms too.
    Thread.sleep(510)
    ShadowLooper.idleMainLooper(510, TimeUnit.MILLISECONDS)
    v.performClick()
}

/** The showing popup that has the view [id], once it shows. */
fun popupWith(id: Int): Dialog {
    waitUntil { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
    return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
}

/** The showing popup whose texts contain [text]. */
fun popupWith(text: String): View = ShadowDialog.getShownDialogs()
    .last { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } }.window!!.decorView

/** Taps [button] in the newest popup that has it. */
fun inPopup(button: Int) = tap(popupWith(button).findViewById(button)!!)

/** The rows of a list, each scrolled into view and bound. */
fun rows(rv: RecyclerView): List<View> {
    val adapter = rv.adapter as BaseQuickAdapter<*, *>
    // An empty list never satisfies this, so rows() fails with "timed out" instead of returning an
    // empty list.
    waitUntil { adapter.data.isNotEmpty() }
    return adapter.data.indices.map { i ->
        rv.scrollToPosition(i)
        waitUntil { rv.findViewHolderForAdapterPosition(i) != null }
        rv.findViewHolderForAdapterPosition(i)!!.itemView
    }
}

/** The password as the app sends it: MD5, upper-case hex. */
fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02X".format(it) }
