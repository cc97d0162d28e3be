package com.galviza.jalrevo.util

import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * 判断并解码经 URL 编码的链接。
 */
object UrlCoderUtil {

    private val ENCODED = Pattern.compile("%[0-9a-fA-F]{2}")

    /** 含有 %XX 形式的转义即视为已编码。 */
    @JvmStatic
    fun hasEnCode(text: String?): Boolean = !text.isNullOrEmpty() && ENCODED.matcher(text).find()

    /** UTF-8 解码；无法解码时原样返回。 */
    @JvmStatic
    fun decode(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return try {
            URLDecoder.decode(text, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            text
        } catch (e: IllegalArgumentException) {
            text
        }
    }
}
