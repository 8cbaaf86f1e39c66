/*
 * Wraps the AccountStore singleton for the home screen. userList exposes the store's LiveData, and
 * userExist reads that LiveData's current value, so it returns null if none has been set yet.
 */
package com.dorririo.general.ui.home

import app.account.model.UserAccount
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.dorririo.general.db.AccountStore

class HomeViewModel(var app : Application) : AndroidViewModel(app) {

    private val userRepo : AccountStore = AccountStore.getInstance(app.applicationContext)

    fun deleteUser(user : UserAccount) {
        userRepo.remove(user, null )
    }

    fun userExist() : Boolean? {
        return userList()?.value?.isNotEmpty()
    }

     fun userList(): LiveData<MutableList<UserAccount>>? {
       return userRepo.users
     }

}
