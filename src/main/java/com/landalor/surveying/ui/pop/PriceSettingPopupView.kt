/*
 * A centered dialog for editing a unit price that starts from the current price written with one
 * decimal. A text watcher cuts typed input to at most one digit after the point. Cancel only
 * dismisses. Confirm does not dismiss; it passes the popup itself to the callback together with
 * the price in hundredths as an integer string.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DialogPriceSettingBinding
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.format
import kotlin.math.roundToInt

class PriceSettingPopupView(
    context: Context,
    private val mUnitPrice: Double,
    onSuccess: (PriceSettingPopupView, String) -> Unit
) : CenterPopupView(context) {

    lateinit var viewBinding: DialogPriceSettingBinding
    private val mOnSuccess = onSuccess

    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogPriceSettingBinding.bind(contentView)
        viewBinding.priceAet.setText(mUnitPrice.format(1))
        // Puts the cursor after the prefilled text so typing appends to it.
        viewBinding.priceAet.setSelection(viewBinding.priceAet.text!!.length)
        viewBinding.priceAet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    val str = it.toString()
                    if (str.isNotEmpty() && str.contains(".")) {
                        // 获取"."之后的字符串
                        val decimalPart = str.substring(str.indexOf(".") + 1)
                        // For "12.345" the point is at index 2, so substring(0, 4) keeps "12.3".
                        // The setText call fires this watcher again, but by then one decimal digit
                        // is left and nothing more changes.
                        if (decimalPart.length > 1) {
                            val newStr =
                                str.substring(0, str.indexOf(".") + 2)
                            viewBinding.priceAet.setText(newStr)
                            viewBinding.priceAet.setSelection(newStr.length)
                        }
                    }
                }
            }
        })
        viewBinding.tvCancel.clicks {
            dismiss()
        }
        viewBinding.tvConfirm.clicks {
            val content = viewBinding.priceAet.text.toString()
            // Empty or non-numeric input is passed on as "" rather than a number.
            if (content.toDoubleOrNull() == null) {
                mOnSuccess.invoke(this, "")
            } else {
                // Multiplying by 100 and rounding turns one-decimal input into whole hundredths
                // and absorbs binary floating-point error, so "12.3" becomes "1230".
                mOnSuccess.invoke(this, (content.toDouble() * 100).roundToInt().toString())

            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_price_setting
    }
}
