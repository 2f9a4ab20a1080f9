package com.landalor.surveying.ui.text

/**
 * 标签相对文字的位置
 */
enum class Location {
    /**
     * 标签展示在左侧
     */
    LOCATION_LEFT,

    /**
     * 标签展示在右侧
     */
    LOCATION_RIGHT
}
