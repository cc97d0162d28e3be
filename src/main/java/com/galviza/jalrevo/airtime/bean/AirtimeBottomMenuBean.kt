/*
 * Mutable holder for one menu entry's text fields, with paired plain and dark variants of icon and
 * corner mark; every field starts null.
 */
package com.galviza.jalrevo.airtime.bean

class AirtimeBottomMenuBean {
   var code: String? = null
   var title: String? = null
   var subhead: String? = null
   var icon: String? = null
   var darkIcon: String? = null
   var androidLink: String? = null
   var cornerMark: String? = null
   var darkCornerMark: String? = null
}
