/*
 * Shows the loading indicator only when isShowLoading is true, and otherwise does nothing.
 */
package com.landalor.surveying.base

internal fun BaseViewModel.launchListFileShowLoading(
    isShowLoading: Boolean
) {
    if (isShowLoading) {
        showLoading()
    }
}
