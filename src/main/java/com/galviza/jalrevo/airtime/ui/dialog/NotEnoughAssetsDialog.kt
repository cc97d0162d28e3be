/*
 * Shows a bottom dialog warning that the balance is under a given amount, showing the user's
 * normalized phone number as the account to fund and letting the user copy it. initViews binds the
 * layout, fills the title and message with colored spans, wires both buttons and logs a view
 * event. Both buttons go through companion handlers that call copy(), which puts the number on the
 * clipboard and dismisses, then log a click event. The transaction type from transType() tags
 * every event and must be set before initViews runs.
 */
package com.galviza.jalrevo.airtime.ui.dialog

import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.util.StatisticsUtil
import util.applyFontByName
import util.formatCurrencyNoDecimals
import util.normalizePhoneNumber

import android.content.Context
import android.view.View

import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.databinding.QtDialogNotEnoughAssetsForTopUpBinding
import com.galviza.jalrevo.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils

class NotEnoughAssetsDialog(context: Context?, private val amount: Long) :
    BaseDialog(context, LayoutRes.qt_dialog_not_enough_assets_for_top_up) {

    /**
     * Null until initViews binds the root view, so every access goes through a safe call.
     */
    private var binding: QtDialogNotEnoughAssetsForTopUpBinding? = null
    /**
     * Reading this before transType() is called throws, because lateinit has no default value.
     */
    private lateinit var mTransType: String

    /**
     * Returns the same dialog so the type can be chained onto the constructor before showing.
     */
    fun transType(transType: String): NotEnoughAssetsDialog {
        this.mTransType = transType
        return this
    }

    /**
     * Copies the same normalized number that initViews shows, so the clipboard matches the text on
     * screen.
     */
    fun copy() {
        ClipboardUtils.copyText(BaseApplication.get().user.phoneNumber.normalizePhoneNumber())
        dismiss()
    }

    override fun initViews() {
        showAtBottom(window)
        val user = BaseApplication.get().user
        val phoneNum = user?.phoneNumber.normalizePhoneNumber()
        // The binding is built on the view with the rootView id that the base dialog inflated, not
        // by inflating a new layout.
        binding = QtDialogNotEnoughAssetsForTopUpBinding.bind(findViewById<View>(ViewIds.rootView))
        binding?.run {
            this.tvAccountCopy.setOnClickListener { onCopyClick(this@NotEnoughAssetsDialog, it) }
            this.tvAccountCopy.text = phoneNum
            this.tvAccountCopy.applyFontByName("fonts/JalreVoNum-Bold.ttf")

            this.btnContinue.setOnClickListener { onCopyToAddClick(this@NotEnoughAssetsDialog, it) }
        }


        // The same formatted string goes into the title and the view event's element_details, so
        // both show the same amount.
        val amountS = amount.formatCurrencyNoDecimals(isDefaultCurrency = true)
        binding?.tvTitle?.text = ScreenHelpers.appendJoined(
            " ",
            amountS,
            ScreenHelpers.newSpan("Available Balance Below ")
        ).setForegroundColor(
            colorInt(
                colorRes = ColorRes2.ppColorPrimary,
                context = context
            )
        ).create()
        // With SpanUtils each setForegroundColor colors only the segment appended just before it:
        // the failure-rate phrase gets the warning color, the last line gets the primary text
        // color, and the first segment keeps the default.
        binding?.tvMsg?.text =
            SpanUtils()
                .append("Your next top-up has a ")
                .append("99% failure rate!").setForegroundColor(
                    colorInt(
                        colorRes = ColorRes2.ppColorWarning,
                        context = context
                    )
                )
                .append("\nAdd money to boost success. Your Acme Account No:")
                .setForegroundColor(
                    colorInt(
                        colorRes = ColorRes2.ppColorTextPrimary,
                        context = context
                    )
                )
                .create()

        // Logged once per initViews call, after the texts are set; it reads mTransType, so an
        // unset type fails here.
        StatisticsUtil.getInstance()
            .trackViewEvent(
                ViewEvent(
                    "PP_NotEnoughAssetsDialog"
                ).add("element_name", mTransType
                ).add("element_details", amountS)
            )
    }

    companion object {
        /**
         * Static and given the dialog explicitly, so the click lambdas only pass the dialog and
         * the clicked view.
         */
        @JvmStatic
        fun onCopyClick(dialog: NotEnoughAssetsDialog, view: View?) = with(dialog) {
            copy()
            StatisticsUtil.getInstance()
                .trackClickEvent(
                    ClickEvent(
                        "PP_NotEnoughAssetsDialog_CopyClick"
                    ).add(
                        "element_name",
                        mTransType
                    )
                )
        }

        @JvmStatic
        fun onCopyToAddClick(dialog: NotEnoughAssetsDialog, view: View?) = with(dialog) {
            // Does the same as the copy handler; only the event name differs, so analytics can
            // tell the two buttons apart.
            copy()
            StatisticsUtil.getInstance()
                .trackClickEvent(
                    ClickEvent(
                        "PP_NotEnoughAssetsDialog_CopyToAddClick"
                    ).add(
                        "element_name",
                        mTransType
                    )
                )
        }
    }
}
