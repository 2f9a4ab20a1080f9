package com.landalor.surveying.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

/**
 * RelativeLayout that swallows every touch while [setClick] is true, so the content under a loading
 * view can't be tapped.
 */
class ClickRelativeLayout : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private var isClick = false

    fun setClick(click: Boolean) {
        isClick = click
    }

    /**
     * Intercepting keeps children from receiving the touch. onTouchEvent then consumes it, so it
     * doesn't reach views behind.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = isClick || super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent?): Boolean = isClick || super.onTouchEvent(event)
}
