/*
 * Singleton location callback; invoking it with a location does nothing.
 */
package com.landalor.surveying.ui.map

import android.location.Location

internal object SendLocationAction : (Location) -> Unit {
    override fun invoke(location: Location) {
    }
}
