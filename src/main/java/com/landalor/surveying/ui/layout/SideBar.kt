/*
 * Vertical index of letters, each drawn in an equal share of the height. A touch maps the finger's
 * height to a letter, highlights it through choose, shows it in textView and reports it to the
 * listener once per change. Lifting or cancelling clears the choice and hides textView.
 */
package com.landalor.surveying.ui.layout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

/**
 * 字母索引栏: letters drawn top to bottom in equal rows. Touching or sliding over a letter
 * highlights it, shows it in [textView] and reports it once per change; releasing hides textView.
 */
class SideBar : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** 显示当前触摸字母的控件 */
    var textView: TextView? = null

    private var letters: Array<String> = Array(26) { ('A' + it).toString() }
    /**
     * -1 means no letter is highlighted.
     */
    private var choose = -1
    private var listener: ((String) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // 12 scaled pixels, so the letters follow the user's font size setting.
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    fun setOnTouchingLetterChangedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    /**
     * Resets the highlight because the old index may not exist in the new array.
     */
    fun setNewData(data: Array<String>) {
        letters = data
        choose = -1
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val rowHeight = height.toFloat() / letters.size
        letters.forEachIndexed { i, letter ->
            paint.color = if (i == choose) Color.parseColor("#00A994") else Color.parseColor("#666666")
            paint.typeface = if (i == choose) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            // Baseline centred in the row.
            val y = rowHeight * i + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) return false
        // With height 520 and 26 letters, y 250 gives 12.5, so index 12 ("M"); drags above or
        // below the view clamp to the first or last letter.
        val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                textView?.visibility = INVISIBLE
            }
            else -> if (index != choose) {
                choose = index
                textView?.text = letters[index]
                textView?.visibility = VISIBLE
                listener?.invoke(letters[index])
            }
        }
        invalidate()
        // Returning true keeps move and up events coming to this view.
        return true
    }
}
