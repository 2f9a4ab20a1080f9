/*
 * Shows one team's details and members, and handles the captain and member actions on it:
 * inviting, renaming, removing members and leaving. There are two ways to launch it. One is a
 * plain detail view keyed by "id". The other is an invitation join view keyed by "teamId" plus the
 * inviter and team names; when no one is logged in, this path marks a pending join and shows
 * login. The detail LiveData fills the title and member list and sets isCaptain, which decides
 * which controls appear. The remove and join results re-run initRequest to reload, while success
 * posts DEL_CAR_TEAM, closes WorkMapActivity if it exists and finishes.
 */
package com.landalor.surveying.module.mine.view

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.landalor.surveying.R
import com.landalor.surveying.base.BaseActivity
import com.landalor.surveying.bean.data.JoinBean
import com.landalor.surveying.bean.data.ShareData
import com.landalor.surveying.bean.event.EventCode
import com.landalor.surveying.bean.event.EventMessage
import com.landalor.surveying.bean.event.postEvent
import com.landalor.surveying.databinding.ActivityMotorcadeDetailBinding
import com.landalor.surveying.date.DataManager
import com.landalor.surveying.module.mine.adapter.MembersAdapter
import com.landalor.surveying.module.mine.model.MotorcadeDetailViewModel
import com.landalor.surveying.utils.XpopUtils
import com.landalor.surveying.utils.ext.addClick
import com.landalor.surveying.utils.ext.clicks
import com.landalor.surveying.utils.ext.setGone
import com.landalor.surveying.utils.ext.setVisible

class MotorcadeDetailActivity : BaseActivity<MotorcadeDetailViewModel, ActivityMotorcadeDetailBinding>() {
    /**
     * Stays false until a detail arrives, then takes the captain value of the member whose userId
     * matches the logged-in user.
     */
    var isCaptain = false
    /**
     * Selection mode for removing members, read from the intent or switched on from the toolbar
     * menu; switchRemove applies it to the screen.
     */
    var isRemove = false
    var teamId = ""
    /**
     * True only for the invitation launch, and cleared once the join dialog shows so later detail
     * reloads do not show it again.
     */
    private var isjoin = false
    val mAdapter: MembersAdapter by lazy { MembersAdapter() }
    //原车队名称
    var oldName = ""

    //邀请人名字
    private var invitationName = ""

    override fun init() {
        // Absent extras fall back to false or an empty string.
        isRemove = intent.getBooleanExtra("isRemove", false)
        teamId = intent.getStringExtra("id") ?: ""
        isjoin = intent.getBooleanExtra("isjoin", false)
        if (isjoin) {
            // In the join launch "teamId" wins, and the "id" value is kept only if "teamId" is
            // absent.
            teamId = intent.getStringExtra("teamId") ?: teamId
            invitationName = intent.getStringExtra("name") ?: ""
            oldName = intent.getStringExtra("teamName") ?: ""
            // Copies the invitation values into DataManager before the login check.
            DataManager.invitationName = invitationName
            DataManager.user_name = oldName
            DataManager.teamId = teamId
            // When logged out, the pending-join flag is set and login is shown, and initRequest
            // then sends nothing.
            if (!DataManager.isLogin) {
                DataManager.isJoin = true
                showLogin()
            }
        }
        mViewBinding.memberRv.setRvAdapter(LinearLayoutManager(this), mAdapter)
        mBaseViewBinding.toolbar.viewBinding.ivRight.setImageResource(R.mipmap.more)
        // Applies the initial isRemove, so a launch with isRemove true opens straight in selection
        // mode.
        switchRemove()
    }

    override fun initRequest() {
        // No detail request is sent without login, so the list stays empty until a later
        // initRequest call.
        if (DataManager.isLogin) {
            mViewModel.sendTeamDetail(teamId)
        }
    }

