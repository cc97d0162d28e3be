package app.dns

import android.content.Context
import android.net.ConnectivityManager
import android.text.TextUtils
import android.util.Log
import com.tencent.mmkv.MMKV
import java.io.IOException
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select
import okhttp3.Dns
import okhttp3.dnsoverhttps.DnsOverHttps

/**
 * Dns that keeps resolved addresses in an in-memory cache, refreshes them through
 * DNS-over-HTTPS servers and can persist resolved IPs to MMKV with the hostname as key.
 */
class CachingDns(context: Context) : Dns {
    companion object {
        const val SCHEMA_VERSION = 0
    }

    /**
     * Each lazy holder is built on first access and cast at every use to the type its factory
     * creates.
     */
    val cache = lazy(DnsLazyFactory.CACHE_FACTORY)
    private val refreshingFlag = lazy(DnsLazyFactory.FLAG_FACTORY)
    var context: Context? = null
    var pendingJobs: ArrayList<Dns>? = null
    var cacheEnabled = true
    var persistEnabled = false
    val taskQueue = lazy(DnsLazyFactory.QUEUE_FACTORY)
    /**
     * Default lifetimes in milliseconds: an entry expires after 5 minutes and is due for refresh
     * after 2 minutes.
     */
    var expireTtl = 300000L
    var refreshTtl = 120000L
    private var storage: MMKV? = null

    /**
     * Opening the store throws when MMKV was never initialized; it is then initialized with
     * context and opened again. Stays null if context is null or the retry fails, so callers must
     * handle null.
     */
    fun getStorage(): MMKV? {
        if (storage == null) {
            try {
                storage = MMKV.mmkvWithID("DnsLib")
            } catch (e: Exception) {
                try {
                    val ctx = context
                    if (ctx != null) {
                        MMKV.initialize(ctx)
                        storage = MMKV.mmkvWithID("DnsLib")
                    }
                } catch (e2: Exception) {
                }
            }
        }
        return storage
    }

    val livenessObserver = NetworkChangeCallback(this)

    init {
        // Register network change callback
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The callback keeps a reference to this instance for as long as it stays registered.
        connectivityManager.registerDefaultNetworkCallback(livenessObserver)
    }

    /**
     * Cancels every job, including the one that already answered; errors while cancelling are
     * ignored.
     */
    private fun cancelJobs(jobs: List<Deferred<*>>?) {
        jobs?.forEach {
            try {
                it.toString()
                it.cancel()
            } catch (ignored1: Exception) {
            }
        }
    }

    /**
     * Never throws: any resolver failure, including UnknownHostException, becomes an empty list.
     */
    fun systemLookup(host: String): List<InetAddress> {
        return try {
            Dns.SYSTEM.lookup(host)
        } catch (ex: Throwable) {
            ex.toString()
            emptyList()
        }
    }

