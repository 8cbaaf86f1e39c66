package com.ixmevel.ui.phrase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.ixmevel.model.Category
import com.ixmevel.model.Country
import com.ixmevel.model.Favorite
import com.ixmevel.repo.ApiHelper
import com.ixmevel.repo.PhraseStore
import com.ixmevel.repo.db.PhraseHelper
import kotlinx.coroutines.launch

class PhraseViewModel(private val app: Application) : AndroidViewModel(app) {
    private val store = PhraseStore.getOrCreate(app)
    private val helper = PhraseHelper.obtain(app)

    val srcCountry: LiveData<Country> = store.srcCountryFlow.asLiveData()
    val targetCountry: LiveData<Country> = store.targetCountryFlow.asLiveData()

    init {
        // The phrase screen starts here: the stored phrases are brought up to date from the
        // server when they are older than ApiHelper's limit.
        viewModelScope.launch { ApiHelper.obtain(app).checkPhrases(store, helper) }
    }

    fun getCategories(mode: String): LiveData<List<Category>> = helper.observeCategories(mode)

    fun addOrRemoveFav(mode: String, favorite: Favorite) {
        helper.addOrRemoveFav(mode, favorite)
    }

    fun updateLanguage(source: Boolean, country: Country) {
        viewModelScope.launch {
            if (source) store.updateSrcLng(country) else store.updateTargetLng(country)
        }
    }
}
