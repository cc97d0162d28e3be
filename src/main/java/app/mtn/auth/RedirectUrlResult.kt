/*
 * Holds getRedirectUrl's answer. On success only authCode is set; on each failure only errorCode
 * is set.
 */
package app.mtn.auth

class RedirectUrlResult(
    val authCode: String? = null,
    val errorCode: RedirectErrorCode? = null
) {
    override fun toString(): String {
        return "RedirectUrlResult(authCode=$authCode, errorCode=$errorCode)"
    }

    override fun hashCode(): Int {
        // Either field may be null, and Kotlin's nullable hashCode gives 0 for it.
        return authCode.hashCode() * 31 + errorCode.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RedirectUrlResult) return false
        return authCode == other.authCode && errorCode == other.errorCode
    }
}
