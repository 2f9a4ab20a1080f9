package com.landalor.surveying.module.home.view

import com.landalor.surveying.ui.pop.ShareView
import com.landalor.surveying.utils.XpopUtils

/**
 * Invoked from the share view's "delete record" action.
 * Dismisses the share view, then asks for confirmation before deleting.
 */
class ShareDialogCallback(
    private val activity: MeasureDetailActivity
) : Function1<ShareView, Unit> {

    override fun invoke(shareView: ShareView) {
        // Dismissed before the confirmation tip opens, so the share view stays closed even if
        // deletion is declined.
        shareView.dismiss()
        XpopUtils.showCenterTip(
            activity,
            "确认删除测量记录？"
        ) { popView ->
            DeleteRecordTipCallback(activity).invoke(popView)
        }
    }
}
