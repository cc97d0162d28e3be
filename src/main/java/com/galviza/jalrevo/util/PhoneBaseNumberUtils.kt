package com.galviza.jalrevo.util

/**
 * Mobile numbers by country locale ("NG", "AO"): the local part's length, validity and display.
 */
object PhoneBaseNumberUtils {

    private fun digitsOf(text: String?): String = text?.filter { it.isDigit() }.orEmpty()

    private fun callingCode(countryLocale: String?): String =
        if ("AO".equals(countryLocale, ignoreCase = true)) "244" else "234"

    /** Digits of the local mobile number, without country code or trunk "0". */
    @JvmStatic
    fun getMobileNumberValidLength(countryLocale: String?): Int =
        if ("AO".equals(countryLocale, ignoreCase = true)) 9 else 10

    /** The longest input accepted: the local number with its trunk "0". */
    @JvmStatic
    fun getMobileNumberAcceptedLength(countryLocale: String?): Int = getMobileNumberValidLength(countryLocale) + 1

    /** The local part: digits only, country code and trunk "0" taken off. */
    @JvmStatic
    fun getValidMobileNumber(phone: String?, countryLocale: String?): String {
        val digits = digitsOf(phone)
        val code = callingCode(countryLocale)
        val length = getMobileNumberValidLength(countryLocale)
        val local = if (digits.startsWith(code) && digits.length == code.length + length) {
            digits.substring(code.length)
        } else {
            digits.removePrefix("0")
        }
        return if (local.length > length) local.substring(local.length - length) else local
    }

    @JvmStatic
    @JvmOverloads
    fun isValidMobileNumber(phone: String?, countryLocale: String?, strict: Boolean = false): Boolean {
        val digits = digitsOf(phone)
        if (digits.isEmpty()) return false
        val local = getValidMobileNumber(digits, countryLocale)
        if (local.length != getMobileNumberValidLength(countryLocale)) return false
        val prefix = digits.dropLast(local.length)
        if (prefix.isNotEmpty() && prefix != "0" && prefix.removePrefix("00").removeSuffix("0") != callingCode(countryLocale)) return false
        // Strict checking also wants the first digit of a mobile range.
        return !strict || if ("AO".equals(countryLocale, ignoreCase = true)) local[0] == '9' else local[0] in '7'..'9'
    }

    /** The number with the country calling code in front. */
    @JvmStatic
    fun getFullMobileNumber(phone: String?, countryLocale: String?): String {
        val local = getValidMobileNumber(phone, countryLocale)
        return if (local.isEmpty()) "" else callingCode(countryLocale) + local
    }

    /** "8012345678" shown as "080 1234 5678"; masked, the middle group is "****". */
    @JvmStatic
    fun formatMobileNumber(phone: String?, masked: Boolean): String {
        val digits = digitsOf(phone)
        if (digits.isEmpty()) return ""
        val local = if (digits.length >= 10 && !digits.startsWith("0")) "0" + digits.takeLast(10) else digits
        if (local.length != 11) return local
        val middle = if (masked) "****" else local.substring(3, 7)
        return local.substring(0, 3) + " " + middle + " " + local.substring(7)
    }
}
