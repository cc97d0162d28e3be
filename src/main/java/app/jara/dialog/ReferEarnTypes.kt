/*
 * Mirrors the dialog type codes of ReferEarnRichDialog as read-only Int properties. Each property
 * forwards to the matching constant of the same name there.
 */
package app.jara.dialog

import com.galviza.jalrevo.jara_packet.ui.dialog.ReferEarnRichDialog

/**
 * Refer & Earn dialog type constants.
 * Access RE_TYPE_* statically without instantiating ReferEarnRichDialog.
 */
object ReferEarnTypes {
    /**
     * These are custom getters with no backing field. Each access reads the dialog class's current
     * value instead of a copy stored when this object initialises.
     */
    val RE_TYPE_UPGRADE: Int get() = ReferEarnRichDialog.RE_TYPE_UPGRADE
    val RE_TYPE_WITHDRAW_SUCC: Int get() = ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC
    val RE_TYPE_REAL_NAME_RATE: Int get() = ReferEarnRichDialog.RE_TYPE_REAL_NAME_RATE
    val RE_TYPE_ENABLE_ORDER_DISABLE: Int get() = ReferEarnRichDialog.RE_TYPE_ENABLE_ORDER_DISABLE
    val RE_TYPE_ENALBE_ORDER_CONFIRM: Int get() = ReferEarnRichDialog.RE_TYPE_ENALBE_ORDER_CONFIRM
    val RE_TYPE_RETAIN: Int get() = ReferEarnRichDialog.RE_TYPE_RETAIN
    val RE_TYPE_WITHDRAW_SUCC_BIND: Int get() = ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_BIND
    val RE_TYPE_WITHDRAW_SUCC_RATE: Int get() = ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_RATE
    val RE_TYPE_WITHDRAW_FAIL_RISK: Int get() = ReferEarnRichDialog.RE_TYPE_WITHDRAW_FAIL_RISK
    val RE_TYPE_WITHDRAW_SUCC_COMMENT: Int get() = ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_COMMENT
    val RE_TYPE_WITHDRAW_MANUAL_REVIEW: Int get() = ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW
}
