/*
 * Row data for phone-number suggestions: number, name, time and tag, all nullable.
 */
package com.galviza.jalrevo.custom_view.input

interface InputMobileImpl {
    val phoneNumber: String?
    val phoneName: String?
    val time: String?
    val tag: String?
}
