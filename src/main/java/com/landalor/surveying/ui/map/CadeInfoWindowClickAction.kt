/*
 * Click handler bound to one marker; invoking it forwards that marker to clickAction.
 */
package com.landalor.surveying.ui.map

import com.amap.api.maps.model.Marker

internal class CadeInfoWindowClickAction(private val clickAction: (marker: Marker) -> Unit, private val marker: Marker) : () -> Unit {
    override fun invoke() {
        clickAction(marker)
    }
}
