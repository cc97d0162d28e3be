// Stand-in for the face-liveness SDK's HTTP-DNS resolver (package dns), which no registry serves.
// The SDK's resolver service is not present, so names resolve through the system resolver.
package dns

import android.content.Context
import okhttp3.Dns
import okhttp3.OkHttpClient
import java.net.InetAddress

class HttpDns(
    client: OkHttpClient,
    context: Context,
    preProxys: List<Int>,
    cacheEnabled: Boolean,
    hosts: List<String>?,
    private val fallback: Dns?
) : Dns {
    override fun lookup(hostname: String): List<InetAddress> = (fallback ?: Dns.SYSTEM).lookup(hostname)
}
