/*
 * Wraps one address string, which Java sees as a public field.
 */
package com.galviza.jalrevo.core.bean.rsp

class ShippingAddress(@JvmField val fullAddressInfo: String)
