/*
 * Models one recipient as a list item that can also be a section header, so it can be used with
 * sectioned lists through SectionEntity and OnSectionListener. Every field is mutable and
 * nullable.
 */
package com.galviza.jalrevo.send_money.bean

import android.text.TextUtils
import com.chad.library.adapter.base.entity.SectionEntity
import com.galviza.jalrevo.send_money.utils.OnSectionListener

class RecipientBeanV2 : SectionEntity, OnSectionListener {
    var relationId: String? = null

    var relationshipPic: String? = null

    var relationshipDarkPic: String? = null

    var memberId: String? = null

    var headPortrait: String? = null
    var fullName: String? = null

    var transType: String? = null

    var jalreVoTag: String? = null

    var accountNo: String? = null

    var accountMark: String? = null

    var phone: String? = null

    var ppAccountNo: String? = null

    var favorite: Boolean? = null

    var label: String? = null
    var orderTime: Long? = null
    var orderTimeDesc: String? = null
    var header: String? = null
    var businessType: Int? = null

    var toFavoriteTip: String? = null

    /**
     * A header that is neither null nor zero-length makes this item a header row; otherwise it is
     * a normal recipient row.
     */
    override val isHeader: Boolean
        get() = !TextUtils.isEmpty(header)

    /**
     * The section key is fullName, so it is null whenever fullName is unset.
     */
    override fun getSection(): String? = fullName
}
