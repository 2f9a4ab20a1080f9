/*
 * Shows a team's cars on a map and lets the user invite others, leave, dissolve or open the team's
 * details. `start` passes teamId and title as extras, which `init` copies into fields before
 * `initRequest` asks the view model for the team's car positions. The workMap observer draws the
 * car markers and takes the captain flag from the entry marked `me`, and the toolbar menu uses
 * that flag to choose which actions to offer. A `success` emission posts DEL_CAR_TEAM and closes
 * the screen. The map view's lifecycle is forwarded from the activity's create, save, resume,
 * pause and destroy callbacks.
 */
package com.landalor.surveying.module.mine.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import com.blankj.utilcode.util.EncodeUtils
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.data.ShareData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityWorkMapBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.mine.model.WorkMapViewModel
import com.landalor.surveying.utils.IntentUtil
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible

class WorkMapActivity : BaseActivity<WorkMapViewModel, ActivityWorkMapBinding>() {

    /**
     * Keeps its empty default when the intent carries no "teamId" extra, and every request and
     * link below uses whatever value it holds.
     */
    var teamId: String = ""
    var teamName: String = ""
    /**
     * Stays false until workMap delivers an entry flagged `me`, so a menu opened before then
     * offers the non-captain actions.
     */
    private var isCaptain: Boolean = false

    override fun init() {
        intent.getStringExtra("title")?.let {
            teamName = it
            setToolbar(it)
        }
        intent.getStringExtra("teamId")?.let {
            teamId = it
        }
        mBaseViewBinding.toolbar.viewBinding.ivRight.setImageResource(R.mipmap.more)
    }

    override fun initRequest() {
        mViewModel.sendCarWorkMap(teamId)
    }

    override fun initListener() {
        // Tapping another member's car opens navigation to its position
        mViewBinding.mapView.map.setOnMapClickListener {latLng->
            mViewBinding.mapView.carMarkers.forEachIndexed { index, groundOverlay ->
                if (groundOverlay.bounds.contains(latLng)) {
                    // The tapped marker's index is used to look up the same position in the
                    // workMap list, and only cars not flagged `me` start navigation.
                    if (!mViewModel.workMap.value!![index].me) {
                        IntentUtil.toGaoDe(this, groundOverlay.position)
                    }
                }
            }

        }
        mViewModel.workMap.observe(this){
            // If more than one entry were flagged `me`, the last one would set isCaptain and the
            // invite button's visibility.
            it?.forEach { car ->
                if (car.me) {
                    isCaptain = car.captain
                    if (car.captain){
                        setVisible(mViewBinding.inviteLl)
                    }else{
                        setGone(mViewBinding.inviteLl)
                    }
                }
            }
            mViewBinding.mapView.addCarMarker(it.toMutableList())
        }
        clicks(mViewBinding.detailsLl) {
            MotorcadeDetailActivity.start(this,teamId)
        }
        clicks(mViewBinding.inviteLl) {
            DataManager.user?.let {
                // The invite link carries teamId plus the URL-encoded nickname and team name;
                // nothing is shown when DataManager.user is null.
                val shareData = ShareData(
                    "",
                    null,
                    "https://h5.team-invite.example/?teamId=$teamId&name=${EncodeUtils.urlEncode(it.nickName)}&teamName=${EncodeUtils.urlEncode(teamName)}",
                    teamId,
                    "车队邀请",
                    "快加入我的车队吧"
                )
                XpopUtils.showInvite(this,shareData)
            }
        }
        clicks(mBaseViewBinding.toolbar.viewBinding.ivRight){
            // In the first callback a captain opens the details screen with the extra true flag,
            // while anyone else is asked to confirm leaving; the second callback asks to confirm
            // dissolving the team.
            XpopUtils.showCarTeam(this,isCaptain,{
                if (isCaptain) {
                    MotorcadeDetailActivity.start(this,teamId,true)
                }else{
                    XpopUtils.showCenterTip(this,"是否退出车队？"){
                        it.dismiss()
                        mViewModel.sendOutCar(teamId)
                    }
                }
                it.dismiss()
            }){
                it.dismiss()
                XpopUtils.showCenterTip(this,"是否解散车队？解散车队后， 所有成员将会退出。"){
                    it.dismiss()
                    mViewModel.sendDissolve(teamId)
                }
            }
        }
        // The same observer handles both leave and dissolve, so either outcome tells other screens
        // the team is gone and closes this one.
        mViewModel.success.observe(this){
            postEvent(EventMessage(EventCode.DEL_CAR_TEAM))
            finish()
        }
    }

    override fun handleEvent(msg: EventMessage) {
        when(msg.code){
            // A rename changes only the toolbar title; teamName keeps the value read from the
            // intent.
            EventCode.EDIT_CAR_NAME->{
                setToolbar(msg.message)
            }
            else -> {}
        }
    }

    override fun initCreate(savedInstanceState: Bundle?) {
        mViewBinding.mapView.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        mViewBinding.mapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mViewBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewBinding.mapView.onPause()
    }
    override fun onDestroy() {
        super.onDestroy()
        mViewBinding.mapView.onDestroy()
    }

    companion object{
        @JvmStatic
        fun start(context:Context,id:String,title:String){
            val intent = Intent(context, WorkMapActivity::class.java)
                .putExtra("teamId",id)
                .putExtra("title",title)
            context.startActivity(intent)
        }
    }
}
