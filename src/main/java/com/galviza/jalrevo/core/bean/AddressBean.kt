/*
 * Immutable address record passed between Android components through a Parcel. The primary
 * constructor sets its sixteen fields once. The Parcel constructor reads them back in the same
 * order writeToParcel writes them, and CREATOR lets the platform rebuild instances from a Parcel.
 * Reads and writes must keep the same order and types, since a Parcel stores no field names and a
 * mismatch shifts every later value.
 */
package com.galviza.jalrevo.core.bean

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

class AddressBean : Parcelable {
    @JvmField val area: String?
    @JvmField val areaCode: Int
    @JvmField val city: String? //城市
    @JvmField val cityCode: Int //城市码
    @JvmField val defalutFlag: Boolean
    @JvmField val email: String?
    @JvmField val externalAreaCode: String?
    @JvmField val firstName: String?
    @JvmField val id: Long
    @JvmField val lastName: String?
    @JvmField val memberId: String?
    @JvmField val phone: String?
    @JvmField val stateName: String? //州
    @JvmField val stateNameCode: Int
    @JvmField val street: String?
    @JvmField val fullAddressInfo: String?

    constructor(
        area: String?,
        areaCode: Int,
        city: String?,
        cityCode: Int,
        defalutFlag: Boolean,
        email: String?,
        externalAreaCode:String?,
        firstName:String?,
        id: Long,
        lastName: String?,
        memberId: String?,
        phone: String?,
        stateName: String?,
        stateNameCode: Int,
        street: String?,
        fullAddressInfo: String?,
    ) {
        this.area = area
        this.areaCode = areaCode
        this.city = city
        this.cityCode = cityCode
        this.defalutFlag = defalutFlag
        this.email = email
        this.externalAreaCode=externalAreaCode
        this.firstName=firstName
        this.id = id
        this.lastName = lastName
        this.memberId = memberId
        this.phone = phone
        this.stateName = stateName
        this.stateNameCode = stateNameCode
        this.street = street
        this.fullAddressInfo=fullAddressInfo
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field has to be added at
     * the same position in both places.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
    )

    open override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so the nullable String fields come
        // back as null.
        parcel.writeString(area)
        parcel.writeInt(areaCode)
        parcel.writeString(city)
        parcel.writeInt(cityCode)
        // The Boolean goes out as byte 1 or 0, and the Parcel constructor reads any nonzero byte
        // back as true.
        parcel.writeByte(if (defalutFlag) 1 else 0)
        parcel.writeString(email)
        parcel.writeString(externalAreaCode)
        parcel.writeString(firstName)
        parcel.writeLong(id)
        parcel.writeString(lastName)
        parcel.writeString(memberId)
        parcel.writeString(phone)
        parcel.writeString(stateName)
        parcel.writeInt(stateNameCode)
        parcel.writeString(street)
        parcel.writeString(fullAddressInfo)
    }

    /**
     * Returns 0, meaning the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressBean> {
        override fun createFromParcel(parcel: Parcel): AddressBean {
            return AddressBean(parcel)
        }

        /**
         * Returns a null-filled array of the requested size for the platform to fill.
         */
        override fun newArray(size: Int): Array<AddressBean?> {
            return arrayOfNulls(size)
        }
    }
}
