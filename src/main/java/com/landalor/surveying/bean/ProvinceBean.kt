/*
 * Holds a province name with its cities, each listing area names.
 */
package com.landalor.surveying.bean

data class ProvinceBean(var name: String, var city: List<CityBean>)
