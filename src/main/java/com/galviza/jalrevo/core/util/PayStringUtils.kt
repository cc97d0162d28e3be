package com.galviza.jalrevo.core.util

import android.content.Context
import app.util.CommonUtils

/**
 * Phone numbers, account numbers and fee tips as the payment screens show them. Numbers are
 * formatted by CommonUtils: "080 1234 5678" for display, "080 **** 5678" masked.
 */
object PayStringUtils {

    /** The user's country calling code without "+", "234" for Nigeria. */
    @JvmStatic
    fun getCountryCode(): String = CommonUtils.getUserPhonePrefix()

    /** Local form with the trunk "0": "+234 801 234 5678" gives "08012345678". */
    @JvmStatic
    fun normalizePhoneNumber(phone: String?): String = CommonUtils.normalizePhoneNumber(phone)

    @JvmStatic
    fun normalizeMobileNo(phone: String?): String = normalizePhoneNumber(phone)

    @JvmStatic
    fun getPhoneNumberWithoutCountryCode(phone: String?): String = CommonUtils.formatNumberAfterPrefix(phone)

    /** Digits only. */
    @JvmStatic
    fun cleanPhone(phone: String?): String = phone.orEmpty().filter { it.isDigit() }

    /** Country code in front of the local number: "08012345678" gives "2348012345678". */
    @JvmStatic
    fun getFullMobileNumber(phone: String?): String = CommonUtils.prependUserPhonePrefix(phone)

    @JvmStatic
    fun toFullPhoneNumber(phone: String?): String = getFullMobileNumber(phone)

    @JvmStatic
    fun getQueryPhoneNumber(phone: String?): String = getFullMobileNumber(phone)

    /** The wallet account number of a phone: its last ten digits. */
    @JvmStatic
    fun toAccountNumber(phone: String?): String = CommonUtils.getValidMobileNumber(phone)

    @JvmStatic
    fun formatPhoneNumber(phone: String?): String = CommonUtils.formatPhoneForDisplay(phone)

    @JvmStatic
    fun formatPhone(phone: String?): String = formatPhoneNumber(phone)

    @JvmStatic
    fun formatMobile(phone: String?): String = formatPhoneNumber(phone)

    @JvmStatic
    fun formatMobileNo(phone: String?): String = formatPhoneNumber(phone)

    @JvmStatic
    fun formatMobileNumber(phone: String?): String = formatPhoneNumber(phone)

    @JvmStatic
    fun formatDisplayPhone(phone: String?): String = formatPhoneNumber(phone)

    @JvmStatic
    fun formatDisplayMobileNo(phone: String?): String = formatPhoneNumber(phone)

    @JvmStatic
    fun displayPhone(phone: String?): String = formatPhoneNumber(phone)

    @JvmStatic
    fun getFormattedPhone(phone: String?): String = formatPhoneNumber(phone)

    @JvmStatic
    fun toDisplayPhoneNumber(phone: String?): String = formatPhoneNumber(phone)

    /** "080 **** 5678". */
    @JvmStatic
    fun maskPhoneNumber(phone: String?): String = CommonUtils.formatMaskedPhone(phone)

    @JvmStatic
    fun maskPhone(phone: String?): String = maskPhoneNumber(phone)

    @JvmStatic
    fun maskMobile(phone: String?): String = maskPhoneNumber(phone)

    @JvmStatic
    fun getHiddenPhone(phone: String?): String = maskPhoneNumber(phone)

    /** Only the last four digits shown: "**** 5678". */
    @JvmStatic
    fun simpleMaskPhone(phone: String?): String = CommonUtils.maskSecret(cleanPhone(phone))

    @JvmStatic
    fun maskEmail(email: String?): String = CommonUtils.maskEmail(email)

    /** Groups of four: "1234 5678 90". */
    @JvmStatic
    fun formatAccountNumber(account: String?): String = CommonUtils.formatAccountNumber(account)

    @JvmStatic
    fun formatCardNumber(card: String?): String = formatAccountNumber(card)

    @JvmStatic
    fun formatCardNo(card: String?): String = formatAccountNumber(card)

    /** "GTBank (1234)": the bank and the last four digits of the account. */
    @JvmStatic
    fun formatBankAccount(bankName: String?, accountNo: String?): String =
        CommonUtils.formatNameWithLast4(bankName, accountNo)

    /** "Ada (080 1234 5678)"; the name alone when there is no phone. */
    @JvmStatic
    fun formatNameAndPhone(name: String?, phone: String?): String {
        if (phone.isNullOrEmpty()) return name.orEmpty()
        if (name.isNullOrEmpty()) return formatPhoneNumber(phone)
        return "$name (${formatPhoneNumber(phone)})"
    }

    /** "Ada 080 1234 5678". */
    @JvmStatic
    fun joinNameAndPhone(name: String?, phone: String?): String =
        CommonUtils.joinWithSpaces(name, if (phone.isNullOrEmpty()) null else formatPhoneNumber(phone))

    /** "Mar 2024" for a 1-based month. */
    @JvmStatic
    fun formatMonthYear(month: Int, year: Int): String = DateUtils.getMonthName(month - 1) + " " + year

    @JvmStatic
    fun formatPoints(points: Any?): String = CommonUtils.formatPoints(points)

    /** Fee tip for a fee in kobo. */
    @JvmStatic
    fun getFeeTips(context: Context?, fee: Long): String =
        if (fee <= 0L) "No fee is charged" else "Fee of " + CommonUtils.formatCurrency(fee, true) + " is included"

    /** VAT tip for a VAT in kobo. */
    @JvmStatic
    fun getVatTips(context: Context?, vat: Any?): String = CommonUtils.formatVatFee(context, vat)

    /** Text over max characters becomes its first max plus "...". */
    @JvmStatic
    fun truncate(text: String?, max: Int): String = CommonUtils.truncateText(text, max)
}
