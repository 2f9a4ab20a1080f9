/*
 * One adapter row: itemType picks the layout, content its text or URL.
 */
package com.landalor.surveying.module.mine.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ImageVideoEntity(
    override val itemType: Int,
    var content: String,
) : MultiItemEntity
