/*
 * Bottom sheet with a delete row and a cancel button. Cancel only dismisses, while the delete row
 * passes the sheet to the confirm callback without dismissing it, so closing is left to the
 * caller.
 */
package com.landalor.surveying.ui.pop

import android.content.Context
import com.lxj.xpopup.core.BottomPopupView
import com.landalor.surveying.R
import com.landalor.surveying.databinding.DialogDeleteMachineBinding
import com.landalor.surveying.utils.ext.clicks

class DeleteMachinePopupView(context: Context, doConfirm: (DeleteMachinePopupView)-> Unit): BottomPopupView(context) {
    private val mDoConfirm = doConfirm

    lateinit var viewBinding: DialogDeleteMachineBinding

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_delete_machine
    }

    override fun onCreate() {
        super.onCreate()
        // The binding targets the first child of the bottom container, so it exists only after
        // super.onCreate().
        viewBinding = DialogDeleteMachineBinding.bind(bottomPopupContainer.getChildAt(0))
        viewBinding.tvCancelDelete.clicks {
            dismiss()
        }
        viewBinding.llDelete.clicks {
            mDoConfirm(this)
        }
    }

}
