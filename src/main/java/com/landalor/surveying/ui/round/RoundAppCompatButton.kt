package com.landalor.surveying.ui.round

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * AppCompatButton whose rounded background colours are set in code through [delegate].
 */
class RoundAppCompatButton : AppCompatButton {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This is initialised after the superclass constructor, so it is not yet set while
     * AppCompatButton's constructor runs.
     */
    val delegate = RoundViewDelegate(this)
}
