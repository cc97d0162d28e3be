package com.galviza.jalrevo.credit.bean.req

import android.os.Parcel
import android.os.Parcelable

class OcRouterDetail(
    val routeId: Int?,
    val routeName: String?,
    val routePath: String?,
    val tips: String?,
    val iconUrl: String?,
    val iconUrlV2: String? = null,
    /** The route's state (CreditStatus values); null when the server sends none. */
    val routeStatus: Int? = null,
    /** What the route's state means for the user, shown with a rejected or pending route. */
    val routeDesc: String? = null,
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them, and a missing routeId written
     * as -1 comes back as -1, not null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as Int?,
        parcel.readString(),
    )

    /**
     * The field order here must match the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // a missing routeId is written as -1
        dest.writeInt(routeId ?: -1)
        dest.writeString(routeName)
        dest.writeString(routePath)
        dest.writeString(tips)
        dest.writeString(iconUrl)
        dest.writeString(iconUrlV2)
        dest.writeValue(routeStatus)
        dest.writeString(routeDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up a Parcelable's creator by the name CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<OcRouterDetail> {
        override fun createFromParcel(parcel: Parcel): OcRouterDetail {
            return OcRouterDetail(parcel)
        }

        override fun newArray(size: Int): Array<OcRouterDetail?> {
            return arrayOfNulls(size)
        }
    }
}
