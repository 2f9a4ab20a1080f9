/*
 * Robolectric tests of voice control: a wake-up result is fed straight into
 * `VoiceWakeuper.getWakeuper().wake`, and the EventBus subscriber `Events` records which measure
 * events the app posts in answer. Activities are opened through `open`, which remembers each
 * controller so `tearDown` can destroy them. Singletons that outlive a test are reset there too:
 * the EventBus registration, XunfeiUtil and the GnssBox state. Sound prompts are checked by
 * mapping each shadow MediaPlayer's data source back to the asset it was made from.
 */
package com.landalor.surveying

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.iflytek.cloud.VoiceWakeuper
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.registerEvent
import com.landalor.surveying.bean.event.unregisterEvent
import com.landalor.surveying.databinding.ActivitySettingBinding
import com.landalor.surveying.databinding.FragmentHomeBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.view.HomeFragment
import com.landalor.surveying.module.home.view.MeasureActivity
import com.landalor.surveying.module.home.view.SettingActivity
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.stub.device.GnssBox
import com.landalor.surveying.utils.BluetoothUtils
import com.landalor.surveying.utils.websocket.XunfeiUtil
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The measure events the wake-up posts. */
    class Events {
        val codes = mutableListOf<EventCode>()

        @Subscribe
        fun on(msg: EventMessage) {
            // Only the start and end codes are kept, so other events the app posts on the bus
            // leave `codes` unchanged.
            if (msg.code == EventCode.START_MEASURE || msg.code == EventCode.END_MEASURE) codes += msg.code
        }
    }

    private val events = Events()

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Opens [cls] like the system would; closed again after the test (left open it would keep polling and taking events). */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()

    /** The activity the app started last, opened. */
    private fun started(): Activity {
        // `nextStartedActivity` removes the intent it returns, so each started activity is opened
        // once.
        val next = shadowOf(app).nextStartedActivity ?: throw AssertionError("no activity was started")
        // Passing the started intent keeps its extras for the new activity.
        return open(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next)
    }

    @After
    fun tearDown() {
        // Controllers are destroyed newest first. A failing pause or stop is caught, so destroy
        // still runs.
        opened.asReversed().forEach { runCatching { it.pause().stop() }; it.destroy() }
        // Left registered, this test's `Events` would collect events posted in later tests.
        unregisterEvent(events)
        XunfeiUtil.onDestroy()
        GnssBox.tearDown()
    }

    /**
     * Only `keyword` and `score` vary between wake-ups; the other fields are fixed.
     */
    private fun wake(keyword: String, score: Int) = VoiceWakeuper.getWakeuper().wake(
        """{"sst":"wakeup","id":0,"score":$score,"bos":1070,"eos":1650,"keyword":"$keyword"}"""
    )

    @Test
    fun voiceSwitchTurnsWakeUpOnAndOff() {
        loginAs("13961000001")
        val setting = open(SettingActivity::class.java)
        val vb = setting.mViewBinding as ActivitySettingBinding
        vb.voiceSwitch.performClick()
        // The switch's new state reaches the server asynchronously, so the test polls the stored
        // user.
        waitUntil { server.user("13961000001")!!.voiceController }
        assertNotNull(VoiceWakeuper.getWakeuper())
        vb.voiceSwitch.performClick()
        waitUntil { !server.user("13961000001")!!.voiceController }
        // Turning voice off leaves no wakeuper, so a wake-up would have nothing to call.
        assertNull(VoiceWakeuper.getWakeuper())
        // on again: listening again
        vb.voiceSwitch.performClick()
        waitUntil { server.user("13961000001")!!.voiceController }
        // Registering after the third click means only the wake-up below is counted.
        registerEvent(events)
        wake("kai1-shi3-liang2-di4", 1600)
        assertEquals(listOf(EventCode.START_MEASURE), events.codes)
    }

    @Test
    fun wakeWordsStartAndEndMeasuringFromHomeOnceLinked() {
        // Bluetooth, audio and location permissions are granted up front so the connect and
        // listening paths are not refused.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION)
        // `voiceController` is set on the saved user before MainActivity opens, so voice is
        // already on when the box links.
        DataManager.saveUser(loginAs("13961000002").apply { voiceController = true })
        val main = open(MainActivity::class.java)
        val box = GnssBox().powerOn()
        BluetoothUtils.connectDevice(main, box.mac, box.name)
        waitUntil { box.linked }
        // initialised on connect
        wake("kai1-shi3-liang2-di4", 1600)
        // The start word makes the app start MeasureActivity; `started()` opens it.
        val measure = started()
        assertEquals(MeasureActivity::class.java, measure.javaClass)
        wake("jie2-shu4-liang2-di4", 1600)
        // the measure screen takes the end word: not yet measuring, it closes
        waitUntil { measure.isFinishing }
    }

    /** The asset names the players created from now on were given, in order (assets are told apart by offset). */
    private fun playedPrompts(): List<String> {
        // Each asset file descriptor becomes a string keyed by its start offset, so two assets
        // give two different data sources.
        DataSource.setFileDescriptorTransform { _, offset -> "asset@$offset" }
        val names = app.assets.list("")!!.filter { it.endsWith(".wav") || it.endsWith(".mp3") }.associateBy { name ->
            DataSource.toDataSource("asset@" + app.assets.openFd(name).startOffset)
        }
        // Each source gets a 500 ms duration, so the shadow players accept it.
        names.keys.forEach { ShadowMediaPlayer.addMediaInfo(it, ShadowMediaPlayer.MediaInfo(500, 0)) }
        val players = mutableListOf<ShadowMediaPlayer>()
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        // The returned list is a live view: players created after this call show up in later
        // reads.
        return object : AbstractList<String>() {
            override val size get() = players.size
            /**
             * `getValue` throws if a player was given a source other than one of these assets.
             */
            override fun get(index: Int) = names.getValue(players[index].dataSource)
        }
    }

    @Test
    fun modePromptsPlayWhileVoiceIsAllowed() {
        loginAs("13961000004")
        val played = playedPrompts()
        val main = open(MainActivity::class.java)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().first().mViewBinding as FragmentHomeBinding
        home.radioAround.performClick()
        // Choosing the circle mode plays exactly one prompt.
        assertEquals(listOf("绕圈测量.wav"), played)
        home.settingAtv.performClick()
        val setting = started() as SettingActivity
        (setting.mViewBinding as ActivitySettingBinding).playSwitch.performClick()
        // The play switch clears `voiceAllow` on the saved user; the test waits until that
        // happens.
        waitUntil { DataManager.user!!.voiceAllow.not() }
        setting.finish()
        home.radioLength.performClick()
        // The list is unchanged, so switching mode played nothing once voice was no longer
        // allowed.
        assertEquals(listOf("绕圈测量.wav"), played)
    }

    @Test
    fun onlyStrongStartAndEndWordsCount() {
        loginAs("13961000003")
        // Listening is started directly, without going through the settings switch.
        XunfeiUtil.start()
        registerEvent(events)
        wake("kai1-shi3-liang2-di4", 1500)
        wake("kai1-shi3", 1600)
        wake("ni3-hao3-xiao3-di4", 1600)
        // A score of 1500, a partial keyword and an unrelated phrase all post nothing.
        assertTrue(events.codes.isEmpty())
        wake("kai1-si3-liang2-di4", 1501)
        wake("jie2-su4-liang2-di4", 1501)
        // A score of 1501 counts, and these spellings still map to start and end.
        assertEquals(listOf(EventCode.START_MEASURE, EventCode.END_MEASURE), events.codes)
    }
}
