package com.landalor.surveying.module.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.landalor.surveying.date.DataManager

/**
 * Keeps DataManager.screenLuminance in step with the screen: false once it goes off, true again
 * when it comes on or the user unlocks. Utils.wakeUpAndUnlock reads it to know whether to wake it.
 */
class ScreenReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Other actions are ignored. SCREEN_ON and SCREEN_OFF reach only receivers registered at
        // runtime, not ones declared in the manifest.
        when (intent.action) {
            Intent.ACTION_SCREEN_OFF -> DataManager.screenLuminance = false
            Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT -> DataManager.screenLuminance = true
        }
    }
}
