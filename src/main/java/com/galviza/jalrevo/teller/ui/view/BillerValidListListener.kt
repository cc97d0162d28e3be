package com.galviza.jalrevo.teller.ui.view

/**
 * Told the ids of the billers a coupon is valid for (null when it names none).
 */
fun interface BillerValidListListener {
    fun onBillerValidList(ids: MutableList<String>?)
}
