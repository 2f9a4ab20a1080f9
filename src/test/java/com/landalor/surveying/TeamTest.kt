/*
 * Covers team (车队) features through the UI. The tests create a team, show members on the work map,
 * share an invite, leave, rename, remove members and dissolve, and accept or refuse a WeChat
 * invitation, including one that arrives while logged out. The team helper sets up state through
 * HttpManager.api by logging in as each account in turn, and it ends logged in as the user under
 * test. Screens are then reached as a user reaches them: team list, tapped row, work map, its
 * details strip. The tests check the results in server.teams and server.links.
 */
package com.landalor.surveying

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.jiguang.share.android.api.JShareInterface
import com.chad.library.adapter.base.BaseQuickAdapter
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.base.http.HttpManager
import com.landalor.surveying.databinding.ActivityLoginBinding
import com.landalor.surveying.databinding.ActivityMotorcadeDetailBinding
import com.landalor.surveying.databinding.ActivityWorkMapBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.login.view.LoginActivity
import com.landalor.surveying.module.main.view.MainActivity
import com.landalor.surveying.module.mine.view.MotorcadeDetailActivity
import com.landalor.surveying.module.mine.view.MotorcadeManagerActivity
import com.landalor.surveying.module.mine.view.WorkMapActivity
import com.landalor.surveying.stub.server.Link
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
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
class TeamTest {

    @get:Rule
    val closesMain = ClosesMain()

    /** A team on the server: [captain] creates it and each member joins; ends logged in as [me]. */
    private fun team(name: String, captain: String, members: List<String>, me: String): String {
        // Each loginAs switches the account used by the API calls, so the team is created as the
        // captain and joined by each member in turn.
        loginAs(captain)
        // resultData is the new team's id.
        val id = runBlocking { HttpManager.api.createCarTeam(name).resultData }
        for (m in members) {
            loginAs(m)
            runBlocking { HttpManager.api.joinCarTeam(id) }
        }
        // Switching last means the screens opened afterwards act as me, whether captain or member.
        loginAs(me)
        return id
    }

    /**
     * Turns the team's member user ids back into phone numbers through server.users. The expected
     * lists in the tests are written in join order.
     */
    private fun members(teamId: String) = server.teams[teamId]!!.members.keys.map { id -> server.users.values.first { it.userId == id }.phoneNumber }

    /** Puts a member's device at a position, as its heartbeat would. */
    private fun at(phone: String, lat: Double, lon: Double) {
        // !! throws if no account has this phone number.
        val id = server.user(phone)!!.userId
        // A new Link, marked connected and located at the given point, replaces any earlier one
        // for this user.
        server.links[id] = Link(id).apply { connected = true; located = true; latitude = lat; longitude = lon }
    }

    /**
     * text selects the toolbar's right-hand text view, otherwise its right-hand icon. The cast
     * requires the screen to extend BaseActivity.
     */
    private fun toolbarRight(a: Activity, text: Boolean = false) =
        (a as BaseActivity<*, *>).mBaseViewBinding.toolbar.viewBinding.let { if (text) it.tvRight else it.ivRight }

    /** Picks [item] in [screen]'s toolbar menu and confirms it; the screen then closes. */
    private fun confirmMenuItem(screen: Activity, item: Int) {
        // Opens the menu with the right-hand icon, picks the item, then confirms in the dialog
        // that follows.
        tap(toolbarRight(screen))
        inPopup(item)
        inPopup(R.id.tvConfirm)
        waitUntil { screen.isFinishing }
    }

    /**
     * Opened directly, not through the mine tab.
     */
    private fun teamList(): MotorcadeManagerActivity = Robolectric.buildActivity(MotorcadeManagerActivity::class.java).setup().get()

    private fun workMap(teamName: String): WorkMapActivity {
        // single requires exactly one row that shows the team name.
        tap(rows(teamList().findViewById(R.id.recyclerView)!!).single { teamName in texts(it) })
        return startedActivity() as WorkMapActivity
    }

    private fun detail(teamName: String): MotorcadeDetailActivity {
        // The details strip on the work map leads to the team detail.
        tap((workMap(teamName).mViewBinding as ActivityWorkMapBinding).detailsLl)
        return startedActivity() as MotorcadeDetailActivity
    }

    /** WeChat hands the app an invite message, as its SDK delivers one to WXEntryActivity. */
    private fun openInvite(teamId: String, name: String, teamName: String): Activity {
        val app = RuntimeEnvironment.getApplication()
        // messageExt carries the team id, inviter name and team name as pairs a, b and c. The app
        // is expected to read them from the invite.
        val req = ShowMessageFromWX.Req().apply { message = WXMediaMessage().apply { messageExt = "a=$teamId&b=$name&c=$teamName" } }
        val extras = Bundle().also { req.toBundle(it); it.putString("wx_token_key", "com.tencent.mm.openapi.token") }
        // targetPkgName is this app's own package, so the message is delivered back to it.
        MMessageActV2.send(app, MMessageActV2.Args().apply { targetPkgName = app.packageName; bundle = extras; content = "weixin://sendreq" })
        val callback = startedActivity() // WXEntryActivity
        // the callback screen closes once the app has handled the intent
        assertTrue(callback.isFinishing)
        // The second started screen is the one the invite leads to.
        return startedActivity()
    }

