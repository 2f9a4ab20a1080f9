/*
 * Ends a download by hiding loading, without checking any flag.
 */
package com.landalor.surveying.base

internal fun BaseViewModel.finishDownLaunch() {
    hideLoading()
}
