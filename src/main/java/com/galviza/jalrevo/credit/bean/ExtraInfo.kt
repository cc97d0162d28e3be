/*
 * Carries a nullable icon, its dark variant, a title and a subtitle.
 */
package com.galviza.jalrevo.credit.bean

class ExtraInfo(
    @JvmField val icon: String?, @JvmField val iconDark: String?, @JvmField val title: String?, @JvmField val subTitle: String?
)
