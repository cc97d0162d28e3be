package app.dns

import java.net.InetAddress

/**
 * Represents a cached DNS lookup result.
 */
data class DnsCacheEntry(
    val expireTime: Long,
    val refreshTime: Long,
    val list: List<InetAddress>
) {
    /**
     * Both times are epoch milliseconds, as set by putCache in CachingDns.
     */
    override fun toString(): String =
        "DnsCache(expireTime=$expireTime, refreshTime=$refreshTime, list=$list)"
}
