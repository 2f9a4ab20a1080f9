/*
 * Collects the user IDs of the checked members into a comma-joined string and requests their
 * removal, showing a toast instead when none are checked.
 */
package com.landalor.surveying.module.mine.view

import com.landalor.surveying.ui.pop.CenterTipPopView

class RemoveMembersAction(private val activity: MotorcadeDetailActivity) :
    (CenterTipPopView) -> Unit {
    override fun invoke(center: CenterTipPopView) {
        center.dismiss()
        val ids = StringBuilder()
        activity.mAdapter.data.forEach {
            if (it.isCheck) {
                ids.append(it.userId)
                ids.append(",")
            }
        }
        if (ids.isEmpty()) {
            activity.showToast("请选择移除成员")
            return
        }
        // Drops the trailing comma: users 7 and 9 build "7,9,", and take(length - 1) gives "7,9".
        activity.mViewModel.sendRemoveMemeber(
            activity.teamId,
            ids.toString().take(ids.length - 1)
        )
    }
}
