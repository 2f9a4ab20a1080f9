/*
 * Builds a labelled value row that shows either a read-only text or an edit field for the same
 * value, configured entirely from XML attributes. The two shorter constructors delegate to the
 * three-argument one, so initView runs exactly once per instance after the layout is inflated into
 * this frame.
 */
package com.landalor.surveying.ui.text

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.landalor.surveying.R
import com.landalor.surveying.databinding.PerfectTextViewBinding
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible

class PerfectTextView : FrameLayout {
    lateinit var viewBinding: PerfectTextViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        viewBinding =
            PerfectTextViewBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)

        // Attributes are fetched by raw position in R.styleable.PerfectTextView, so each index
        // below must match that array's order.
        val array = context.obtainStyledAttributes(attrs, R.styleable.PerfectTextView)

        val showMore = array.getBoolean(1, true)
        //左侧标题
        val textKey = array.getString(3)
        //默认值
        val textValue = array.getString(7)
        //为true时显示文本，否则显示输入框
        val canEdit = array.getBoolean(2, true)
        //可输入提示
        val hint = array.getString(0)
        //最大输入长度
        val maxLength = array.getInt(5, Int.MAX_VALUE)
        //设置输入类型
        val inputType = array.getInt(6, InputType.TYPE_CLASS_TEXT)
        //允许输入的字符
        val digits = array.getString(4)

        // With no maxLength set, the Int.MAX_VALUE default makes the length filter impose no
        // practical limit.
        viewBinding.etValue.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        viewBinding.etValue.inputType = inputType
        // Assigning the key listener after inputType lets the digits listener's own input type
        // replace the one just set; null or empty digits keep the plain input type.
        if (digits != null && digits.isNotEmpty()) {
            viewBinding.etValue.keyListener = DigitsKeyListener.getInstance(digits)
        }

        viewBinding.tvKey.text = textKey
        viewBinding.tvValue.text = textValue
        // The default value goes into both views so switching visibility shows the same starting
        // text.
        viewBinding.etValue.setText(textValue)

        if (showMore) viewBinding.ivMore.setVisible() else viewBinding.ivMore.setGone()

        if (canEdit) {
            viewBinding.tvValue.setVisible()
            viewBinding.etValue.setGone()
        } else {
            viewBinding.etValue.setVisible()
            viewBinding.tvValue.setGone()
        }
        viewBinding.etValue.hint = hint
        viewBinding.tvValue.hint = hint
    }
}
