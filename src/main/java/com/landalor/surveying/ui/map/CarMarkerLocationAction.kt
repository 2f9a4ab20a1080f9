/*
 * Draws the user's own position as a ground overlay rendered from an info-window layout, adds a
 * fixed car-icon marker at that point, and records the overlay in the map view's carMarkers.
 */
package com.landalor.surveying.ui.map

import android.location.Location
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.GroundOverlayOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.landalor.surveying.R
import com.landalor.surveying.databinding.CarInfoWindowViewBinding
import com.landalor.surveying.utils.ext.setGone
import kotlin.jvm.internal.Ref

/**
 * The binding sits in a Ref holder, so invoke uses whichever binding the holder points at when a
 * location arrives.
 */
internal class CarMarkerLocationAction(private val viewBinding: Ref.ObjectRef<CarInfoWindowViewBinding>, val mapView: MyMapView) :
    (Location) -> Unit {
    override fun invoke(location: Location) {
        viewBinding.element.userAtv.text = "自己"
        viewBinding.element.distanceValue.setGone()
        viewBinding.element.distanceKey.setGone()
        viewBinding.element.navigationAtv.setGone()
        val bitmapDescriptor = BitmapDescriptorFactory.fromView(viewBinding.element.root)
        // Overlay size is the bitmap size divided by five, e.g. a 300x100 view gives 60 by 20. An
        // anchor y of 1.2 lifts it above the point.
        val overlay = mapView.map.addGroundOverlay(
            GroundOverlayOptions()
                .anchor(0.5f, 1.2f)
                .image(bitmapDescriptor)
                .position(
                    LatLng(location.latitude, location.longitude),
                    bitmapDescriptor.width / 5f,
                    bitmapDescriptor.height / 5f
                ).zIndex(10f)
        )
        mapView.map.addMarker(
            MarkerOptions()
                .position(LatLng(location.latitude, location.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.car_logo))
                .draggable(false)
        )
        mapView.carMarkers.add(overlay!!)
    }
}
