package com.landalor.surveying.utils

import com.blankj.utilcode.util.ThreadUtils
import java.util.UUID

/**
 * <p>Title:DataUtils</p>
 */
class DataUtils {
    /**
     * 拼接命令
     */
    var index = 0
    var build: StringBuilder = StringBuilder()

    fun addData(
        byteArray: ByteArray,
        uuid: UUID,
        successFun: (String) -> Unit = {},
        function: (String) -> Unit
    ) {
        // Data from this characteristic is handed on as hex. Everything else is treated as NMEA
        // text.
        if (uuid == UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb")) {
            successFun(StringUtils.bytesToHex(byteArray))
        } else {
            val content = String(byteArray)
            // A chunk starting with $GNGGA triggers a flush of the buffered text. With three or
            // more "$" pieces, the buffer is cleared at once and each GGA or RMC piece is
            // delivered on the UI thread. This chunk then starts the next buffer.
            if (content.startsWith("\$GNGGA")) {
                var data = build.toString()
                val list = data.split("$")
                if (list.size >= 3) {
                    build.clear()
                    list.forEach {
                        if (it.contains("GGA") || it.contains("RMC")) {
                            ThreadUtils.runOnUiThread {
                                function(it)
                            }
                        }
                    }
                }
            }
            build.append(content)
        }
    }

}
