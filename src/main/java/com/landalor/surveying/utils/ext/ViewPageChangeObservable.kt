/*
 * Turns a ViewPager's page-change listener into three Kotlin lambdas that can be set separately.
 * The constructor registers one listener right away. Each of its callbacks forwards to the
 * matching stored lambda, or does nothing while that lambda is still null, so events fired before
 * a handler is set are dropped.
 */
package com.landalor.surveying.utils.ext

import androidx.viewpager.widget.ViewPager

class ViewPageChangeObservable(viewPager: ViewPager) {
    private var mPageScrolled: ((position:Int,positionOffset:Float,positionOffsetPixels:Int) -> Unit)? = null
    private var mPageSelected: ((position: Int) -> Unit)? = null
    private var mPageChanged: ((state: Int) -> Unit)? = null

    init {
        // Added once per instance and never removed here, so it stays attached for as long as the
        // ViewPager holds it.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                mPageChanged?.invoke(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mPageScrolled
                    ?.invoke(
                        position,
                        positionOffset,
                        positionOffsetPixels
                    )
            }

            override fun onPageSelected(position: Int) {
                mPageSelected?.invoke(position)
            }

        })
    }

    /**
     * Each setter overwrites the earlier lambda, so only the last one passed in receives events.
     */
    fun onPageScrollStateChanged(pageChanged: (state: Int) -> Unit) {
        this.mPageChanged = pageChanged;
    }

    fun onPageScrolled(pageScrolled: (position:Int,positionOffset:Float,positionOffsetPixels:Int) -> Unit) {
        this.mPageScrolled = pageScrolled;
    }

    fun onPageSelected(pageSelected: (position: Int) -> Unit) {
        this.mPageSelected = pageSelected;
    }
}
