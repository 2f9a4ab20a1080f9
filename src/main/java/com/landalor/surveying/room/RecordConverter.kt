/*
 * Room type converters that store a note's list of RecordsRoom as one JSON text column and rebuild
 * the list when a row is read.
 */
package com.landalor.surveying.room

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.landalor.surveying.base.BaseApp
import com.landalor.surveying.room.entity.RecordsRoom
import com.landalor.surveying.utils.ext.gToJson

class RecordConverter {
    @TypeConverter
    fun beanToString(list: MutableList<RecordsRoom>): String {
        return gToJson(list)
    }

    @TypeConverter
    fun stringToBean(json: String): MutableList<RecordsRoom> {
        // If Gson yields null, as it does for the JSON text null, the method returns a new empty
        // list.
        BaseApp.gson.fromJson<List<RecordsRoom>>(json, object :
            TypeToken<List<RecordsRoom>>() {}.type)
            ?.let {
                // toMutableList gives the entity field the MutableList type it declares.
                return it.toMutableList()
            }
        return mutableListOf()
    }
}
