package com.landalor.surveying.module.home.view

/**
 * Runnable that adds one second to the fixed-measure timer.
 */
internal class DownTimeTicker(private val activity: MeasureFixedActivity) : Runnable {
    override fun run() {
        // Adds 1000 ms per run and never reposts itself; the caller must schedule repeats.
        activity.time += 1000L
    }
}
