package mc

import app.login.nav.PinLengthConfig

object PinUtils {

    /** A complete PIN: exactly PIN_LENGTH digits. */
    fun isCanNext(pin: String?): Boolean {
        return pin != null && pin.length == PinLengthConfig.PIN_LENGTH && pin.all { it.isDigit() }
    }

    /** A complete PIN that none of the weak-PIN rules refuses. */
    fun isValidPin(pin: String?): Boolean {
        return isCanNext(pin)
            && !PinLengthConfig.isForbiddenAllDigitPsw(pin)
            && !PinLengthConfig.isForbiddenSequencePsw(pin)
    }
}
