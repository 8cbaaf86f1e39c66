/*
 * Reads the launcher activities from the package manager once, in the background, and posts them
 * as one sorted list of apps.
 */
package uk.co.peldaria.mail.allemailaccess.ui.list

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.peldaria.mail.allemailaccess.data.DeviceAppModel

/** The apps on the device that have a launcher entry, by name; null until they are read. */
class DeviceAppListViewModel(application: Application) : AndroidViewModel(application) {
    private val deviceApps = MutableLiveData<List<DeviceAppModel>?>()

    init {
        // Started in init, so the read runs once per ViewModel and outlasts a rotation; postValue
        // is used because this runs on the IO thread.
        viewModelScope.launch(Dispatchers.IO) {
            val pm = application.packageManager
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            // An app with several launcher activities appears once, under its first label; sorting
            // ignores case, so apple comes before Banana.
            deviceApps.postValue(
                pm.queryIntentActivities(launcher, 0)
                    .map { DeviceAppModel(it.loadLabel(pm).toString(), it.activityInfo.packageName) }
                    .distinctBy { it.packageName }
                    .sortedBy { it.appName.lowercase() }
            )
        }
    }

    fun getDeviceApps(): LiveData<List<DeviceAppModel>?> = deviceApps
}
