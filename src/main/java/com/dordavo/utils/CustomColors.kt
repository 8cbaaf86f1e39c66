package com.dordavo.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import jalnetor.JalneTorModel

/**
 * The custom creator's store: the four indicator colours with their positions on the palette, and the
 * custom gradients created so far (JSON in Preferences).
 */
object CustomColors {
    private const val KEY_COLORS = "custom_colors"
    private const val KEY_RATIOS = "custom_ratios"
    private const val KEY_MODELS = "custom_models"

    private val gson = Gson()
    private val defaultColors = listOf(-15449397, -14174927, -2575098, -302561)
    private val defaultRatios = listOf(0.09465055f, 0.51902664f, 0.7164201f, 0.8819176f)

    fun loadColorRatioPairs(): Pair<List<Int>, List<Float>> {
        val colors: List<Int>? = Preferences.getString(KEY_COLORS)
            ?.let { gson.fromJson(it, object : TypeToken<List<Int>>() {}.type) }
        val ratios: List<Float>? = Preferences.getString(KEY_RATIOS)
            ?.let { gson.fromJson(it, object : TypeToken<List<Float>>() {}.type) }
        return Pair(colors ?: defaultColors, ratios ?: defaultRatios)
    }

    fun saveColors(
        color1: Int, ratio1: Float, color2: Int, ratio2: Float,
        color3: Int, ratio3: Float, color4: Int, ratio4: Float
    ) {
        Preferences.setString(KEY_COLORS, gson.toJson(listOf(color1, color2, color3, color4)))
        Preferences.setString(KEY_RATIOS, gson.toJson(listOf(ratio1, ratio2, ratio3, ratio4)))
    }

    fun getSavedModels(): List<JalneTorModel>? = Preferences.getString(KEY_MODELS)
        ?.let { gson.fromJson(it, object : TypeToken<List<JalneTorModel>>() {}.type) }

    fun getCustomColors(): Collection<JalneTorModel>? = getSavedModels()

    fun saveModels(models: MutableList<JalneTorModel>) {
        Preferences.setString(KEY_MODELS, gson.toJson(models))
    }
}
