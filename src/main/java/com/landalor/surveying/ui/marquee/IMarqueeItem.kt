/*
 * Marquee entries implement this to supply their message as a CharSequence.
 */
package com.landalor.surveying.ui.marquee

/**
 * 跑马灯条目的接口
 */
interface IMarqueeItem {
    fun marqueeMessage(): CharSequence
}
