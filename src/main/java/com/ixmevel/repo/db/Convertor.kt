package com.ixmevel.repo.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixmevel.model.Phrase

/**
 * Stores a category's name map and its phrases as JSON text columns.
 */
class Convertor {
    private val gson = Gson()

    @TypeConverter
    fun fromMap(map: HashMap<String, String>): String = gson.toJson(map)

    @TypeConverter
    fun toMap(json: String): HashMap<String, String> =
        gson.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)

    @TypeConverter
    fun fromPhrases(phrases: List<Phrase>): String = gson.toJson(phrases)

    @TypeConverter
    fun toPhrases(json: String): List<Phrase> =
        gson.fromJson(json, object : TypeToken<ArrayList<Phrase>>() {}.type)
}
