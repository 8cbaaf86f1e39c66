package com.dorririo.general.model

import com.dorririo.R

/**
 * The mail folders each provider lists, with the title the screens show for them.
 */
interface CategoryModel {

    /** Gmail: the search query that lists the folder and the label id that moves mail into it. */
    enum class Gmail(val query: String, val id: String?, val titleRes: Int) : CategoryModel {
        INBOX("in:inbox", "INBOX", R.string.mail_category_inbox),
        SENT("in:sent", "SENT", R.string.mail_category_sent),
        DRAFTS("in:drafts", "DRAFT", R.string.mail_category_drafts),
        SPAM("in:spam", "SPAM", R.string.mail_category_spam),
        DELETED("in:trash", "TRASH", R.string.mail_category_deleted);

        val labelId: String? get() = id
    }

    /** Outlook: the Graph well-known folder name. */
    enum class Outlook(private val folder: String, val titleRes: Int) : CategoryModel {
        INBOX("inbox", R.string.mail_category_inbox),
        SENT("sentitems", R.string.mail_category_sent),
        DRAFTS("drafts", R.string.mail_category_drafts),
        SPAM("junkemail", R.string.mail_category_spam),
        DELETED("deleteditems", R.string.mail_category_deleted);

        fun folderName(): String = folder
    }

    /** IMAP: the folder name on the server. */
    enum class Imap(val value: String, val titleRes: Int) : CategoryModel {
        INBOX("INBOX", R.string.mail_category_inbox),
        SENT("Sent", R.string.mail_category_sent),
        DRAFTS("Drafts", R.string.mail_category_drafts),
        SPAM("Spam", R.string.mail_category_spam),
        DELETED("Trash", R.string.mail_category_deleted)
    }

    /** The kind of a saved account. */
    enum class Categories { Imap, Gmail, Outlook }
}
