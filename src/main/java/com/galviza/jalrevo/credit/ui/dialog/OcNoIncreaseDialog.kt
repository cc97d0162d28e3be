/*
 * Shows a dialog for a limit that was not raised. It has one styled line built around
 * limitUpAmount and a button that jumps to the target given to the constructor. initViews builds
 * that line with SpanUtils, passes the builder through two helper calls together with the
 * change_rang view, and then wires the close image and the agree button. Agree jumps and then
 * dismisses, while close only dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import viewutil.ViewUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.blankj.utilcode.util.SpanUtils
import app.util.CommonUtils as AmountFormatter
import res.ResourceColors
import app.resources7.ResourceIds
import creditres.ResourceLayouts
import creditres.ResourceStrings
import app.jump.DrawableUtils as JumpRouter
import com.horcrux.svg.ScreenHelpers
import spans.EventPoster as SpanTextHelper

class OcNoIncreaseDialog(
    context: Context?,
    private val limitUpAmount: Long?,
    private val jumpType: String?,
    private val jumpPath: String?,
    private val jumpParams: String?
) : BaseDialog(context, ResourceLayouts.cs_oc_no_increase_dialog_layout) {

    private var mPosBtTxt: String? = null
    private var mTitle: String? = null

    fun setDialogTitle(title: String?) {
        this.mTitle = title
    }

    fun setPosBtTxt(posBtTxt: String?) {
        this.mPosBtTxt = posBtTxt
    }

    override fun initViews() {
        val changeRangView = findViewById<TextView>(ResourceIds.change_rang)
        // In SpanUtils each style call applies to the text appended just before it. So the leading
        // string gets gray2, and only the amount, prefixed by a space, is bold. A null
        // limitUpAmount is shown as the formatted 0.
        SpanUtils()
            .append(mContext.getString(ResourceStrings.cs_oc_keep_using))
            .setForegroundColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes.text_color_gray2
                )
            )
            .append(' ' + AmountFormatter.formatAmount(limitUpAmount ?: 0L, true))
            .setBold()
            .run {
                // Each run block receives the previous result as this. The builder goes to
                // colorLastAndAppend with the main color and the literal " (up to)", and whatever
                // that returns goes to setSpanText with gray2 and the target view.
                ScreenHelpers.colorLastAndAppend(
                    mContext,
                    ResourceColors.cs_oc_main_color,
                    this,
                    " (up to)"
                )
            }
            .run {
                SpanTextHelper.setSpanText(
                    mContext,
                    ColorRes.text_color_gray2,
                    this,
                    changeRangView
                )
            }

        // A null or empty label keeps the button text from the layout.
        if (!TextUtils.isEmpty(mPosBtTxt)) {
            findViewById<Button>(ResourceIds.agree_bt).text = mPosBtTxt
        }
        ViewUtils.setClickListener(
            findViewById<ImageView>(ResourceIds.close_dialog_img)
        ) { onCloseClick(this, it) }
        ViewUtils.setClickListener(
            findViewById<Button>(ResourceIds.agree_bt)
        ) { onAgreeClick(this, it) }
    }

    companion object {
        @JvmStatic
        fun onCloseClick(dialog: OcNoIncreaseDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onAgreeClick(dialog: OcNoIncreaseDialog, view: View) {
            JumpRouter.jump(dialog.jumpType, dialog.jumpPath, dialog.jumpParams, null)
            dialog.dismiss()
        }
    }
}
