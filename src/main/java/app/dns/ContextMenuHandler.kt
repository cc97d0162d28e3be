package app.dns

import java.util.concurrent.ConcurrentHashMap

/**
 * The in-memory DNS cache of CachingDns (the holder DnsLazyFactory builds for kind 2): resolved
 * addresses by host name. Concurrent, as lookups, refreshes and pruning run on different threads.
 */
class ContextMenuHandler {
    val entries: MutableMap<String, DnsCacheEntry> = ConcurrentHashMap()
}
