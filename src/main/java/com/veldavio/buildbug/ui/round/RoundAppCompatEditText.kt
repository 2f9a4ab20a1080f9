/*
 * AppCompatEditText that forwards each of the three standard constructors to the parent and
 * attaches one RoundViewDelegate, built around this view, to each instance.
 */
package com.veldavio.buildbug.ui.round

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.landalor.surveying.ui.round.RoundViewDelegate

/**
 * AppCompatEditText whose rounded background colours are set in code through [delegate].
 */
class RoundAppCompatEditText : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Initialised after the parent constructor returns, so it is still unset during any call made
     * from inside that constructor.
     */
    val delegate = RoundViewDelegate(this)
}
