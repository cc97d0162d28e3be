/*
 * Holds one guardian record for a minor. Every string field defaults to empty rather than null,
 * and validDate defaults to zero.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class MinorGuardianManagerResp(

    @JvmField var bvn: String? = "",
    @JvmField var phone: String? = "",
    @JvmField var firstName: String? = "",
    @JvmField var middleName: String? = "",
    @JvmField var lastName: String? = "",
    @JvmField var birthDate: String? = "",
    @JvmField var ninNumber: String? = "",
    @JvmField var relationType: String? = "",
    @JvmField var validDate:Long = 0
)
