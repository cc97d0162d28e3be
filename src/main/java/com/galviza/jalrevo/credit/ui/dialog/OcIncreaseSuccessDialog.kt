/*
 * Shows the result of a credit limit change, choosing an increase or a decrease look from the sign
 * of mAmount. The amount, the start-to-end range and a bottom tip are filled from constructor
 * values. The completeTask flag drives three things together: it hides the bottom tip, switches
 * the button's default label, and stops the agree handler from jumping to the target built from
 * jumpType, jumpPath and jumpParams. A label set through setPosBtTxt replaces either default. Both
 * clicks dismiss the dialog.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import viewutil.ViewUtils
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.util.CommonUtils as AmountFormatter
import com.galviza.jalrevo.core.util.ImageLoader
import app.resources7.DrawableIds as ResourceDrawables
import app.resources7.ResourceIds
import creditres.ResourceLayouts
import creditres.ResourceStrings
import app.jump.DrawableUtils as JumpRouter
import kotlin.math.abs

class OcIncreaseSuccessDialog(
    context: Context?,
    private val mAmount: Long?,
    private val startAmount: Long?,
    private val endAmount: Long?,
    private val jumpType: String?,
    private val jumpPath: String?,
    private val jumpParams: String?,
    private val creditLimit: Long?,
    private val completeTask: Boolean = false
) : BaseDialog(context, ResourceLayouts.cs_oc_increase_success_dialog_layout) {

    private var mTitle: String? = null
    private var mPosBtTxt: String? = null

    fun setDialogTitle(title: String?) {
        this.mTitle = title
    }

    fun setPosBtTxt(posBtTxt: String?) {
        this.mPosBtTxt = posBtTxt
    }

    override fun initViews() {
        // A null mAmount counts as 0 and so takes the increase branch, showing '+' followed by the
        // formatted zero. Only a strictly negative amount gets the decrease look.
        if ((mAmount ?: 0L) >= 0L) {
            // The increase image is loaded through ImageLoader from a URL built from the relative
            // path, with a bundled drawable passed alongside. The decrease branch sets a bundled
            // drawable directly.
            ImageLoader.loadImage(
                findViewById<ImageView>(ResourceIds.close_avatar_img),
                ImageLoader.buildImageUrl("/cs_oc_increase_success_img.webp"),
                ResourceDrawables.cs_oc_increase_success_img
            )
            findViewById<TextView>(ResourceIds.close_title_tv).text =
                '+' + (AmountFormatter.formatAmount(mAmount ?: 0L, true))

            findViewById<TextView>(ResourceIds.close_content_tv).text =
                mContext.getString(ResourceStrings.cs_oc_increase_dialog_title)
            findViewById<ImageView>(ResourceIds.increase_dialog_bg_img).setImageResource(
                ResourceDrawables.cs_oc_increase_dialog_bg
            )

            // A null start or end amount is formatted as 0 in the range text.
            findViewById<TextView>(ResourceIds.change_rang).text =
                mContext.getString(
                    ResourceStrings.csTotal_increased_rang,
                    AmountFormatter.formatAmount(startAmount ?: 0L, true),
                    AmountFormatter.formatAmount(endAmount ?: 0L, true)
                )
        } else {
            findViewById<ImageView>(ResourceIds.close_avatar_img).setImageResource(
                ResourceDrawables.cs_oc_decrease_success_img
            )
            // The sign is written by hand and abs removes it from the number. For example, -1200
            // is shown as '-' followed by formatAmount(1200, true), with no doubled minus.
            findViewById<TextView>(ResourceIds.close_title_tv).text =
                '-' + (AmountFormatter.formatAmount(abs(mAmount ?: 0L), true))

            findViewById<TextView>(ResourceIds.close_content_tv).text =
                mContext.getString(ResourceStrings.cs_oc_decrease_dialog_title)
            findViewById<ImageView>(ResourceIds.increase_dialog_bg_img).setImageResource(
                ResourceDrawables.cs_corner_20_bg_ffffff
            )

            findViewById<TextView>(ResourceIds.change_rang).text =
                mContext.getString(
                    ResourceStrings.csTotal_decreased_rang,
                    AmountFormatter.formatAmount(startAmount ?: 0L, true),
                    AmountFormatter.formatAmount(endAmount ?: 0L, true)
                )
        }
        // When creditLimit is null, the tip is formatted from 5000000 instead.
        findViewById<TextView>(ResourceIds.bottom_tips_tv).text =
            mContext.getString(
                ResourceStrings.cs_oc_keep_repaying, AmountFormatter.formatAmount(creditLimit ?: 5000000L, true)
            )

        // INVISIBLE, unlike GONE, keeps the tip's space in the layout.
        findViewById<TextView>(ResourceIds.bottom_tips_tv).visibility =
            if (completeTask) View.INVISIBLE else View.VISIBLE

        findViewById<Button>(ResourceIds.agree_bt).text =
            if (completeTask) mContext.getString(ResourceStrings.cs_oc_do_more_tasks) else
                mContext.getString(ResourceStrings.cs_oc_pay_with_flexi_now)

        // This runs after the completeTask default is set, so a non-empty custom label wins. A
        // null or empty label keeps the default.
        if (!TextUtils.isEmpty(mPosBtTxt)) {
            findViewById<Button>(ResourceIds.agree_bt).text = mPosBtTxt
        }
        ViewUtils.setClickListener(
            findViewById<ImageView>(ResourceIds.close_img)
        ) { onCloseClick(this, it) }
        ViewUtils.setClickListener(
            findViewById<Button>(ResourceIds.agree_bt)
        ) { onAgreeClick(this, it) }
    }

    companion object {

        const val INCREASE_OK_CARD = 6

        @JvmStatic
        fun onAgreeClick(dialog: OcIncreaseSuccessDialog, view: View) {
            // With completeTask true the button only closes the dialog. Otherwise the jump is made
            // first and the dialog is dismissed after it.
            if (!dialog.completeTask) {
                JumpRouter.jump(
                    dialog.jumpType,
                    dialog.jumpPath,
                    dialog.jumpParams,
                    null
                )
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun onCloseClick(dialog: OcIncreaseSuccessDialog, view: View) {
            dialog.dismiss()
        }
    }
}
