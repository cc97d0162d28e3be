/*
 * Wraps a list of local contacts in a CommonResult response. Each contact is a data class that
 * also implements SectionEntity and OnSectionListener, so one list can mix header rows and contact
 * rows.
 */
package com.galviza.jalrevo.send_money.bean.resp

import android.text.TextUtils
import com.chad.library.adapter.base.entity.SectionEntity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.utils.OnSectionListener

class LocalContactsResp : CommonResult() {
    var data: List<LocalContactBean>? = null

    data class LocalContactBean(
        var memberId: String? = null,
        var fullName: String? = null,
        var phone: String? = null,
        var headPortrait: String? = null,
        var createTime: Long? = null,
        var updateTime: Long? = null,
        var isJalrevo: Boolean? = null,
        var header: String? = null
    ) : SectionEntity, OnSectionListener {
        /**
         * A row counts as a header only when header is neither null nor an empty string.
         */
        override val isHeader: Boolean
            get() = !TextUtils.isEmpty(
                header
            )

        /**
         * The section value is the contact's fullName, which may be null.
         */
        override fun getSection(): String? {
            return fullName
        }
    }
}
