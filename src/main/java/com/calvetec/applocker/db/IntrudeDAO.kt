/*
 * Room reads and inserts for the intrude table of intrusion records.
 */
package com.calvetec.applocker.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.calvetec.applocker.model.IntrudeModel

@Dao
interface IntrudeDAO {

    /**
     * Newest first. Blocks the calling thread.
     */
    @Query("SELECT * FROM intrude ORDER BY id DESC")
    fun getAllData(): List<IntrudeModel>

    /**
     * Blocks the calling thread as well.
     */
    @Insert
    fun insertData(intrudeModel: IntrudeModel)
}
