/*
 * Marks a list item whose type always reads as Brand_TYPE.
 */
package com.landalor.surveying.module.machine.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

class BrandLetterEntity : MultiItemEntity{
    override val itemType: Int
        get() = BrandEntity.Brand_TYPE

}
