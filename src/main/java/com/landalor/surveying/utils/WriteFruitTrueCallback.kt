/*
 * Sends a success frame through writeFruit(true), ignoring the settings argument, null included.
 */
package com.landalor.surveying.utils

import com.landalor.surveying.bean.data.SettingData

//向设备写入成功结果
internal object WriteFruitTrueCallback:  (SettingData?) -> Unit
{
    override fun invoke(data: SettingData?)
    {
        BluetoothUtils.writeFruit(true)
    }
}
