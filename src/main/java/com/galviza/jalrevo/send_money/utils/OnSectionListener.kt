package com.galviza.jalrevo.send_money.utils

/** A list row that is filed under a section. */
interface OnSectionListener {

    fun getSection(): String?
}
