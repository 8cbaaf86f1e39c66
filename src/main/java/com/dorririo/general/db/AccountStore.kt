package com.dorririo.general.db

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.account.model.UserAccount
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The saved mail accounts, kept as JSON in the module's preferences; one account per email.
 */
class AccountStore private constructor(context: Context) {

    interface AccountStoreListener {
        fun onAccountSaved(account: UserAccount) {}
    }

    private val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    private val gson = Gson()

    val users: MutableLiveData<MutableList<UserAccount>>? = MutableLiveData(load())

    private fun load(): MutableList<UserAccount> {
        val json = prefs.getString(KEY, null) ?: return mutableListOf()
        return gson.fromJson(json, object : TypeToken<MutableList<UserAccount>>() {}.type)
    }

    private fun store(list: MutableList<UserAccount>) {
        prefs.edit().putString(KEY, gson.toJson(list)).apply()
        users?.value = list
    }

    fun addAccount(account: UserAccount, listener: AccountStoreListener?) {
        val list = load().filterNot { it.email == account.email }.toMutableList()
        list.add(account)
        store(list)
        listener?.onAccountSaved(account)
    }

    fun remove(account: UserAccount, listener: AccountStoreListener?) {
        store(load().filterNot { it.email == account.email }.toMutableList())
    }

    companion object {
        private const val PREFS = "mail_accounts"
        private const val KEY = "accounts"
        private var instance: AccountStore? = null

        fun getInstance(context: Context): AccountStore =
            instance?.takeIf { it.prefs === context.getSharedPreferences(PREFS, Context.MODE_PRIVATE) }
                ?: AccountStore(context.applicationContext).also { instance = it }
    }
}
