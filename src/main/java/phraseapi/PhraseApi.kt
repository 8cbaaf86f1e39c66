package phraseapi

/**
 * Retrofit service of the phrase server, created by com.ixmevel.api.RetrofitInstance.
 */
interface PhraseApi
