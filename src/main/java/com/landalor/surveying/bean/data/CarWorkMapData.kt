/*
 * Holds one user's map position, phone number, distance, status, and captain and self flags.
 */
package com.landalor.surveying.bean.data

data class CarWorkMapData(
    var captain: Boolean,
    var latitude: Double,
    var longitude: Double,
    var me: Boolean,
    var phoneNumber: String,
    var distance:Double,
    var status: String,
    var userId: String
)
