/*
 * Holder with no state whose newInstance returns a new UserWelvaRoTabFragment on every call.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import kotlin.jvm.internal.DefaultConstructorMarker

class UserWelvaRoTabCompanion private constructor() {

    constructor(marker: DefaultConstructorMarker?) : this()

    fun newInstance(): UserWelvaRoTabFragment {
        return UserWelvaRoTabFragment()
    }

}
