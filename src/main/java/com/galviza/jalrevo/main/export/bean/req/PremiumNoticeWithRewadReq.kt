/*
 * Request with one nullable list of strings, null until assigned.
 */
package com.galviza.jalrevo.main.export.bean.req

class PremiumNoticeWithRewadReq {
    @JvmField var benefitNotShow: List<String>? = null
}
