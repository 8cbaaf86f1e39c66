/*
 * Backs a Gmail mail-list screen by turning sign-in results and repository callbacks into LiveData
 * for the view. The auth helper reports to onAuthSuccess, which fills the header fields, opens the
 * inbox through selectCategory and saves the account. The repository's current-category LiveData
 * is shared state: emptyListText, the toolbar title, deleteMail and getCategory all read it. Mail
 * requests pass this view model as the listener, so results come back through onMailsLoaded or
 * onError, which set LiveData values and so must run on the main thread.
 */
package com.dorririo.mails.gmail.fragment

import android.app.Application
import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.model.UserAccount
import app.mail.model.MailMessage
import com.dorririo.general.db.AccountStore
import com.dorririo.general.model.CategoryModel.Gmail
import com.dorririo.general.model.Error
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import launcher.ActivityLauncher
import auth.AuthHelper
import gmail.GmailManager
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import resources.StringRes
import listener.MailListListener

class GmailViewModel(val app: Application) : AndroidViewModel(app), MailListListener {

    private val repository = GmailManager.Factory.get(app.applicationContext)

    /**
     * The helper gets this view model as its listener, so sign-in, sign-out and refresh results
     * arrive in onAuthSuccess.
     */
    private val authHelper = AuthHelper.create(this)

    private val database = AccountStore.getInstance(app.applicationContext)

    /**
     * Recomputed whenever the repository's category changes: the category's title is formatted
     * into the empty-list string.
     */
    val emptyListText: LiveData<String> = repository.getCategoryData().map {
        app.applicationContext.getString(StringRes.emptyListFormat, app.applicationContext.getString(it.titleRes))
    }

    val mails = MutableLiveData<ArrayList<MailMessage>>()

    val loading = MutableLiveData(true)

    val badgeText = MutableLiveData<String>()

    val sender = MutableLiveData<String>()

    val email = MutableLiveData<String>()

    private val emptyState = MutableLiveData(false)

    /**
     * The same object as emptyState, so a write through either name is seen by both.
     */
    val listEmpty: MutableLiveData<Boolean> = emptyState

    val toolbarTitle = MutableLiveData(app.applicationContext.getString(StringRes.defaultTitle))

    /**
     * Replaces the whole list rather than appending, then ends loading and sets the empty flag
     * from the new list.
     */
    override fun onMailsLoaded(mailbox: ArrayList<MailMessage>) {
        mails.value = mailbox
        loading.value = false
        val isEmpty = mailbox.isEmpty()
        emptyState.value = isEmpty
    }

    override fun onError(error: Error) {
        Log.e(logTag, "onError: ${error.messageStringRes}")
        // A failed load ends the loading state, so the list and its refresh show again.
        loading.value = false
        showToast(error.messageStringRes)
    }

    override fun onAuthSuccess(token: String?, providerId: String?, account: GoogleSignInAccount?) {
        if (account == null) {
            // Signed out (or the sign-in was cancelled): no account in the header and no mail.
            badgeText.value = null
            sender.value = null
            email.value = null
            onMailsLoaded(ArrayList())
            return
        }
        // The header shows the signed-in account (initials from its name, its photo, its address)
        // and its inbox is listed from the start.
        setEmailInfo(account.displayName ?: account.email, account.photoUrl?.toString(), account.email)
        selectCategory(Gmail.INBOX, true, true)
        // Each account that signs in is kept in the home's saved accounts.
        saveUser(UserAccount(account.email, null, account.displayName, System.currentTimeMillis(),
            account.photoUrl?.toString(), com.dorririo.general.model.CategoryModel.Categories.Gmail))
    }

    private fun clearSearch() {
        repository.setPageToken("")
    }

    fun signOutAccount() {
        authHelper.signOut()
    }

    fun signInAccount(activity: FragmentActivity, launcher: ActivityLauncher) {
        authHelper.signIn(activity, launcher)
    }

    fun refreshAccount() {
        authHelper.refresh()
    }

    /**
     * The reload flag resets the page token so the category loads from its first page, and state
     * is the loading value shown while it loads; onAuthSuccess passes INBOX, true, true.
     */
    fun selectCategory(category: Gmail, reload: Boolean, state: Boolean = false) {
        if (reload) clearSearch()
        loading.value = state
        repository.getCategoryData().value = category
        // Reads the category written just above, so the title always matches the category being
        // opened.
        toolbarTitle.value = app.applicationContext.getString(getCategory().titleRes)
        repository.openCategory(category, this)
    }

    fun saveUser(user: UserAccount) {
        database.addAccount(user, null)
    }

    /**
     * Only the repository's read flag is changed here; the local mails list is left as it is.
     */
    fun openMail(msgId: String) {
        repository.markAsRead(msgId)
    }

    fun showToast(resId: Int) {
        // Posting to the main dispatcher lets this be called from any thread, since a Toast must
        // be shown on the main thread.
        viewModelScope.launch(Dispatchers.Main) {
            val text = app.applicationContext.getString(resId)
            Toast.makeText(app.applicationContext, text, Toast.LENGTH_SHORT).show()
        }
    }

    private val logTag = "Gmail_"

    fun deleteMail(mail: MailMessage) {
        // Needs a category to have been selected first, since the non-null assertion throws while
        // the category LiveData has no value.
        val category = repository.getCategoryData().value!!
        repository.modifyMessage(category.query, mail.messageId, this)
    }

    fun setEmailInfo(badge: String?, senderText: String?, emailText: String?) {
        // A null badge keeps the previous badge, while null sender and email are cleared to
        // empty text.
        if (badge != null) {
            badgeText.value = badge
        }
        sender.value = senderText ?: ""
        email.value = emailText ?: ""
    }

    fun getCategory(): Gmail {
        // Before any category is selected, this falls back to SENT.
        return repository.getCategoryData().value ?: Gmail.SENT
    }

}
