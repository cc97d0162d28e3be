/*
 * Holds a non-null popup flag and a nested BusinessInfo that carries creditQuota as a Long.
 */
package com.galviza.jalrevo.credit.bean.resp

class QueryPopUpsBean(
    var popUp: Boolean,
    var businessInfo: BusinessInfo,
) {
    class BusinessInfo(var creditQuota: Long)
}
