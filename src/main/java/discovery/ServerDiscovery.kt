package discovery

import android.net.Uri
import com.dorririo.mails.imapapi.k9.DiscoveryTarget

/**
 * Finds the mail servers of an address from its domain in the providers data.
 */
class ServerDiscovery(private val source: ProviderSource) {

    fun discover(email: String, target: DiscoveryTarget): DiscoveryResult? {
        val domain = email.substringAfterLast('@', "")
        if (domain.isEmpty()) return null
        val (incoming, outgoing) = source.find(domain) ?: return null
        return DiscoveryResult(
            if (target != DiscoveryTarget.OUTGOING) listOf(server(incoming)) else emptyList(),
            if (target != DiscoveryTarget.INCOMING) listOf(server(outgoing)) else emptyList()
        )
    }

    /** "imap+ssl+://imap.example.com:993" -> imap, imap.example.com, 993 (the SSL port when none is given). */
    private fun server(uri: String): DiscoveredServer {
        val parsed = Uri.parse(uri)
        val protocol = parsed.scheme!!.substringBefore('+')
        val port = if (parsed.port > 0) parsed.port else if (protocol == "smtp") 465 else 993
        return DiscoveredServer(protocol, parsed.host!!, port)
    }
}
