/*
 * Binds car team records into rows showing team name and online, surveying and offline counts. The
 * invite button appears only when captain is true.
 */
package com.landalor.surveying.module.mine.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landalor.surveying.R
import com.landalor.surveying.bean.data.CarTeamData

class  MotorcadeAdapter :
    BaseQuickAdapter<CarTeamData, BaseViewHolder>(R.layout.item_motorcade){
    override fun convert(holder: BaseViewHolder, item: CarTeamData) {
          // Null or empty counts display "0". setVisible hides the button without removing its
          // space, so the row layout does not shift.
          holder.setVisible(R.id.inviteAbtn,item.captain)
                .setText(R.id.tvMotorcadeName,item.teamName)
                .setText(R.id.tvOnlineNumber,if(item.awaitNum.isNullOrEmpty())"0" else item.awaitNum)
                .setText(R.id.tvSurveyingNumber,if(item.workingNum.isNullOrEmpty())"0" else item.workingNum)
                .setText(R.id.tvOfflineNumber,if(item.shutdownNum.isNullOrEmpty())"0" else item.shutdownNum)
    }
}
