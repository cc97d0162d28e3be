/*
 * Holds one mutable, nullable switch flag that defaults to false when it is left out of the
 * constructor.
 */
package com.galviza.jalrevo.credit.bean.resp

class QueryFlexiPaymentViewSwitchBean(var dataSwitch: Boolean? = false)
