/*
 * Builds a row of icon, main text, tip text, arrow and divider line from XML attributes read once
 * at construction. Every constructor routes into initView, which inflates the layout into this
 * frame and then applies the styled values.
 */
package com.landalor.surveying.ui.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.landalor.surveying.R
import com.landalor.surveying.databinding.LayoutImageTextViewBinding
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible

/**
 * 图标和文字封装在一起的控件
 */

class ImageTextView : FrameLayout {
    lateinit var viewBinding: LayoutImageTextViewBinding

    constructor(context: Context) : super(context) {
        initView(context, null, -1, -1)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, -1, -1)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr, -1)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        initView(context, attrs, defStyleAttr, defStyleRes)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        viewBinding =
            LayoutImageTextViewBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)

        // Values are read by raw positions in R.styleable.ImageTextView, so indices 0 to 4 must
        // match that array's order.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.ImageTextView)

        // -1 marks an absent icon, leaving the layout's own image in place.
        val icon = typeArray.getResourceId(0, -1)

        val text = typeArray.getString(4)

        val tipText = typeArray.getString(3)

        // Arrow and line default to visible when the attribute is not set.
        val showArrow = typeArray.getBoolean(1, true)

        val showLine = typeArray.getBoolean(2, true)

        if (icon != -1) {
            viewBinding.iconIv.setImageResource(icon)
        }

        // A missing text or tip attribute yields null, which clears the text view.
        viewBinding.valueTv.text = text

        viewBinding.tipTv.text = tipText

        if (showArrow) viewBinding.arrowIv.setVisible() else viewBinding.arrowIv.setGone()

        if (showLine) viewBinding.vLine.setVisible() else viewBinding.vLine.setGone()
    }
}
