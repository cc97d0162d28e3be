package app.mtn.auth

// The client secret is always empty and PKCE is always disabled.
class OAuthConfig {
    var clientId: String = ""
    var redirectUri: String = ""

    override fun toString() = "ChenosisConfig(clientId=$clientId, " +
            "clientSecret=, " +
            "redirectUri=$redirectUri, " +
            "enablePKCE=false)"

    /**
     * Only clientId and redirectUri are compared, because the secret and PKCE flag never vary.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OAuthConfig) return false

        if (clientId != other.clientId) return false
        if (redirectUri != other.redirectUri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = clientId.hashCode()
        // the empty client secret contributes a hash of 0
        result = 31 * result
        result = 31 * result + redirectUri.hashCode()
        // The constant term stands for the always-false PKCE flag, so it shifts every hash
        // equally.
        result = 31 * result + false.hashCode()
        return result
    }
}
