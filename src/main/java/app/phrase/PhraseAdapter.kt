/*
 * Displays a list of phrases with each row showing one phrase in a source language and its
 * translation in a target language, both looked up by language code in the phrase's phraseMap.
 * submitPhrases sets the list and both codes, then redraws every row, and onBindViewHolder fills
 * each row through the holder's bind. Tapping either text speaks it aloud with that row's own
 * TextToSpeech engine, and tapping the icon passes a Favorite built from the shown texts to the
 * registered listener.
 */
package app.phrase

import android.annotation.SuppressLint
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.customview.poolingcontainer.addPoolingContainerListener
import androidx.recyclerview.widget.RecyclerView
import app.res.Drawables
import app.res.Ids
import app.res.Strings
import com.ixmevel.databinding.PhItemPhraseBinding
import com.ixmevel.model.Favorite
import com.ixmevel.model.Phrase
import com.ixmevel.repo.CountryRepository
import java.util.Locale

class PhraseAdapter : RecyclerView.Adapter<PhraseAdapter.PhraseViewHolder>() {

    /**
     * Replaced as a whole by submitPhrases, which casts the given list, so callers must pass an
     * ArrayList.
     */
    private var phrases: ArrayList<Phrase> = ArrayList()

    private var srcLng: String? = null
    private var targetLng: String? = null
    private var favListener: FavoriteListener? = null


    /**
     * Receives a Favorite holding the row's displayed source and target texts plus both language
     * codes.
     */
    interface FavoriteListener {
        fun onFavoriteClick(favorite: Favorite)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhraseViewHolder {
        val binding = PhItemPhraseBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PhraseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PhraseViewHolder, position: Int) {
        val phrase = phrases[position]
        holder.bind(phrase, srcLng, targetLng, favListener)
        // Runs after bind so phraseText already holds this row's source text; the icon shows ON
        // when any favorite's src equals that text.
        val fav = phrase.favorites?.find { it.src == holder.binding.phraseText.text }
        holder.binding.icon.setImageResource(if (fav == null) Drawables.ICON_FAV_OFF else Drawables.ICON_FAV_ON)
        // The source icon goes on the start side and the target icon on the end side, each chosen
        // by whether its code is in rtlLanguageCodes.
        CountryRepository.apply {
            holder.binding.phraseText.setCompoundDrawablesWithIntrinsicBounds(
                if (rtlLanguageCodes.contains(srcLng)) Drawables.RTL_SRC_ICON else Drawables.LTR_SRC_ICON,
                0, 0, 0
            )
            holder.binding.translationText.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, if (rtlLanguageCodes.contains(targetLng)) Drawables.RTL_TARGET_ICON
                else Drawables.LTR_TARGET_ICON, 0
            )
        }
    }


    override fun getItemCount(): Int = phrases.size

    /**
     * Both codes are stored before notifying, so every rebound row reads the new languages.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitPhrases(list: List<Phrase>, srcLng: String?, targetLng: String?) {
        this@PhraseAdapter.srcLng = srcLng
        this@PhraseAdapter.targetLng = targetLng
        this@PhraseAdapter.phrases = list as ArrayList<Phrase>
        notifyDataSetChanged()
    }

    fun setFavoriteListener(favListener: FavoriteListener) {
        this@PhraseAdapter.favListener = favListener
    }



    inner class PhraseViewHolder(
        val binding: PhItemPhraseBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder owns its own engine, created with no init listener and shut down when the
         * list lets go of the holder for good (dropped from the pool or the list gone).
         */
        private var tts: TextToSpeech = TextToSpeech(itemView.context, null)

        /**
         * The engine is shut down only when the pooling container releases this view, not on each
         * rebind.
         */
        init { itemView.addPoolingContainerListener { tts.shutdown() } }

        /**
         * The click lambdas capture the codes from the latest bind; rebinding replaces them.
         */
        private fun setClickListeners(srcLng: String, targetLng: String) {
            binding.phraseText.setOnClickListener {
                onSrcClick(
                    srcLng,
                    it
                )
            }
            binding.translationText.setOnClickListener {
                onTargetClick(
                    targetLng,
                    it
                )
            }
        }

        private fun onSrcClick(srcLng: String, view: View) {
            speakPhrase(view, srcLng)
        }

        private fun onTargetClick(targetLng: String, view: View) {
            speakPhrase(view, targetLng)
        }

        private fun onFavClick(
            binding: PhItemPhraseBinding,
            srcLng: String,
            targetLng: String,
            listener: FavoriteListener?,
            view: View
        ) {
            val favorite = Favorite(
                binding.phraseText.text.toString(),
                binding.translationText.text.toString(),
                srcLng, targetLng
            )
            listener?.onFavoriteClick(favorite)
        }

        /**
         * Only a view whose id is Ids.SRC_BUTTON speaks the phrase text, and any other view speaks
         * the translation.
         */
        private fun speakPhrase(view: View, lang: String) {
            val text =
                (if (view.id == Ids.SRC_BUTTON) binding.phraseText.text else binding.translationText.text).toString()
            // A language-only locale, e.g. "fr" gives French with no country part.
            val loc = Locale(lang, "")

            // Logged for debugging only; an unavailable language does not stop the speak call
            // below.
            Log.d("PHRASE_", "lng supported : ${tts.isLanguageAvailable(loc) == TextToSpeech.SUCCESS} ")
            // Codes listed as right-to-left get a short toast instead of speech.
            if (CountryRepository.rtlLanguageCodes.contains(lang)) {
                Toast.makeText(
                    view.context,
                    Strings.nav_m_pronounce_for_lang_unsupported,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                tts.language = Locale(lang, "")
                // QUEUE_FLUSH drops anything this engine was still saying.
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, null)
            }
        }



        /**
         * A code missing from phraseMap leaves that text empty, while a null code makes the !!
         * below throw, so submitPhrases must receive non-null codes.
         */
        fun bind(phrase: Phrase, srcLng: String?, targetLng: String?, favListener: FavoriteListener?) {
            with(binding) {
                phraseText.text = phrase.phraseMap[srcLng]
                translationText.text = phrase.phraseMap[targetLng]
                setClickListeners(srcLng!!, targetLng!!)
                icon.setOnClickListener {
                    onFavClick(binding, srcLng, targetLng, favListener, it)
                }
            }

        }
    }

}