    @Test
    fun teamListCreatesATeamAndRefusesAnEmptyName() {
        loginAs("13920001001")
        tap(mineTab().carAtv)
        val list = startedActivity() as MotorcadeManagerActivity
        // Waits until the list screen shows the create-team text (创建车队) before it uses the
        // toolbar.
        waitUntil { "创建车队" in texts(list.window.decorView) }

        tap(toolbarRight(list))
        val pop = popupWith(R.id.etMotorcade)
        ShadowToast.reset()
        tap(pop.findViewById(R.id.tvConfirm)!!)
        waitUntil { ShadowToast.shownToastCount() > 0 }
        // The toast holds a custom view, so its text is read from that view.
        assertEquals("车队名称不能为空", texts(ShadowToast.getLatestToast().view!!).single())
        assertTrue(pop.isShowing)
        pop.findViewById<EditText>(R.id.etMotorcade)!!.setText("麦收一队")
        tap(pop.findViewById(R.id.tvConfirm)!!)
        waitUntil { server.teams.values.any { it.teamName == "麦收一队" } }
        assertEquals(listOf("13920001001"), members(server.teams.values.first { it.teamName == "麦收一队" }.teamId))
        val row = rows(list.findViewById(R.id.recyclerView)!!).single()
        // The row shows the name, the invite action, then a count for each state: 0 on standby, 0
        // working, and 1 offline, matching the one member, whose device has not reported.
        assertEquals(listOf("麦收一队", "邀请", "0", "待机", "0", "作业中", "1", "离线"), texts(row))
    }

    @Test
    fun captainSeesMembersOnTheWorkMapInvitesAndDissolves() {
        val id = team("玉米队", "13920001011", listOf("13920001012"), me = "13920001011")
        at("13920001011", 36.79, 116.76)
        at("13920001012", 36.80, 116.77)
        val map = workMap("玉米队")
        val vb = map.mViewBinding as ActivityWorkMapBinding
        // The expected marker positions are listed in member order.
        waitUntil { vb.mapView.carMarkers.size == 2 }
        assertEquals(listOf(36.79 to 116.76, 36.80 to 116.77), vb.mapView.carMarkers.map { it.position.latitude to it.position.longitude })

        tap(vb.inviteLl)
        inPopup(R.id.wechatLl)
        val url = JShareInterface.getLastShared().url
        // The URL is also the failure message. It must contain this team's id and end with the
        // team name, percent-encoded as UTF-8.
        assertTrue(url, "teamId=$id&" in url && url.endsWith("teamName=%E7%8E%89%E7%B1%B3%E9%98%9F"))

        // For the captain, rightAtv in the menu is the action that removes the team, as the next
        // line checks.
        confirmMenuItem(map, R.id.rightAtv)
        assertFalse(server.teams.containsKey(id))
    }

    @Test
    fun memberLeavesTheTeamFromTheWorkMap() {
        val id = team("小麦队", "13920001021", listOf("13920001022"), me = "13920001022")
        val map = workMap("小麦队")
        // For a member, the invite strip is hidden.
        waitUntil { !(map.mViewBinding as ActivityWorkMapBinding).inviteLl.isShown }
        tap(toolbarRight(map))
        // For a member, the left menu item reads 退出车队 (leave team).
        assertEquals("退出车队", texts(popupWith(R.id.leftAtv).findViewById(R.id.leftAtv)!!).single())
        inPopup(R.id.leftAtv)
        inPopup(R.id.tvConfirm)
        waitUntil { map.isFinishing }
        // Only the captain is left.
        assertEquals(listOf("13920001021"), members(id))
    }

