/*
 * Hides the loading indicator unconditionally, whichever flag was used to show it.
 */
package com.landalor.surveying.base

internal fun BaseViewModel.launchListFileHideLoading() {
    hideLoading()
}
