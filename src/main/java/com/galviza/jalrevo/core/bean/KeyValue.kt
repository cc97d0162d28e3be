/*
 * Pairs a text key with an Int value and an enabled flag; every argument has a default.
 */
package com.galviza.jalrevo.core.bean

class KeyValue(val key: String = "", val value: Int = -1, var isEnable: Boolean = true)
