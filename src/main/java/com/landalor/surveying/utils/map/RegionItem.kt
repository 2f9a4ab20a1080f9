package com.landalor.surveying.utils.map

import com.amap.api.maps.model.LatLng

/**
 * One work record on the cluster map: its centre point, place names and area.
 */
class RegionItem {
    /** 测量面中心点 */
    lateinit var lng: LatLng
    /**
     * Stays empty until set; an empty string shows no place name.
     */
    var province: String = ""
    var city: String = ""
    var district: String = ""
    /** 备注, at most three characters */
    var remark: String = ""
    var workArea: Double = 0.0

    /**
     * Returns lng, which throws if read before lng is assigned, since it is lateinit.
     */
    fun getPosition(): LatLng = lng
}
