/*
 * Drives the farm-machine screens against the in-process test server. It adds a machine through
 * the type wheel, the lettered brand list and the model popup, and checks the order in which save
 * asks for missing fields. It also covers choosing the working machine, editing and deleting. Each
 * test logs in its own phone number, so machines filters that user's machines out of the shared
 * server state, and saved creates machines through the API before a screen opens. Activities the
 * app starts are taken with startedActivity, and the brand list's result is handed back by hand
 * with receiveResult.
 */
package com.landalor.surveying

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.base.http.HttpManager
import com.landalor.surveying.databinding.ActivityAddMachineBinding
import com.landalor.surveying.databinding.ActivityMachineBrandListBinding
import com.landalor.surveying.module.machine.view.AddMachineActivity
import com.landalor.surveying.module.machine.view.MachineBrandListActivity
import com.landalor.surveying.module.mine.view.MyMechanicalActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MachineTest {

    @get:Rule
    val closesMain = ClosesMain()

    /**
     * Clearing earlier toasts first means the wait ends only on a toast raised by this tap. The
     * texts of the toast's view are joined with commas.
     */
    private fun toast(click: View): String {
        ShadowToast.reset()
        tap(click)
        waitUntil { ShadowToast.shownToastCount() > 0 }
        return texts(ShadowToast.getLatestToast().view!!).joinToString()
    }


    /** Machines of the logged-in user on the server, as the list shows them. */
    private fun machines(phone: String) = server.machines.values.filter { it.userId == server.user(phone)!!.userId }

    /** A machine saved through the API: type, brand, model and remark ids from the seed. */
    private fun saved(vararg ids: String) = runBlocking {
        // Reads ids[0] to ids[3], so it needs at least four ids. resultData is the new machine's
        // id, which later tests use as the key into server.machines.
        HttpManager.api.createMachine(mapOf("typeId" to ids[0], "brandId" to ids[1], "modelId" to ids[2], "remark" to ids[3])).resultData
    }

    /**
     * setup() runs create, start and resume, so the list starts loading as soon as the screen is
     * returned.
     */
    private fun myMachines(): MyMechanicalActivity = Robolectric.buildActivity(MyMechanicalActivity::class.java).setup().get()

    /**
     * Returns the machine list inside a My Machines screen, and the !! fails the test if the
     * layout has no such view.
     */
    private fun list(a: Activity): RecyclerView = a.findViewById(R.id.njRv)!!

    @Test
    fun addMachineWithTypeBrandFromTheLetterIndexAndModel() {
        val phone = "13920002001"
        loginAs(phone)
        tap(mineTab().farmAtv)
        val mine = startedActivity() as MyMechanicalActivity
        waitUntil { "添加农机" in texts(mine.window.decorView) }
        tap(mine.findViewById(R.id.addAbtn)!!)
        val add = startedActivity() as AddMachineActivity
        val vb = add.mViewBinding as ActivityAddMachineBinding

        tap(vb.typePtv)
        // The wheel holds the five seeded types in order. Row 1, the second, is tapped, and the
        // popup's confirm button applies it.
        val types = popupWith(R.id.wheel_option)
        assertEquals(listOf("拖拉机", "收割机", "插秧机", "植保机", "旋耕机"), rows(types.findViewById(R.id.wheel_option)!!).map { texts(it).single() })
        tap(rows(types.findViewById(R.id.wheel_option)!!)[1])
        inPopup(R.id.tv_success)
        assertEquals("收割机", vb.typePtv.viewBinding.tvValue.text.toString())

        tap(vb.brandCl)
        val brands = startedActivity() as MachineBrandListActivity
        val bvb = brands.mViewBinding as ActivityMachineBrandListBinding
        val brandRows = rows(bvb.rvMachineBrandList)
        // Each brand follows its letter header, so index 7 is the last brand, 沃野, under W.
        assertEquals(listOf("H", "禾丰", "J", "金穗", "T", "田牛", "W", "沃野"), brandRows.map { texts(it).single() })
        // sliding onto the side bar's last letter shows it
        val side = bvb.sideBar
        // A down event one pixel above the side bar's bottom edge lands on its last letter.
        side.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5f, side.height - 1f, 0))
        assertEquals("W", bvb.tvBigShow.text.toString())
        tap(brandRows[7])
        // Picking a brand finishes the list with a result. Robolectric does not deliver that
        // result to the caller, so the next line feeds it to AddMachineActivity by hand.
        assertEquals(true, brands.isFinishing)
        shadowOf(add).receiveResult(shadowOf(add).nextStartedActivityForResult.intent, shadowOf(brands).resultCode, shadowOf(brands).resultIntent)
        assertEquals("沃野", vb.brandNameAtv.text.toString())

        tap(vb.modelPtv)
        val models = popupWith(R.id.modelRv)
        val modelRows = rows(models.findViewById(R.id.modelRv)!!)
        // Only the first text of each row is compared. Choosing the second model fills the field
        // with its name plus the seeded power suffix.
        assertEquals(listOf("WY-4LZ-6", "WY-2ZG-6"), modelRows.map { texts(it).first() })
        tap(modelRows[1])
        inPopup(R.id.successAtv)
        assertEquals("WY-2ZG-6-25马力", vb.modelPtv.viewBinding.tvValue.text.toString())
        vb.remarkPtv.viewBinding.etValue.setText("东地块")
        tap(vb.saveAbtn)
        waitUntil { add.isFinishing }
        val m = machines(phone).single()
        // The second type and the last brand are stored as ids 2 and 12, and the chosen model as
        // 104, all taken from the seed.
        assertEquals(listOf("2", "12", "104", "东地块"), listOf(m.typeId, m.brandId, m.modelId, m.remark))
        // Back on My Machines, the only row shows type, brand and model joined, then the remark
        // with its label.
        assertEquals(listOf("收割机-沃野WY-2ZG-6", "备注：东地块"), texts(rows(list(mine)).single()))
    }

    @Test
    fun saveAsksForTypeThenBrandThenModel() {
        loginAs("13920002011")
        val vb = Robolectric.buildActivity(AddMachineActivity::class.java).setup().get().mViewBinding as ActivityAddMachineBinding
        // With nothing chosen, the type is the first thing save asks for.
        assertEquals("请选择农机类型", toast(vb.saveAbtn))
        tap(vb.typePtv)
        inPopup(R.id.tv_success) // the first type is preselected
        // With only a type chosen, save asks for the brand, and tapping the model field before a
        // brand is chosen is refused with its own toast.
        assertEquals("请选择农机品牌", toast(vb.saveAbtn))
        assertEquals("请先选择农机品牌", toast(vb.modelPtv))
        // None of the refused saves reached the server.
        assertEquals(0, machines("13920002011").size)
    }

    @Test
    fun myMachinesSetTheWorkingMachineAndDeleteWithDoubleConfirm() {
        val phone = "13920002021"
        loginAs(phone)
        // Both machines exist before the screen opens, so its first load lists them in save order.
        val first = saved("1", "11", "101", "北地块")
        val second = saved("4", "14", "106", "")
        val a = myMachines()
        val r = rows(list(a))
        assertEquals(listOf("拖拉机-禾丰HF-504", "植保机-金穗JS-3WP"), r.map { texts(it).first() })
        // Ticking the second row's check icon makes that machine the user's working machine on the
        // server.
        tap(r[1].findViewById(R.id.checkAiv)!!)
        waitUntil { server.defaultMachine[server.user(phone)!!.userId] == second }

        // A long press on the first row opens the delete menu, and its confirm popup must also be
        // accepted before the server drops the machine.
        r[0].findViewById<View>(R.id.mechanicalCl)!!.performLongClick()
        inPopup(R.id.llDelete)
        inPopup(R.id.tvConfirm) // 确认删除？
        waitUntil { machines(phone).size == 1 }
        assertEquals(second, machines(phone).single().agriMachineryId)
        // The list is checked on its own, once its item count falls to one, after the server has
        // already dropped the machine.
        waitUntil { list(a).adapter!!.itemCount == 1 }
        assertEquals("植保机-金穗JS-3WP", texts(rows(list(a)).single()).first())
        assertEquals(false, server.machines.containsKey(first))
    }

    @Test
    fun anotherBrandAsksForItsModelAgain() {
        val phone = "13920002041"
        loginAs(phone)
        val id = saved("3", "13", "105", "")
        // Passing agriMachineryId opens the form for the saved machine, and the wait lets its
        // stored values load before the brand is changed.
        val edit = Robolectric.buildActivity(AddMachineActivity::class.java, Intent().putExtra("agriMachineryId", id)).setup().get()
        val vb = edit.mViewBinding as ActivityAddMachineBinding
        waitUntil { vb.brandNameAtv.text.isNotEmpty() }
        tap(vb.brandCl)
        val brands = startedActivity() as MachineBrandListActivity
        // Row 7 is 沃野, a different brand from the saved 田牛 with id 13.
        tap(rows((brands.mViewBinding as ActivityMachineBrandListBinding).rvMachineBrandList)[7])
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, shadowOf(brands).resultCode, shadowOf(brands).resultIntent)
        assertEquals("沃野", vb.brandNameAtv.text.toString())
        // Changing the brand clears the chosen model, so save now asks for one. The stored model
        // id stays 105 because nothing was saved.
        assertEquals("请选择农机型号", toast(vb.saveAbtn))
        assertEquals("105", server.machines[id]!!.modelId)
    }

    @Test
    fun editAMachineThenDeleteIt() {
        val phone = "13920002031"
        loginAs(phone)
        val id = saved("3", "13", "105", "旧备注")
        val a = myMachines()
        // Tapping the row body opens the form filled from the server.
        tap(rows(list(a)).single().findViewById(R.id.mechanicalCl)!!)
        val edit = startedActivity() as AddMachineActivity
        val vb = edit.mViewBinding as ActivityAddMachineBinding
        waitUntil { vb.brandNameAtv.text.isNotEmpty() }
        // Ids 3, 13 and 105 come back as the third type, 田牛 and that brand's model with its power
        // suffix, followed by the remark.
        assertEquals(listOf("田牛", "插秧机", "TN-1204-120马力", "旧备注"), listOf(vb.brandNameAtv.text.toString(),
            vb.typePtv.viewBinding.tvValue.text.toString(), vb.modelPtv.viewBinding.tvValue.text.toString(), vb.remarkPtv.viewBinding.etValue.text.toString()))
        vb.remarkPtv.viewBinding.etValue.setText("南地块")
        tap(vb.saveAbtn)
        waitUntil { edit.isFinishing }
        assertEquals("南地块", server.machines[id]!!.remark)
        // After the edit screen closes, the list reloads and shows the new remark.
        waitUntil { texts(rows(list(a)).single()).contains("备注：南地块") }

        tap(rows(list(a)).single().findViewById(R.id.mechanicalCl)!!)
        val again = startedActivity() as AddMachineActivity
        // Deleting from the form also needs the confirm popup. Afterwards the machine is gone from
        // the server and the list screen shows the add label again.
        tap((again.mViewBinding as ActivityAddMachineBinding).deleteAbtn)
        inPopup(R.id.tvConfirm)
        waitUntil { again.isFinishing }
        assertEquals(false, server.machines.containsKey(id))
        waitUntil { "添加农机" in texts(a.window.decorView) }
    }
}
