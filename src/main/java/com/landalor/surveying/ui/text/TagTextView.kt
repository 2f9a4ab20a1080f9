/*
 * Renders tag labels as inline images beside a text, placing them before or after it according to
 * Location. Each tag is inflated from the given layout, styled with the matching background,
 * turned into a bitmap and appended to a SpanUtils builder whose result becomes this view's text.
 */
package com.landalor.surveying.ui.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.SpanUtils
import com.landalor.surveying.utils.ext.getLayoutBitmap

/**
 * 通过SpanUtils创建一个span对象，将自定义控件创建成Bitmap，然后嵌到文本中
 */
class TagTextView : AppCompatTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setContentAndTag(
        content: String,
        layoutId: Int,
        padding: Int,
        drawables: List<Int>?,
        tags: List<String>,
        location: Location
    ) {
        // Without tags or backgrounds the content is shown plain; otherwise drawables must have at
        // least as many entries as tags.
        if (tags.isEmpty() || drawables == null || drawables.isEmpty()) {
            text = content
            return
        }
        val span = SpanUtils.with(this)
        if (location == Location.LOCATION_LEFT) {
            // For tags A and B on the left, the result is A image, space, B image, space, then
            // content.
            tags.forEachIndexed { index, it ->
                //每个标签单独生成一个实例
                val view =
                    LayoutInflater.from(context).inflate(layoutId, null, false) as TextView
                view.text = it
                drawables.let { view.setBackgroundResource(drawables[index]) }
                span.appendImage(getLayoutBitmap(view)).appendSpace(padding)
            }
            span.append(content)
        } else {
            span.append(content)
            tags.forEachIndexed { index, it ->
                //每个标签单独生成一个实例
                val view =
                    LayoutInflater.from(context).inflate(layoutId, null, false) as TextView

                view.text = it
                drawables.let { view.setBackgroundResource(drawables[index]) }

                span.appendImage(getLayoutBitmap(view)).appendSpace(padding)
            }
        }

        // Applies the built span as this view's text.
        span.create()
    }
}
