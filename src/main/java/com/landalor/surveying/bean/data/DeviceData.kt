/*
 * Mutable data holder pairing a device name with its MAC address string.
 */
package com.landalor.surveying.bean.data

data class DeviceData(
    var name: String,
    var deviceMac: String /*MAC地址*/
)
