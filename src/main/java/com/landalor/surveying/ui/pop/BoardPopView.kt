/*
 * Centered popup for editing a number from 0 to 20 with one decimal, kept in sync across a text
 * field, a seek bar and press-and-hold minus and plus buttons. The text field is the hub: the
 * buttons and the seek bar write text, and its watcher clamps and trims that text and moves the
 * seek bar to value × 10. Holding a button repeats the step only after 2000 ms, timed through the
 * shared downTime field. On confirm the value is sent scaled by 100, so 2.5 becomes "250".
 */
package com.landalor.surveying.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.SeekBar
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.BoardPopViewBinding
import com.landalor.surveying.utils.ext.TimeUtil
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.formatHalfUp
import kotlin.math.roundToInt

/**
 * mNum is the starting value and must parse as a number; mOnSucess gets the popup and the
 * confirmed value as text, and the confirm tap leaves dismissing to the caller.
 */
@SuppressLint("ViewConstructor")
class BoardPopView(
        context: Context,
        private val mNum: String,
        private val mOnSucess: (BoardPopView, String) -> Unit,
) : CenterPopupView(context) {
    lateinit var viewBinding: BoardPopViewBinding
    private var isSeek = false
    override fun getImplLayoutId(): Int {
        return R.layout.board_pop_view
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate() {
        super.onCreate()
        viewBinding = BoardPopViewBinding.bind(contentView)
        viewBinding.run {
            tvCancel.clicks {
                dismiss()
            }
            // Fills the field and puts the cursor at its end; the seek bar starts at the value ×
            // 10 rounded, so "2.5" gives progress 25, and a mNum that does not parse as a number
            // throws here.
            numericalAet.setText(mNum)
            numericalAet.setSelection(mNum.length)
            numAsb.setProgress((mNum.toDouble().times(10)).roundToInt())
            // A touch listener rather than a click handler, so that a held press can keep
            // stepping; returning true consumes every event for this button.
            removeAtv.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    //按钮第一次被按下
                    MotionEvent.ACTION_DOWN -> {
                        var num = numericalAet.text.toString()
                        LogUtils.e("按下")
                        downTime = TimeUtil.currentTimeMillis
                        // An empty field or a lone "." counts as zero; a step below zero, such as
                        // from "0", is pulled back to "0" by the text watcher.
                        if (num.isNotEmpty() && num != ".") {
                            numericalAet.setText((num.toFloat() - 0.1).format(1))
                        } else {
                            numericalAet.setText("0")
                        }
                    }
                    //按钮被按住并且在屏幕上移动
                    MotionEvent.ACTION_MOVE -> {
                        var num = numericalAet.text.toString()
                        LogUtils.e("移动")
                        if (num.isNotEmpty()) {
                            // The 0.1 step repeats only on move events that arrive more than 2000
                            // ms after the press, and only while the value is above 0.
                            if (TimeUtil.currentTimeMillis - downTime > 2000) {
                                if (num.toFloat() > 0) {
                                    if (num.isNotEmpty()) {
                                        numericalAet.setText((num.toFloat() - 0.1).format(1))
                                    } else {
                                        numericalAet.setText("0")
                                    }
                                }
                            }
                        }
                    }
                    //手指抬起
                    MotionEvent.ACTION_UP -> {
                        LogUtils.e("抬起")
                    }
                }
                true
            }
            // Mirrors the minus button: it steps up by 0.1, an empty field or "." becomes "0.1",
            // and the step repeats after a 2000 ms hold only while the value is below 20.
            addAtv.setOnTouchListener { view, motionEvent ->
                when (motionEvent.action) {
                    //按钮第一次被按下
                    MotionEvent.ACTION_DOWN -> {
                        var num = numericalAet.text.toString()
                        LogUtils.e("按下")
                        downTime = TimeUtil.currentTimeMillis
                        if (num.isNotEmpty() && num != ".") {
                            numericalAet.setText((num.toFloat().plus(0.1)).format(1))
                        } else {
                            numericalAet.setText("0.1")
                        }


                    }
                    //按钮被按住并且在屏幕上移动
                    MotionEvent.ACTION_MOVE -> {
                        var num = numericalAet.text.toString()
                        LogUtils.e("移动")

                        if (num.isNotEmpty()) {
                            if (TimeUtil.currentTimeMillis - downTime > 2000) {
                                if (num.toFloat() < 20) {
                                    if (num.isNotEmpty()) {
                                        numericalAet.setText((num.toFloat().plus(0.1)).format(1))
                                    } else {
                                        numericalAet.setText("0.1")
                                    }
                                }
                            }
                        }

                    }
                    //手指抬起
                    MotionEvent.ACTION_UP -> {
                        LogUtils.e("抬起")
                    }
                }
                true
            }
            // Converts the field to hundredths as a whole-number string, for example "1.5" to
            // "150"; an empty field or "." sends "0".
            tvConfirm.clicks {
                val num = numericalAet.text.toString()
                if (num.isNotEmpty() && num != ".") {
                    mOnSucess(this@BoardPopView, (num.toDouble().times(100)).format(0))
                } else {
                    mOnSucess(this@BoardPopView, "0")
                }
            }
            numericalAet.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // 限制输入范围 0~20，最多保留一位小数，并同步进度条
                override fun afterTextChanged(s: Editable?) {
                    s?.apply {
                        val float = if (s.isNotEmpty() && s.toString() != ".") {
                            val double = s.toString().toDouble()
                            // Out-of-range values are replaced in the field, which runs the
                            // watcher again on the new text; the clamped value is what drives the
                            // seek bar.
                            val newDou = when {
                                double > 20 -> {
                                    numericalAet.setText("20")
                                    20.0
                                }
                                double < 0 -> {
                                    numericalAet.setText("0")
                                    0.0
                                }
                                else -> {
                                    double
                                }
                            }
                            // Keeps at most two characters after the start of the dot, so "3.456"
                            // becomes "3.4" (cut off, not rounded); otherwise it only moves the
                            // cursor to the end.
                            if (s.toString().contains(".")) {
                                val substring = s.substring(s.indexOf(".") + 1)
                                if (substring.length > 1) {
                                    val substring = s.toString().substring(0, s.indexOf(".") + 2)
                                    numericalAet.setText(substring)
                                    numericalAet.setSelection(substring.length)
                                } else {
                                    numericalAet.setSelection(numericalAet.text!!.length)
                                }

                            } else {
                                numericalAet.setSelection(numericalAet.text!!.length)
                            }
                            newDou
                        } else {
                            0.0
                        }
                        // Progress is the value × 10 with the fraction dropped, so 12.3 gives 123;
                        // empty text or "." sets progress 0.
                        numAsb.setProgress((float.times(10)).toInt())
                    }

                }
            })
            // Maps the seek bar to the text: progress 37 becomes "3.7". This also fires for
            // changes made in code, because fromUser is not checked.
            numAsb.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    LogUtils.e("onProgressChanged")
                    LogUtils.e(progress)
                    val double = progress.div(10.0)
                    LogUtils.e(double.formatHalfUp(1))
                    numericalAet.setText(double.formatHalfUp(1))
                    numericalAet.setSelection(numericalAet.text!!.length)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    LogUtils.e("onStopTrackingTouch")

                }

            })

        }


    }

    /**
     * Time of the latest ACTION_DOWN on either step button; both move handlers read it for the
     * 2000 ms hold check.
     */
    private var downTime = 0L
}
