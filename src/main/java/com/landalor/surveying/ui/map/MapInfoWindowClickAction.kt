/*
 * Zero-argument callback that hands its stored marker to the given click action.
 */
package com.landalor.surveying.ui.map

import com.amap.api.maps.model.Marker

internal class MapInfoWindowClickAction(private val clickAction: (marker: Marker) -> Unit, private val marker: Marker) : () -> Unit {
    override fun invoke() {
        clickAction(marker)
    }
}
