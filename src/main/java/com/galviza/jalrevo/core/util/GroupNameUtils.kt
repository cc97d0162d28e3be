package com.galviza.jalrevo.core.util

/**
 * Group and contact names of the split-bill lists.
 */
object GroupNameUtils {

    /** "Family(4)"; a name longer than [maxLength] is cut and ends in "...". */
    @JvmStatic
    fun formatGroupName(name: String, memberCount: Int, maxLength: Int): String {
        val shown = if (maxLength > 3 && name.length > maxLength) name.substring(0, maxLength - 3) + "..." else name
        return "$shown($memberCount)"
    }

    /** "080 1234 5678". */
    @JvmStatic
    fun formatPhone(phone: String): String = MobileNumberRules.format(phone)
}
