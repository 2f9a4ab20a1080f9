/*
 * Adapts reverse-geocode replies into a callback taking province, city and district strings, for
 * use as a GeocodeSearch listener.
 */
package com.landalor.surveying.ui.map

import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

class GetProCityListener(private val onCity: (pro: String, city: String, area: String) -> Unit) :
    GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Passes on the province, city and district of a successful reverse geocode that has an
     * address.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        val address = result?.regeocodeAddress
        // The safe call makes a null result look like a missing address, so this one check covers
        // both.
        if (rCode != AMapException.CODE_AMAP_SUCCESS || address == null) return
        val pro = address.province
        val city = address.city
        val area = address.district
        onCity(pro, city, area)
    }

    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
    }

}
