/*
 * Forwards favorite add or remove requests and category observation, both keyed by a category
 * string, to a PhraseHelper bound to the application.
 */
package com.ixmevel.ui.favorite

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.ixmevel.model.Category
import com.ixmevel.model.Favorite
import com.ixmevel.repo.db.PhraseHelper

class FavoriteViewModel(private val app: Application) : AndroidViewModel(app) {
    /**
     * Created on first use from the application rather than an activity.
     */
    private val helper by lazy { PhraseHelper.obtain(app) }

    fun addFavorite(cat: String, phrase: Favorite) {
        helper.addOrRemoveFav(cat, phrase)
    }

    fun getFavorites(cat: String): LiveData<List<Category>> {
        return helper.observeCategories(cat)
    }
}
