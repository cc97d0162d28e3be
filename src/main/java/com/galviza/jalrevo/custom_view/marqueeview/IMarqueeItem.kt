package com.galviza.jalrevo.custom_view.marqueeview

/**
 * One message of a marquee: its text, and optionally an image and a text colour.
 */
interface IMarqueeItem {
    fun marqueeMessage(): CharSequence

    /**
     * Image shown before the message; empty for none.
     */
    fun getImgUrl(): String = ""

    /**
     * Text colour as an argb int; 0 keeps the marquee's own colour.
     */
    fun getTextColor(): Int = 0
}
