/*
 * Hides loading only when the request had asked to show it.
 */
package com.landalor.surveying.base

internal fun BaseViewModel.hideLoadingIfNeeded(isShowLoading: Boolean) {
    if (isShowLoading) hideLoading()
}
