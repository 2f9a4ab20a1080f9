/*
 * Opens the PictureSelector library either as a multi-select gallery (showPhone) or straight into
 * the camera (showShoot), with crop and compression options passed through from the caller. Both
 * routes send the library's result list to setList, which turns each LocalMedia into an UpdataFile
 * holding a file name and a local path. The caller's listener then receives the converted list
 * together with the raw media list. Cancelling the picker calls nothing, so the caller gets no
 * signal in that case.
 */
package com.landalor.surveying.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.landalor.surveying.bean.UpdataFile

object PictureSelectorUtils {
    /**
     * Gallery picker: openType goes straight to openGallery and picks the media kind, maxSelectNum
     * caps images and videos alike, and list marks items chosen earlier as already selected.
     */
    fun showPhone(
        activity: Activity,
        isCamera: Boolean = true,
        openType: Int,
        maxSelectNum: Int,
        isCompress: Boolean = false,
        minKb: Long = 1024,
        list: List<LocalMedia>? = null,//已选择的数据
        isCrop: Boolean = false,
        cropWidth: Int = 200,
        cropHeight: Int = 200,
        listener: (MutableList<UpdataFile>, List<LocalMedia>) -> Unit
    ) {
        // The chained settings only take effect when forResult at the end launches the picker.
        // Here the crop ratio is fixed at 2:2, while the camera path uses 2:1.
        PictureSelector.create(activity)
            .openGallery(openType)//全部
            .imageEngine(GlideEngine.INSTANCE)//引擎
            .selectionMode(PictureConfig.MULTIPLE)//多选
            .isWeChatStyle(true)// 是否开启微信图片选择风格
            .isCamera(isCamera)// 是否显示拍照按钮
            .isOriginalImageControl(true)//是否显示原图
            .isZoomAnim(true)//图片列表点击 缩放效果 默认true
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .selectionData(list)//选过的数据
            .maxVideoSelectNum(maxSelectNum)// 视频最大选择数量
            .recordVideoSecond(60)// 录制视频秒数 默认60s
            .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验
            .isGif(false)// 是否显示gif图片
            .isPreviewImage(true)// 是否可预览图片
            .isPreviewVideo(true)//是否预览视频
            .isEnablePreviewAudio(true) // 是否预览音频
            .isEnableCrop(isCrop)// 是否裁剪
            .cropImageWideHigh(cropWidth, cropHeight)// 裁剪宽高比，设置如果大于图片本身宽高则无效
            .withAspectRatio(2, 2)//裁剪比例，设置了才会是固定的裁剪框 不设置才可以手动拖动裁剪框
            .freeStyleCropEnabled(true)// 裁剪框(拖拽)是否可以拖拽
            .circleDimmedLayer(false)// 是否圆形裁剪
            .setCircleStrokeWidth(0)// 圆形裁剪边框粗细
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .rotateEnabled(true) // 裁剪是否可旋转图片
            .scaleEnabled(true)// 裁剪是否可放大缩小图片
            .imageSpanCount(4)// 每行显示个数
            .isCompress(isCompress)// 是否压缩
            .videoQuality(0)// 视频质量 0 or 1
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .isReturnEmpty(true)
            .isAndroidQTransform(true)
            .isAutomaticTitleRecyclerTop(true)//连续点击标题栏刷新数据
            .isWithVideoImage(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // 结果回调
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // Converts the picked items into name/path pairs; setList dereferences each
                    // entry with !!, so a null entry would throw here.
                    val list = setList(activity, openType, result, minKb)
                    // The cast only changes the static type, because generics are erased; the
                    // entries themselves are not checked.
                    listener.invoke(list, result as MutableList<LocalMedia>)
                }

                // Left empty, so a cancelled pick never invokes listener.
                override fun onCancel() {

                }
            })
    }

    /**
     * Camera-only capture: unlike showPhone it has no selection count or preselected items, and
     * its crop ratio is 2:1.
     */
    fun showShoot(
        activity: Activity,
        openType: Int,
        isCompress: Boolean = false,
        minKb: Long = 1024,
        isCrop: Boolean = false,
        cropWidth: Int = 200,
        cropHeight: Int = 200,
        listener: (MutableList<UpdataFile>, List<LocalMedia>) -> Unit
    ) {
        PictureSelector.create(activity)
            .openCamera(openType)
            .imageEngine(GlideEngine.INSTANCE)// 图片加载引擎
            .isEnableCrop(isCrop)// 是否裁剪
            .cropImageWideHigh(cropWidth, cropHeight)// 裁剪宽高比，设置如果大于图片本身宽高则无效
            .withAspectRatio(2, 1)//裁剪比例，设置了才会是固定的裁剪框 不设置才可以手动拖动裁剪框
            .freeStyleCropEnabled(true)// 裁剪框(拖拽)是否可以拖拽
            .circleDimmedLayer(false)// 是否圆形裁剪
            .setCircleStrokeWidth(0)// 圆形裁剪边框粗细
            .isCompress(isCompress)// 是否压缩
            .videoQuality(0)// 视频质量 0 or 1
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .isReturnEmpty(true)
            .isAndroidQTransform(true)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                // 结果回调
                override fun onResult(result: MutableList<LocalMedia?>) {
                    // Same conversion as the gallery path, so both pickers hand callers the same
                    // pair of lists.
                    val list = setList(activity, openType, result, minKb)
                    listener.invoke(list, result as MutableList<LocalMedia>)
                }

                override fun onCancel() {

                }
            })
    }


    /**
     * Builds one UpdataFile per input item, in input order; an empty result gives an empty list.
     */
    fun setList(
        context: Context,
        openType: Int,
        result: List<LocalMedia?>,
        minKb: Long
    ): MutableList<UpdataFile> {
        val list = mutableListOf<UpdataFile>()
        for (localMedia in result) {
            //拿图片路径：裁剪过的用裁剪路径，其次用AndroidQ路径，最后用真实路径
            val path: String = if (localMedia!!.isCut) {  //只要图片裁减了就优先用裁减的
                localMedia.cutPath
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !localMedia.androidQToPath.isNullOrEmpty()) {
                localMedia.androidQToPath
            } else {
                localMedia.realPath ?: localMedia.path
            }
            // The name is the text after the last slash, e.g. "/storage/DCIM/a.jpg" gives "a.jpg";
            // a path with no slash gives -1 + 1 = 0, so the whole path is kept.
            val name = path.substring(path.lastIndexOf("/") + 1, path.length)
            list.add(UpdataFile(name, path))
        }
        return list
    }
}
