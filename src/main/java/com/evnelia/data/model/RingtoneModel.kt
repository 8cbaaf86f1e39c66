package com.evnelia.data.model

/**
 * A ringtone of the catalogue: its name and the address of its audio file.
 */
data class RingtoneModel(
    val ringtoneName: String,
    val ringtoneUrl: String
)
