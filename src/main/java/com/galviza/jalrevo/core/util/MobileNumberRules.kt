package com.galviza.jalrevo.core.util

/**
 * Rules of the mobile number inputs: Nigerian numbers, ten digits after the trunk "0" or the
 * country code 234, shown as "080 1234 5678".
 */
object MobileNumberRules {

    private const val COUNTRY_CODE = "234"
    private const val LOCAL_LENGTH = 10

    /** Longest input: the local number with its trunk "0". */
    @JvmStatic
    fun getMaxLength(): Int = LOCAL_LENGTH + 1

    @JvmStatic
    fun getMinLength(): Int = LOCAL_LENGTH

    @JvmStatic
    fun minLength(): Int = getMinLength()

    /** Digits only. */
    @JvmStatic
    fun clean(number: String?): String = number.orEmpty().filter { it.isDigit() }

    @JvmStatic
    fun toRawNumber(number: String?): String = clean(number)

    /**
     * Local form with the trunk "0": "+234 801 234 5678", "8012345678" and "08012345678" all give
     * "08012345678". Numbers of other lengths keep their digits as typed.
     */
    @JvmStatic
    fun normalize(number: String?): String {
        val digits = clean(number)
        val local = localDigits(digits) ?: return digits
        return "0$local"
    }

    @JvmStatic
    fun formatNumber(number: String?): String = normalize(number)

    /** "080 1234 5678"; a number that is no mobile number keeps its digits. */
    @JvmStatic
    fun format(number: String?): String {
        val normalized = normalize(number)
        if (normalized.length != LOCAL_LENGTH + 1) return normalized
        return normalized.substring(0, 3) + " " + normalized.substring(3, 7) + " " + normalized.substring(7)
    }

    /** Ten local digits starting with 7, 8 or 9. */
    @JvmStatic
    fun isValid(number: String?): Boolean {
        val local = localDigits(clean(number)) ?: return false
        return local[0] in '7'..'9'
    }

    @JvmStatic
    fun isValidNumber(number: String?): Boolean = isValid(number)

    /** Whether a search text is a mobile number rather than a name. */
    @JvmStatic
    fun isPhoneNumber(text: String?): Boolean {
        val value = text.orEmpty().replace(" ", "").removePrefix("+")
        return value.isNotEmpty() && value.all { it.isDigit() } && isValid(value)
    }

    /**
     * While a typed number is re-spaced: whether a space follows the character just written at
     * [lineLength] (spaces included) of digit [index], giving "801 234 5678". No space is added
     * once the text would reach [maxLengthWithSpace].
     */
    @JvmStatic
    fun needSpaceAt(maxLengthWithSpace: Int, index: Int, lineLength: Int): Boolean {
        if (index < 0 || lineLength + 1 >= maxLengthWithSpace) return false
        return lineLength == 2 || lineLength == 6
    }

    private fun localDigits(digits: String): String? = when {
        digits.length == LOCAL_LENGTH -> digits
        digits.length == LOCAL_LENGTH + 1 && digits.startsWith("0") -> digits.substring(1)
        digits.length == COUNTRY_CODE.length + LOCAL_LENGTH && digits.startsWith(COUNTRY_CODE) ->
            digits.substring(COUNTRY_CODE.length)
        else -> null
    }
}
