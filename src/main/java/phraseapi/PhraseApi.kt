package phraseapi

import com.ixmevel.model.Category
import retrofit2.Call
import retrofit2.http.GET

/**
 * Retrofit service of the phrase server, created by com.ixmevel.api.RetrofitInstance: the phrase
 * categories and the word categories, each with its texts in every language.
 */
interface PhraseApi {
    @GET("allPhrases.json")
    fun allPhrases(): Call<List<Category>>

    @GET("allWords.json")
    fun allWords(): Call<List<Category>>
}
