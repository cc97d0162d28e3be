/*
 * Holds four optional fee reminder strings and moves them through an Android Parcel. writeToParcel
 * writes them in declaration order, and the Parcel constructor, reached through CREATOR, reads
 * them back in that same order, so both sequences must change together or values land in the wrong
 * fields.
 */
package com.galviza.jalrevo.core.bean.cashier

import android.os.Parcel
import android.os.Parcelable

/**
 * ```
 * Description:费用提示实体
 * ```
 */
data class FeeTips(
    var tipsText: String? = null,   //文本
    var tipsTitle: String? = null,  //标题
    var confirmPaymentTips: String? = null, //确认页提醒文案
    var showConfirmPaymentTipsFlag: String? = null //标识费用提醒文案是否显示
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tipsText)
        parcel.writeString(tipsTitle)
        parcel.writeString(confirmPaymentTips)
        parcel.writeString(showConfirmPaymentTipsFlag)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeeTips> {
        override fun createFromParcel(parcel: Parcel): FeeTips {
            return FeeTips(parcel)
        }

        override fun newArray(size: Int): Array<FeeTips?> {
            return arrayOfNulls(size)
        }
    }

}
