/*
 * Saves translation settings in a private SharedPreferences file: a set of model names plus the
 * selected input and output language indices. The language getters return the stored index, or a
 * default based on the device locale when none has been saved. That default is the position of a
 * language code in Lang.getLanguages(), but the index is then used to look up TranslateLanguages.
 * If the context is null, prefs is null: every write does nothing and every read returns its
 * computed default.
 */
package translate

import android.content.Context
import android.content.SharedPreferences
import com.translator.lng.Lang
import languages.TranslateLanguages
import java.util.HashSet
import java.util.Locale

/**
 * Tracking translation tools
 */
class TranslateTracker(private val context: Context?) {
    private val prefsName = "tr_translate_tracker"
    private val inputLngKey = "tr_translate_input_lng_tracker"
    private val outputLngKey = "tr_translate_output_lng_tracker"
    private val modelsKey = "tr_translate_models"

    private val prefs: SharedPreferences? = context?.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    /**
     * Needs at least two names, since it reads the first two; if either one is already stored,
     * nothing is saved, so saving ("a", "b") when "b" exists leaves "a" unstored.
     */
    fun saveModels(vararg modelName: String) {
        if (containsModel(modelName[0], modelName[1])) {
            return
        }
        // Copy the stored set: the instance returned by SharedPreferences must not be modified
        val models = getModels()?.let { HashSet(it) }
        // When prefs is null, models is null too, and nothing is added or written.
        models?.addAll(modelName)
        prefs?.edit()?.putStringSet(modelsKey, models)?.apply()
    }

    fun getModels(): MutableSet<String?>? {
        return prefs?.getStringSet(modelsKey, HashSet<String>())
    }

    /**
     * Returns true if any stored entry matches the first or second argument; fewer than two
     * arguments will throw.
     */
    fun containsModel(vararg modelName: String): Boolean {
        val models = getModels()
        if (models != null) {
            for (model in models) {
                if (model == modelName[0] || model == modelName[1]) {
                    return true
                }
            }
        }
        return false
    }

    fun getInputLanguage(): String {
        return TranslateLanguages.getTranslateLanguages(context)[getInputLanguageIndex()]
    }

    fun getOutputLanguage(): String {
        return TranslateLanguages.getTranslateLanguages(context)[getOutputLanguageIndex()]
    }

    /**
     * A system language missing from the TranslateLanguages list is swapped for "en", or for "es"
     * if it was "en"; for example, "xx" becomes "en", while a listed "de" stays "de".
     */
    fun getInputLanguageIndex(): Int {
        var systemLang = Locale.getDefault().language
        if (!TranslateLanguages.getTranslateLanguages(context).contains(systemLang)) {
            systemLang = if (systemLang == "en") "es" else "en"
        }
        return prefs?.getInt(inputLngKey, indexOfLanguage(systemLang)) ?: indexOfLanguage(systemLang)
    }

    fun getOutputLanguageIndex(): Int {
        // Defaults to "es" on English devices and "en" on every other device; a stored value
        // always takes precedence.
        val systemLang = if (Locale.getDefault().language == Locale("en").language) "es" else "en"
        return prefs?.getInt(outputLngKey, indexOfLanguage(systemLang)) ?: indexOfLanguage(systemLang)
    }

    /**
     * Linear search by language code; returns 0 when the code is not found, so an unknown default
     * selects the first language.
     */
    private fun indexOfLanguage(language: String): Int {
        Lang.getLanguages().forEachIndexed { index, lang ->
            if (language == lang.code) return index
        }
        return 0
    }

    /**
     * The index is stored without any range check; the getters later use it directly as a list
     * position.
     */
    fun setInputLanguageIndex(index: Int) {
        prefs?.edit()?.putInt(inputLngKey, index)?.apply()
    }

    fun setOutputLanguageIndex(index: Int) {
        prefs?.edit()?.putInt(outputLngKey, index)?.apply()
    }

    companion object Factory {
        fun create(context: Context?): TranslateTracker = TranslateTracker(context)

        @JvmStatic
        fun getInstance(context: Context?): TranslateTracker = create(context)
    }

}
