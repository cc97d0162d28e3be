/*
 * Extends CommonResult with a mutable, non-null Long data field.
 */
package com.galviza.jalrevo.core.bean

class CommonLongResult(var data: Long) : CommonResult()
