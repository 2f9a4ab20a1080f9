/*
 * Callback receiving the clicked marquee item's position and its TextView.
 */
package com.landalor.surveying.ui.marquee

import android.widget.TextView

/**
 * 条目的点击事件
 */
interface OnItemClickListener {
    fun onItemClick(position: Int, textView: TextView)
}
