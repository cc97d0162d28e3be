/*
 * Account entry for a multi-item list adapter that is also Serializable.
 */
package com.galviza.jalrevo.send_money.bean.resp

import android.text.TextUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

class PosterAccountBean : MultiItemEntity, Serializable {
    var accountName: String? = null
    var bizId: String? = null
    var phoneNumber: String? = null
    var mappingAccountNo: String? = null

    var accountType: Int? = null

    var isMerchant = false

    /**
     * Computed on each read: a null or empty mappingAccountNo gives PAY_ME_TYPE_EMPTY (0), and any
     * other value gives PAY_ME_TYPE_NORMAL (1).
     */
    override val itemType: Int
        get() = if (!TextUtils.isEmpty(mappingAccountNo)) PAY_ME_TYPE_NORMAL else PAY_ME_TYPE_EMPTY

    companion object {
        const val PAY_ME_TYPE_EMPTY = 0
        const val PAY_ME_TYPE_NORMAL = 1

        /**
         * These are separate from the item-type constants; itemType never reads them.
         */
        const val PAY_ME_ACCOUNT_TYPE_NORMAL = 0
        const val PAY_ME_ACCOUNT_TYPE_SUB = 1
        const val PAY_ME_ACCOUNT_TYPE_MERCHANT = 2
    }
}
