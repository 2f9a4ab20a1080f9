/*
 * Shows a countdown as day, hour, minute and second text views with separators, all inflated from
 * one layout and styled together from the view's attributes at construction. start() turns a
 * target time string into a remaining duration and runs a one-second CountDownTimer that writes
 * the formatted parts on each tick and hands the end to the caller's callback. Only one timer is
 * held at a time; cancel() stops and clears it, which is what lets a later start() run.
 */
package com.landalor.surveying.ui.text

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DownTimeItemViewBinding
import com.landalor.surveying.utils.ext.formatTimes
import com.landalor.surveying.utils.ext.setGone

class DownTimeItemTextView : FrameLayout {
    lateinit var viewBinding: DownTimeItemViewBinding

    constructor(context: Context) : super(context) {
        initView(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    /**
     * Called by every constructor; the shorter forms pass 0 for defStyleAttr and the one-argument
     * form passes null attrs, so every value below falls back to its default.
     */
    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        viewBinding = DownTimeItemViewBinding.inflate(LayoutInflater.from(context), this, true)
        // 获得自定义属性
        val mTypeArray =
            context.obtainStyledAttributes(attrs, R.styleable.DownTimeTextView, defStyleAttr, 0)
        // 字体大小
        val textSize =
            mTypeArray.getDimension(
                9,
                context.resources.getDimension(R.dimen.font_12)
            )

        // 高度
        val height = mTypeArray.getDimension(1, -1f)
        // 时间颜色
        val fontColor =
            mTypeArray.getColor(
                8,
                Color.parseColor("#F66262")
            )
        // 时间分割颜色
        val fontSymbolColor =
            mTypeArray.getColor(
                7,
                Color.parseColor("#F66262")
            )

        //背景
        val itemBg = mTypeArray.getResourceId(0, -1)
        //四周边框
        val padding = mTypeArray.getDimension(2, 0F).toInt()
        //左边框
        val left = mTypeArray.getDimension(4, 0F).toInt()
        //右边
        val right = mTypeArray.getDimension(5, 0F).toInt()
        //上边
        val top = mTypeArray.getDimension(6, 0F).toInt()
        //下边
        val bottom = mTypeArray.getDimension(3, 0F).toInt()
        viewBinding.tvDayItem.setPadding(left, top, right, bottom)
        viewBinding.tvDaySymbol.setPadding(left, top, right, bottom)
        viewBinding.tvHoursItem.setPadding(left, top, right, bottom)
        viewBinding.tvHoursSymbol.setPadding(left, top, right, bottom)
        viewBinding.tvMinutesItem.setPadding(left, top, right, bottom)
        viewBinding.tvMinutesSymbol.setPadding(left, top, right, bottom)
        viewBinding.tvSecondsItem.setPadding(left, top, right, bottom)
        // Per-side padding is applied first, and a nonzero uniform padding then replaces it, e.g.
        // padding 4px with left 10px leaves 4px on every side.
        if (padding != 0){
            viewBinding.tvDayItem.setPadding(padding, padding, padding, padding)
            viewBinding.tvDaySymbol.setPadding(padding, padding, padding, padding)
            viewBinding.tvHoursItem.setPadding(padding, padding, padding, padding)
            viewBinding.tvHoursSymbol.setPadding(padding, padding, padding, padding)
            viewBinding.tvMinutesItem.setPadding(padding, padding, padding, padding)
            viewBinding.tvMinutesSymbol.setPadding(padding, padding, padding, padding)
            viewBinding.tvSecondsItem.setPadding(padding, padding, padding, padding)
        }

        // getDimension already returns pixels, so the size is set in px to avoid scaling it a
        // second time.
        viewBinding.tvDayItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        viewBinding.tvDaySymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        viewBinding.tvHoursItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        viewBinding.tvHoursSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        viewBinding.tvMinutesItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        viewBinding.tvMinutesSymbol.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        viewBinding.tvSecondsItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)

        viewBinding.tvDayItem.setTextColor(fontColor)
        viewBinding.tvDaySymbol.setTextColor(fontSymbolColor)
        viewBinding.tvHoursItem.setTextColor(fontColor)
        viewBinding.tvHoursSymbol.setTextColor(fontSymbolColor)
        viewBinding.tvMinutesItem.setTextColor(fontColor)
        viewBinding.tvMinutesSymbol.setTextColor(fontSymbolColor)
        viewBinding.tvSecondsItem.setTextColor(fontColor)

        // -1f is the default meaning no height was given, so the views keep their layout height
        // unless the attribute is set.
        if (height != -1f) {
            viewBinding.tvDayItem.height = height.toInt()
            viewBinding.tvDaySymbol.height = height.toInt()
            viewBinding.tvHoursItem.height = height.toInt()
            viewBinding.tvHoursSymbol.height = height.toInt()
            viewBinding.tvMinutesItem.height = height.toInt()
            viewBinding.tvMinutesSymbol.height = height.toInt()
            viewBinding.tvSecondsItem.height = height.toInt()
        }

        // -1 marks no background attribute; when one is given the same resource goes on every text
        // view, separators included.
        if (itemBg != -1) {
            viewBinding.tvDayItem.setBackgroundResource(itemBg)
            viewBinding.tvDaySymbol.setBackgroundResource(itemBg)
            viewBinding.tvHoursItem.setBackgroundResource(itemBg)
            viewBinding.tvHoursSymbol.setBackgroundResource(itemBg)
            viewBinding.tvMinutesItem.setBackgroundResource(itemBg)
            viewBinding.tvMinutesSymbol.setBackgroundResource(itemBg)
            viewBinding.tvSecondsItem.setBackgroundResource(itemBg)
        }
    }

    // 主使用方法来设置时间
    private var downTime: CountDownTimer? = null
    /**
     * time is parsed with pattern into epoch milliseconds and compared with the device clock, so a
     * target in the past gives a non-positive duration.
     */
    fun start(time: String, pattern: String, onFinish:()-> Unit) {
        val longTime = TimeUtils.string2Millis(time, pattern)
        val currentTime = System.currentTimeMillis()
        val nowTime = longTime-currentTime
        // A stored timer makes the call a no-op, so repeated calls do not stack timers; since
        // onFinish does not clear the field, cancel() is needed before another start().
        if (downTime != null){
            return
        }
        downTime = object : CountDownTimer(nowTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                LogUtils.e(millisUntilFinished)
                // The result is read as four strings, indexes 0 to 3 feeding the day, hour, minute
                // and second views.
                val times = formatTimes(millisUntilFinished)
                viewBinding.tvDayItem.text = times[0]
                // Once the day part is "00" the day value and its separator are hidden; nothing in
                // this class shows them again, so they stay hidden after a later start() too.
                if (times[0] == "00"){
                    viewBinding.tvDayItem.setGone()
                    viewBinding.tvDaySymbol.setGone()
                }
                viewBinding.tvHoursItem.text = times[1]
                viewBinding.tvMinutesItem.text = times[2]
                viewBinding.tvSecondsItem.text = times[3]
            }

            // Only the caller's callback runs here; the finished timer stays in downTime.
            override fun onFinish() {
                onFinish.invoke()
            }
        }
        downTime?.start()
    }

    /**
     * Stops any running timer and clears the field so the next start() builds a fresh one; with no
     * timer stored only the null assignment has effect.
     */
    fun cancel(){
        downTime?.cancel()
        downTime = null
    }
}
