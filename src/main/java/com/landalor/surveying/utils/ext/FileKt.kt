/*
 * Registers an existing video file in the shared MediaStore video collection, then asks the media
 * scanner to scan it. Both steps use the BaseApp singleton's context, so BaseApp must be
 * initialised first.
 */
@file:JvmName("FileKt")

package com.landalor.surveying.utils.ext

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.landalor.surveying.base.BaseApp
import java.io.File

/**
 * 添加相册扩展
 */
fun File.writeToPhotoAlbum() {
    val resolver = BaseApp.getSInstance().contentResolver
    // Takes the text after the last dot as the extension, e.g. clip.mp4 gives video/mp4; a name
    // without a dot uses the whole name.
    val extension = name.substring(name.lastIndexOf(".") + 1, name.length)
    val mime_type = "video/$extension"
    // One timestamp is used for taken, modified and added.
    val millis = TimeUtil.getCurrentTimeMillis()
    //设置视频文件插入的相关参数
    val values = ContentValues()
    values.put(MediaStore.Video.Media.TITLE, name)
    values.put(MediaStore.Video.Media.DISPLAY_NAME, name)
    values.put(MediaStore.MediaColumns.MIME_TYPE, mime_type)
    values.put(MediaStore.Video.Media.DATE_TAKEN, millis)
    values.put(MediaStore.Video.Media.DATE_MODIFIED, millis)
    values.put(MediaStore.Video.Media.DATE_ADDED, millis)
    values.put(MediaStore.Video.Media.DATA, absolutePath)
    values.put(MediaStore.MediaColumns.SIZE, length())
    //将视频文件插入到系统数据库中，这样系统才可以查询到
    resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
    //通知媒体扫描该文件
    BaseApp.getSInstance().run {
        sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(this@writeToPhotoAlbum)))
    }
}
