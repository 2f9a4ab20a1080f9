package com.landalor.surveying.ui.recycle

/**
 * 一条边线 of a [Divider]: whether it is drawn, its colour and its width in dp.
 */
class SideLine(var isHave: Boolean, var color: Int, var widthDp: Float)
