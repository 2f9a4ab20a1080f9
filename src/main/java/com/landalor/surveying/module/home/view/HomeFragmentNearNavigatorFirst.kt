/*
 * Opens NearActivity with an intent that createIntent builds on the fragment's host activity.
 */
package com.landalor.surveying.module.home.view

import com.landalor.surveying.utils.ext.createIntent

class HomeFragmentNearNavigatorFirst(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(fragment.requireActivity().createIntent(NearActivity::class.java))
    }
}
