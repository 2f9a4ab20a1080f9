/*
 * A custom header view that inflates its layout into itself and configures it once from styled XML
 * attributes: back icon, centered title, background, top padding, right-side icon and text. It
 * then offers setters for the title, a menu and the back button. Navigation clicks call mListener
 * when it is non-null; otherwise they finish the hosting Activity.
 */
package com.landalor.surveying.ui.toolbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.landalor.surveying.R
import com.landalor.surveying.databinding.TitleBaseViewBinding

class TitleToolBar : FrameLayout {
    lateinit var viewBinding: TitleBaseViewBinding
    private var mListener: View.OnClickListener? = null

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    /**
     * The other two constructors delegate here, so initView runs exactly once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Attaching to this FrameLayout must happen first, because every later step writes to
        // views held by the binding.
        viewBinding = TitleBaseViewBinding.inflate(LayoutInflater.from(context), this, true)

        //加载自定义属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TitleToolBar)
        // Attributes are read by position within R.styleable.TitleToolBar, so reordering that
        // styleable changes which value each read returns.
        val isShowBack: Boolean = ta.getBoolean(8, true)
        val backResource: Int = ta.getResourceId(2, R.mipmap.icon_back)
        val title: String? = ta.getString(5)
        val titleTextColor: Int = ta.getColor(6, Color.BLACK)
        val titleSize: Float = ta.getDimension(7, 0f)
        val bgColor = ta.getColor(3, Color.WHITE)
        // -1 marks that no background resource was given, which selects the plain color branch
        // below.
        val bgRes = ta.getResourceId(4, -1)
        val rightButtonIcon: Int = ta.getResourceId(11, -1)
        val rightButtonText: String? = ta.getString(1)
        val rightButtonTextColor = ta.getColor(0, Color.BLACK)
        val showTitleLine = ta.getBoolean(10, false)
        // Whether to pad the top by the status bar height
        val centerTitle = ta.getBoolean(9, true)
        if (isShowBack) {
            viewBinding.titleBar.setNavigationIcon(backResource)
            viewBinding.titleBar.setNavigationOnClickListener { v ->
                if (mListener == null) {
                    if (v.context is Activity) {
                        (v.context as Activity).finish()
                    }
                } else {
                    mListener!!.onClick(v)
                }
            }
        }
        viewBinding.vTitleLine.visibility = if (showTitleLine) VISIBLE else GONE
        viewBinding.tvCenterTitle.text = title
        // A size of 0f, the default, keeps the size set in the layout.
        if (titleSize != 0f) {
            viewBinding.tvCenterTitle.textSize = titleSize
        }
        // Because black is also the default, an explicitly set black is never applied and the
        // layout's color remains.
        if (titleTextColor != Color.BLACK) {
            viewBinding.tvCenterTitle.setTextColor(titleTextColor)
        }
        if (bgRes == -1) {
            // While the constructor runs, this view has no parent yet, so rootView is this toolbar
            // itself.
            rootView.setBackgroundColor(bgColor)
        } else {
            rootView.setBackgroundResource(bgRes)
        }
        if (centerTitle) {
            // The padding equals the status bar height.
            rootView.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        }
        if (rightButtonIcon != -1) {
            viewBinding.ivRight.setImageResource(rightButtonIcon)
        }
        viewBinding.tvRight.text = rightButtonText
        viewBinding.tvRight.setTextColor(rightButtonTextColor)
    }

    fun setTitle(title: String) {
        viewBinding.tvCenterTitle.text = title
    }

    /**
     * 设置menu
     */
    fun setMenu(menuRes: Int) {
        // The overflow icon is replaced before the menu is inflated.
        viewBinding.titleBar.overflowIcon = resources.getDrawable(R.mipmap.ic_launcher, null)
        viewBinding.titleBar.inflateMenu(menuRes)
    }

    /**
     * 设置返回按钮
     */
    fun setBack(isShowBack: Boolean, backResource: Int) {
        // Passing false leaves any existing navigation icon and click handler in place rather than
        // removing them.
        if (isShowBack) {
            viewBinding.titleBar.setNavigationIcon(backResource)
            viewBinding.titleBar.setNavigationOnClickListener { v ->
                if (mListener == null) {
                    if (v.context is Activity) {
                        (v.context as Activity).finish()
                    }
                } else {
                    mListener!!.onClick(v)
                }
            }
        }
    }
}
