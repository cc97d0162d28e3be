package com.galviza.jalrevo.send_money.utils

import android.text.TextUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import java.util.Locale

/**
 * Names, phone numbers and amounts as the send money screens show them. Amounts are in minor
 * units (kobo).
 */
object SendMoneyUtils {

    /** A local mobile number: the trunk "0" and ten digits, "08012345678". */
    private const val LOCAL_PHONE_LENGTH = 11

    /** Pay types that spend an in-app balance (wallet balance 1, 7 and 11); any other is charged outside. */
    private val BALANCE_PAY_TYPES = intArrayOf(1, 7, 11)

    @JvmStatic
    fun getPhoneNumberLength(): Int = LOCAL_PHONE_LENGTH

    @JvmStatic
    fun getMobileNumberMaxLength(): Int = LOCAL_PHONE_LENGTH

    @JvmStatic
    fun getMaxPhoneLength(): Int = LOCAL_PHONE_LENGTH

    @JvmStatic
    fun getMaxLength(): Int = LOCAL_PHONE_LENGTH

    /** "080 1234 5678" from a number in any form ("+2348012345678", "0801-234-5678"). */
    @JvmStatic
    fun formatPhone(phone: String?): String {
        if (TextUtils.isEmpty(phone)) return ""
        val local = AppCommonUtils.normalizePhoneNumber(phone)
        return AppCommonUtils.formatPhoneMasked(local, false) ?: local
    }

    /** A number picked from the phone's contacts as the local number, digits only: "08012345678". */
    @JvmStatic
    fun formatContactPhone(phone: String?): String {
        if (TextUtils.isEmpty(phone)) return ""
        return AppCommonUtils.normalizePhoneNumber(phone!!.filter { it.isDigit() || it == '+' }) ?: ""
    }

    /** The phone under its channel: "MTN | 080 1234 5678", or the phone alone. */
    @JvmStatic
    fun formatChannelPhone(channel: String?, phone: String?): String {
        val formatted = formatPhone(phone)
        return if (TextUtils.isEmpty(channel)) formatted else "$channel | $formatted"
    }

    /** The name when there is one, else the second value (phone or email). */
    @JvmStatic
    fun getDisplayName(name: String?, other: String?): String =
        if (!TextUtils.isEmpty(name?.trim())) name!!.trim() else other.orEmpty()

    /** "Ada Obi (080 1234 5678)", or the phone alone when there is no name. */
    @JvmStatic
    fun formatNameWithPhone(name: String?, phone: String?): String {
        val formatted = formatPhone(phone)
        return when {
            TextUtils.isEmpty(name?.trim()) -> formatted
            formatted.isEmpty() -> name!!.trim()
            else -> "${name!!.trim()} ($formatted)"
        }
    }

    /** "Ada Obi (0123456789)", or the account number alone when there is no name. */
    @JvmStatic
    fun formatNameWithAccountNo(name: String?, accountNo: String?): String = when {
        TextUtils.isEmpty(name?.trim()) -> accountNo.orEmpty()
        TextUtils.isEmpty(accountNo) -> name!!.trim()
        else -> "${name!!.trim()} ($accountNo)"
    }

    @JvmStatic
    fun formatReceiverName(nickname: String?, phone: String?): String = formatNameWithPhone(nickname, phone)

    @JvmStatic
    fun formatReceiverTitle(nickname: String?, phone: String?): String = formatNameWithPhone(nickname, phone)

    /** "1,234.50" from 123450. */
    @JvmStatic
    fun formatAmount(amount: Any?): String = CommonUtils.formatAmount(amount)

    /** "₦1,234.50" from 123450. */
    @JvmStatic
    fun formatAmountWithCurrency(amount: Any?): String = CommonUtils.formatCurrency(amount, true)

    /** The amount to show on a pay button: symbol, and decimals only where there is a fraction. */
    @JvmStatic
    fun convertToDisplayAmount(amount: Any?): String = CommonUtils.formatCurrency(amount, false)

    /**
     * Whether a pay method can pay payAmount: a balance method only while its available balance
     * covers the amount, a card or bank account always.
     */
    @JvmStatic
    fun isPayMethodAvailable(payType: Int, payAmount: Long, availableBalance: Long): Boolean =
        if (BALANCE_PAY_TYPES.contains(payType)) availableBalance >= payAmount else true

    /** The masked email for the payee's details, "ada***@mail.com". */
    @JvmStatic
    fun getSecurityEmail(email: String?): String = AppCommonUtils.maskEmail(email) ?: ""

    /** The list group of a name: its first letter upper-cased, or "#" when it starts otherwise. */
    @JvmStatic
    fun getInitialLetter(name: String?): String {
        val first = name?.trim()?.firstOrNull() ?: return "#"
        val letter = first.toString().uppercase(Locale.ENGLISH)
        return if (letter[0] in 'A'..'Z') letter else "#"
    }

    @JvmStatic
    fun getSortLetter(name: String?): String = getInitialLetter(name)

    @JvmStatic
    fun getHeaderKey(name: String?): String = getInitialLetter(name)
}
