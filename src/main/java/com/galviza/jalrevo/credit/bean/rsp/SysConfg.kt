/*
 * Groups a list of SysConfigValue entries under a keyType string; both may be null.
 */
package com.galviza.jalrevo.credit.bean.rsp

data class SysConfg(val keyType: String?, val values: List<SysConfigValue>?)
