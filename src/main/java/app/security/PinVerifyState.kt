package app.security

/**
 * Whether a safe-PIN check is still waiting for the user's PIN. VerifySafePinFragment's PIN
 * listener clears it as soon as a complete PIN is sent.
 */
object PinVerifyState {
    @JvmField
    var active: Boolean = false
}
