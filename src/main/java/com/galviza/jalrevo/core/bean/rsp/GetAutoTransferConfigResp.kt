/*
 * Auto-transfer settings that can pass between Android components as a Parcelable. The eight
 * constructor values and the mutable autoTransferWebUrl are written in a fixed order and read back
 * in that same order, so the Parcel constructor and writeToParcel must always change together.
 */
package com.galviza.jalrevo.core.bean.rsp

import android.os.Parcel
import android.os.Parcelable

class GetAutoTransferConfigResp(
    @JvmField var isAutoTransfer: Int,
    @JvmField val agreementUrl: String?,
    @JvmField val isWhitelistUser: Int,
    @JvmField val isOpen: Boolean,
    @JvmField val autoTransferIntroduceUrl: String?, // 自动转账介绍
    @JvmField val darkAutoTransferIntroduceUrl: String?, // 自动转账介绍
    @JvmField val reserveSet: Int,
    @JvmField val reserveAmount: Long
) : Parcelable {
    /** The auto-save introduction web page ("learn more"). */
    @JvmField var autoTransferWebUrl: String? = null

    /**
     * Reads fields in exactly the order writeToParcel wrote them, and any nonzero byte for isOpen
     * becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readLong()
    ) {
        // autoTransferWebUrl is not a constructor parameter, so it is read last, after the primary
        // constructor has run.
        autoTransferWebUrl = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(isAutoTransfer)
        parcel.writeString(agreementUrl)
        parcel.writeInt(isWhitelistUser)
        // isOpen is stored as one byte: 1 for true and 0 for false.
        parcel.writeByte(if (isOpen) 1 else 0)
        parcel.writeString(autoTransferIntroduceUrl)
        parcel.writeString(darkAutoTransferIntroduceUrl)
        parcel.writeInt(reserveSet)
        parcel.writeLong(reserveAmount)
        parcel.writeString(autoTransferWebUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery can find it; createFromParcel delegates
     * to the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<GetAutoTransferConfigResp> {
        override fun createFromParcel(parcel: Parcel): GetAutoTransferConfigResp {
            return GetAutoTransferConfigResp(parcel)
        }

        override fun newArray(size: Int): Array<GetAutoTransferConfigResp?> {
            return arrayOfNulls(size)
        }
    }
}
