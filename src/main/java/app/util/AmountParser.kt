package app.util

/** Reads the numbers that come as text: rates, counters and ids. */
object AmountParser {

    /** "5.000" gives "5", "0.50" gives "0.5"; text that is no number gives "0". */
    @JvmStatic
    fun parse(text: String?): String = CommonUtils.formatNumber(text)

    @JvmStatic
    fun toDisplayAmount(text: String?): String = parse(text)

    /** 0 for empty or non-numeric text. */
    @JvmStatic
    fun parseInt(text: String?): Int = CommonUtils.parseInt(text)

    @JvmStatic
    fun parseLong(text: String?): Long = text?.trim()?.toLongOrNull() ?: 0L

    @JvmStatic
    fun parseAccountType(text: String?): Int = parseInt(text)
}
