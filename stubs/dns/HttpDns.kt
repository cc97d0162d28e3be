// Stand-in for the face-liveness SDK's HTTP-DNS resolver (package dns), which no registry serves.
// The SDK's resolver service is not present, so names resolve through the system resolver.
package dns

import android.content.Context
import okhttp3.Dns
import okhttp3.OkHttpClient
import java.net.InetAddress

class HttpDns(
    val client: OkHttpClient,
    val context: Context,
    val preProxys: List<Int>,
    val cacheEnabled: Boolean,
    val hosts: List<String>?,
    val fallback: Dns?
) : Dns {
    override fun lookup(hostname: String): List<InetAddress> = (fallback ?: Dns.SYSTEM).lookup(hostname)
}
