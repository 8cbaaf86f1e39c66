package listener

import com.dorririo.general.model.Error

/**
 * Result of sending a mail or saving a draft.
 */
interface SendListener {
    fun onSend(sent: Boolean)

    fun onError(error: Error)
}
