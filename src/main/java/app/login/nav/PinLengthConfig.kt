package app.login.nav

/** Lengths of the login PIN and the password, and the rules that refuse a weak one. */
object PinLengthConfig {
    const val PIN_LENGTH = 4
    const val pinLength = PIN_LENGTH
    const val passwordLength = 6
    const val secondaryPinLength = passwordLength
    const val maxLength = passwordLength

    /** True when every character is the same digit, e.g. "1111". */
    fun isForbiddenAllDigitPsw(psw: String?): Boolean {
        if (psw.isNullOrEmpty()) return false
        return psw.all { it == psw[0] }
    }

    /** True for a run of digits that steps up or down by one, e.g. "1234" or "9876". */
    fun isForbiddenSequencePsw(psw: String?): Boolean {
        if (psw == null || psw.length < 2 || !psw.all { it.isDigit() }) return false
        val step = psw[1] - psw[0]
        if (step != 1 && step != -1) return false
        for (i in 1 until psw.length) {
            if (psw[i] - psw[i - 1] != step) return false
        }
        return true
    }

    /** Distinct digits beyond two; zero or less means the password uses too few different digits. */
    fun getForbiddenMediumPswDigitCount(psw: String?): Int {
        if (psw.isNullOrEmpty()) return 0
        return psw.filter { it.isDigit() }.toSet().size - 2
    }
}
