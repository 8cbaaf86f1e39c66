/*
 * Gives screens the saved-app rows of the shared database and sends inserts, updates and deletes
 * to its DAO on the IO dispatcher inside viewModelScope, so each write call returns at once and
 * the write finishes later.
 */
package uk.co.peldaria.mail.allemailaccess.data.room

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.peldaria.mail.allemailaccess.data.DeviceAppModel

/** The saved apps for the screens; writes run off the main thread, as Room requires. */
class AppDbViewModel(application: Application) : AndroidViewModel(application) {
    private val dao = AppDbDatabase.getInstance(application).dao()

    fun getSavedApps(): LiveData<List<AppDbModel>> = dao.getAll()

    fun insert(model: AppDbModel) {
        viewModelScope.launch(Dispatchers.IO) { dao.insert(model) }
    }

    fun update(model: AppDbModel) {
        viewModelScope.launch(Dispatchers.IO) { dao.update(model) }
    }

    fun delete(model: DeviceAppModel) {
        // Deletion keys on the package name alone, so the row goes whatever its click count or
        // stored label.
        viewModelScope.launch(Dispatchers.IO) { dao.deleteByPackageName(model.packageName) }
    }
}
