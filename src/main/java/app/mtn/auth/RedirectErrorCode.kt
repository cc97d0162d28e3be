package app.mtn.auth

/**
 * Why getRedirectUrl gave no auth code: no cellular network with internet, an operator other than
 * MTN, a failed redirect probe, a probe without a redirect URL, or a URL without a "code" value.
 */
enum class RedirectErrorCode {
    NO_MOBILE_NETWORK,
    NOT_MTN_NETWORK,
    NETWORK_ERROR,
    EMPTY_REDIRECT_URL,
    FAILED_TO_PARSE_AUTH_CODE,
}
