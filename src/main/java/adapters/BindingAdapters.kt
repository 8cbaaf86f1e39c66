package adapters

import android.graphics.Typeface
import android.text.format.DateFormat
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import app.mail.model.MailMessage
import coil.load
import java.io.File
import java.util.Date

/**
 * The binding adapters that the data-binding layouts' generated code calls: mail body, dates, initials,
 * images and address parts, and the phrase rows' marquee flag and flag images.
 */
object BindingAdapters {

    @JvmStatic
    fun bindContent(view: WebView, content: String?) {
        view.loadDataWithBaseURL(null, content ?: "", "text/html", "utf-8", null)
    }

    /** A date given as epoch milliseconds is shown as a date and time; any other text as it is. */
    @JvmStatic
    fun setDate(view: TextView, date: String?) {
        val millis = date?.toLongOrNull()
        view.text = if (millis != null) DateFormat.format("dd MMM yyyy, HH:mm", Date(millis)) else date ?: ""
    }

    /** The first letter of a name or address, as an avatar. */
    @JvmStatic
    fun setInitials(view: TextView, name: String?) {
        view.text = name?.trim()?.trimStart('"')?.firstOrNull()?.uppercase() ?: ""
    }

    /** An image from a URL or a file path; nothing when there is none. */
    @JvmStatic
    fun loadImage(view: ImageView, source: String?) {
        if (source.isNullOrEmpty()) return
        if (source.startsWith("/")) view.load(File(source)) else view.load(source)
    }

    @JvmStatic
    fun setImage(view: ImageView, resId: Int) {
        if (resId != 0) view.setImageResource(resId)
    }

    /** Unread mail is shown in bold. */
    @JvmStatic
    fun setMailStyle(view: TextView, mail: MailMessage?) {
        view.setTypeface(null, if (mail != null && !mail.isRead) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    fun setEditText(view: TextView, text: String?) {
        if (view.text.toString() != (text ?: "")) view.text = text
    }

    /** "Name <address>" gives Name; a bare address gives the part before '@'. */
    @JvmStatic
    fun setNameText(view: TextView, address: String?) {
        val first = address?.split(",")?.firstOrNull()?.trim() ?: ""
        view.text = if (first.contains("<")) first.substringBefore("<").trim().trim('"') else first.substringBefore("@")
    }

    /** "Name <address>, ..." gives the addresses alone. */
    @JvmStatic
    fun setAddressText(view: TextView, address: String?) {
        view.text = address?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }
            ?.joinToString(", ") { if (it.contains("<")) it.substringAfter("<").substringBefore(">") else it } ?: ""
    }

    /** Selects the text view, which lets a single-line text scroll as a marquee. */
    @JvmStatic
    fun bindTextFlag(view: TextView, flag: Boolean) {
        view.isSelected = flag
    }

    /** Shows the drawable resource; 0 (no resource) leaves the view empty. */
    @JvmStatic
    fun bindImage(view: ImageView, resource: Int) {
        if (resource == 0) view.setImageDrawable(null) else view.setImageResource(resource)
    }
}