    @Test
    fun captainRenamesRemovesMembersAndDissolvesInTheDetail() {
        val id = team("水稻队", "13920001031", listOf("13920001032", "13920001033"), me = "13920001031")
        val detail = detail("水稻队")
        val vb = detail.mViewBinding as ActivityMotorcadeDetailBinding
        // Rows list members in join order, with the user name as each row's first text.
        assertEquals(listOf("用户1031", "用户1032", "用户1033"), rows(vb.memberRv).map { texts(it).first() })
        assertTrue(vb.invitationLl.isShown)

        tap(vb.editAiv)
        val edit = popupWith(R.id.etMotorcade)
        assertEquals("水稻队", edit.findViewById<EditText>(R.id.etMotorcade)!!.text.toString())
        edit.findViewById<EditText>(R.id.etMotorcade)!!.setText("水稻二队")
        tap(edit.findViewById(R.id.tvConfirm)!!)
        // The rename must reach the server first, then the name label on the screen.
        waitUntil { server.teams[id]!!.teamName == "水稻二队" }
        waitUntil { vb.nameAtv.text.toString() == "水稻二队" }

        tap(toolbarRight(detail))
        inPopup(R.id.leftAtv) // 管理车队: pick members to remove
        // Tapping the text action with nothing selected must give a toast instead of removing
        // anyone.
        tap(toolbarRight(detail, text = true))
        ShadowToast.reset()
        inPopup(R.id.tvConfirm)
        waitUntil { ShadowToast.shownToastCount() > 0 }
        assertEquals("请选择移除成员", texts(ShadowToast.getLatestToast().view!!).single())
        // Index 2 is the third row, the member 13920001033.
        tap(rows(vb.memberRv)[2].findViewById(R.id.checkAiv)!!)
        tap(toolbarRight(detail, text = true))
        inPopup(R.id.tvConfirm)
        // The server must drop that member, and then the list must shrink to two rows.
        waitUntil { members(id) == listOf("13920001031", "13920001032") }
        waitUntil { vb.memberRv.adapter!!.itemCount == 2 }

        confirmMenuItem(detail, R.id.rightAtv)
        assertFalse(server.teams.containsKey(id))
    }

    @Test
    fun memberLeavesTheTeamFromTheDetail() {
        val id = team("大豆队", "13920001041", listOf("13920001042"), me = "13920001042")
        val detail = detail("大豆队")
        val vb = detail.mViewBinding as ActivityMotorcadeDetailBinding
        // Waits until both members are listed before checking the controls a member must not see.
        waitUntil { vb.memberRv.adapter!!.itemCount == 2 }
        assertFalse(vb.invitationLl.isShown)
        assertFalse(vb.editAiv.isShown)
        // For a member, leftAtv in the detail menu leaves the team, and the screen closes after
        // the confirmation.
        confirmMenuItem(detail, R.id.leftAtv)
        assertEquals(listOf("13920001041"), members(id))
    }

    // the WeChat SDK's classes carry no stack maps: instrumented, they get them and pass the JVM's verifier
    @Test
    fun invitationFromWeChatJoinsTheTeam() {
        // No one joins, so the invitee 13920001052 is logged in but not yet a member.
        val id = team("棉花队", "13920001051", emptyList(), me = "13920001052")
        val detail = openInvite(id, "老张", "棉花队") as MotorcadeDetailActivity
        val pop = popupWith(R.id.carteamNameAtv)
        // Popup texts in order: the inviter with a line break before 邀请您加入, the team name, 拒绝
        // (refuse) and 加入 (join).
        assertEquals(listOf("老张\n邀请您加入", "棉花队", "拒绝", "加入"), texts(pop.window!!.decorView))
        tap(pop.findViewById(R.id.tvConfirm)!!)
        waitUntil { members(id) == listOf("13920001051", "13920001052") }
        waitUntil { (detail.mViewBinding as ActivityMotorcadeDetailBinding).memberRv.adapter!!.itemCount == 2 }
    }

    @Test
    fun refusingAnInvitationLeavesTheTeamAsItWas() {
        val id = team("谷子队", "13920001071", emptyList(), me = "13920001072")
        val detail = openInvite(id, "老孙", "谷子队")
        // tvCancel is the refuse button. The detail screen must then close, and the team must stay
        // unchanged.
        inPopup(R.id.tvCancel)
        waitUntil { detail.isFinishing }
        assertEquals(listOf("13920001071"), members(id))
    }

    @Test
    fun invitationWhileLoggedOutWaitsForTheLogin() {
        val id = team("高粱队", "13920001061", emptyList(), me = "13920001061")
        // Marks the session as logged out before the invite arrives.
        DataManager.isLogin = false
        DataManager.userInfo = ""
        openInvite(id, "老赵", "高粱队") // the detail screen sends the user to log in
        val login = startedActivity() as LoginActivity
        val vb = login.mViewBinding as ActivityLoginBinding
        vb.phoneAet.setText("13920001062")
        tap(vb.sendCodeAtv)
        // The login code is read back from the test server as soon as one has been issued.
        waitUntil { server.lastCode("13920001062") != null }
        vb.codeAet.setText(server.lastCode("13920001062"))
        vb.checkCb.isChecked = true
        tap(vb.loginAtv)
        waitUntil { DataManager.isLogin }
        // After login the main screen opens and must still show the pending invite.
        val main = startedActivity() as MainActivity
        val pop = popupWith(R.id.carteamNameAtv)
        assertEquals(listOf("老赵\n邀请您加入", "高粱队"), texts(pop.window!!.decorView).take(2))
        tap(pop.findViewById(R.id.tvConfirm)!!)
        waitUntil { members(id) == listOf("13920001061", "13920001062") }
        // Joining must then open the team detail. peek leaves that intent in the queue.
        waitUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == MotorcadeDetailActivity::class.java.name }
    }
}
