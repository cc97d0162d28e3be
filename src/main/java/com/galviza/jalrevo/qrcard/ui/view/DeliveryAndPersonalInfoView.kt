/*
 * A vertical compound view that renders an ApplyQrCardReq as two text blocks. One block holds the
 * applicant's name and phone numbers, the other holds the delivery address. Both texts are rebuilt
 * on every updateView call from the request's fields.
 */
package com.galviza.jalrevo.qrcard.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import aj.AppIdRes
import aj.AppLayoutRes
import com.galviza.jalrevo.qrcard.bean.req.ApplyQrCardReq

class DeliveryAndPersonalInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(AppLayoutRes.qr_delivery_and_personal_info, this)
    }

    fun updateView(req: ApplyQrCardReq?) {
        // A null request leaves both texts as they were.
        req?.run {
            findViewById<TextView>(AppIdRes.tvPersonalInformation).text = java.lang.StringBuilder().apply {
                // A non-empty reserve mobile changes the layout. For example, area 234, mobile 801
                // and reserve 802 give "+234 801 (Primary)" and then "+234 802 (Secondary)".
                // Without a reserve mobile there is just one untagged "+234 801" line.
                val hasReserveMobile = !TextUtils.isEmpty(consigneeReserveMobile)
                // String.format prints a null name field as the text null.
                append(
                    String.format(
                        "%s %s", firstName, lastName,
                    )
                )
                append("\n")
                if (hasReserveMobile) {
                    append(
                        String.format(
                            "+%s %s (Primary)",
                            mobileAreaNo,
                            consigneeMobile,
                        )
                    )
                } else {
                    append(
                        String.format(
                            "+%s %s",
                            mobileAreaNo,
                            consigneeMobile,
                        )
                    )
                }
                // The secondary line uses reserveMobileAreaNo, not mobileAreaNo, so the two
                // numbers can have different area codes.
                if (hasReserveMobile) {
                    append("\n")
                    append(
                        String.format(
                            "+%s %s (Secondary)",
                            reserveMobileAreaNo,
                            consigneeReserveMobile,
                        )
                    )
                }
            }

            findViewById<TextView>(AppIdRes.tvDeliveryInfo).text = java.lang.StringBuilder().apply {
                // The address is appended with no emptiness check, so it always forms the first
                // line.
                append(consigneeAddress)
                // The landmark gets its own line only when it is non-empty.
                if (!TextUtils.isEmpty(landmark)) {
                    append("\n")
                    append(landmark)
                }
                append("\n")
                // City, LGA and state share the last line, separated by single spaces. A null
                // field appears as the text null, because StringBuilder appends null that way.
                append(consigneeCity).append(" ").append(consigneeLga).append(" ").append(consigneeState)
            }.toString()
        }
    }
}
