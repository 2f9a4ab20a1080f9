/*
 * Carries one row of the brand list, either a letter label or a brand, told apart by itemType;
 * being Serializable, it can be put in a Bundle or Intent.
 */
package com.landalor.surveying.module.machine.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.github.promeg.pinyinhelper.Pinyin
import java.io.Serializable

data class BrandEntity(
        override val itemType: Int,
        var brandId: String,
        var brandLogo: String,
        var brandName: String
) : MultiItemEntity, Serializable {

        companion object {
                const val LABEL_TYPE = 1
                const val Brand_TYPE = 2
        }

        /**
         * Recomputed from brandName on each read, so it follows any change to that var.
         */
        val letter:String
                get() {
                       return Pinyin.toPinyin(brandName, "")[0].toString()
                }

}
