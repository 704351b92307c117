package com.calvetec.applocker.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One intrusion: the photo taken after a wrong unlock and when it happened.
 */
@Entity(tableName = "intrude")
data class IntrudeModel(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var imagePath: String? = null,
    var dateTime: String = ""
)
