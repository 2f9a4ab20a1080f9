/*
 * Rebuilds text sentences from byte chunks that arrive in pieces. addData appends each chunk to a
 * shared byte buffer, splits its UTF-8 text on "$" and hands finished sentences to dataCallback.
 * getGGAData picks a GNGGA line out of a block separated by CR LF.
 */
package com.landalor.surveying.utils

import com.blankj.utilcode.util.LogUtils
import java.nio.charset.Charset

/**
 * <p>Title:DataUnPackUtil</p>
 *
 * GPS数据解析工具
 */
class DataUnPackUtil {

    companion object {
        const val CR = 13.toByte() // 回车

        const val LF = 10.toByte() // 换行
    }

    var dataCallback: DataCallback? = null

    var delimiter = "$"

    var allData: ArrayList<Byte> = ArrayList()

    fun addData(data: ByteArray) {
        // Buffering starts only on a chunk whose first byte is CR; any chunk before that is
        // dropped.
        if (allData.isEmpty() && data[0] != CR) {
            return;
        }

        allData.addAll(data.toCollection(ArrayList()))

        val dataSplit = String(allData.toByteArray(), Charset.forName("utf-8")).run {
            LogUtils.e(this)
            split("$")
        }

        if (dataSplit.isNotEmpty()) {
            // Once the buffer splits on "$" into more than three pieces, every piece but the last
            // is sent with "$" restored, and the buffer keeps only the last piece.
            if (dataSplit.size > 3) {
                dataSplit.forEachIndexed { index, s ->
                    if (index < dataSplit.size - 1) {
                        dataCallback?.onReceiveGGAData("$" + s)
                        allData.clear()
                    }
                }
                allData.addAll(dataSplit.last().toByteArray(Charset.forName("utf-8")).toList())
            }
        }
    }

    /**
     * 获取GGA数据
     */
    fun getGGAData(data: String): String {
        var ggaData = ""
        // If several lines contain GNGGA, the last one wins; if none does, the result is an empty
        // string.
        data.split(String(byteArrayOf(CR, LF))).forEach {
            when {
                it.contains("GNGGA") -> {
                    ggaData = it
                }
            }
        }
        return ggaData
    }

    /**
     * 获取GGA数据
     */
    fun getGGAData(byteArray: ByteArray): String {
        return getGGAData(String(byteArray, Charset.forName("UTF-8")))
    }

    interface DataCallback {
        fun onReceiveGGAData(gga: String)
    }
}
