package com.calvetec.applocker.db

import com.calvetec.applocker.model.IntrudeModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IntrudeRepository(private val intrudeDAO: IntrudeDAO) {

    interface OnDataReceiverListener<T> {
        fun onReceive(data: T)
    }

    /**
     * Reads on an IO thread and hands the list to the listener on the main thread.
     */
    fun getAllIntruderData(listener: OnDataReceiverListener<List<IntrudeModel>>) {
        CoroutineScope(Dispatchers.IO).launch {
            val data = intrudeDAO.getAllData()
            withContext(Dispatchers.Main) {
                listener.onReceive(data)
            }
        }
    }
}
