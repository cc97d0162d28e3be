/*
 * Carries the details of one generated work and stores nine of its fields in an Android Parcel.
 * writeToParcel and the parcel constructor must handle the same fields in the same order. The
 * CREATOR companion rebuilds instances through that constructor.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import android.os.Parcel
import android.os.Parcelable

class AIGenerateImageDetailBean(

    var id: String?, //作品 ID

    var fileUrl: String?, //URL（含水印、压缩）
    var rawFileUrl: String?, //URL（无水印、原图）
    var modelName: String? = null, //模版名称
    var modelCode: String? = null, //模版编码

    var processStatus: Int?, //生成处理状态
    var gmtCreated: Long?, //生成时间
    var statusDesc: String? = null, //状态描述
    var itemType: Int?,   //作品类型
    var shareContent: String? = null,
    var taskList: MutableList<AIGenerateImageDetailTaskBean>? = null
) : Parcelable {

    // shareContent and taskList are not parcelled and keep their defaults
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    /**
     * The write order must match the read order in the parcel constructor exactly, because fields
     * are read back by position. Swapping two writeString calls would swap those fields on the
     * reading side without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(fileUrl)
        parcel.writeString(rawFileUrl)
        parcel.writeString(modelName)
        parcel.writeString(modelCode)
        // writeValue is used for the nullable numbers so that a null survives the round trip:
        // readValue then returns null, and the as? cast keeps it null.
        parcel.writeValue(processStatus)
        parcel.writeValue(gmtCreated)
        parcel.writeString(statusDesc)
        parcel.writeValue(itemType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AIGenerateImageDetailBean> {
        override fun createFromParcel(parcel: Parcel): AIGenerateImageDetailBean {
            return AIGenerateImageDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<AIGenerateImageDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
