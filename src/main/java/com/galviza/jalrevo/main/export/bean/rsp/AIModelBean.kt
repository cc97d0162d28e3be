/*
 * Holds a model's name, code, two file URLs and single-face tips. It writes all five nullable
 * strings to a Parcel so that instances can be rebuilt through the CREATOR companion.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import android.os.Parcel
import android.os.Parcelable

class AIModelBean(
    var modelName: String?,
    var modelCode: String?,
    var rawFileUrl: String?,
    var fileUrl: String?,
    var singleFaceTips: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Fields are written in constructor order, and the parcel constructor reads them back by
     * position. Reordering either side puts values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modelName)
        parcel.writeString(modelCode)
        parcel.writeString(rawFileUrl)
        parcel.writeString(fileUrl)
        parcel.writeString(singleFaceTips)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AIModelBean> {
        override fun createFromParcel(parcel: Parcel): AIModelBean {
            return AIModelBean(parcel)
        }

        override fun newArray(size: Int): Array<AIModelBean?> {
            return arrayOfNulls(size)
        }
    }

}
