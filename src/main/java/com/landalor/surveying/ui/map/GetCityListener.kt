package com.landalor.surveying.ui.map

import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeResult

class GetCityListener(private val onCity: (latLng: LatLng, city: String, address: String) -> Unit) :
    GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Failed searches and empty addresses are skipped. The position passed on is the queried
     * point, not one taken from the returned address.
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rCode: Int) {
        if (rCode != AMapException.CODE_AMAP_SUCCESS || result == null || result.regeocodeAddress == null) return
        val latLng = LatLng(
            result.regeocodeQuery.point.latitude,
            result.regeocodeQuery.point.longitude
        )
        val city = result.regeocodeAddress.city
        val address =
            result.regeocodeAddress.formatAddress
        onCity(latLng, city, address)
    }

    /**
     * Forward geocode results are ignored.
     */
    override fun onGeocodeSearched(geocodeResult: GeocodeResult?, rCode: Int) {
    }

}
