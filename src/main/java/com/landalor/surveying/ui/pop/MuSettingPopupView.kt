/*
 * Shows a centered popup for editing a decimal value, starting with the given number formatted and
 * the caret at the end. A text watcher trims typed input to at most two decimal places. Confirm
 * converts the text to an integer string in hundredths, or to an empty string if it is not a
 * number, and hands it with this view to the callback, which has to dismiss the popup itself.
 * Cancel only dismisses.
 */
package com.landalor.surveying.ui.pop

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import com.lxj.xpopup.core.CenterPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DialogMuSettingBinding
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.format

import kotlin.math.roundToInt

@SuppressLint("ViewConstructor")
class MuSettingPopupView(
    context: Context, content: Double, private val mOnSucess:
        (musetter: MuSettingPopupView, content: String) -> Unit
) : CenterPopupView(context) {

    private val mContent = content
    lateinit var viewBinding: DialogMuSettingBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_mu_setting
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        viewBinding = DialogMuSettingBinding.bind(this.contentView)
        viewBinding.tvCancel.clicks {
            dismiss()
        }
        viewBinding.numberAet.setText((mContent).format())
        // Places the caret after the prefilled text so typing appends to it.
        viewBinding.numberAet.setSelection(viewBinding.numberAet.text!!.length)
        viewBinding.numberAet.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Keep at most two digits after the decimal point
            override fun afterTextChanged(s: Editable?) {
                if (s?.toString().isNullOrEmpty()) {
                    return
                }
                s?.toString()?.let { value ->
                    if (value.isNotEmpty()) {
                        if (value.contains(".")) {
                            val afterDot = value.substring(value.indexOf(".") + 1)
                            if (afterDot.length > 2) {
                                // Keeps the dot and the two characters after it. For "3.14159" the
                                // dot is at index 1, so substring(0, 4) gives "3.14".
                                val strResult = value.substring(0, value.indexOf(".") + 3)
                                // setText triggers afterTextChanged again, but the shortened text
                                // has only two decimals, so the second pass changes nothing.
                                viewBinding.numberAet.setText(strResult)
                                // Puts the caret back at the end after the text has been replaced.
                                viewBinding.numberAet.setSelection(strResult.length)
                            }
                        }
                    }
                }
            }
        })

        viewBinding.tvCancel.clicks {
            dismiss()
        }

        // An empty or non-numeric field is passed on as "", not zero. Otherwise the value is
        // multiplied by 100 and rounded, so "12.34" gives "1234" even though 12.34 * 100 is
        // slightly below 1234.
        // Confirm does not dismiss the popup.
        viewBinding.tvConfirm.clicks {
            if (viewBinding.numberAet.text.toString().toDoubleOrNull() == null) {
                mOnSucess(this, "")
            } else {
                // Passed on in hundredths
                mOnSucess(
                    this,
                    (viewBinding.numberAet.text.toString().toDouble() * 100).roundToInt().toString()
                )
            }
        }
    }
}
