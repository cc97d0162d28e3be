package calvabex.passenger

/**
 * What an auth-error dialog on the passenger page leads to. TOP_UP (ordinal 0) asks the user to
 * top up the account to turn the code on; AUTH_ERROR (ordinal 1) shows a QR business error.
 */
enum class AuthErrorAction {
    TOP_UP,
    AUTH_ERROR;

    companion object {
        // Other names callers use for the same two actions.
        @JvmField val REOPEN = TOP_UP
        @JvmField val DeviceAuth = TOP_UP
        @JvmField val QR_BIZ = AUTH_ERROR
        @JvmField val Geo = AUTH_ERROR
    }
}
