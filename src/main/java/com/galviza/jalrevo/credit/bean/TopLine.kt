/*
 * Read-only nullable colour string and height, exposed to Java as fields.
 */
package com.galviza.jalrevo.credit.bean

class TopLine(@JvmField val color: String?, @JvmField val height: Float?)
