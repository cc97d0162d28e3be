/*
 * Pairs a nullable sign type with a nullable sign status.
 */
package com.galviza.jalrevo.credit.bean.resp

class SignItem(val signType: Int?, val signStatus: Int?)
