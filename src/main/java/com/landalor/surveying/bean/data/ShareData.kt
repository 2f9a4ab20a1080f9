/*
 * Mutable holder of an image URL, a nullable in-memory Bitmap, a web URL, a team id, a title and
 * des text.
 */
package com.landalor.surveying.bean.data

import android.graphics.Bitmap

data class ShareData(
        var imageUrl: String,
        var imageBitmap: Bitmap?,
        var webUrl: String,
        var teamId: String,
        var title: String,
        var des: String
)
