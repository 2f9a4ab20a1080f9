/*
 * Deferred call that passes its captured marker to the toDetail function.
 */
package com.landalor.surveying.ui.map

import com.amap.api.maps.model.Marker

internal class RemoteInfoWindowDetailAction(private val toDetail: (marker: Marker) -> Unit, private val marker: Marker) : () -> Unit {
    override fun invoke() {
        toDetail(marker)
    }
}
