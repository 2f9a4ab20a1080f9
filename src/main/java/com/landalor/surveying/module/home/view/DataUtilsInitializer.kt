/*
 * Private factory that returns a new DataUtils instance on every call.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.utils.DataUtils

/**
 * 初始化工具类
 */
private object DataUtilsInitializer : () -> DataUtils {
    override fun invoke(): DataUtils {
        return DataUtils()
    }
}
