package com.galviza.jalrevo.credit.ui.fragment

/**
 * Whether the account's card is the VIP (gold) card: card level 1, the level the page themes gold
 * with white text.
 */
fun OcMainFragment.isVipCard(): Boolean = velleLixData?.cardLevel == 1
