/*
 * Callable that starts the held intent as a foreground service from the held context.
 */
package com.landalor.surveying.utils

import android.content.Context
import android.content.Intent

class StartServiceAction(private val context: Context, private val service: Intent?):() -> Unit{
    override fun invoke() {
        context.startForegroundService(service)
    }
}
