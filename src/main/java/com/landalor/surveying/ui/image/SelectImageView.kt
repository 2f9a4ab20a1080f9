/*
 * Lets the user pick, preview and delete up to maxSelectNum images or videos in a three-column
 * grid. The adapter data holds the chosen LocalMedia, followed by one path-less entry that acts as
 * an add button while there is room. Tapping an item checks storage permissions, then openFile
 * either opens the picker for the add slot or previews the tapped media. The picker result
 * replaces the data and re-adds the slot; deleting restores the slot and reports the remaining
 * files. getSelList converts the data, minus the slot, into UpdataFile entries, and initActivity
 * must be called before any tap because the picker and preview use the held activity.
 */
package com.landalor.surveying.ui.image

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PermissionUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.landalor.surveying.R
import com.landalor.surveying.bean.UpdataFile
import com.landalor.surveying.utils.GlideEngine
import com.landalor.surveying.utils.PictureSelectorUtils
import java.lang.ref.WeakReference

class SelectImageView : RelativeLayout {

    lateinit var weakActivity:WeakReference<Activity>
    /**
     * The setter only stores the value and does not rebuild the grid, so it should be set before
     * the user selects.
     */
    var maxSelectNum=9
        set(value) {field = value
        }

    /**
     * Media kind passed to the picker and to the conversion in getSelList.
     */
    var openType=PictureMimeType.ofAll()

    var images= mutableListOf<LocalMedia>()

    /**
     * Passed unchanged to the picker and to PictureSelectorUtils.setList.
     */
    var minkb=2048L

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr:Int):super(context, attrs, defStyleAttr){
        val v = LayoutInflater.from(context).inflate(
            R.layout.view_select_image,
            this,
            true
        )
        val rvImg = v.findViewById<RecyclerView>(R.id.rv_img)!!
        rvImg.layoutManager = GridLayoutManager(context, 3)
        // 末尾的空 LocalMedia 作为添加图片的占位项
        images.add(LocalMedia())

        // The adapter is built here because initListener, called next, registers its listeners on
        // it.
        imageAdapter = ImageAdapter(images)
        rvImg.adapter = imageAdapter

        initListener()
    }

    private val PERMISSIONS_STORAGE = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )


    fun initActivity(activity:Activity){
        weakActivity = WeakReference(activity)
    }

    lateinit var imageAdapter:ImageAdapter
    lateinit var mListenter:onClickImageListenter
    lateinit var mDetleListener:onClickImageListenter

    fun setOnClickImageListenter(listenter: onClickImageListenter){
        mListenter = listenter
    }

    fun setOnDeleteImageListener(listenter: onClickImageListenter){
        mDetleListener = listenter
    }

    private fun initListener(){
        // Without storage permission, the tap requests it and opens the file only once it is
        // granted; a denial leaves the tap with no effect.
        imageAdapter.setOnItemClickListener { adapter, view, position ->
            if (!PermissionUtils.isGranted(*PERMISSIONS_STORAGE)) {
                PermissionUtils.permission(*PERMISSIONS_STORAGE)
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(permissionsGranted: List<String>) {
                            openFile(adapter,position)
                        }

                        override fun onDenied(
                            permissionsDeniedForever: List<String>,
                            permissionsDenied: List<String>
                        ) {
                        }
                    })
                    .request()
                return@setOnItemClickListener
            }else{
                openFile(adapter,position)
            }

        }
        imageAdapter.addChildClickViewIds(R.id.iv_delete)
        imageAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.iv_delete -> {
                    adapter.removeAt(position)
                    // After removal, the add slot is re-added if there is room and it is missing;
                    // with 9 of 9 chosen, deleting one leaves 8 real items, so a slot is appended.
                    if(imageAdapter.data.size < maxSelectNum){
                        if(imageAdapter.data.size<=0){
                            imageAdapter.addData(LocalMedia())
                        }else{
                            if (imageAdapter.data[imageAdapter.data.size-1].path != null) {
                                imageAdapter.addData(LocalMedia())
                            }
                        }
                    }
                    // Reports the list left after deletion, already without the slot.
                    if(::mDetleListener.isInitialized){
                        mDetleListener.onImage(getSelList())
                    }
                }
            }
        }
    }

    internal fun openFile(adapter: BaseQuickAdapter<*, *>, position: Int) {
        var media = adapter.getItem(position) as LocalMedia
        var selectList = imageAdapter.data

        var currentElist = mutableListOf<LocalMedia>()
        // Drops the trailing slot from a copy so the picker and preview see only real media;
        // otherwise the adapter list itself is passed.
        if(selectList.size<=maxSelectNum && selectList[selectList.size-1].path==null){
            currentElist.addAll(selectList.subList(0,selectList.size-1))
        }else{
            currentElist = selectList
        }

        if(media.path==null){
            showPhoto(currentElist)
        }else {
            // Images open in an external preview at the tapped position and videos play from their
            // path; other types do nothing.
            when (PictureMimeType.getMimeType(media.mimeType)) {
                PictureConfig.TYPE_IMAGE -> // 预览图片
                    PictureSelector.create(weakActivity.get())
                        .themeStyle(R.style.picture_default_style) // xml设置主题
                        .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                        .imageEngine(GlideEngine.INSTANCE)
                        .openExternalPreview(position, currentElist)

                PictureConfig.TYPE_VIDEO -> // 预览视频
                    PictureSelector.create(weakActivity.get()).externalPictureVideo(media.getPath())
            }
        }
    }

    private fun showPhoto(media:MutableList<LocalMedia>) {
        // The activity is held weakly, so nothing happens if it has gone.
        val activity = weakActivity.get()
        activity?.run {
            PictureSelectorUtils.showPhone(activity,true,openType,maxSelectNum,true,minkb,media) { selectFiles, selectList ->
                var l =  mutableListOf<LocalMedia>()
                l.addAll(selectList)
                // Rebuilds the adapter list from the picker's result and appends the add slot only
                // while below the limit; 4 of 9 picked gives 5 entries.
                if (selectList.size < maxSelectNum) {
                    l.add(LocalMedia())
                }
                if (::mListenter.isInitialized){
                    // The click listener receives the picker's converted files, not the adapter
                    // data.
                    mListenter.onImage(selectFiles)
                }
                imageAdapter.setNewInstance(l)
            }
        }
    }

    fun getSelList():List<UpdataFile>{
        var l:List<LocalMedia>
        // Strips the trailing add slot before converting; a one-entry list is taken to be only the
        // slot and yields an empty list.
        if(imageAdapter.data.size==maxSelectNum){
            l = if(imageAdapter.data[imageAdapter.data.size-1].path==null) imageAdapter.data.take(maxSelectNum-1) else imageAdapter.data
        }else if(imageAdapter.data.size==1){
            return mutableListOf<UpdataFile>()
        }else{
            l = if(imageAdapter.data[imageAdapter.data.size-1].path==null) imageAdapter.data.take(imageAdapter.data.size-1) else imageAdapter.data
        }
        return PictureSelectorUtils.setList(context, openType, l ,minkb)
    }
}
