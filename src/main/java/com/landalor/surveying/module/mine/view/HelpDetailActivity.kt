/*
 * Shows one help question as a scrolling list of text, image and video paragraphs, and keeps the
 * shared GSY video player in step with scrolling and the activity lifecycle. start puts the
 * question id and title into the intent. init uses the title for the toolbar and sets up the list,
 * and initRequest asks the view model for the detail by id. The observer in initListener turns the
 * returned paragraphs into adapter entries. A scroll listener releases a video whose row has left
 * the screen, and onPause, onDestroy and onBackPressed pause the player, release it, or leave full
 * screen.
 */
package com.landalor.surveying.module.mine.view

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivityHelpDetailBinding
import com.landalor.surveying.module.mine.adapter.ImageVideoAdapter
import com.landalor.surveying.module.mine.adapter.ImageVideoEntity
import com.landalor.surveying.module.mine.model.HelpViewModel

/**
 * 帮助详情
 */
class HelpDetailActivity : BaseActivity<HelpViewModel, ActivityHelpDetailBinding>() {

    /**
     * The extra keys "questionId" and "title" must match the keys read in init and initRequest.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, questionId: String, title: String) {
            val intent = Intent(context, HelpDetailActivity::class.java)
                .putExtra("questionId", questionId)
                .putExtra("title", title)
            context.startActivity(intent)
        }
    }

    private val mAdapter: ImageVideoAdapter by lazy {
        ImageVideoAdapter()
    }

    private val manager: LinearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    override fun init() {

        // If the title extra is missing, the toolbar title is not set.
        intent.getStringExtra("title")?.apply {
            setToolbar(this)
        }

        mViewBinding.detailRv.setRvAdapter(manager, mAdapter)
        // The empty view shows until the detail arrives, or when no paragraph has a known type.
        mAdapter.setEmptyView(emptyView().root)
    }

    override fun initRequest() {
        // Without a questionId no request is sent, so the list stays empty.
        intent.getStringExtra("questionId")?.apply {
            mViewModel.sendHelpDetail(this)
        }
    }

    override fun initListener() {
        mViewModel.detail.observe(this) {
            it?.apply {
                val list = mutableListOf<ImageVideoEntity>()
                content.forEach {
                    // Each paragraph maps to a view type: WORD 0, IMAGE 1, VIDEO 2. Any other
                    // paragraphType is dropped, so content [WORD, other, VIDEO] gives only the
                    // entries 0 and 2.
                    when (it.paragraphType) {
                        "WORD" -> {
                            list.add(ImageVideoEntity(0, it.paragraphContent))
                        }
                        "IMAGE" -> {
                            list.add(ImageVideoEntity(1, it.paragraphContent))
                        }
                        "VIDEO" -> {
                            list.add(ImageVideoEntity(2, it.paragraphContent))
                        }
                    }
                }
                // setNewInstance replaces the whole list rather than appending to it.
                mAdapter.setNewInstance(list)
            }
        }

        mViewBinding.detailRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var firstVisibleItem = 0
            private var lastVisibleItem = 0

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                firstVisibleItem = manager.findFirstVisibleItemPosition()
                lastVisibleItem = manager.findLastVisibleItemPosition()

                if (GSYVideoManager.instance().playPosition >= 0) {
                    val playPosition: Int = GSYVideoManager.instance().playPosition
                    // Only a player tagged "VideoPlayView" is handled here.
                    if (GSYVideoManager.instance().playTag == "VideoPlayView") {
                        // Example: with rows 3 to 7 visible, playPosition 1 is released and
                        // playPosition 5 keeps playing.
                        if ((playPosition < firstVisibleItem || playPosition > lastVisibleItem)) {
                            //如果划出屏幕的范围，不是全屏才释放，不然返回会出问题
                            if (!GSYVideoManager.isFullState(this@HelpDetailActivity)) {
                                //释放全部，直接画面则可以上下滑动不释放
                                GSYVideoManager.releaseAllVideos()
                                // Rebinds every row so the released video's row returns to its
                                // idle state.
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

            }
        })

    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onDestroy() {
        // Releases the player before super so no video outlives the activity.
        GSYVideoManager.releaseAllVideos()
        super.onDestroy()
    }

    override fun onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed()
    }

}
