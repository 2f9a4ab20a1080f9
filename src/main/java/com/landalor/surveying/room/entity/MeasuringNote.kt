/*
 * Room entity for one user's measuring note, with its records list stored as JSON.
 */
package com.landalor.surveying.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 测量笔记
 */
@Entity(tableName = "measuring_note")
data class MeasuringNote(
    var userId: String,
    var records: MutableList<RecordsRoom>
) {
    /**
     * Id 0 means unsaved; on insert, SQLite assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
