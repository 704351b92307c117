/*
 * Holds one LiveData for observers. postValue pushes the fixed "galleryUpdate" string into it.
 */
package com.calvetec.applocker.vault

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VaultViewModel: ViewModel() {

    val broadcastObserver = MutableLiveData<String>()

    fun postValue(){
        broadcastObserver.postValue("galleryUpdate")
    }
}
