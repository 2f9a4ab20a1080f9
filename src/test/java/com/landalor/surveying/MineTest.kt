/*
 * Exercises the Mine tab and the screens it opens. These are profile editing with avatar upload,
 * customer service, help articles, feedback, settings with cache clearing and legal pages, about,
 * and the version check both at start and on the upgrade screen. Each test logs in its own phone
 * number and reads results from the test server, from toasts or from the screens. newerVersion
 * swaps the server's version document, and restoreVersion puts it back after every test.
 */
package com.landalor.surveying

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hyphenate.helpdesk.easeui.ui.ChatActivity
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivityAbousBinding
import com.landalor.surveying.databinding.ActivityMineSettingBinding
import com.landalor.surveying.databinding.ActivityOpinionBinding
import com.landalor.surveying.databinding.ActivityPersonalBinding
import com.landalor.surveying.databinding.ActivityUpgradeBinding
import com.landalor.surveying.databinding.ActivityWebBinding
import com.landalor.surveying.databinding.FragmentMineBinding
import com.landalor.surveying.module.main.view.WebActivity
import com.landalor.surveying.module.mine.view.HelpActivity
import com.landalor.surveying.module.mine.view.HelpDetailActivity
import com.landalor.surveying.module.mine.view.PersonalActivity
import com.landalor.surveying.module.mine.view.UpgradeActivity
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MineTest {

    @get:Rule
    val closesMain = ClosesMain()

    /**
     * Read when JUnit creates this instance, which it does once per test, so it holds the version
     * the server had before that test.
     */
    private val seedVersion = server.version

    @After
    fun restoreVersion() {
        server.version = seedVersion
    }

    /** Opens a Mine tab entry and returns the screen it starts. */
    private fun openFromMine(phone: String, entry: (FragmentMineBinding) -> View): Activity {
        loginAs(phone)
        // Clicks the chosen view of the Mine tab binding and returns the activity that the click
        // started.
        entry(mineTab()).performClick()
        return startedActivity()
    }

    /** Waits until the screen's loading indicator is gone. */
    private fun settled(a: Activity) = waitUntil { a.findViewById<View>(R.id.img_progress)?.isShown != true }


    /** The newest showing popup that holds the view [id]. */
    private fun toast(click: View): String? {
        // Clears earlier toasts so that the wait ends only on a toast raised by this tap.
        ShadowToast.reset()
        tap(click)
        waitUntil { ShadowToast.shownToastCount() > 0 }
        // a screen's toast has its own view
        return ShadowToast.getTextOfLatestToast() ?: texts(ShadowToast.getLatestToast().view!!).joinToString()
    }

    /**
     * Returns the first text inside the toolbar. Activities that are not a BaseActivity fail the
     * cast.
     */
    private fun toolbarTitle(a: Activity) = texts((a as BaseActivity<*, *>).mBaseViewBinding.toolbar).first()

    private fun newerVersion(forced: Boolean) {
        // The deep copy leaves the saved seed unchanged for restoreVersion. checkStatus carries
        // forced, and 9.0.0 must read as newer than the seeded 1.3.6.
        server.version = seedVersion.deepCopy().apply {
            addProperty("versionCode", "9.0.0"); addProperty("updateContent", "新版本说明"); addProperty("checkStatus", forced)
        }
    }

    /**
     * Encodes an 8×8 bitmap as PNG, which gives the avatar upload a small real image.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun profileEditUploadsAvatarAndRefreshesMineTab() {
        val phone = "13920000001"
        loginAs(phone)
        val mine = mineTab()
        // Before editing, the tab shows the seeded nickname and the logged-in phone number.
        assertEquals("用户0001", mine.nameAtv.text.toString())
        assertEquals(phone, mine.phoneAtv.text.toString())

        mine.editAiv.performClick()
        val personal = startedActivity() as PersonalActivity
        val vb = personal.mViewBinding as ActivityPersonalBinding
        vb.headRiv.performClick()
        startedActivity() // the library's picker screen
        // the picker hands back one cropped image, as PictureSelector does on completion
        val image = File(RuntimeEnvironment.getApplication().cacheDir, "head.png").apply { writeBytes(png()) }
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { isCut = true; cutPath = image.path }))
        // The avatar upload must reach the server before the nickname is saved, and settled then
        // waits for the loading indicator to go.
        waitUntil { server.files.isNotEmpty() }
        settled(personal)

        vb.nickNamePtv.viewBinding.etValue.setText("老王")
        // Clicking this view saves the profile and closes the screen.
        vb.outLL.performClick()
        waitUntil { personal.isFinishing }
        val user = server.user(phone)!!
        assertEquals("老王", user.nickName)
        // The stored avatar is a URL under the server base, and the bytes stored for it equal the
        // picked file.
        assertArrayEquals(image.readBytes(), server.files[user.avatar.removePrefix(server.baseUrl)])
        waitUntil { mine.nameAtv.text.toString() == "老王" }
    }

    @Test
    fun customerServiceOpensTheChat() {
        // The customer-service entry starts the helpdesk library's ChatActivity.
        assertEquals(ChatActivity::class.java, openFromMine("13920000002") { it.kfAtv }.javaClass)
    }

    @Test
    fun helpListOpensAQuestionWithTextImageAndVideo() {
        val help = openFromMine("13920000003") { it.helpItv } as HelpActivity
        val list = rows(help.findViewById(R.id.helpRv)!!)
        assertEquals(listOf("如何连接设备？", "如何开始测量？", "远程控制怎么用？"), list.flatMap { texts(it) })
        // Records the view count of article 1 before opening it, taken as 0 if the article has
        // none yet.
        val before = server.viewNums["1"] ?: 0
        list[0].performClick()
        val detail = startedActivity() as HelpDetailActivity
        assertEquals("如何连接设备？", toolbarTitle(detail))
        val items = rows(detail.findViewById(R.id.detailRv)!!)
        // The article has four parts: text first, an image third that loads asynchronously, and a
        // video fourth.
        assertEquals(4, items.size)
        assertEquals("打开手机蓝牙，在首页点击设备名称，搜索以JBT开头的设备并点击连接。", texts(items[0]).single())
        waitUntil { items[2].findViewById<ImageView>(R.id.valueRiv)!!.drawable != null }
        assertTrue(items[3].findViewById<View>(R.id.valueVideo)!!.isShown)
        // Opening the article adds exactly one view on the server.
        assertEquals(before + 1, server.viewNums["1"])
    }

    @Test
    fun feedbackIsSentAndEmptyFeedbackRefused() {
        val opinion = openFromMine("13920000004") { it.opinionItv }
        val vb = (opinion as BaseActivity<*, *>).mViewBinding as ActivityOpinionBinding
        val sent = server.advices.size
        // An empty message is refused with a toast, and nothing is sent.
        assertEquals("请描述您的问题或建议", toast(vb.sendAbtn))
        vb.contentAet.setText("测量结果偏小")
        // The counter shows typed characters against the limit of 100, so six characters give
        // 6/100.
        assertEquals("6/100", vb.numAtv.text.toString())
        vb.nameAet.setText("老李")
        vb.phoneAet.setText("13920000004")
        tap(vb.sendAbtn)
        waitUntil { opinion.isFinishing }
        assertEquals(sent + 1, server.advices.size)
        // Only the content, nickname and contact fields are compared, and any other fields the
        // server keeps are ignored.
        assertEquals(mapOf("content" to "测量结果偏小", "nickName" to "老李", "contact" to "13920000004"),
            server.advices.last().filterKeys { it in setOf("content", "nickName", "contact") })
    }

    @Test
    fun settingsClearCacheAndOpenPrivacyAndAgreement() {
        // Writes 3 × 1024 × 1024 bytes into the cache directory, which reads as 3.00MB, so one MB
        // here is 1024² bytes.
        File(RuntimeEnvironment.getApplication().cacheDir, "tiles.bin").writeBytes(ByteArray(3 * 1024 * 1024))
        val setting = openFromMine("13920000005") { it.settingItv }
        val vb = (setting as BaseActivity<*, *>).mViewBinding as ActivityMineSettingBinding
        assertEquals("3.00MB", vb.closePtv.viewBinding.tvValue.text.toString())
        vb.closePtv.performClick()
        // Clearing asks for confirmation. Afterwards the size reads 0.00MB and the file is gone.
        popupWith(R.id.tvConfirm).findViewById<View>(R.id.tvConfirm)!!.performClick()
        assertEquals("0.00MB", vb.closePtv.viewBinding.tvValue.text.toString())
        assertFalse(File(setting.cacheDir, "tiles.bin").exists())

        // Each row opens WebActivity with the matching title and a URL that ends in the given
        // path.
        for ((row, page) in listOf(vb.ysDealPtv to ("隐私政策" to "/privacyPolicy.html"), vb.yhPtv to ("用户协议" to "/dazzlingAgreement"))) {
            tap(row)
            val web = startedActivity() as WebActivity
            assertEquals(page.first, toolbarTitle(web))
            val url = shadowOf((web.mViewBinding as ActivityWebBinding).webview).lastLoadedUrl
            assertTrue(url, url.endsWith(page.second))
        }
    }

    @Test
    fun aboutUsShowsTheCompany() {
        val about = openFromMine("13920000006") { it.abountItv }
        val vb = (about as BaseActivity<*, *>).mViewBinding as ActivityAbousBinding
        // The company text loads from the server, so the test waits for it before checking both
        // values.
        waitUntil { vb.logoZiAtv.text.isNotEmpty() }
        assertEquals("田亩测绘服务", vb.logoZiAtv.text.toString())
        assertEquals("400-000-0000", vb.phoneAtv.text.toString())
    }

    @Test
    fun forcedUpdateAtStartCannotBeCancelled() {
        newerVersion(forced = true)
        loginAs("13920000007")
        // The update check runs when the main screen opens.
        openMain()
        val pop = popupWith(R.id.tv_update)
        assertTrue(texts(pop.window!!.decorView).containsAll(listOf("发现新版本", "新版本说明", "立即更新")))
        assertFalse(texts(pop.window!!.decorView).contains("以后再说"))
        // Back does not close the forced popup. Tapping update starts an ACTION_VIEW intent, and
        // the popup stays up.
        pop.onBackPressed()
        pop.findViewById<View>(R.id.tv_update)!!.performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.action)
        assertTrue(pop.isShowing)
    }

    @Test
    fun upgradeScreenChecksTheServerVersion() {
        val setting = openFromMine("13920000008") { it.settingItv }
        ((setting as BaseActivity<*, *>).mViewBinding as ActivityMineSettingBinding).uploadPtv.performClick()
        val upgrade = startedActivity() as UpgradeActivity
        val vb = upgrade.mViewBinding as ActivityUpgradeBinding
        settled(upgrade)
        // With the seed version the screen shows 1.3.6 and the up-to-date note, with no update
        // button.
        assertEquals("1.3.6", vb.codeAtv.text.toString())
        assertTrue(vb.newAtv.isShown)
        assertFalse(vb.sendAbtn.isShown)

        newerVersion(forced = false)
        // A new UpgradeActivity is built so that the check runs again against the newer version.
        val again = Robolectric.buildActivity(UpgradeActivity::class.java).setup().get()
        val vb2 = again.mViewBinding as ActivityUpgradeBinding
        // The red marker appears once the check finds the newer version, and the up-to-date note
        // is then hidden.
        waitUntil { vb2.redRiv.isShown }
        assertFalse(vb2.newAtv.isShown)
        vb2.sendAbtn.performClick()
        // A popup for an update that is not forced has a cancel button, and cancel dismisses it.
        val pop = popupWith(R.id.tv_cancel)
        pop.findViewById<View>(R.id.tv_cancel)!!.performClick()
        assertFalse(pop.isShowing)
    }
}
