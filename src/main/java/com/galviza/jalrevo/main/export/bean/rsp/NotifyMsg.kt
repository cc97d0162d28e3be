/*
 * Carries one notification for a marquee view and can travel in a Parcel; its content is the
 * scrolling text, notifyType picks the colour, and equality rests on orderId alone.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.galviza.jalrevo.custom_view.marqueeview.IMarqueeItem

/**
 * notifyType 2：红色
 */
data class NotifyMsg(val notifyContent:String?,val orderId:String?,val notifyType:Int) :Parcelable,IMarqueeItem{

    /**
     * Reads in the same order writeToParcel writes: content, orderId, then type; changing one
     * order without the other misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    /**
     * Messages with the same orderId are equal even if content or type differ; two null orderIds
     * match, and hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotifyMsg

        if (orderId != other.orderId) return false

        return true
    }

    override fun hashCode(): Int {
        return orderId?.hashCode() ?: 0
    }

    override fun marqueeMessage(): CharSequence {
        return notifyContent ?: ""
    }

    /**
     * Type 2 gives red text; any other value gives the dark default.
     */
    override fun getTextColor(): Int {
        if (notifyType == 2){
            return Color.parseColor("#fe5455")
        }
        return Color.parseColor("#202426")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(notifyContent)
        parcel.writeString(orderId)
        parcel.writeInt(notifyType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotifyMsg> {
        override fun createFromParcel(parcel: Parcel): NotifyMsg {
            return NotifyMsg(parcel)
        }

        override fun newArray(size: Int): Array<NotifyMsg?> {
            return arrayOfNulls(size)
        }
    }
}
