/*
 * Handles AMap screenshot results for the measure detail screen. A successful capture loads the
 * map image into the share view. If the view model already holds detail data, it then renders the
 * share layout to a bitmap and opens the share dialog. That dialog's callback is
 * ShareDialogCallback, which leads to deleting the record.
 */
package com.landalor.surveying.module.home.view

import android.graphics.Bitmap
import com.amap.api.maps.AMap
import com.blankj.utilcode.util.LogUtils
import com.landalor.surveying.bean.data.MeasureDetailData
import com.landalor.surveying.bean.data.ShareData
import com.landalor.surveying.databinding.ActivityMeasureDetailBinding
import com.landalor.surveying.module.home.model.MeasureDetailViewModel
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.getLayoutBitmap

class MeasureDetailScreenShotListener(
    private val activity: MeasureDetailActivity
) : AMap.OnMapScreenShotListener {

    override fun onMapScreenShot(bitmap: Bitmap?) {
        // intentionally empty
    }

    override fun onMapScreenShot(bitmap: Bitmap?, status: Int) {
        // Status 1 is treated as success and a null bitmap is silently ignored; any other status
        // only shows a toast.
        if (status == 1) {
            if (bitmap != null) {
                LogUtils.e("生成分享图")
                val vb = activity.mViewBinding as ActivityMeasureDetailBinding
                vb.share.setInfo(bitmap)
                val detailData = (activity.mViewModel as MeasureDetailViewModel)
                    .detail.value as MeasureDetailData?
                if (detailData != null) {
                    // This capture runs after setInfo, so the rendered bitmap already contains the
                    // map screenshot.
                    val layoutBitmap = vb.share.viewBinding.shareCl.getLayoutBitmap()
                    XpopUtils.showShare(
                        activity,
                        ShareData("", layoutBitmap, "", "", "", ""),
                        ShareDialogCallback(activity)
                    )
                }
            }
        } else {
            activity.showToast("地图渲染中，请稍后")
        }
    }
}
