package com.galviza.jalrevo.valrebex.ui.fragment

/**
 * The congratulations dialog's "view all" action on [OldUserWelvaRoFragment]: kind 0 shows the
 * page's matured plans tab (tab 1).
 */
class CongratulationsLeftClick(private val fragment: OldUserWelvaRoFragment, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> fragment.getTabLayout()?.getTabAt(1)?.select()
        }
    }
}