    /**
     * One flag guards all hosts: a call made while any refresh runs returns without refreshing
     * this host. The flag is cleared in finally, even when the job fails.
     */
    fun refreshHost(host: String) {
        // Only one refresh at a time - skip if already refreshing
        if (!(refreshingFlag.value as AtomicBoolean).compareAndSet(false, true)) {
            return
        }

        GlobalScope.launch(Dispatchers.IO) {
            try {
                val capturedJobs = pendingJobs

                // Every entry must be a DnsOverHttps; the cast sits outside the per-lookup try.
                val jobs = capturedJobs?.map { dns: Dns ->
                    async {
                        // Treat all Dns instances as DnsOverHttps
                        val dnsOverHttps = dns as DnsOverHttps
                        dnsOverHttps.url.toString()
                        dnsOverHttps.includeIPv6
                        try {
                            dnsOverHttps.lookup(host) // Returns List<InetAddress>
                        } catch (e: UnknownHostException) {
                            Log.e("DnsLib", "DNS lookup failed for $host: Unknown host")
                            emptyList<InetAddress>()
                        } catch (e: IOException) {
                            Log.e("DnsLib", "DNS lookup failed for $host: I/O error")
                            emptyList<InetAddress>()
                        } catch (e: Exception) {
                            Log.e("DnsLib", "DNS lookup failed for $host: ${e.message}")
                            emptyList<InetAddress>()
                        } catch (throwable: Throwable) {
                            // Capture but don't use - just prevent crash
                            emptyList<InetAddress>()
                        }.ifEmpty { awaitCancellation() }
                    }
                }

                jobs.toString()

                // Take the first server that answers, or give up after 10s
                val results = select<List<InetAddress>?> {
                    // The first job to finish with addresses wins; a failed job never completes.
                    // With no jobs, the select waits the full 10 s and yields null.
                    jobs?.forEach { job ->
                        job.onAwait { result ->
                            cancelJobs(jobs)
                            result
                        }
                    }
                    onTimeout(10000L) {
                        cancelJobs(jobs)
                        null
                    }
                }

                // A null result after the timeout leaves cache and storage untouched.
                results?.toList()?.also { dnsResults ->
                    dnsResults.toString()
                    putCache(host, dnsResults)

                    // Persist if enabled
                    if (persistEnabled) {
                        GlobalScope.launch(Dispatchers.IO) {
                            // An empty answer deletes the persisted entry rather than storing an
                            // empty set.
                            if (dnsResults.isNotEmpty()) {
                                // Store plain IP strings taken from the InetAddress objects
                                getStorage()?.let { mmkv ->
                                    val addresses = dnsResults.mapNotNull { addr ->
                                        addr.hostAddress?.takeIf { it.isNotEmpty() }
                                    }.toSet()
                                    addresses.toString()
                                    // Stored as a string set keyed by host name, the form lookup
                                    // reads back.
                                    if (addresses.isNotEmpty()) {
                                        mmkv.encode(host, addresses)
                                    }
                                }
                            } else {
                                getStorage()?.remove(host)
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                e.toString()
            } finally {
                (refreshingFlag.value as AtomicBoolean).set(false)
            }
        }
    }

    // Update cache
    fun putCache(
        host: String, results: List<InetAddress>,
        expireTime: Long? = null, refreshTime: Long? = null) {
        (cache.value as ContextMenuHandler).entries[host] = DnsCacheEntry(
            list = results,
            expireTime = expireTime ?: (System.currentTimeMillis() + expireTtl),
            refreshTime = refreshTime ?: (System.currentTimeMillis() + refreshTtl)
        )
    }

    /**
     * Returns at once; the pruning runs later on the IO dispatcher.
     */
    fun pruneCache() {
        GlobalScope.launch(Dispatchers.IO) {
            // Drops the entries that have expired; entries only due for refresh stay.
            val now = System.currentTimeMillis()
            (cache.value as ContextMenuHandler).entries.entries.removeAll { it.value.expireTime < now }
        }
    }

    /**
     * Look up a hostname from cache, persisted storage or the system resolver.
     * Returns from cache immediately and refreshes in the background when needed.
     */
    override fun lookup(hostname: String): List<InetAddress> {
        try {
            // The cache is read before the cacheEnabled check, so its holder is created even when
            // caching is off.
            val cachedEntry = (cache.value as ContextMenuHandler).entries[hostname] as DnsCacheEntry?
            if (!cacheEnabled) return systemLookup(hostname) // Cache disabled - use system DNS

            // Served only if non-empty and not expired; expireTime equal to now still counts. Past
            // refreshTime it is still returned while a background refresh starts.
            if (cachedEntry != null && cachedEntry.list.isNotEmpty() &&
                cachedEntry.expireTime >= System.currentTimeMillis()) {
                // Trigger async refresh if past refresh time
                if (System.currentTimeMillis() > cachedEntry.refreshTime) {
                    refreshHost(hostname)
                }

                return cachedEntry.list
            }

            // Check persisted IPs from a previous session when the cache has no usable entry.
            // Without this check, first call after cold start goes straight to refresh.
            if (persistEnabled) {
                // Stored strings are IP literals, so getByName parses them without a DNS query;
                // empty strings are skipped.
                val persisted = getStorage()?.decodeStringSet(hostname, null)?.let { ips ->
                    if (ips.isNotEmpty()) {
                        ips.mapNotNull { ipStr ->
                            if (!TextUtils.isEmpty(ipStr)) {
                                InetAddress.getByName(ipStr)
                            } else null
                        }.also { result -> result.toString() }
                    } else null
                }

                // Persisted IPs expire after 60 s and are due for refresh after 30 s, against the
                // normal 5 and 2 minutes.
                if (persisted != null && persisted.isNotEmpty()) {
                    // Trigger async refresh to get fresh IPs, use persisted for now
                    refreshHost(hostname)

                    // Cache with short TTL to encourage refresh on next call
                    putCache(
                        hostname, persisted,
                        System.currentTimeMillis() + 60000L,
                        System.currentTimeMillis() + 30000L)

                    return persisted
                }
            }

            // No cache - trigger async refresh and use system fallback
            refreshHost(hostname)
            // This answer is returned but never cached; only refreshHost fills the cache.
            return systemLookup(hostname)

        } catch (ex: Throwable) {
            ex.toString()
            // Any failure, such as an unparsable persisted string, falls back to the system
            // resolver.
            return systemLookup(hostname) // Ensure valid list on error
        }
    }
}
