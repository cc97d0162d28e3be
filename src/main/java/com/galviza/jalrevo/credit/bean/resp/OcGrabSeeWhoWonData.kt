/*
 * Turns a winner's head image and nickname into an IMarqueeItem for marquee display.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.custom_view.marqueeview.IMarqueeItem

data class OcGrabSeeWhoWonData(
    val headImage: String,
    val nickName: String,
) : IMarqueeItem {
    override fun getImgUrl(): String = headImage

    override fun marqueeMessage(): CharSequence {
        // The ₦200 amount is fixed text, the same for every entry.
        return "$nickName got ₦200 just now!"
    }
}
