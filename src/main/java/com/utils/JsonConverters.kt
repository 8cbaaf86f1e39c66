package com.utils

import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

/**
 * JSON converter for the modules' Retrofit clients.
 */
object JsonConverters {
    @JvmStatic
    fun converterFactory(): Converter.Factory = GsonConverterFactory.create()
}
