package com.ixmevel.api

import phraseapi.PhraseApi
import android.content.Context
import androidx.core.content.ContextCompat
import com.github.lanvotor.utils.AdUtils
import retrofit2.converter.gson.GsonConverterFactory
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import adapters.CallAdapters
import retrofit2.Retrofit

object RetrofitInstance {

    @JvmStatic
    var appContext: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) { appContext = context.applicationContext }

    /** Address of the phrase server; read when api is used, which builds a new client for a new address. */
    @JvmStatic
    var baseUrl = "http://127.0.0.1:8080/"

    private fun addHeaders(chain: Interceptor.Chain): Response {
        val newRequest = chain.request().newBuilder()
            .addHeader("Content-Type", "application/json")
            .addHeader("projectId", "YOUR_PROJECT_ID")
            .build()
        return chain.proceed(newRequest)
    }

    private fun buildRetrofit(): Retrofit {

        val okHttpClientBuilder = OkHttpClient.Builder()

        // Runs on first access of api, so init must have been called beforehand.
        if (AdUtils.isDebugMode(appContext!!)) { okHttpClientBuilder.addInterceptor(
            HttpLoggingInterceptor().apply {
                // BODY logs full request and response bodies, added only when the AdUtils check
                // passes.
                level = HttpLoggingInterceptor.Level.BODY
            }
        )} // Add the logging interceptor

        val okHttpClient = okHttpClientBuilder
            .addNetworkInterceptor { chain ->
                addHeaders(chain)
            }
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            // Callbacks come on the main thread, as with Retrofit's Android default: ApiHelper's
            // failure callback shows a toast.
            .callbackExecutor(ContextCompat.getMainExecutor(appContext!!))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(CallAdapters.callAdapterFactory())
            .client(okHttpClient)
            .build()
    }
    private var built: Pair<String, PhraseApi>? = null

    /**
     * The client is built on first use of api, not when the object loads.
     */
    val api: PhraseApi
        @Synchronized get() = built?.takeIf { it.first == baseUrl }?.second
            ?: buildRetrofit().create(PhraseApi::class.java).also { built = baseUrl to it }
}
