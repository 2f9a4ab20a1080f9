package com.landalor.surveying.utils

import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.landalor.surveying.base.BaseApp

/**
 * 语音提示: plays prompt files from assets. A new call stops whatever is playing; the files of one
 * list call play one after another. Callers check the user's voice setting themselves.
 */
object AudioUtil {
    private var player: MediaPlayer? = null

    fun startPlay(name: String) = startPlay(listOf(name))

    fun startPlay(names: List<String>) = playNext(names, 0)

    private fun playNext(names: List<String>, index: Int) {
        // The finished (or interrupted) player is released before the next file starts.
        player?.release()
        player = null
        if (index >= names.size) return
        val mp = MediaPlayer()
        player = mp
        try {
            BaseApp.appContent.assets.openFd(names[index]).use {
                mp.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            }
            mp.setOnCompletionListener { if (player === mp) playNext(names, index + 1) }
            mp.prepare()
            mp.start()
        } catch (e: Exception) {
            // A missing or unreadable file is skipped so the rest of the list still plays.
            LogUtils.e("AudioUtil", names[index], e.message)
            playNext(names, index + 1)
        }
    }
}
