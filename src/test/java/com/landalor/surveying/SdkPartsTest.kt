/*
 * Exercises bundled SDK pieces under Robolectric. These are the Bluetooth beacon parser on a
 * hand-built scan record, the contact loader against a fake provider, the RTK correction helper's
 * refused login and cleanup, and MapActivity's replay of a stored track. FakeContactsProvider
 * answers each query from fixed rows chosen by the URI authority. The contact test registers one
 * instance under each of the three authorities before it loads names.
 */
package com.landalor.surveying

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import com.iflytek.cloud.util.contact.ContactLoader
import com.iflytek.cloud.util.contact.provider.ContactsContractSource
import com.iflytek.cloud.util.contact.provider.PeopleContactSource
import com.landalor.surveying.module.splash.view.MapActivity
import com.landalor.surveying.utils.QXHelper
import com.melvelia.sdk.core.Constants
import com.melvelia.sdk.core.RtcmSDKManager
import com.veldavio.bluetoothlib.beacon.Beacon
import com.veldavio.bluetoothlib.beacon.BeaconParser
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** A contacts provider: ContactsContract (com.android.contacts), the old People table (contacts) and the SIM (icc). */
class FakeContactsProvider : ContentProvider() {
    override fun onCreate() = true

    /**
     * The authority picks the rows. The contacts-contract table includes a row with an empty name,
     * the People table has one row, and any other authority gets fixed SIM rows with name and
     * number, whatever projection was asked for.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor =
        when (uri.authority) {
            "com.android.contacts" -> MatrixCursor(projection).apply {
                // These branches need a projection; only the SIM branch sets its own columns.
                addRow(row(projection!!, "_id" to "1", "display_name" to "张三"))
                addRow(row(projection, "_id" to "2", "display_name" to "李四"))
                // The loader is expected to drop this blank name, since no empty entry appears in
                // its result.
                addRow(row(projection, "_id" to "3", "display_name" to ""))
            }
            "contacts" -> MatrixCursor(projection).apply { addRow(row(projection!!, "_id" to "1", "name" to "王五")) }
            else -> MatrixCursor(arrayOf("_id", "name", "number")).apply {
                addRow(arrayOf("1", "赵六", "13961000009"))
                addRow(arrayOf("2", "张三", "13961000008"))
            }
        }

    /**
     * Builds a row in projection order by looking each column up in values. first throws if a
     * requested column has no value.
     */
    private fun row(projection: Array<String>, vararg values: Pair<String, String>) =
        projection.map { c -> values.first { it.first == c }.second }.toTypedArray()

    /**
     * Nothing can be written: insert returns null and delete and update report zero rows.
     */
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class SdkPartsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun beaconSplitsScanRecordIntoAdStructures() {
        // flags, complete local name "JBT1", manufacturer data 0x1234; then the zero padding of the record
        val record = byteArrayOf(2, 1, 6, 5, 9, 'J'.code.toByte(), 'B'.code.toByte(), 'T'.code.toByte(), '1'.code.toByte(), 3, -1, 0x34, 0x12) +
            ByteArray(18)
        // Each item is one AD structure: a length byte, then a type byte and length − 1 data
        // bytes. The 18 zero bytes of padding yield no item.
        val items = Beacon(record).mItems
        // Each length counts the type byte, so 5 covers type 9 and four name bytes. The byte -1 is
        // read as type 0xFF.
        assertEquals(listOf(2 to 1, 5 to 9, 3 to 0xFF), items.map { it.len to it.type })
        assertArrayEquals(byteArrayOf(6), items[0].bytes)
        assertEquals("JBT1", String(items[1].bytes))
        // readShort reads little-endian: 0x34 followed by 0x12 gives 0x1234.
        assertEquals(0x1234, BeaconParser(items[2]).readShort())
    }

    @Test
    fun contactLoaderCollectsNamesThroughBothSources() {
        // Each authority needs its own instance, because the fake picks its rows by authority.
        listOf("com.android.contacts", "contacts", "icc").forEach {
            Robolectric.buildContentProvider(FakeContactsProvider::class.java).create(it)
        }
        // 张三 is in both the contacts-contract rows and the SIM rows but appears once. The blank
        // name is left out.
        assertEquals(listOf("张三", "李四", "赵六"), ContactLoader(app, ContactsContractSource(app)).collectNames().sorted())
        // With the People source, that table's 王五 replaces the contacts-contract names, and the
        // SIM rows are still added.
        assertEquals(listOf("张三", "王五", "赵六"), ContactLoader(app, PeopleContactSource(app)).collectNames().sorted())
    }

    @Test
    fun rtkCorrectionAccountIsRefusedAndCleanupLetsInitRunAgain() {
        // Runs twice, so cleanup must leave the helper able to run init again and get the same
        // refusal.
        repeat(2) {
            ShadowToast.reset()
            QXHelper.get().init("C8:47:8C:10:2A:5E", "key", "secret")
            // The refusal comes as a toast that may appear later, so the test waits for one.
            waitUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("[千寻] 账号或秘钥错误,请联系业务", ShadowToast.getTextOfLatestToast())
            assertFalse(QXHelper.get().isAuthored)
            // Without authorisation the RTCM SDK refuses to start, and cleanup still returns OK.
            assertEquals(Constants.QXWZ_SDK_ERR_NOT_AUTHED, RtcmSDKManager.getInstance().start(0x01))
            assertEquals(Constants.QXWZ_SDK_STAT_OK, RtcmSDKManager.getInstance().cleanup())
        }
    }

    @Test
    fun areaTestScreenReplaysTrackAndLogsArea() {
        val controller = Robolectric.buildActivity(MapActivity::class.java).setup()
        // Setting up the screen must log the area it computed under the label method1亩数：. Only the
        // label is checked, not the value. The point expected next is the NMEA pair 11520.2940 and
        // 3630.4241 converted and rounded to six places, longitude first.
        assertTrue(ShadowLog.getLogs().any { it.msg.contains("method1亩数：") })
        // GPS_T0.txt was read: point 1 of it
        assertArrayEquals(doubleArrayOf(115.338234, 36.507068), controller.get().getxy_data(1), 1e-9)
        // Drives the screen through to destroyed before the test ends.
        controller.pause().stop().destroy()
    }
}
