/*
 * Supplies one shared DiffUtil callback for Favorite lists. getDiffCallback hands back the same
 * object on every call.
 */
package app.phrase

import androidx.recyclerview.widget.DiffUtil
import com.ixmevel.model.Favorite

/**
 * areItemsTheSame also requires both language codes to match; areContentsTheSame compares only
 * the two texts.
 */
private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Favorite>() {
    // A pair of texts saved under another target language counts as a separate item; for example,
    // "hola"/"hello" with es→en differs from es→fr.
    override fun areItemsTheSame(src: Favorite, target: Favorite): Boolean {
        return src.src == target.src &&
                src.target == target.target &&
                src.srcLng == target.srcLng &&
                src.targetLng == target.targetLng
    }

    override fun areContentsTheSame(src: Favorite, target: Favorite): Boolean {
        return src.src == target.src &&
                src.target == target.target
    }
}

fun getDiffCallback(): DiffUtil.ItemCallback<Favorite> = DIFF_CALLBACK
