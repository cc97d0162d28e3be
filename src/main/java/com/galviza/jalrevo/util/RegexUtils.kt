package com.galviza.jalrevo.util

import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import com.blankj.utilcode.util.RegexUtils as RegexInfo

/**
 * 正则校验。空输入、空规则或无效规则都视为不匹配。
 */
object RegexUtils {

    /** 打码邮箱，如 "ab***@gmail.com"：@ 前含连续星号。 */
    private val EMAIL_MASKED = Pattern.compile("^[^@\\s]*\\*+[^@\\s]*@[^@\\s]+\\.[^@\\s]+$")

    @JvmStatic
    fun isMatch(regex: String?, input: CharSequence?): Boolean {
        if (regex.isNullOrEmpty() || input.isNullOrEmpty()) return false
        return try {
            Pattern.matches(regex, input)
        } catch (e: PatternSyntaxException) {
            false
        }
    }

    @JvmStatic
    fun isEmail(input: CharSequence?): Boolean = !input.isNullOrEmpty() && RegexInfo.isEmail(input)

    @JvmStatic
    fun isEmailMasked(input: CharSequence?): Boolean =
        !input.isNullOrEmpty() && EMAIL_MASKED.matcher(input).matches()

    @JvmStatic
    fun isURL(input: CharSequence?): Boolean = !input.isNullOrEmpty() && RegexInfo.isURL(input)
}
