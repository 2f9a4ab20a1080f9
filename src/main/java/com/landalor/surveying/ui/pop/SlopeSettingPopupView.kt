/*
 * A centered popup lets the user pick a whole-number slope from 0 to 60, either by typing it or by
 * pressing minus and plus buttons that step by 5, and then reports the choice to onSuccess.
 * onCreate binds the layout, fills the field from the starting value and wires every listener. All
 * paths edit the same text field, and the text watcher pulls typed values back into 0..60.
 * downTime is shared by both step buttons, so holding either one for over 2000 and then moving
 * keeps stepping.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent

import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DialogSlopeSettingBinding
import com.landalor.surveying.utils.ext.TimeUtil
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.format

class SlopeSettingPopupView(
    context: Context,
    slopeValue: Double,
    onSuccess: (SlopeSettingPopupView, String) -> Unit
) : CenterPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.dialog_slope_setting
    lateinit var viewBinding: DialogSlopeSettingBinding
    /**
     * Set on each ACTION_DOWN of either step button; the MOVE branches compare the current time
     * against it to decide whether repeated stepping is allowed yet.
     */
    private var downTime = 0L
    /**
     * Confirming never dismisses the popup itself; the callback receives the popup so it can
     * decide whether to close it.
     */
    private var mOnSuccess = onSuccess
    private var mSlopeValue = slopeValue

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogSlopeSettingBinding.bind(contentView)
        // The starting double is formatted with 0 as the second argument, and the watcher and
        // buttons later parse this text as an Int.
        viewBinding.tvSlopeValue.setText(format(mSlopeValue, 0))

        // Puts the caret after the last character so typing appends to the value.
        viewBinding.tvSlopeValue.setSelection(viewBinding.tvSlopeValue.text!!.length)

        //取消
        viewBinding.tvCancel.clicks {
            dismiss()
        }

        viewBinding.tvSlopeValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clamps typed values, so "75" becomes "60" with the caret at 2. The setText call runs
            // this watcher again, but the new text is in range, so it stops after that pass.
            override fun afterTextChanged(editable: Editable?) {
                if (editable != null && editable.length > 0) {
                    val str = editable.toString().toInt()
                    if (str > 60) {
                        //超过60 显示60
                        viewBinding.tvSlopeValue.setText("60")
                        viewBinding.tvSlopeValue.setSelection(2)
                    }
                    if (str < 0) {
                        //小于0 显示0
                        viewBinding.tvSlopeValue.setText("0")
                        viewBinding.tvSlopeValue.setSelection(1)
                    }
                }
            }
        })

        //确定
        viewBinding.tvConfirm.clicks {
            val slopeStr = viewBinding.tvSlopeValue.text.toString()
            if (slopeStr.isEmpty()) {
                mOnSuccess(this, "")
            } else {
                // The slope is scaled by 100 before reporting, so "15" is sent as "1500"; a blank
                // field sends an empty string instead.
                val tiltValue = slopeStr.toInt() * 100
                mOnSuccess(this, tiltValue.toString())
            }
        }

        //坡度减少
        viewBinding.ivDecreaseSlope.setOnTouchListener { v, event ->
            var slope = viewBinding.tvSlopeValue.text.toString()

            // slope is read again on every event, so each step starts from the field's current
            // text.
            when (event.action) {
                // Each press steps down once by 5, floored at 0 (12 becomes 7, 3 becomes 0), and
                // resets downTime so the hold timer starts over.
                MotionEvent.ACTION_DOWN -> {
                    LogUtils.e("按下")
                    downTime = TimeUtil.getCurrentTimeMillis()
                    if (slope.isNotEmpty()) {
                        val slopeStr = slope.toInt()
                        if (slopeStr <= 5) {
                            viewBinding.tvSlopeValue.setText("0")
                        } else {
                            viewBinding.tvSlopeValue.setText((slopeStr - 5).toString())
                        }
                        viewBinding.tvSlopeValue.setSelection(viewBinding.tvSlopeValue.text!!.length)
                    }

                }

                MotionEvent.ACTION_UP -> {
                    LogUtils.e("抬起")
                }

                // Once more than 2000 has passed since the press, every move event steps down by 5
                // again; at 0 the text is left as it is.
                MotionEvent.ACTION_MOVE -> {
                    LogUtils.e("移动")
                    //按住超过2秒后移动时继续递减
                    if (slope.isNotEmpty() && TimeUtil.getCurrentTimeMillis() - downTime > 2000) {
                        if (slope.toFloat() > 0) {
                            val slopeStr = slope.toInt()
                            if (slopeStr <= 5) {
                                viewBinding.tvSlopeValue.setText("0")
                            } else {
                                viewBinding.tvSlopeValue.setText((slopeStr - 5).toString())
                            }
                            viewBinding.tvSlopeValue.setSelection(viewBinding.tvSlopeValue.text!!.length)
                        }
                    }
                }
            }
            // Returning true consumes ACTION_DOWN, which is what delivers the later MOVE and UP
            // events of the same gesture to this listener.
            true
        }

        //坡度增加
        viewBinding.ivInCreaseSlope.setOnTouchListener { v, event ->
            var slope = viewBinding.tvSlopeValue.text.toString()
            when (event.action) {
                // Mirrors the decrease button: each press steps up by 5, capped at 60, so 57
                // becomes 60 and 20 becomes 25.
                MotionEvent.ACTION_DOWN -> {
                    LogUtils.e("按下")
                    downTime = TimeUtil.getCurrentTimeMillis()
                    if (slope.isNotEmpty()) {
                        val slopeStr = slope.toInt()
                        if (slopeStr >= 55) {
                            viewBinding.tvSlopeValue.setText("60")
                        } else {
                            viewBinding.tvSlopeValue.setText((slopeStr + 5).toString())
                        }
                        viewBinding.tvSlopeValue.setSelection(viewBinding.tvSlopeValue.text!!.length)
                    }

                }

                MotionEvent.ACTION_UP -> LogUtils.e("抬起")

                MotionEvent.ACTION_MOVE -> {
                    LogUtils.e("移动")
                    //按住超过2秒后移动时继续递增
                    if (slope.isNotEmpty() && TimeUtil.getCurrentTimeMillis() - downTime > 2000) {
                        // Stops stepping once the value has reached 60.
                        if (slope.toFloat() < 60) {
                            val slopeStr = slope.toInt()
                            if (slopeStr >= 55) {
                                viewBinding.tvSlopeValue.setText("60")
                            } else {
                                viewBinding.tvSlopeValue.setText((slopeStr + 5).toString())
                            }
                            viewBinding.tvSlopeValue.setSelection(viewBinding.tvSlopeValue.text!!.length)
                        }
                    }
                }
            }
            true
        }
    }
}
