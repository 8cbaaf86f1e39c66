package com.dorririo.general.model

import com.dorririo.R

/**
 * Kind of an attachment, with the icon its row shows.
 */
enum class FileType(private val icon: Int) {
    DOCUMENT(R.drawable.mail_ic_file_document),
    IMAGE(R.drawable.mail_ic_file_image),
    VIDEO(R.drawable.mail_ic_file_video),
    AUDIO(R.drawable.mail_ic_file_audio);

    fun getIcon(): Int = icon
}
