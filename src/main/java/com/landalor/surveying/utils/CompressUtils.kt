/*
 * Compresses the image at path by quality toward a size given in kilobytes. It writes the bytes to
 * the compress folder under the cache directory with the given name, then returns that path.
 */
package com.landalor.surveying.utils

import android.content.Context
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ImageUtils

/**
 * 压缩工具类
 */
object CompressUtils {
    /**
     * 图片压缩
     */
    fun imageCompress(conttext: Context, path: String, name: String, minKb: Long): String {
        //压缩
        val bitmap = ImageUtils.getBitmap(path)
        val compressByQuality = ImageUtils.compressByQuality(bitmap, minKb)

        val outPath = conttext.cacheDir.toString() + "/compress/" + name
        //保存
        FileIOUtils.writeFileFromBytesByStream(outPath, compressByQuality)
        return outPath
    }
}
