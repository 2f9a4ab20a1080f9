/*
 * Shows a fixed-length verification code as a row of one-character boxes fed by a single hidden
 * edit field. Each constructor funnels into initView, which reads the length attribute, caps the
 * field at that length, inflates one equal-width child box per digit and installs a text watcher.
 * On every change the watcher fires inputComplete once the text is full, then copies each
 * character into its box and blanks the rest.
 */
package com.landalor.surveying.ui.edittext

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.landalor.surveying.R
import com.landalor.surveying.databinding.ChildCodeViewBinding
import com.landalor.surveying.databinding.VerifyCodeViewBinding

class VerifyCodeView : RelativeLayout {

    constructor(context: Context):super(context){
        initView(context,null,-1,-1)
    }
    constructor(context: Context,attrs:AttributeSet):super(context,attrs){
        initView(context,attrs,-1,-1)
    }
    constructor(context: Context, attrs:AttributeSet, defStyleAttr:Int):super(context,attrs,defStyleAttr){
        initView(context,attrs,defStyleAttr,-1)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int):super(context,attrs,defStyleAttr,defStyleRes){
        initView(context,attrs,defStyleAttr,defStyleRes)
    }

    lateinit var viewBinding: VerifyCodeViewBinding
    private var maxLength = 0
    /**
     * One child binding per box, in display order, indexed by character position.
     */
    private val views = mutableListOf<ChildCodeViewBinding>()

    /**
     * Set by the host to receive the full code; it is optional because the watcher checks
     * initialization first, and it runs on every edit that leaves the text at full length.
     */
    lateinit var inputComplete:(String)->Unit

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        viewBinding = VerifyCodeViewBinding.inflate(LayoutInflater.from(context),this,true)
        // The caret is hidden because the real field only collects input while the boxes display
        // it.
        viewBinding.codeEt.isCursorVisible = false
        val style = context.obtainStyledAttributes(attrs,R.styleable.VerifyCodeView)
        // 第一个自定义属性为验证码长度,默认 6 位
        maxLength = style.getInteger(0,6)
        // The length filter keeps the text at no more than maxLength characters, so the box loop
        // below always has a box for each character.
        viewBinding.codeEt.filters = arrayOf(InputFilter.LengthFilter(maxLength))

        for (item in 0 until maxLength) {
            ChildCodeViewBinding.inflate(LayoutInflater.from(context),viewBinding.content,true).apply {
                // Zero width with weight 1 splits the row evenly; six boxes each take a sixth.
                root.layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                    weight = 1f
                }
                views.add(this)
            }
        }
        viewBinding.codeEt.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.run {
                    // The callback fires before the boxes are refreshed below.
                    if(this.length>=maxLength && ::inputComplete.isInitialized){
                        inputComplete.invoke(this.toString())
                    }
                    // Walks every box, not only the typed ones, so deleted characters clear their
                    // boxes; with maxLength 6 and text "123", boxes 0 to 2 show 1, 2 and 3, and
                    // boxes 3 to 5 become empty.
                    for(item in 0 until maxLength){
                        if(item < this.length){
                            views[item].codeAtv.text = this.toString().toCharArray()[item].toString()
                        }else{
                            views[item].codeAtv.text = ""
                        }
                    }
                }
            }
        })
    }

}
