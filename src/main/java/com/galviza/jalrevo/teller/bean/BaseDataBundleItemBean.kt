/*
 * Abstract base that gives every subclass a nullable itemType starting at 0.
 */
package com.galviza.jalrevo.teller.bean

abstract class BaseDataBundleItemBean {
    var itemType: Int? = 0
}
