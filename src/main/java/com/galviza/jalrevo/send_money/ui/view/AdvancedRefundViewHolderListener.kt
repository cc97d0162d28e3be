/*
 * Single-method callback through which a countdown reports that it has reached its end.
 */
package com.galviza.jalrevo.send_money.ui.view

interface AdvancedRefundViewHolderListener {
    fun onAdvancedCountDownEnd()
}
