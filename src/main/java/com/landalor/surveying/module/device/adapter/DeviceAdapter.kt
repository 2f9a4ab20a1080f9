package com.landalor.surveying.module.device.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.veldavio.bluetoothlib.core.BluetoothManager
import com.landalor.surveying.R
import com.landalor.surveying.bean.data.DeviceData
import com.landalor.surveying.ui.round.RoundAppCompatTextView

class DeviceAdapter :
    BaseQuickAdapter<DeviceData, BaseViewHolder>(R.layout.recycle_item_search_device) {
    override fun convert(holder: BaseViewHolder, item: DeviceData) {
        holder.setText(R.id.nameAtv, item.name)
        val linkAtv = holder.getView<RoundAppCompatTextView>(R.id.linkAtv)
        // 已连接设备中是否包含当前设备
        val connectedDevices = BluetoothManager.getInstance().connectedDevices.filter {
            // Matching is by MAC only, so a renamed device still counts as connected.
            it.deviceMac == item.deviceMac
        }
        // Both branches set the text, text colour and both gradient colours. Rows are recycled, so
        // any property left unset would keep the previous item's look. Connection state is read
        // only at bind time, so the label changes only when the row is rebound.
        if (connectedDevices.isNotEmpty()) {
            // Colour int 0 is fully transparent, so no gradient shows behind the connected label.
            linkAtv.delegate.rvbackgroundEndColor = 0
            linkAtv.delegate.rvbackgroundStartColor = 0
            linkAtv.setTextColor(ContextCompat.getColor(context, R.color.color00A994))
            linkAtv.text = "已连接"
        } else {
            linkAtv.delegate.rvbackgroundEndColor =
                ContextCompat.getColor(context, R.color.color00A994)
            linkAtv.delegate.rvbackgroundStartColor =
                ContextCompat.getColor(context, R.color.color01DBC0)
            linkAtv.text = "连接"
            linkAtv.setTextColor(ContextCompat.getColor(context, R.color.white))
        }
    }
}
