/*
 * Marker annotation for value parameters, fields and functions; with SOURCE retention it does not
 * appear in compiled classes.
 */
package com.galviza.jalrevo.core.annotation

@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.FIELD,
    AnnotationTarget.FUNCTION
)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class TransTypeAnnotation
