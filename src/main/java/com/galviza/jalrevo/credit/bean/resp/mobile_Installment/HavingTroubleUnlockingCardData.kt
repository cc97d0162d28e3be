/*
 * Holds the title, item style, light and dark icons, text and link for a help card with two
 * sections, phone lock and temporary unlock, all as nullable mutable strings.
 */
package com.galviza.jalrevo.credit.bean.resp.mobile_Installment

class HavingTroubleUnlockingCardData {
    var title: String? = null
    var itemStyle: String? = null
    var aboutPhoneLockIcon: String? = null
    var aboutPhoneLockIconDark: String? = null
    var aboutPhoneLock: String? = null
    var aboutPhoneLockLink: String? = null
    var aboutTemporaryUnlockIcon: String? = null
    var aboutTemporaryUnlockIconDark: String? = null
    var aboutTemporaryUnlock: String? = null
    var aboutTemporaryUnlockLink: String? = null
}
