/*
 * Lists saved favorite phrases with their translations, diffed by the shared Favorite callback.
 * Each row's holder owns its own speech engine, and tapping either text speaks it in that side's
 * language. Codes in CountryRepository.rtlLanguageCodes instead show a toast and get a disabled
 * speaker icon. Tapping the favorite icon passes the phrase to whatever listener was set before
 * that row was bound.
 */
package app.phrase

import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.customview.poolingcontainer.addPoolingContainerListener
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixmevel.databinding.PhItemPhraseBinding
import com.ixmevel.model.Favorite
import com.ixmevel.repo.CountryRepository
import res.Drawables
import res.Ids
import res.Strings
import java.util.Locale

class FavoritesAdapter : ListAdapter<Favorite, FavoritesAdapter.FavoriteViewHolder>(getDiffCallback()) {

    inner class FavoriteViewHolder(val binding: PhItemPhraseBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder creates its own TextToSpeech engine, with no init listener, and shuts it down
         * when the list lets go of the holder for good (dropped from the pool or the list gone).
         */
        private var tts: TextToSpeech = TextToSpeech(itemView.context, null)

        init { itemView.addPoolingContainerListener { tts.shutdown() } }

        /**
         * The listener may be null; if setFavoriteListener has not been called yet, icon taps on
         * this row do nothing until it is bound again.
         */
        fun bind(phrase: Favorite, listener : OnFavoriteClickListener?) {
            binding.phraseText.text = phrase.src
            binding.translationText.text = phrase.target
            binding.icon.setImageResource(Drawables.ph_list_ic_favorite_selected)

            // Click handlers are replaced on each bind so that a recycled holder speaks the
            // current phrase's languages.
            bindSpeakClicks(phrase.srcLng, phrase.targetLng)
            binding.icon.setOnClickListener {
                listener?.onFavoriteClicked(phrase)
            }
        }

        private fun bindSpeakClicks(srcLng: String, targetLng: String) {
            binding.phraseText.setOnClickListener {
                speak(it, srcLng)
            }

            binding.translationText.setOnClickListener {
                speak(it, targetLng)
            }
        }
        private fun speak(view: View, lng: String) {
            // The text is read from the view when clicked, picked by the clicked view's id; any id
            // other than Ids.phrase_text reads the translation.
            val text = (if (view.id == Ids.phrase_text) binding.phraseText else binding.translationText).text.toString()
            // Only LANG_AVAILABLE logs true, so results such as LANG_COUNTRY_AVAILABLE log false
            // even though the language is usable.
            Log.d("PHRASE_", "lng supported : " + (tts.isLanguageAvailable(Locale(lng, "")) == TextToSpeech.LANG_AVAILABLE) + " ")
            // Checked before the language is set, so these codes never reach the engine.
            // onBindViewHolder uses the same check to pick the disabled icons.
            if(CountryRepository.rtlLanguageCodes.contains(lng)){
                Toast.makeText(view.context, Strings.ph_speaker_disabled_message, Toast.LENGTH_SHORT).show()
                return
            }
            tts.language = Locale(lng, "")
            // QUEUE_FLUSH cuts off whatever this holder's engine is still saying. Other rows have
            // separate engines and keep talking.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoriteViewHolder {
        val binding = PhItemPhraseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FavoriteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val phrase = getItem(position)
        holder.bind(phrase, favoriteListener)

        // Set the drawable for phraseText and translationText based on srcLng and targetLng
        val phraseDrawable =
            if (CountryRepository.rtlLanguageCodes.contains(phrase.srcLng)) Drawables.ph_list_ic_speak_disabled else Drawables.ph_list_ic_speak
        val translationDrawable =
            if (CountryRepository.rtlLanguageCodes.contains(phrase.targetLng)) Drawables.ph_list_ic_speak_end_disabled else Drawables.ph_list_ic_speak_end

        // The speaker icon sits at the start of the phrase and at the end of the translation;
        // zeros leave the other sides empty.
        holder.binding.phraseText.setCompoundDrawablesWithIntrinsicBounds(phraseDrawable, 0, 0, 0)
        holder.binding.translationText.setCompoundDrawablesWithIntrinsicBounds(0, 0, translationDrawable, 0)

    }

    interface OnFavoriteClickListener {
        fun onFavoriteClicked(phrase: Favorite)
    }

    /**
     * Handed to each holder at bind time and captured there, so setting it later affects only rows
     * bound afterwards.
     */
    private var favoriteListener : OnFavoriteClickListener?=null

    fun setFavoriteListener(favListener: OnFavoriteClickListener) {
        this.favoriteListener = favListener
    }


}
