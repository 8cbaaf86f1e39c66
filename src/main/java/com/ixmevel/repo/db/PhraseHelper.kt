/*
 * Wraps CategoryDao for reading and writing categories by a mode string, and toggles favorites
 * stored inside their phrases. Reads return directly: loadCategories blocks, so callers such as
 * ApiHelper call it from IO. Inserts, updates and favorite changes are launched on IO coroutines
 * and return at once, so callers cannot wait for them or see their errors.
 */
package com.ixmevel.repo.db

import android.content.Context
import com.ixmevel.model.Category
import com.ixmevel.model.Favorite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PhraseHelper(private val context: Context) {
    private val dao: CategoryDao = PhraseDatabase.obtain(context).getPhraseDao()

    fun loadCategories(cat: String): MutableList<Category> {
        return dao.findByMode(cat)
    }

    /**
     * Returns whatever observable type the DAO gives, so callers get later changes for this mode.
     */
    fun observeCategories(cat: String) = dao.observeByMode(cat)

    fun insert(vararg category: Category) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.insert(*category)
        }
    }

    fun update(vararg category: Category) {
        CoroutineScope(Dispatchers.IO).launch {
            dao.update(*category)
        }
    }

    /**
     * Toggles a favorite in the given mode. The first pass removes a favorite with the same src
     * and target and then stops, so the add pass runs only when no such favorite exists.
     */
    fun addOrRemoveFav(
        cat: String, phrase: Favorite
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val data = dao.findByMode(cat)
            // an existing favorite with the same source and target is removed
            for (category in data) {
                for (phraseObj in category.phrases) {
                    val existing = phraseObj.favorites?.firstOrNull {
                        it.src == phrase.src && it.target == phrase.target
                    }
                    if (existing != null) {
                        (phraseObj.favorites as ArrayList<Favorite>).remove(phrase)
                        dao.update(category)
                        return@launch
                    }
                }
            }
            // otherwise it is added to the first phrase having its source text
            for (category in data) {
                for (phraseObj in category.phrases) {
                    // Matches when any translation of the phrase equals src, and only the first
                    // matching phrase in stored order receives the favorite.
                    if (phraseObj.phraseMap.containsValue(phrase.src)) {
                        // Creates the list when it is null or empty, so the cast and add below
                        // work on an ArrayList.
                        if (phraseObj.favorites.isNullOrEmpty()) {
                            phraseObj.favorites = ArrayList()
                        }
                        (phraseObj.favorites as ArrayList<Favorite>).add(phrase)
                        dao.update(category)
                        return@launch
                    }
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: PhraseHelper? = null

        /**
         * Synchronized, lazily created single instance; the first caller's context opens the
         * database.
         */
        @Synchronized
        fun obtain(context: Context): PhraseHelper {
            if (instance == null) {
                instance = PhraseHelper(context)
            }
            return instance!!
        }
    }
}
