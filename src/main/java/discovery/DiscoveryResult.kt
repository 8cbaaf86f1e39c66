package discovery

/**
 * A mail server found for an address: the JavaMail protocol (imap, smtp), host and port.
 */
data class DiscoveredServer(val protocol: String, val host: String, val port: Int)

/**
 * The incoming and outgoing servers discovery found for an address.
 */
data class DiscoveryResult(
    val incoming: List<DiscoveredServer>,
    val outgoing: List<DiscoveredServer>
)
