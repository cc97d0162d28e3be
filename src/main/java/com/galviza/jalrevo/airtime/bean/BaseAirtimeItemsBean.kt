/*
 * Shared base for airtime list items; itemType starts at 0 until a caller sets it.
 */
package com.galviza.jalrevo.airtime.bean

abstract class BaseAirtimeItemsBean {
    var itemType: Int? = 0
}
