package com.landalor.surveying.ui.round

import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Background of the Round* views: a GradientDrawable with rounded corners, drawn as a left-to-right
 * gradient while the start or end colour is non-zero, otherwise in the solid colour (0 is
 * transparent). The view keeps the background from its layout until code sets one of the colours.
 */
class RoundViewDelegate(private val view: View) {
    /** 圆角半径, 8dp */
    private val cornerRadius = 8 * view.resources.displayMetrics.density

    var rvbackgroundColor: Int = 0
        set(value) {
            field = value
            setBgSelector()
        }
    var rvbackgroundStartColor: Int = 0
        set(value) {
            field = value
            setBgSelector()
        }
    var rvbackgroundEndColor: Int = 0
        set(value) {
            field = value
            setBgSelector()
        }

    private fun setBgSelector() {
        view.background = GradientDrawable().apply {
            cornerRadius = this@RoundViewDelegate.cornerRadius
            if (rvbackgroundStartColor != 0 || rvbackgroundEndColor != 0) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(rvbackgroundStartColor, rvbackgroundEndColor)
            } else {
                setColor(rvbackgroundColor)
            }
        }
    }
}
