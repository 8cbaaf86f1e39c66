package com.dorririo.mails.outlook.fragment

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.mail.model.MailMessage
import com.dorririo.general.model.CategoryModel
import com.dorririo.general.model.Error
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import listener.MailListListener
import mail2.OutlookMailService
import profile.UserProfile

/**
 * The Outlook account: MSAL single-account sign-in, the Graph profile in the header and the mail
 * of one folder at a time through OutlookMailService.
 */
class OutlookViewModel(app: Application) : AndroidViewModel(app), MailListListener, OutlookMailService.ProfileCallback {

    val avatarUrl = MutableLiveData<String?>()
    val header = MutableLiveData<String>()
    val showProgress = MutableLiveData(false)
    val title = MutableLiveData<String>()
    val initials = MutableLiveData<String?>()
    val contentVisible = MutableLiveData(false)
    val email = MutableLiveData<String?>()
    val mails = MutableLiveData<ArrayList<MailMessage>>()
    val error = MutableLiveData<Error?>()

    var accessToken: String? = null
        private set

    val service: OutlookMailService = OutlookMailService.create(app.applicationContext)

    private var msal: ISingleAccountPublicClientApplication? = null

    /** Creates the MSAL client from the single-account configuration (a raw resource). */
    fun start(configRes: Int) {
        if (msal != null) return
        PublicClientApplication.createSingleAccountPublicClientApplication(getApplication(), configRes,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    msal = application
                }

                override fun onError(exception: MsalException) {
                    error.value = Error.SERVICE_NULL
                }
            })
    }

    fun signIn(activity: Activity, loginHint: String?) {
        val client = msal ?: return run { error.value = Error.SERVICE_NULL }
        client.signIn(activity, loginHint, SCOPES, object : AuthenticationCallback {
            override fun onSuccess(result: IAuthenticationResult) {
                accessToken = result.accessToken
                service.updateAccessToken(accessToken)
                email.value = result.account.username
                initials.value = result.account.username
                contentVisible.value = true
                service.loadProfile(this@OutlookViewModel)
                loadCategory(CategoryModel.Outlook.INBOX)
            }

            override fun onError(exception: MsalException) {
                error.value = Error.AUTH_FAILED
            }

            // A cancelled sign-in leaves the screen as it was.
            override fun onCancel() {}
        })
    }

    override fun onProfileLoaded(profile: UserProfile?) {
        if (profile == null) return
        header.value = listOfNotNull(profile.name, profile.account).joinToString("\n")
        initials.value = profile.name ?: profile.account
        // Only a photo the server gave replaces the initials.
        avatarUrl.value = profile.imageFile?.takeIf { it.length() > 0 }?.absolutePath
    }

    fun loadCategory(category: CategoryModel.Outlook) {
        if (accessToken == null) return
        title.value = getApplication<Application>().getString(category.titleRes)
        showProgress.value = true
        service.pageIndex = 0
        service.loadCategory(category, this)
    }

    fun delete(mail: MailMessage) {
        showProgress.value = true
        service.deleteMessage(this, mail.messageId)
    }

    override fun onMailsLoaded(mailList: ArrayList<MailMessage>) {
        showProgress.value = false
        mails.value = ArrayList(mailList)
    }

    override fun onError(error: Error) {
        showProgress.value = false
        // An empty folder (the last mail deleted) is an empty list, not a failure.
        mails.value = arrayListOf()
        if (error != Error.LIST_EMPTY) this.error.value = error
    }

    companion object {
        private val SCOPES = arrayOf("User.Read", "Mail.ReadWrite", "Mail.Send")
    }
}
