/*
 * Builds a new FundTransactionHistoryFragment on every newInstance call; callers can only create
 * the factory through the DefaultConstructorMarker constructor.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import kotlin.jvm.internal.DefaultConstructorMarker

class FundTransactionHistoryFragmentFactory private constructor() {
    constructor(marker: DefaultConstructorMarker?) : this()

    fun newInstance(): FundTransactionHistoryFragment {
        return FundTransactionHistoryFragment()
    }
}
