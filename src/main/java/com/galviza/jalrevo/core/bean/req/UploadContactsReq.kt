package com.galviza.jalrevo.core.bean.req

import kotlin.jvm.JvmField

class UploadContactsReq(
    @JvmField val scenes: String,
    @JvmField val batchNo: String? = null,
    @JvmField val contacts: MutableList<Contact>?,
    @JvmField val endFlag: Boolean = false,
    @JvmField val count: Int,
    @JvmField val uploadNode: String? = null,
    @JvmField val numberAddressBook: Int = 0,
    @JvmField val uploadNodeDetail: String? = null
) {
    class Contact(
        @JvmField val modify_time: Long = 0L,
        @JvmField var name: String = "",
        @JvmField var numbers: MutableList<Number>? = null,
        @JvmField var starred: Int = 0
    ) {

        /**
         * As a data class, two entries with the same number text and type compare equal.
         */
        data class Number(
            var number: String = "",
            @JvmField val number_type: Int = 0
        )
    }
}
