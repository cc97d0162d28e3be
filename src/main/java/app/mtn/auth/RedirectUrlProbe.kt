/*
 * Carries getIntercept's outcome back to getRedirectUrl: the resolved redirect location or null,
 * and whether an I/O failure happened.
 */
package app.mtn.auth

internal class RedirectUrlProbe(
    val redirectUrl: String?,
    val networkError: Boolean,
) {
    override fun toString(): String {
        return "RedirectUrlInternalResult(redirectUrl=$redirectUrl, isNetworkError=$networkError)"
    }

    override fun hashCode(): Int {
        // A null redirectUrl hashes to 0 through Kotlin's nullable hashCode.
        return redirectUrl.hashCode() * 31 + networkError.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedirectUrlProbe) return false
        return redirectUrl == other.redirectUrl && networkError == other.networkError
    }
}
