/*
 * Binds a marker to a click callback so it can run later without arguments.
 */
package com.landalor.surveying.ui.map

import com.amap.api.maps.model.Marker

internal class RemoteInfoWindowClickAction(private val clickAction: (marker: Marker) -> Unit, private val marker: Marker) : () -> Unit {
    override fun invoke() {
        clickAction(marker)
    }
}
