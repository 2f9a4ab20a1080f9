/*
 * Lists the user's measuring records grouped by visit date, with grand totals for area and
 * settlement. The view model's records feed is flattened into one list: a header row for each day,
 * holding the date and that day's totals, followed by that day's detail rows. When the device is
 * offline and a user is logged in, locally stored notes are loaded on a background thread and
 * appended to the same list. A successful delete posts an event that this screen also handles,
 * which reloads the records.
 */
package com.landalor.surveying.module.home.view

import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ThreadUtils
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.MeasuringRecordEntity
import com.landalor.surveying.bean.data.WorkRecordDetail
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.home.adapter.MeasuringRecordAdapter
import com.landalor.surveying.module.home.model.MeasuringRecordViewModel
import com.landalor.surveying.room.entity.MeasuringNote
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.format
import com.landalor.surveying.utils.ext.showPrice

/**
 * describe:丈量记录
 */
class MeasuringRecordActivity : BaseActivity<MeasuringRecordViewModel, com.landalor.surveying.databinding.ActivityMeasuringRecordBinding>() {
    private val mAdapter by lazy { MeasuringRecordAdapter() }

    /**本地数据*/
    private val list = mutableListOf<MeasuringRecordEntity>()

    override fun init() {
        hideToolBar()
        setDarkFont(false)
        setRvAdapter(mViewBinding.icBaseRv.recyclerView, LinearLayoutManager(this), mAdapter)
        mAdapter.setEmptyView(emptyView().root)
        // Pull-to-refresh and load-more are both off, so the list reloads only through
        // initRequest, for example after the delete or remark-edit events.
        mViewBinding.icBaseRv.refresh.setEnableRefresh(false)
        mViewBinding.icBaseRv.refresh.setEnableLoadMore(false)
    }

    override fun initRequest() {
        mViewModel.sendWordRecords()
    }

    override fun initListener() {
        mViewModel.records.observe(this) {
            if (it != null) {
                list.clear()
                // Each day yields one header row with a null detail, then one non-header row per
                // detail that repeats the day's date and totals.
                it.date.forEach { date ->
                    list.add(
                        MeasuringRecordEntity(true, date.visitDate, date.workAreaTotal, date.settlementToal, null)
                    )
                    date.workRecordDetail.forEach { detail ->
                        list.add(
                            MeasuringRecordEntity(false, date.visitDate, date.workAreaTotal, date.settlementToal, detail)
                        )
                    }
                }
                mAdapter.setNewInstance(list)
                mAdapter.notifyDataSetChanged()

                // The total area is divided by 100 before formatting, so a workAreaAll of 2500 is
                // formatted from 25.
                mViewBinding.muAtv.setText((it.workAreaAll / 100).format(1))
                mViewBinding.priceAtv.setText(it.settlementAll.showPrice())
            }
        }

        /**查询本地数据*/
        if (!NetworkUtils.isConnected() && DataManager.getUser() != null) {
            // The first argument is the size of the fixed pool. The query runs off the main thread
            // and onSuccess is delivered back on it, where the adapter may be updated.
            ThreadUtils.executeByFixed(5, object : ThreadUtils.Task<MeasuringNote?>() {
                override fun onCancel() {

                }

                override fun onFail(t: Throwable?) {

                }

                override fun onSuccess(meaNote: MeasuringNote?) {
                    if (meaNote != null) {
                        LogUtils.e(meaNote)
                        meaNote.records.forEach {
                            list.add(
                                MeasuringRecordEntity(
                                    false, "", 0.0, 0.0,
                                    WorkRecordDetail(
                                        it.workRecordDetail.endTime,
                                        it.workRecordDetail.jobType,
                                        it.workRecordDetail.previewUrl,
                                        it.workRecordDetail.remark,
                                        it.workRecordDetail.settlement.toDouble(),
                                        it.workRecordDetail.startTime,
                                        it.workRecordDetail.trip.toDouble(),
                                        it.workRecordDetail.workArea.toDouble(),
                                        it.workRecordDetail.workRecordId
                                    )
                                )
                            )
                        }
                        mAdapter.setNewInstance(list)
                    }
                }

                override fun doInBackground(): MeasuringNote? {
                    // The not-null assertion relies on the user check made before the task was
                    // started.
                    return mViewModel.queryMeasuring(DataManager.getUser()!!.userId)
                }
            })
        }

        // Only detail rows offer deletion. Returning false for a header leaves the long press
        // unconsumed.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if (!item.isHeader) {
                XpopUtils.showDelete(this) {
                    mViewModel.deleteWorkRecord(item.detail!!.workRecordId)
                    it.dismiss()
                }
                true
            } else {
                false
            }
        }
        mViewModel.success.observe(this) {
            // The event is posted instead of reloading directly; handleEvent receives it and calls
            // initRequest.
            postEvent(EventMessage(EventCode.DELETE_WORK_RECORD))
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            if (!item.isHeader) MeasureDetailActivity.start(this, item.detail!!.workRecordId)
        }
    }

    override fun handleEvent(msg: EventMessage) {
        when (msg.code) {
            // Either a deletion or an edited remark reloads the whole list from the view model.
            EventCode.DELETE_WORK_RECORD, EventCode.EDIT_MEASURE_REMARK -> {
                initRequest()
            }
            else -> {}
        }
    }
}
