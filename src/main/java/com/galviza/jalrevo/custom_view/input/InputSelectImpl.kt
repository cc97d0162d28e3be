/*
 * Row data for plain suggestions: a name, an optional hint and a tag, all nullable.
 */
package com.galviza.jalrevo.custom_view.input

interface InputSelectImpl {
    val itemName: String?
    val itemHint: String?
    val tag: String?
}
