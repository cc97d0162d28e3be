/*
 * Wraps a single nullable language type string and has no other fields.
 */
package com.galviza.jalrevo.credit.bean.req

class PersonalInfo(
    /* app语言   英语：en、印尼：in*/
    val languageType: String?,
)
