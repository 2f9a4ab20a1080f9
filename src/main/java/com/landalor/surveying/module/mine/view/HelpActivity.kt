/*
 * Shows a list of help topics. init sets up the RecyclerView with an empty view, initRequest asks
 * the view model for the topics, and each list the helps LiveData emits replaces the adapter's
 * data. Tapping an item opens HelpDetailActivity with that item's questionId and title.
 */
package com.landalor.surveying.module.mine.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.databinding.ActivityHelpBinding
import com.landalor.surveying.module.mine.adapter.HelpAdapter
import com.landalor.surveying.module.mine.model.HelpViewModel

/**
 * 使用方法介绍
 */
class HelpActivity : BaseActivity<HelpViewModel, ActivityHelpBinding>() {

    private val mAdapter: HelpAdapter by lazy { HelpAdapter() }

    override fun init() {
        setToolbar("使用方法介绍")
        setRvAdapter(mViewBinding.helpRv, LinearLayoutManager(this), mAdapter)
        mAdapter.setEmptyView(emptyView().also {
            it.emptyAiv.setImageResource(R.mipmap.wenti_no)
            it.emptyAtv.text = "暂无介绍"
        }.root)
    }

    override fun initRequest() {
        mViewModel.sendHelp()
    }

    override fun initListener() {
        mViewModel.helps.observe(this, androidx.lifecycle.Observer {
            // A null emission is ignored, so the previous list or the empty view stays on screen.
            it?.let { list ->
                mAdapter.setNewInstance(list)
            }
        })

        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            HelpDetailActivity.start(this, item.questionId, item.title)
        }
    }
}
