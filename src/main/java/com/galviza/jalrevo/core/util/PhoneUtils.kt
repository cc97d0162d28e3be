package com.galviza.jalrevo.core.util

object PhoneUtils {

    /** "080 1234 5678". */
    @JvmStatic
    fun formatPhoneNumber(phone: String?): String = MobileNumberRules.format(phone)
}
