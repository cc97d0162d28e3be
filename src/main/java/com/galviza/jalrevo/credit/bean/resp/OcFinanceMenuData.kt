/*
 * One finance menu item: light and dark icons, title, and mutable jump fields.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcFinanceMenuData(
    val icon: String?,
    val iconDark: String?,
    val title: String?,
    var jumpPath: String?,
    var jumpType: String?,
    var jumpParams: String?
)
