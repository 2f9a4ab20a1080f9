/*
 * A frame layout that inflates its share layout into itself and shows two caller-supplied bitmaps,
 * one in the top image view and one in the bottom. Every constructor inflates the binding first,
 * so both image setters can be used right after construction.
 */
package com.landalor.surveying.ui.share

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.landalor.surveying.databinding.ShareViewBinding

class ShareView : FrameLayout {
    /**
     * Assigned by initView from each constructor; reading it before that would throw.
     */
    lateinit var viewBinding: ShareViewBinding

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        // Attaching to this view as parent makes the inflated layout its child, with no separate
        // addView.
        viewBinding = ShareViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setInfo(topBitmap: Bitmap) {
        viewBinding.topAiv.setImageBitmap(topBitmap)
    }

    fun bottomBitmap(bottomBit: Bitmap){
        viewBinding.bottomAiv.setImageBitmap(bottomBit)
    }
}
