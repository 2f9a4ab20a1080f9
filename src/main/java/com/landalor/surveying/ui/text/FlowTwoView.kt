/*
 * Fills a Flexbox container with one inflated text item per string and trims it to a row limit,
 * then appends a caller-supplied more view when items were cut or when asked to. Rows are counted
 * after layout: each item posts a check that runs once Flexbox has placed it, so these posted
 * checks share the running row width, row count and fold flag and run in list order. Set
 * mFlowClick before addFlows, since click listeners are attached only if it is initialized.
 */
package com.landalor.surveying.ui.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.google.android.flexbox.FlexboxLayout
import com.landalor.surveying.databinding.FlowTextViewBinding
import com.landalor.surveying.databinding.FlowTwoViewBinding
import com.landalor.surveying.utils.ext.clicks

/**
 * 通用流式布局
 */
class FlowTwoView : FrameLayout {
    lateinit var mViewBinding: FlowTwoViewBinding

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

    private fun initView(context: Context) {
        mViewBinding =
            FlowTwoViewBinding.inflate(LayoutInflater.from(context), this as ViewGroup, true)
    }

    /**
     * @param moreWidth 更多按钮宽度
     * @param horizontal 水平条目间隔
     * @param isAddFold 是否始终在末尾添加更多按钮
     */
    fun addFlows(
        list: List<String>,
        maxRow: Int,
        moreWidth: Float,
        horizontal: Float,
        moreView: View,
        isAddFold: Boolean = false,
    ) {
        var isAddFolds = isAddFold
        //屏幕宽度-更多按钮宽度-条目间隔
        var maxWidth = ScreenUtils.getScreenWidth() - moreWidth - horizontal
        //记录当前行宽度
        var totalWidth = 0
        //记录行数
        var rows = 0

        // Clears the previous call's items so repeated calls don't stack.
        mViewBinding.box.removeAllViews()

        list.forEachIndexed { index, s ->
            val binding =
                FlowTextViewBinding.inflate(
                    LayoutInflater.from(context),
                    mViewBinding.box as ViewGroup,
                    false
                )

            binding.tvValue.text = s

            //添加条目点击事件
            if (::mFlowClick.isInitialized) {
                binding.tvValue.clicks {
                    mFlowClick.onClick(binding.tvValue, index)
                }
                moreView.clicks {
                    mFlowClick.onMoreClick(moreView, index)
                }
            }

            //判断行数
            mViewBinding.box.addView(binding.root)

            binding.root.post {

                // An item placed at the left edge starts a row; rows begins at 0, so the first
                // item makes it 1.
                if (binding.root.left == 0) {
                    //代表新的一行
                    totalWidth = 0
                    rows++
                }

                val params = binding.root.layoutParams as FlexboxLayout.LayoutParams

                totalWidth += binding.root.width + params.leftMargin + params.rightMargin

                // With maxRow 2, any item landing on a third row is dropped; on row 2 an item is
                // dropped once the row's running width, or the item alone, reaches maxWidth.
                if (rows > maxRow) {
                    //超过最大显示行了，就不往里面添加条目了
                    mViewBinding.box.removeView(binding.root)
                    isAddFolds = true
                } else if (rows == maxRow) {
                    //最后一行已满或者条目放不下，就移除该条目并显示更多按钮
                    if ((totalWidth >= maxWidth || binding.root.width + params.rightMargin + params.leftMargin >= maxWidth)) {
                        mViewBinding.box.removeView(binding.root)
                        isAddFolds = true
                    }
                }

                // Only the last item's check adds moreView, so it appears once, at the end, after
                // all trimming.
                if (index == list.size - 1 && isAddFolds) {
                    mViewBinding.box.addView(moreView)
                }
            }
        }
    }

    /**
     * Must be assigned before addFlows; items added earlier get no listeners.
     */
    lateinit var mFlowClick: OnFlowClick

    interface OnFlowClick {
        fun onClick(view: View, index: Int)
        fun onMoreClick(view: View, index: Int)
    }
}
