/*
 * Extends CommonResult with a mutable, non-null Boolean data field.
 */
package com.galviza.jalrevo.core.bean

class CommonBooleanResult(var data: Boolean) : CommonResult()
