package uk.co.peldaria.mail.allemailaccess.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by MainActivity and its screens and dialogs: tells the activity that the user's profile
 * or the subscription status changed.
 */
class SharedViewModel : ViewModel() {
    private val _userUpdated = MutableLiveData(false)
    val userUpdated: LiveData<Boolean> = _userUpdated

    private val _subsStatusChanged = MutableLiveData(false)
    val subsStatusChanged: LiveData<Boolean> = _subsStatusChanged

    fun notifyProfileChanged() {
        _userUpdated.value = true
    }

    fun notifySubsStatusChanged() {
        _subsStatusChanged.value = true
    }
}
