/*
 * Wraps PayType, an annotation for parameters, fields and functions that is kept only in source,
 * so reflection at runtime never sees it.
 */
package com.galviza.jalrevo.core.config

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention
import kotlin.annotation.Target

class PayMethodType {
    @MustBeDocumented
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
    annotation class PayType
}
