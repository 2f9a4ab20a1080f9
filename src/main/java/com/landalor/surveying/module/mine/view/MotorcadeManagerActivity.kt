/*
 * Shows the user's car teams in a list and lets them create a team or open a team's map. init sets
 * up the list and inflates the empty view, initRequest asks the view model for teams, and
 * initListener refills the adapter whenever carTeam emits. A successful create, or a dissolve or
 * rename event, calls initRequest again so the list reloads.
 */
package com.landalor.surveying.module.mine.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.databinding.ActivityMotorcadeManagerBinding
import com.landalor.surveying.databinding.EmptyMotorcadeViewBinding
import com.landalor.surveying.module.mine.adapter.MotorcadeAdapter
import com.landalor.surveying.module.mine.model.MotorcadeManagerViewModel
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks

/**
 * 车队管理
 */
class MotorcadeManagerActivity :
    BaseActivity<MotorcadeManagerViewModel, ActivityMotorcadeManagerBinding>() {

    /**
     * 适配器
     */
    private val mAdapter: MotorcadeAdapter by lazy {
        MotorcadeAdapter()
    }

    /**
     * 空时视图
     */
    private lateinit var emptyView: EmptyMotorcadeViewBinding

    override fun init() {
        setToolbar("车队管理")
        // Paging and pull-to-refresh are off, so the list reloads only through initRequest.
        mViewBinding.icBaseRv.refresh.setEnableLoadMore(false)
        mViewBinding.icBaseRv.refresh.setEnableRefresh(false)
        mBaseViewBinding.toolbar.viewBinding.ivRight.setImageResource(R.drawable.ic_add_1)
        setRvAdapter(
            mViewBinding.icBaseRv.recyclerView,
            LinearLayoutManager(this),
            mAdapter
        )
        // Inflated without a parent; initListener reads emptyView, so it must be set before
        // initListener runs.
        emptyView = EmptyMotorcadeViewBinding.inflate(layoutInflater, null, false)
    }

    override fun initRequest() {
        mViewModel.sendCarTeam()
    }

    override fun initListener() {
        //车队列表
        mViewModel.carTeam.observe(this) {
            mAdapter.setNewInstance(it.toMutableList())
            // The adapter shows this create-team prompt in place of the list when the team list is
            // empty.
            mAdapter.setEmptyView(emptyView.root)
        }
        //创建车队-弹窗
        mBaseViewBinding.toolbar.viewBinding.ivRight.clicks {
            XpopUtils.showCreateCar(this) { pop, name ->
                if (name.isEmpty()) {
                    showToast("车队名称不能为空")
                    return@showCreateCar
                }
                pop.dismiss()
                mViewModel.createCarTeam(name)
            }
        }
        //列表按钮
        mAdapter.addChildClickViewIds(R.id.inviteAbtn)
        // The invite button and a tap on the row both open the team's map with its teamId and
        // teamName.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val data = mAdapter.getItem(position)
            when (view.id) {
                R.id.inviteAbtn -> {
                    //进入地图页面
                    WorkMapActivity.start(this, data.teamId, data.teamName)
                }
            }
        }
        //列表点击
        mAdapter.setOnItemClickListener { _, _, position ->
            val data = mAdapter.getItem(position)
           WorkMapActivity.start(this,data.teamId,data.teamName)
        }
        //空时视图创建
        emptyView.createAbt.clicks {
            XpopUtils.showCreateCar(this) { pop, name ->
                pop.dismiss()
                mViewModel.createCarTeam(name)
            }
        }
        //创建车队成功
        mViewModel.addCar.observe(this) {
            // Reloads the whole list so the newly created team appears.
            initRequest()
        }
    }

    /**
     * Only the dissolve and rename event codes trigger a reload; every other code is ignored.
     */
    override fun handleEvent(msg: EventMessage) {
        when(msg.code){
            //解散车队
            EventCode.DEL_CAR_TEAM -> initRequest()
            //修改车队成功
            EventCode.EDIT_CAR_NAME -> initRequest()
            else -> {}
        }
    }
}
