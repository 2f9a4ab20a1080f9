/*
 * Holds four optional SideLine values, one for each edge of a rectangular frame, set from the
 * constructor and mutable afterwards.
 */
package com.landalor.surveying.ui.recycle

/**
 * 矩形框
 */
class Divider(leftSideLine: SideLine?, topSideLine: SideLine?, rightSideLine: SideLine?, bottomSideLine: SideLine?) {
    var mLeftSideLine: SideLine?
    var mTopSideLine: SideLine?
    var mRightSideLine: SideLine?
    var mBottomSideLine: SideLine?

    init {
        mLeftSideLine = leftSideLine
        mTopSideLine = topSideLine
        mRightSideLine = rightSideLine
        mBottomSideLine = bottomSideLine
    }
}
