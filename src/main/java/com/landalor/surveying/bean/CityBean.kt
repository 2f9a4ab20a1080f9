/*
 * Holds a city name with its area names; ProvinceBean nests these.
 */
package com.landalor.surveying.bean

data class CityBean(var name:String,var area:List<String>)
