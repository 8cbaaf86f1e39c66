/*
 * Holds the state of an IMAP mail screen as LiveData and connects it to the login checker, the
 * mail repository and the account store. attemptSignIn checks the input and calls signIn, which
 * stores the credentials and passes this object as the listener to the authenticator. On success
 * the first page is synced and the account is saved. Repository callbacks such as onMailsLoaded
 * then update mails, progress and the empty-list flag. The loading, syncing and saving methods all
 * read the stored email and password, so one of the sign-in methods must run first.
 */
package com.dorririo.mails.imapapi.fragment

import U0.CategoryKeys
import U0.StringRes
import app.account.model.UserAccount
import app.mail.model.MailMessage
import listener.MailListListener
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import util.ToastUtils
import com.dorririo.general.db.AccountStore
import com.dorririo.general.db.AccountStore.AccountStoreListener
import com.dorririo.general.model.CategoryModel
import com.dorririo.general.model.Error
import com.dorririo.mails.imapapi.repo.ImapRepo
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import mail.MailLoginChecker
import java.util.ArrayList
import java.util.HashMap

class ImapViewModel (app : Application) : AndroidViewModel(app), MailListListener, AccountStoreListener {

    private var application: Application
    private val authenticator: MailLoginChecker
    private val repo: ImapRepo
    private val accountStore: AccountStore

    // true when the last loaded mail list was empty
    private  val lastListEmpty = MutableLiveData(false)
    /**
     * Same object as lastListEmpty, so observers of loading see the empty-list flag, not request
     * progress.
     */
    val loading: MutableLiveData<Boolean> = lastListEmpty

    /**
     * Property initializers and init blocks run in declaration order, so this block must stay
     * above emptyListText and title, which read application.
     */
    init {
        application = app
        authenticator = MailLoginChecker.create(app.applicationContext)
        repo = ImapRepo.getInstance(app.applicationContext)
        accountStore = AccountStore.getInstance(app.applicationContext)

    }

    fun getApp(): Application{
        return application
    }
    /**
     * Recomputed whenever the repository's category changes: the category's title text is inserted
     * into the no-mails message.
     */
    val emptyListText: LiveData<String> = repo.categoryLiveData.map { category ->
        application.applicationContext.getString(StringRes.no_mails_filter_message, application.applicationContext.getString(category.titleRes))
    }

    // Mit Status der login-Operation die ProgressBar steuern
    val progress = MutableLiveData(false)
    val email = MutableLiveData<String>()
    val password = MutableLiveData<String>()
    val selectedCategory = MutableLiveData<CategoryKeys>()
    val mails = MutableLiveData<ArrayList<MailMessage>>()
    val showEmpty = MutableLiveData(false)
    val hasError: MutableLiveData<Boolean> = MutableLiveData(false)
    val title: MutableLiveData<String> = MutableLiveData(application.applicationContext.getString(StringRes.app_name))
    // category label shown to the user -> category key
    private val categoryMap = HashMap<String?, CategoryKeys>()

    /**
     * Keys are localized label strings, so a label passed to attemptSignIn must match one exactly;
     * an unknown or null label stores null in selectedCategory.
     */
    init {
        categoryMap[application.applicationContext.getString(StringRes.category_all_message)] = CategoryKeys.ALL
        categoryMap[application.applicationContext.getString(StringRes.category_gmail_message)] = CategoryKeys.GMAIL
        categoryMap[application.applicationContext.getString(StringRes.category_outlook_message)] = CategoryKeys.OUTLOOK
    }

    /**
     * Example: email "a@b" with an empty password takes the else branch and stops progress. If
     * earlier credentials are stored, showEmpty becomes false; otherwise it becomes true. The
     * category is set in both cases.
     */
    fun attemptSignIn(email: String?, password: String?, category: String?) {
        var inputOK = false
        if (email != null && email.isNotEmpty() && password != null && password.isNotEmpty()) {
            this.progress.value = true
            inputOK = true
            this.email.value = email
            this.password.value = password
            signIn(email, password)
        } else {
            this.progress.value = false
            if (this.email.value != null && this.password.value != null) {
                inputOK = true
            }
        }

        this.showEmpty.value = !inputOK
        selectedCategory.value = categoryMap[category]
    }

    /**
     * Sets progress and the credentials again so that callers who bypass attemptSignIn get the
     * same state.
     */
    fun signIn(email: String, password: String){
        Log.d("TAG10", "ImapViewModel signIn: email:$email")
        this.progress.value = true
        this.email.value = email
        this.password.value = password

        authenticator.signIn(email, password, this)
    }

    /**
     * Error from a resource: show a toast, set hasError and stop the progress bar. The String
     * overload below only shows a toast, and only when the text is non-null.
     */
    override fun onError(error: Error) {
        ToastUtils.show(getApp().applicationContext, error.messageStringRes)
        hasError.value = true
        this.progress.value = false
    }

    override fun onError(s: String?) {
        s?.let { ToastUtils.showToastText(application.applicationContext, it) }
    }

    /**
     * Progress and showEmpty are cleared before the list is published; lastListEmpty, also exposed
     * as loading, is set last.
     */
    override fun onMailsLoaded(mailList: ArrayList<MailMessage>) {
        this.progress.value = false
        this.showEmpty.value = false
        setMails(mailList)
        lastListEmpty.value = mailList.isEmpty()
    }

    /**
     * The callback arguments are ignored; syncing and saving use the credentials stored by signIn.
     */
    override fun onSignInSuccess(email: String?, password: String?, account: GoogleSignInAccount?) {

        syncMails(0)

        saveAccount()
    }

    override fun onConnectionResult(connected: Boolean) {
        if (connected) {
            ToastUtils.show(application.applicationContext, StringRes.connection_ok)
        } else {
            ToastUtils.show(application.applicationContext, StringRes.connection_error)
        }
    }
    /**
     * The !! throws if email or password was never set, and the same holds for syncMails,
     * loadCategory and saveAccount.
     */
    fun loadMails(page: Int) {
        this.progress.value = true
        repo.fetchMails(email.value!!, password.value!!, page, this)
    }


    fun syncMails(page: Int) {
        this.progress.value = true
        repo.loadInbox(email.value!!, password.value!!, page, this)

    }

    /**
     * Pass showProgress = false to reload without a spinner; the screen title is switched to the
     * category's title either way.
     */
    fun loadCategory(category: CategoryModel.Imap, page: Int, showProgress: Boolean = true) {
        this.progress.value = showProgress
        this.title.value = application.applicationContext.getString(category.titleRes)
        repo.loadCategory(category, this, email.value!!, password.value!!, page)
    }


    /**
     * The email fills both the first and third fields; the current time and the Imap category
     * complete the record, and this object is the store's listener.
     */
    private fun saveAccount() {
        var account = UserAccount(
            email.value,
            password.value,
            email.value, System.currentTimeMillis(), null, CategoryModel.Categories.Imap
        )

        accountStore.addAccount(account, this)
    }

    private fun setMails(mails: ArrayList<MailMessage>) {
        this.mails.value = mails
    }

}
