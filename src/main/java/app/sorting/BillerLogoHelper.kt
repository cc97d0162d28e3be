package app.sorting

/**
 * Biller logos as the servers send them: blank gives "", a protocol-relative "//host/..." gets https.
 */
object BillerLogoHelper {
    @JvmStatic
    fun getLogoUrl(logoUrl: String?): String {
        val url = logoUrl?.trim().orEmpty()
        return if (url.startsWith("//")) "https:$url" else url
    }
}
