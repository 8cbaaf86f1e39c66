package discovery

import android.content.Context
import com.dorririo.R
import org.xmlpull.v1.XmlPullParser

/**
 * The mail providers data: for a domain, the incoming and outgoing server URIs
 * ("imap+ssl+://host:port", "smtp+ssl+://host:port"). A domain set in the "mail_providers"
 * settings (keys "<domain>.incoming" and "<domain>.outgoing") comes first; then the providers list
 * in res/xml/mail_providers.xml.
 */
class ProviderSource(private val context: Context) {

    fun find(domain: String): Pair<String, String>? {
        val settings = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
        val incoming = settings.getString("$domain.incoming", null)
        val outgoing = settings.getString("$domain.outgoing", null)
        if (incoming != null && outgoing != null) return Pair(incoming, outgoing)
        val parser = context.resources.getXml(R.xml.mail_providers)
        var inProvider = false
        var inUri: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
                "provider" -> inProvider = domain.equals(parser.getAttributeValue(null, "domain"), true)
                "incoming" -> if (inProvider) inUri = parser.getAttributeValue(null, "uri")
                "outgoing" -> if (inProvider && inUri != null) return Pair(inUri, parser.getAttributeValue(null, "uri"))
            }
        }
        return null
    }

    companion object {
        const val SETTINGS = "mail_providers"
    }
}