    override fun initListener() {
        mViewModel.detail.observe(this) {
            if (it != null) {
                // The server name replaces oldName, which then feeds the join dialog, the invite
                // link and the edit event.
                oldName = it.teamInfo.teamName
                mViewBinding.nameAtv.text = it.teamInfo.teamName
                mViewBinding.timeAtv.text = "创建时间：${it.teamInfo.createTime}"
                mAdapter.setNewInstance(it.members.toMutableList())
                //判断自己是否是队长
                for (teamMember in it.members) {
                    val user = DataManager.getUser()
                    if (user != null && teamMember.userId == user.userId)
                        this.isCaptain = teamMember.captain
                }

                if (isCaptain) {
                    mViewBinding.invitationLl.setVisible()
                    mViewBinding.editAiv.setVisible()
                } else {
                    mViewBinding.invitationLl.setGone()
                    mViewBinding.editAiv.setGone()
                }

                // Join dialog: cancel finishes the screen, and join dismisses it and calls
                // joinCarTeam, whose result reloads the detail.
                if (isjoin) {
                    isjoin = false
                    XpopUtils.showJoinCarTeam(this,
                        JoinBean(invitationName, oldName),
                        onCancelListener = {
                            finish()
                        },
                        onJoinListener = {
                            it.dismiss()
                            mViewModel.joinCarTeam(teamId)
                        })
                }
            }
        }
        mBaseViewBinding.toolbar.viewBinding.ivRight.clicks {
            // Captains enter remove mode and other members confirm leaving through sendOutCar; the
            // menu is dismissed in both cases.
            XpopUtils.showCarTeam(this, isCaptain, {
                if (isCaptain) { //移除成员
                    this.isRemove = true
                    switchRemove()
                } else {  //退出车队
                    XpopUtils.showCenterTip(this, "是否退出车队？", onSuccess = {
                        it.dismiss()
                        mViewModel.sendOutCar(teamId)
                    })
                }
                it.dismiss()
            }, DissolveTeamAction(this))
        }
        // tvRight is visible only in remove mode, and confirming runs RemoveMembersAction.
        mBaseViewBinding.toolbar.viewBinding.tvRight.clicks {
            XpopUtils.showCenterTip(this, "是否移出这些成员？", onSuccess = RemoveMembersAction(this))
        }
        // A removal reloads the list through initRequest, and isRemove is not reset here.
        mViewModel.remove.observe(this) {
            initRequest()
        }
        mViewBinding.invitationLl.clicks {
            // The invite is offered only with a user; both names are URL-encoded, so "A&B" becomes
            // "A%26B" and cannot split the query.
            DataManager.getUser()?.let {
                XpopUtils.showInvite(
                    this, ShareData(
                        "",
                        null,
                        "https://h5.invite.example/?teamId=$teamId&name=${EncodeUtils.urlEncode(it.nickName)}&teamName=${
                            EncodeUtils.urlEncode(
                                oldName
                            )
                        }",
                        teamId,
                        "车队邀请",
                        "快加入我的车队吧"
                    )
                )
            }
        }
        mViewModel.success.observe(this) {
            postEvent(EventMessage(EventCode.DEL_CAR_TEAM))
            if (ActivityUtils.isActivityExists(AppUtils.getAppPackageName(),WorkMapActivity::class.java.name)) {
                ActivityUtils.finishActivity(WorkMapActivity::class.java)
            }
            finish()
        }
        // checkAiv must be registered as a child click view, or the listener below never receives
        // its clicks.
        mAdapter.addChildClickViewIds(R.id.checkAiv)
        mAdapter.setOnItemChildClickListener { _, view, position ->
            val item = mAdapter.getItem(position)
            if (view.id == R.id.checkAiv) {
                // Toggles the member's selection and rebinds only that row.
                item.isCheck = !item.isCheck
                mAdapter.setData(position, item)
            }
        }
        mViewModel.join.observe(this) {
            initRequest()
        }
        // Guarded by isCaptain as well as by the icon being hidden; the dialog is prefilled with
        // the current title.
        mViewBinding.editAiv.addClick(5f) {
            if (isCaptain) {
                XpopUtils.showCreateCar(this, "修改车队", mViewBinding.nameAtv.text.toString(), EditCarTeamNameAction(this))
            }
        }
        // Both the title and the EDIT_CAR_NAME event take oldName, so the new name reaches them
        // only through that field.
        mViewModel.edit.observe(this){
            mViewBinding.nameAtv.text = oldName
            postEvent(EventMessage(EventCode.EDIT_CAR_NAME,oldName))
        }
    }

    /**
     * Passes the mode to the adapter and swaps the toolbar: selection mode replaces the menu icon
     * with a red "移除" text and hides the invite row, and normal mode reverses this. The full
     * notifyDataSetChanged redraws every row with or without its checkbox.
     */
    fun switchRemove() {
        mAdapter.isCheck = isRemove
        if (isRemove) {
            setToolbar("选择成员")
            mBaseViewBinding.toolbar.viewBinding.ivRight.setGone()
            mBaseViewBinding.toolbar.viewBinding.tvRight.setVisible()
            mBaseViewBinding.toolbar.viewBinding.tvRight.text = "移除"
            mBaseViewBinding.toolbar.viewBinding.tvRight.setTextColor(ContextCompat.getColor(this,
                R.color.colorFA8080))
            mViewBinding.invitationLl.setGone()
        } else {
            setToolbar("车队详情")
            mBaseViewBinding.toolbar.viewBinding.tvRight.setGone()
            mBaseViewBinding.toolbar.viewBinding.ivRight.setVisible()
            mViewBinding.invitationLl.setVisible()
        }
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        @JvmStatic
        fun start(
            context: Context,
            id: String,
            isRemove: Boolean = false
        ) {
            // Plain detail launch; it omits "isjoin", so no join dialog appears.
            val starter = Intent(context, MotorcadeDetailActivity::class.java)
                .putExtra("id", id)
                .putExtra("isRemove", isRemove)
            context.startActivity(starter)
        }

        @JvmStatic
        fun start(
            context: Context,
            teamId: String,
            name: String,
            teamName: String,
            isjoin: Boolean = true
        ) {
            // Invitation launch; isjoin defaults to true, which triggers the login check and the
            // join dialog.
            val starter = Intent(context, MotorcadeDetailActivity::class.java)
                .putExtra("teamId", teamId)
                .putExtra("name", name)
                .putExtra("teamName", teamName)
                .putExtra("isjoin", isjoin)
            context.startActivity(starter)
        }
    }
}
