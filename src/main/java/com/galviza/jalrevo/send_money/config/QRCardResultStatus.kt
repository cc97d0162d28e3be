package com.galviza.jalrevo.send_money.config

import androidx.annotation.IntDef

/**
 * QR Card Result Status
 */
@IntDef(
    QRCardResultStatus.NOT_FOUND_CARD_INFO,
    QRCardResultStatus.LOST_CARD,
    QRCardResultStatus.DEACTIVATE_CARD,
    QRCardResultStatus.UNACTIVATED_CARD,
    QRCardResultStatus.OWN_CARD,
    QRCardResultStatus.SEND_MONEY,
)
/**
 * SOURCE retention drops the annotation from compiled code, so it only serves lint checks.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class QRCardResultStatus {
    /**
     * A new status needs an unused value and must also be listed in the IntDef above.
     */
    companion object {
        /** Can't find Card Information */
        const val NOT_FOUND_CARD_INFO = 1

        /** Lost Card */
        const val LOST_CARD = 3

        /** Deactivate Card */
        const val DEACTIVATE_CARD = 5

        /** Unactivated Card */
        const val UNACTIVATED_CARD = 7

        /** Transfer to own QR Card */
        const val OWN_CARD = 9

        /**Transfer */
        const val SEND_MONEY = 11
    }
}
