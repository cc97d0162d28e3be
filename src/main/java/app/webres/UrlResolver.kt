package app.webres

import android.net.Uri
import java.util.regex.Pattern

internal object UrlResolver {

    // Resolves a resource reference found in a page against the page's URL.
    fun resolveUrl(resPath: String, basePath: String): String? {
        if (resPath.isBlank()) return null
        if (resPath.startsWith("http://") || resPath.startsWith("https://")) return resPath
        // A protocol-relative reference takes the page's scheme, or https if there is none.
        if (resPath.startsWith("//")) {
            val scheme = Uri.parse(basePath).scheme ?: "https"
            return "$scheme:$resPath"
        }
        if (resPath.startsWith("/")) {
            val uri = Uri.parse(basePath)
            // A root-relative reference keeps only the page's scheme and authority, including
            // any port.
            return "${uri.scheme}://${uri.encodedAuthority}$resPath"
        }
        var base = basePath
        val lastSlash = base.lastIndexOf('/')
        val authorityStart = base.indexOf("://").let { if (it == -1) 0 else it + 3 }
        if (lastSlash >= authorityStart) base = base.substring(0, lastSlash)
        return "$base/$resPath"
    }

    val scriptSrcPattern: Pattern =
        Pattern.compile("""<script[^>]+src\s*=\s*["']([^"']+)["']""", Pattern.CASE_INSENSITIVE)

    val linkHrefPattern: Pattern =
        Pattern.compile("""<link[^>]+href\s*=\s*["']([^"']+)["']""", Pattern.CASE_INSENSITIVE)
}
