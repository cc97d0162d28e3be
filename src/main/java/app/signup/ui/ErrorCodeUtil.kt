package app.signup.ui

/**
 * Sign-up error codes that end the sign-up attempt: their message is shown with a single Confirm
 * that takes the user back to the first sign-up step (the codes the PIN step checks).
 */
object ErrorCodeUtil {

    private val SPECIAL_ERROR_CODES = setOf("CFRONT_500000", "VL000107", "CFRONT_500002")

    @JvmStatic
    fun isSpecialErrorCode(errorCode: String?): Boolean = errorCode in SPECIAL_ERROR_CODES
}
