/*
 * Reads NMEA GGA sentences and stores the satellite count and fix status on the fragment,
 * redrawing a label only when its value changes.
 */
package com.landalor.surveying.module.home.view

import com.blankj.utilcode.util.ThreadUtils
import com.landalor.surveying.utils.ext.RegexUtil

class HomeFragmentGgaHandler(private val fragment: HomeFragment) : (String) -> Unit {
    override fun invoke(gga: String) {
        val list = gga.split(",")
        if(list[0].contains("GGA")){
            // Field 7 is the satellite count: in "$GPGGA,time,lat,N,lon,E,1,08,..." it gives 8,
            // which is stored on this thread and drawn on the UI thread.
            if(list.size > 8 && list[7].isNotEmpty() && RegexUtil.isNumber(list[7]) && fragment.moonNum != list[7].toInt()){
                fragment.moonNum = list[7].toInt()
                ThreadUtils.runOnUiThread {
                    fragment.mViewBinding.satelliteValue.text = fragment.moonNum.toString()
                }
            }
            if(list.size > 7 && list[6].isNotEmpty() && RegexUtil.isNumber(list[6])){
                val status = list[6].toInt()
                // Field 6 is the fix quality. A status of 0 shows the first label, and any other
                // value shows the second.
                if(fragment.locationStatus != status){
                    fragment.locationStatus = status
                    ThreadUtils.runOnUiThread {
                        fragment.mViewBinding.locationValue.text = if (status == 0) "定位中" else "已定位"
                    }
                }
            }
        }
    }
}
