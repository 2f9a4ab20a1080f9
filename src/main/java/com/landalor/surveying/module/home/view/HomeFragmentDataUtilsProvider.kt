/*
 * Supplies a new DataUtils instance on each call, sharing no state.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.utils.DataUtils

object HomeFragmentDataUtilsProvider : () -> DataUtils {
    override fun invoke(): DataUtils = DataUtils()
}
