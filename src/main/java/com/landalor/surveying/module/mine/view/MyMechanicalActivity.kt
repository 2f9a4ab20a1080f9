/*
 * Lists the user's machines, lets one be marked as the working machine, and opens the add, edit
 * and delete flows. The view model's mechanicals LiveData fills the adapter. Row taps send check
 * or delete requests, and the check and success observers then change the adapter locally. Both
 * tap listeners store the tapped row in oldPostion, and those observers read it, so it must still
 * match the row the request was sent for. Add, edit and delete events reload the whole list.
 */
package com.landalor.surveying.module.mine.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.databinding.ActivityMyMechanicalBinding
import com.landalor.surveying.databinding.EmptyMechanicalViewBinding
import com.landalor.surveying.module.machine.view.AddMachineActivity
import com.landalor.surveying.module.mine.adapter.MechanicalAdapter
import com.landalor.surveying.module.mine.model.MyMechanicalViewModel
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks

/**
 * 我的农机
 *
 */
class MyMechanicalActivity : BaseActivity<MyMechanicalViewModel, ActivityMyMechanicalBinding>() {

    private lateinit var emptyView: EmptyMechanicalViewBinding

    private val mAdapter by lazy {
        MechanicalAdapter()
    }

    /**
     * 列表的index
     */
    private var oldPostion = -1

    override fun init() {
        setToolbar("选择工作农机")
        mBaseViewBinding.toolbar.viewBinding.ivRight.setImageResource(R.drawable.ic_add_1)
        mViewBinding.njRv.setRvAdapter(layoutManager = LinearLayoutManager(this), adapter = mAdapter)
        // Inflated against the list with attachToRoot false, so it is not added to the list
        // directly; the mechanicals observer hands it to the adapter as the empty view.
        emptyView = EmptyMechanicalViewBinding.inflate(layoutInflater, mViewBinding.njRv, false)
    }

    override fun initRequest() {
        mViewModel.sendMechanical()
    }

    override fun initListener() {
        emptyView.addAbtn.clicks {
            // Passing null opens the screen for a new machine, whereas a row click passes that
            // row's agriMachineryId.
            AddMachineActivity.start(this, null)
        }

        mBaseViewBinding.toolbar.viewBinding.ivRight.clicks {
            AddMachineActivity.start(this, null)
        }

        mViewModel.mechanicals.observe(this) {
            // The adapter gets its own mutable copy, and the empty view appears when the list has
            // no rows.
            mAdapter.setNewInstance(it?.toMutableList())
            mAdapter.setEmptyView(emptyView.root)

        }

        mAdapter.addChildClickViewIds(R.id.checkAiv, R.id.mechanicalCl)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            oldPostion = position
            when (view.id) {
                R.id.checkAiv -> {
                    mViewModel.sendCheckMachine(item.agriMachineryId)
                }
                R.id.mechanicalCl -> {
                    AddMachineActivity.start(this, item.agriMachineryId)
                }
                else -> {}
            }
        }
        mViewModel.check.observe(this) {

            // Only the tapped row flips and every other row is cleared, so at most one row is
            // default: rows [true, false] with oldPostion 1 become [false, true], and a second
            // check on row 1 gives [false, false].
            mAdapter.data.forEachIndexed { index, data ->
                if (index == oldPostion) {
                    data.def = !data.def
                } else {
                    data.def = false
                }
            }
            mAdapter.notifyDataSetChanged()

        }
        mAdapter.addChildLongClickViewIds(R.id.mechanicalCl)
        mAdapter.setOnItemChildLongClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            oldPostion = position
            when (view.id) {
                R.id.mechanicalCl -> {
                    XpopUtils.showDelete(this) {
                        it.dismiss()
                        XpopUtils.showCenterTip(this, "确认删除？") { pop ->
                            pop.dismiss()
                            mViewModel.sendDeleteMechanical(item.agriMachineryId)

                        }
                    }
                    // Returning true consumes the long press; other child views return false and
                    // are left unhandled.
                    true
                }
                else -> false

            }

        }

        mViewModel.success.observe(this) {
            // Removes the row by its stored position instead of reloading, so oldPostion must
            // still point at the deleted row.
            mAdapter.removeAt(oldPostion)
        }

    }

    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            // These events refetch the whole list, replacing any local changes made by the
            // observers above.
            EventCode.ADD_MECHANICAL, EventCode.EDIT_MECHANICAL, EventCode.DELETE_NONGJI -> {
                initRequest()
            }
            else -> {}
        }
    }


}
