package com.landalor.surveying.ui.marquee

/**
 * 从底部向顶部滚动
 */
const val DIRECTION_BOTTOM_TO_TOP = 0

/**
 * 从顶部向底部滚动
 */
const val DIRECTION_TOP_TO_BOTTOM = 1

/**
 * 从右边向左边滚动
 */
const val DIRECTION_RIGHT_TO_LEFT = 2

/**
 * 从左边到右边滚动
 */
const val DIRECTION_LEFT_TO_RIGHT = 3

/**
 * 居左
 */
const val GRAVITY_LEFT = 0

/**
 * 居中
 */
const val GRAVITY_CENTER = 1

/**
 * 居右
 */
const val GRAVITY_RIGHT = 2
