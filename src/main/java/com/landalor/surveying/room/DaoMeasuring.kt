/*
 * Room data-access methods for the measuring_note table: add a note, read one user's note by
 * userId, and update or delete rows matched by their primary key.
 */
package com.landalor.surveying.room

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.landalor.surveying.room.entity.MeasuringNote

/**
 * getMeasuring returns null when no row has that userId, and the update and delete methods return
 * how many rows they changed, so 0 means no row had that id.
 */
@Dao
interface DaoMeasuring {
    // 新增测量笔记
    @Insert
    fun insertMeasuring(measuring: MeasuringNote)

    // 获取测量笔记
    @Query("SELECT * FROM measuring_note WHERE userId = :userid")
    fun getMeasuring(userid: String): MeasuringNote?

    // 修改测量笔记
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun uploadMeasuring(measuring: MeasuringNote): Int

    // 删除测量笔记
    @Delete
    fun deleteMeasuring(measuring: MeasuringNote): Int
}
