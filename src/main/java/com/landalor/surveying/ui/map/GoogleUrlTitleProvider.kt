/*
 * Serves satellite tiles for an AMap overlay, preferring a local cache laid out as
 * provider/z/x/y.jpg under the app's external files directory. On a cache miss it returns the
 * remote URL at once and starts a background download that fills the cache for later requests.
 * Each download is written to a .tmp file first and renamed only after a complete write.
 */
package com.landalor.surveying.ui.map

import com.amap.api.maps.model.UrlTileProvider
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.ThreadUtils.SimpleTask
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.date.DataManager

import java.io.File
import java.net.URL

class GoogleUrlTitleProvider(
    width: Int = 256,
    height: Int = 256
) : UrlTileProvider(width, height) {
    var filePath: String = BaseApp.getAppContent().getExternalFilesDir("") .toString() + "/provider"

    override fun getTileUrl(x: Int, y: Int, z: Int): URL? {
        val url = URL("${DataManager.googleUrl}?lyrs=s@194&hl=zh-CN&gl=cn&x=$x&y=$y&z=$z")
        // For example, z=15, x=27000 and y=12400 give filePath/15/27000/12400.jpg.
        val fileName = "$filePath/$z/$x/$y.jpg"
        // Serve the locally cached tile when present
        if (FileUtils.isFileExists(fileName)) {
            return File(fileName).toURI().toURL()
        }

        // Otherwise cache the tile in the background and use the remote URL for now
        ThreadUtils.executeByCached(object : SimpleTask<String>() {
            override fun doInBackground(): String {
                val file = File(fileName)
                val tmpFile = File("$fileName.tmp")
                if (FileUtils.createOrExistsFile(tmpFile)) {
                    if (FileIOUtils.writeFileFromIS(tmpFile, url.openStream())) {
                        // Renaming only after a full write keeps partial downloads from passing
                        // the existence check above.
                        tmpFile.renameTo(file)
                    } else {
                        tmpFile.delete()
                    }
                }
                return ""
            }

            override fun onSuccess(result: String) {}
        })
        return url
    }
}
