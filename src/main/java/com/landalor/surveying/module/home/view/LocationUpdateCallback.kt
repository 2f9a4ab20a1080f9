package com.landalor.surveying.module.home.view

import com.landalor.surveying.bean.data.CityData

/**
 * Stores the province, city and district of the located place on the activity.
 */
class LocationUpdateCallback(
    private val activity: MeasureFixedActivity
) : Function1<CityData?, Unit> {

    override fun invoke(data: CityData?) {
        // A null result leaves the previous province, city and district untouched; otherwise all
        // three are replaced together.
        if (data != null) {
            activity.province = data.province
            activity.city = data.city
            activity.district = data.district
        }
    }
}
