/*
 * Carries four machine description strings through an Android Parcel: writeToParcel writes them in
 * constructor order, and CREATOR reads them back in that same order, so both must change together.
 */
package com.landalor.surveying.bean.data

import android.os.Parcel
import android.os.Parcelable

data class MachineModel(
    var machineName: String,
    var machineBrand: String,
    var machineType: String,
    var machineModel: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(machineName)
            writeString(machineBrand)
            writeString(machineType)
            writeString(machineModel)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MachineModel> {
            override fun createFromParcel(parcel: Parcel): MachineModel = with(parcel) {
                // Each !! throws if the parcel holds null at that position.
                MachineModel(
                    readString()!!,
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<MachineModel?> = arrayOfNulls(size)
        }
    }
}
