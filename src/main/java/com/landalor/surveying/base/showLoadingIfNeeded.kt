/*
 * Shows loading only when the request asks for it.
 */
package com.landalor.surveying.base

internal fun BaseViewModel.showLoadingIfNeeded(isShowLoading: Boolean) {
    if (isShowLoading) showLoading()
}
