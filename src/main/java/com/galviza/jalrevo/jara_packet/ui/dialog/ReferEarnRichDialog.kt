/*
 * Specialises RichTextDialog for a set of numbered reward and withdrawal states. The type given at
 * construction decides, in initViews, which top image, title and action labels are applied and
 * which analytics dialog-screen event is recorded. Exactly one branch runs, after the base class's
 * own initViews. Anything a branch does not set stays as the base dialog arranged it. A type
 * outside the companion's values changes nothing beyond the base setup.
 */
package com.galviza.jalrevo.jara_packet.ui.dialog

import android.content.Context
import com.galviza.jalrevo.custom_view.Strings
import app.resources11.DrawableRes2
import app.resources11.StringRes2
import app.util.StatisticsUtil as Analytics

/**
 * type is compared against the RE_TYPE constants below; confirmInterface is passed unchanged to
 * RichTextDialog, and this class never calls it itself.
 */
class ReferEarnRichDialog(
    context: Context,
    val type: Int,
    val confirmInterface: RichTextDialog.ConfirmInterface,
) :
    RichTextDialog(
        context,
        confirmInterface
    ) {
    override fun initViews() {
        // The base initialisation runs first so the type-specific setters below are applied on top
        // of it rather than being overwritten by it.
        super.initViews()
        // The if-else chain tests the types in a different order from their numeric values; types
        // 2, 4 and 8 set views without recording any analytics event.
        if (type == RE_TYPE_UPGRADE) {
            //show upgrade dialog
            Analytics.getInstance()
                .trackClickElement(
                    "event_track_dialog_screen",
                    "Reward Upgrade",
                    ""
                )
            setTopImageView(DrawableRes2.jp_cash_dialog_top_upgrade)
            setTitle(context.getString(StringRes2.jp_reward_upgrade))
        } else if (type == RE_TYPE_WITHDRAW_SUCC) {
            setTopImageView(DrawableRes2.jp_cash_dialog_top_withdraw_succ)
            setTitle(context.getString(StringRes2.jp_congratulations))
            val viewNow = context.getString(StringRes2.jp_view_now)
            val cancel = context.getString(StringRes2.jp_claim_more)
            // Withdraw success supplies two labels, view now first and claim more second; type 9
            // below uses the same shape with a rate label second.
            setActionName(viewNow, cancel)
        } else if (type == RE_TYPE_WITHDRAW_SUCC_RATE) {
            Analytics.getInstance()
                .trackClickElement(
                    "event_track_dialog_screen",
                    "Withdraw Success-rate",
                    ""
                )
            setTopImageView(DrawableRes2.jp_cash_dialog_top_withdraw_succ)
            setTitle(context.getString(StringRes2.jp_congratulations))
            val viewNow = context.getString(StringRes2.jp_view_now)
            val cancel = context.getString(StringRes2.jp_rate_jalrevo)
            setActionName(viewNow, cancel)
        } else if (type == RE_TYPE_WITHDRAW_FAIL_RISK) {
            Analytics.getInstance()
                .trackClickElement(
                    "event_track_dialog_screen",
                    "Withdraw Failed",
                    ""
                )
            setTopImageView(DrawableRes2.jp_cash_dialog_top_fail)
            setTitle(context.getString(StringRes2.jp_withdraw_failed))
            val cancel = context.getString(Strings.cv_close)
            // An empty first label is passed, so only the close text is supplied as an action name
            // for the failure case.
            setActionName("", cancel)
        } else if (type == RE_TYPE_RETAIN) {
            setTopImageView(DrawableRes2.jp_cash_dialog_top_retain)
            setTitle(context.getString(StringRes2.jp_dont_miss_out))
            // Here the first label passed is the maybe-later text and the second is the invite-now
            // text, despite the variable names.
            val viewNow = context.getString(StringRes2.jp_maybe_later_n)
            val cancel = context.getString(StringRes2.jp_invite_now_n)
            setActionName(viewNow, cancel)
        } else if (type == RE_TYPE_ENABLE_ORDER_DISABLE) {
            Analytics.getInstance()
                .trackClickElement(
                    "event_track_dialog_screen",
                    "Withdraw limit",
                    ""
                )
            setTopImageView(DrawableRes2.jp_cash_dialog_top_withdraw_unenable)
            val viewNow = context.getString(StringRes2.jp_invite_new_users_2)
            setActionName("", viewNow)
        } else if (type == RE_TYPE_ENALBE_ORDER_CONFIRM) {
            Analytics.getInstance()
                .trackClickElement(
                    "event_track_dialog_screen",
                    "Withdraw no limit",
                    ""
                )
            // Only the top image and the analytics event differ for this type; title and action
            // labels are left to the base dialog.
            setTopImageView(DrawableRes2.jp_cash_dialog_top_withdraw_enable)
        } else if (type == RE_TYPE_WITHDRAW_SUCC_BIND) {
            Analytics.getInstance().trackClickElement(
                "event_track_dialog_screen",
                "Withdraw Success-addcard",
                ""
            )
            setTopImageView(DrawableRes2.jp_cash_dialog_top_withdraw_bind)
            setTitle(context.getString(StringRes2.jp_congratulations))
        } else if (type == RE_TYPE_WITHDRAW_SUCC_COMMENT) {
            setTopImageView(DrawableRes2.jp_cash_dialog_top_withdraw_succ)
            setTitle(context.getString(StringRes2.jp_congratulations))
        } else if (type == RE_TYPE_WITHDRAW_MANUAL_REVIEW) {
            Analytics.getInstance()
                .trackClickElement(
                    "event_track_dialog_screen",
                    "Withdraw Processing",
                    ""
                )
            setTopImageView(DrawableRes2.jp_cash_dialog_top_processing)
            setTitle(context.getString(StringRes2.jp_processing))
        } else if (type == RE_TYPE_REAL_NAME_RATE) {
            Analytics.getInstance()
                .trackClickElement(
                    "event_track_dialog_screen",
                    "Withdraw Processing-resolve",
                    ""
                )
            setTopImageView(DrawableRes2.jp_cash_dialog_top_realname_rate)
            setTitle(context.getString(StringRes2.jp_processing))
        }
    }

    /**
     * Eleven distinct type codes, 1 to 11, which callers pass as type. A new code needs a matching
     * branch in initViews, otherwise the dialog shows only the base setup.
     */
    companion object {
        const val RE_TYPE_UPGRADE = 1
        const val RE_TYPE_WITHDRAW_SUCC = 2
        const val RE_TYPE_WITHDRAW_FAIL_RISK = 3
        const val RE_TYPE_RETAIN = 4
        const val RE_TYPE_ENABLE_ORDER_DISABLE = 5
        const val RE_TYPE_ENALBE_ORDER_CONFIRM = 6
        const val RE_TYPE_WITHDRAW_SUCC_BIND = 7
        const val RE_TYPE_WITHDRAW_SUCC_COMMENT = 8
        const val RE_TYPE_WITHDRAW_SUCC_RATE = 9
        const val RE_TYPE_WITHDRAW_MANUAL_REVIEW = 10
        const val RE_TYPE_REAL_NAME_RATE = 11
    }
}
