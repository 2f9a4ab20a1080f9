/*
 * Supplies 256-pixel annotation tiles from a WMTS service for AMap, returning a URL only inside
 * the handled zoom range.
 */
package com.landalor.surveying.ui.map

import com.amap.api.maps.model.UrlTileProvider

import java.net.URL

class GoogleUrlTextProvider: UrlTileProvider(256, 256) {
    override fun getTileUrl(x: Int, y: Int, z: Int): URL? {
        var url: URL? = null
        // Annotation tiles are only provided for zoom levels 13 to 18
        if (z in 13..18) {
            // Column x maps to TILECOL, row y to TILEROW, and z to TILEMATRIX.
            url = URL("http://t7.tianditu.gov.cn/cia_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=cia&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX=$z&TILEROW=$y&TILECOL=$x&tk=YOUR_TIANDITU_KEY")
        }
        return url
    }
}
