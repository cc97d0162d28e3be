package com.galviza.jalrevo.account.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One account-history question of the security check: the question, its answers to pick from,
 * and whether more than one answer may be picked.
 */
@Parcelize
class AccountHistoryListRsp(
    @JvmField var questionId: String? = null,
    @JvmField var question: String? = null,
    @JvmField var multiSelect: Boolean = false,
    @JvmField var itemList: List<ItemListBean>? = null
) : Parcelable {

    @Parcelize
    class ItemListBean(
        @JvmField var itemId: Long = 0L,
        @JvmField var itemName: String? = null,
        @JvmField var check: Boolean = false
    ) : Parcelable
}
