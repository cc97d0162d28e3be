/*
 * Savings home-page response that can pass between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fourteen fields in the same order,
 * since a Parcel carries no field names. Lists go through each element type's CREATOR.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import android.os.Parcel
import android.os.Parcelable

class FinanceSavingsHomeResp(
    @JvmField val bizStatus:Int, // 业务状态
    @JvmField var memberStatus:Int, // 是否已加入会员
    @JvmField val savingStat: SavingStat?,
    @JvmField var notifyList: List<NotifyMsg>?,
    @JvmField val productList: List<SavingProduct>?,
    @JvmField val hotGoalList: List<SavingProduct>?, //热门目标产品列表
    @JvmField val allProductStatus: Int, //理财产品列表状态
    @JvmField val allGoalProductStatus:Int, //目标产品列表状态
    @JvmField val exclusiveList: List<SavingProduct>?, //专享产品列表数据
    @JvmField val exclusiveListTitle: String?, //专享产品列表标题
    @JvmField val cashBoxList: List<SavingProduct>?, // 存钱罐产品列表
    @JvmField var cashBoxShowContent: String?, // 现金盒子展示文案
    @JvmField var cashBoxInterestRateContent: String?, // 现金盒子-利率文案
    @JvmField val spendSaveShowContent: String? // 消费返现展示文案
): Parcelable {
    /**
     * Rebuilds the object by reading values by position in write order; for example, the fifth and
     * sixth reads fill productList and hotGoalList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(SavingStat::class.java.classLoader),
        parcel.createTypedArrayList(NotifyMsg),
        parcel.createTypedArrayList(SavingProduct),
        parcel.createTypedArrayList(SavingProduct),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(SavingProduct),
        parcel.readString(),
        parcel.createTypedArrayList(SavingProduct),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bizStatus)
        parcel.writeInt(memberStatus)
        // Writes the class name before the contents, so readParcelable can pick the matching
        // creator.
        parcel.writeParcelable(savingStat, flags)
        parcel.writeTypedList(notifyList)
        parcel.writeTypedList(productList)
        parcel.writeTypedList(hotGoalList)
        parcel.writeInt(allProductStatus)
        parcel.writeInt(allGoalProductStatus)
        parcel.writeTypedList(exclusiveList)
        parcel.writeString(exclusiveListTitle)
        parcel.writeTypedList(cashBoxList)
        parcel.writeString(cashBoxShowContent)
        parcel.writeString(cashBoxInterestRateContent)
        parcel.writeString(spendSaveShowContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Companion named CREATOR, exposed as the static field Android looks up when unparcelling this
     * class.
     */
    companion object CREATOR : Parcelable.Creator<FinanceSavingsHomeResp> {
        override fun createFromParcel(parcel: Parcel): FinanceSavingsHomeResp {
            return FinanceSavingsHomeResp(parcel)
        }

        override fun newArray(size: Int): Array<FinanceSavingsHomeResp?> {
            return arrayOfNulls(size)
        }
    }


}
