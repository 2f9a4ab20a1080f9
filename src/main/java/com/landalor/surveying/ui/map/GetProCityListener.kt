package com.landalor.surveying.ui.map

import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

class GetProCityListener(private val onCity: (pro: String, city: String, area: String) -> Unit) :
    GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Passes on the province, city and district of a reverse geocode. rCode is not checked.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult, rCode: Int) {
        val pro = result.regeocodeAddress.province
        val city = result.regeocodeAddress.city
        val area = result.regeocodeAddress.district
        onCity(pro, city, area)
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
    }

}
