/*
 * Ignores both strings and sends a failure frame through BluetoothUtils.writeFruit(false).
 */
package com.landalor.surveying.utils

//向设备写入失败结果
internal object WriteFruitFalseCallback:  (String, String) -> Unit
{
    override fun invoke(first:String, second:String)
    {
        BluetoothUtils.writeFruit(false)
    }
}
