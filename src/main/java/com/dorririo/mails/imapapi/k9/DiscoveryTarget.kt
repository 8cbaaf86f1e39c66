package com.dorririo.mails.imapapi.k9

/**
 * Which servers a discovery looks up.
 */
enum class DiscoveryTarget {
    INCOMING, OUTGOING, INCOMING_AND_OUTGOING
}
