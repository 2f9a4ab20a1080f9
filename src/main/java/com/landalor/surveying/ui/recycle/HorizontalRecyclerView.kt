/*
 * Lets a RecyclerView nested in a ViewPager2 keep horizontal drags for itself. Each touch event
 * first disables user input on the nearest ViewPager2 ancestor. Input is turned back on only for a
 * move with more vertical than horizontal travel since the down point, and on up or cancel. The
 * ancestor is found by climbing parents one level per call, with progress kept in mViewParent.
 * Each event then goes on to normal RecyclerView dispatch.
 */
package com.landalor.surveying.ui.recycle

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewParent

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class HorizontalRecyclerView: RecyclerView {
    private var mViewParent: ViewParent? = null

    private var touchStartX: Float = 0.toFloat()
    private var touchStartY: Float = 0f

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    /**
     * 仅当纵向移动大于横向移动时才允许外层 ViewPager2 响应触摸
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Disabling first keeps the pager blocked on a down event and on any action not matched
        // below.
        setPagerInputEnabled(false)
        when(ev.action){
            MotionEvent.ACTION_DOWN -> {
                touchStartX = ev.x
                touchStartY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val moveX = ev.x
                val moveY = ev.y
                // For example, moving 30 px sideways and 10 px down gives 30 < 10, which is false,
                // so the pager stays disabled.
                setPagerInputEnabled(abs(moveX - touchStartX) < abs(moveY - touchStartY))
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchStartX = touchStartY
                // Lifting the finger or cancelling the gesture gives swiping back to the pager.
                setPagerInputEnabled(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 设置接受触摸事件
     */
    private fun setPagerInputEnabled(isEnable: Boolean) {
        // Each recursive call climbs one more ancestor, kept in mViewParent, until a ViewPager2 or
        // the top of the hierarchy is reached.
        val tempParent = if (mViewParent == null) parent else mViewParent?.parent
        mViewParent = tempParent
        if (tempParent is ViewPager2) {
            mViewParent = null
            tempParent.isUserInputEnabled = isEnable
        } else if (tempParent != null) {
            setPagerInputEnabled(isEnable)
        }
    }
}
