/*
 * Marquee item built from a member's payout record: it supplies an avatar image URL and a one-line
 * message.
 */
package com.galviza.jalrevo.credit.bean.resp

import spans.EventPoster
import app.util.CommonUtils
import com.galviza.jalrevo.custom_view.marqueeview.IMarqueeItem

class OcMarqueeData (
    val amount : Long,
    val headImage : String,
    val memberId : String,
    val nickName : String
) : IMarqueeItem {
    override fun getImgUrl(): String = headImage ?: ""

    /**
     * Joins the nickname, a naira sign with the formatted integer part of the amount, and a
     * closing phrase.
     */
    override fun marqueeMessage(): CharSequence {
        return EventPoster.joinParts(nickName, " got ₦", CommonUtils.formatAmountIntegerPart(amount), " just now!")
    }
}
