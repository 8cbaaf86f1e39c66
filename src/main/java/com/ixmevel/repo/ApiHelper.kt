/*
 * Downloads phrase and word categories from the remote API at most once every seven days and
 * merges them into the local Room store through PhraseHelper. checkPhrases watches the stored
 * download timestamp, and when it is old enough it starts two Retrofit calls. Each call's callback
 * passes its response to collectPhrasesAndWords with a mode string, "allPhrases" or "allWords".
 * That method runs on an IO coroutine, adds unseen phrases to matching categories or inserts new
 * categories, and then records the download time in PhraseStore. The synced flag, held by the
 * single shared instance, stops a second fetch during the process lifetime.
 */
package com.ixmevel.repo

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.ixmevel.R
import com.ixmevel.api.RetrofitInstance
import com.ixmevel.model.Category
import com.ixmevel.model.Phrase
import com.ixmevel.repo.db.PhraseHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the context so the network callbacks can show toasts; obtain returns one shared instance.
 */
class ApiHelper(private val context: Context) {
    /**
     * Becomes true as soon as both requests are enqueued and is never reset, so a failed request
     * is not retried until a new instance exists.
     */
    private var synced = false

    private fun collectPhrasesAndWords(
        store: PhraseStore,
        response: Response<List<Category>>,
        phraseHelper: PhraseHelper,
        mode: String
    ) {
        // Runs on IO because loadCategories queries the DAO synchronously, and Room rejects such
        // queries on the main thread by default.
        CoroutineScope(Dispatchers.IO).launch {
            // On an error code or an empty body nothing is stored and the timestamp stays
            // unchanged.
            if (isValidResponse(response)) {
                // Only categories of this mode are loaded, so both the category match and the
                // duplicate check below are limited to one mode.
                val data = phraseHelper.loadCategories(mode)
                //add recent category or add phrases in existing category received from API
                for (apiInstance in response.body()!!) {
                    // An API item matches the stored category of the same mode with its name.
                    if (data.any { it.category == apiInstance.category }) {
                        val apiCategoryMap = HashMap<String, String>()
                        //holding category names in different languages
                        for (lang in CountryRepository.countries) {
                            apiCategoryMap[lang.lng] = apiInstance.categoryMap[lang.lng].toString()
                        }
                        //collecting words of category 'apiInstance'
                        for (phraseIndex in apiInstance.phrases.indices) {
                            //collecting translations of a word
                            val apiEachPhraseMap = HashMap<String, String>()
                            // Keys come from CountryRepository, so a language missing from the API
                            // map is stored as the text "null", and extra API languages are
                            // dropped.
                            for (lang in CountryRepository.countries) {
                                apiEachPhraseMap[lang.lng] =
                                    apiInstance.phrases[phraseIndex].phraseMap[lang.lng].toString()
                            }
                            val apiPhraseInstance = Phrase(
                                apiInstance.phrases[phraseIndex].phrase,
                                apiEachPhraseMap
                            )
                            // The duplicate check covers every category of the mode, so a phrase
                            // already stored under category B is not added again to category A.
                            var phraseExist = false
                            for (category in data) {
                                if (category.phrases.any { it.phrase == apiPhraseInstance.phrase }) phraseExist = true
                            }
                            if (!phraseExist) {
                                // This is non-null because the enclosing any matched, and the cast
                                // requires phrases to be an ArrayList at runtime.
                                val existingCategory = data.firstOrNull { it.category == apiInstance.category }
                                (existingCategory?.phrases as ArrayList<Phrase>).add(
                                    apiPhraseInstance
                                )
                                // Each added phrase launches a separate write of the whole
                                // category; the same object is mutated, so later writes also carry
                                // the earlier additions.
                                phraseHelper.update(existingCategory)
                            }
                        }
                    } else {
                        // A category that is not stored yet is inserted with the API's maps and
                        // phrases unchanged and tagged with this mode.
                        val newCat = Category(
                            apiInstance.category,
                            apiInstance.categoryMap,
                            apiInstance.phrases,
                            mode
                        )
                        Log.d("****", "collectPhrasesAndWords: $newCat")
                        phraseHelper.insert(newCat)
                    }
                }
                // Recorded only after every API category has been handled.
                store.updateDownloadedTimestamp()
            }
        }
    }

    private fun fetchAllPhrases(
        store: PhraseStore,
        phraseHelper: PhraseHelper
    ) {
        // enqueue returns at once, and Retrofit on Android delivers the callbacks on the main
        // thread, where the Toast below must run.
        RetrofitInstance.api.allPhrases().enqueue(object : Callback<List<Category>> {
            override fun onResponse(
                call: Call<List<Category>>,
                response: Response<List<Category>>
            ) {
                collectPhrasesAndWords(
                    store,
                    response,
                    phraseHelper,
                    "allPhrases"
                )
            }

            // A failure only shows a message; the data and the timestamp are left as they are.
            override fun onFailure(call: Call<List<Category>>, t: Throwable) {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun fetchAllWords(
        store: PhraseStore,
        phraseHelper: PhraseHelper,
    ) {
        RetrofitInstance.api.allWords().enqueue(object : Callback<List<Category>> {
            override fun onResponse(
                call: Call<List<Category>>,
                response: Response<List<Category>>
            ) {
                collectPhrasesAndWords(
                    store,
                    response,
                    phraseHelper,
                    "allWords"
                )
            }

            override fun onFailure(call: Call<List<Category>>, t: Throwable) {
                Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Both conditions are needed so that body()!! in collectPhrasesAndWords never meets null.
     */
    private fun isValidResponse(response: Response<List<Category>>): Boolean {
        return response.isSuccessful && response.body() != null
    }

    suspend fun checkPhrases(
        store: PhraseStore,
        phraseHelper: PhraseHelper
    ) {
        // collectLatest keeps this suspended for as long as the flow is active, and it re-checks
        // on every new timestamp. Example: a download 8 days ago gives 691,200,000 ms, which is at
        // least 604,800,000 ms, so the fetch starts.
        store.downloadedTimestampFlow.collectLatest { lastDownload ->
            val isTimeToUpdate =
                (System.currentTimeMillis() - lastDownload >= TimeUnit.DAYS.toMillis(
                    7
                ))
            if (isTimeToUpdate) {
                if (!synced) {
                    fetchAllPhrases(store, phraseHelper)
                    fetchAllWords(store, phraseHelper)
                    // Set right after enqueueing, not on success, so later emissions in this
                    // process never fetch again.
                    synced = true
                }
            }
        }
    }

    companion object {
        @Volatile
        private var instance: ApiHelper? = null

        /**
         * Synchronized makes the check and the creation atomic; the context from the first caller
         * is kept for every later call.
         */
        @Synchronized
        fun obtain(context: Context): ApiHelper {
            if (instance == null) {
                instance = ApiHelper(context)
            }
            return instance!!
        }
    }
}
