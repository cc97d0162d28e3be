/*
 * Announces a credit result in one of three layouts chosen by dialogType. Type 40 shows the limit
 * increase together with the reduced rate and the bottom section. Type 10 shows only the limit
 * increase. Any other value, including null, shows only the reduced rate. Null amounts and rates
 * fall back to 0. The "borrow again" button opens the home screen's finance tab, and the close
 * image dismisses.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import spans.EventPoster as TextSpanHelper
import viewutil.ViewUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.blankj.utilcode.util.SpanUtils
import common.AmountFormatter
import com.horcrux.svg.ScreenHelpers
import java.text.DecimalFormat
import kotlin.math.abs
import res.ResourceColors
import app.account.res.ResourceIds
import creditres.ResourceLayouts
import creditres.ResourceStrings
import csres.CsDrawables
import csres.CsStrings

class CLIncreaseSuccessDialog(context: Context?, private val dialogType: Int?, private val mChangeAmount: Long?, private val rate: Double?, private val saveAmount: Long?) : BaseDialog(context, ResourceLayouts.cs_cl_increase_success_dialog_layout) {
    private var mPosBtTxt: String? = null
    private var mTitle: String? = null

    override fun initViews() {
        // The "0.00%" pattern multiplies by 100 and keeps two decimals, and abs drops the sign.
        // For example, a rate of -0.0125 becomes "1.25%".
        val df = DecimalFormat("0.00%")
        val rateTxt = df.format(abs(rate ?: 0.0))
        if (dialogType == 40){
            findViewById<LinearLayout>(ResourceIds.bottom_ll).visibility = View.VISIBLE

            // The span is built in this order: a prefix-colored sentence, the formatted change
            // amount, " and" passed through colorLastAndAppend, then " save" with the saved
            // amount. The span, the base text color and title_tv go to setSpanText.
            TextSpanHelper.setSpanText(
                mContext,
                ResourceColors.cs_cl_increase_txt_color, //txt_color
                ScreenHelpers.newSpan("Borrow again right now to enjoy higher amount of")
                    .setForegroundColor(ContextCompat.getColor(mContext, ResourceColors.cs_cl_increase_txt_prefix_color)) //txt_color_prefix
                    .append(" ${AmountFormatter.format(mChangeAmount ?: 0L, true)}").let {
                        ScreenHelpers.colorLastAndAppend(
                            mContext,
                            ResourceColors.cs_cl_increase_txt_color,
                            it,
                            " and"
                        )
                    }.append(" save ${AmountFormatter.format(saveAmount?:0L,true)}"),
                findViewById(ResourceIds.title_tv)
            )

            findViewById<TextView>(ResourceIds.increase_title_tv).text = mContext.getString(ResourceStrings.cs_cl_limit_has_increased)
            findViewById<TextView>(ResourceIds.reduce_title_tv).text = mContext.getString(CsStrings.cs_cl_interest_reduce_to)
            // Only a non-negative change gets a "+" prefix in amount_tv. A negative change leaves
            // amount_tv with whatever the layout holds; for example, a change of 50000 shows "+"
            // followed by the formatted 50000.
            if ((mChangeAmount ?: 0L) >= 0L){
                findViewById<TextView>(ResourceIds.increase_title_tv).text = mContext.getString(ResourceStrings.cs_cl_limit_has_increased)
                findViewById<TextView>(ResourceIds.amount_tv).text = "+${AmountFormatter.format(mChangeAmount ?: 0L,true)}"
            }
            // Only type 40 writes the rate into rate_tv. The other types hide the bottom section
            // that holds it.
            findViewById<TextView>(ResourceIds.rate_tv).text = rateTxt
        }else if (dialogType == 10){
            // Type 10 hides the divider and the bottom section and shows only the new limit
            // amount.
            findViewById<View>(ResourceIds.divider_view).visibility = View.GONE
            findViewById<LinearLayout>(ResourceIds.bottom_ll).visibility = View.GONE
            TextSpanHelper.setSpanText(mContext,ResourceColors.cs_cl_increase_txt_color,SpanUtils().append("Borrow again right now to enjoy higher loan amount of").setForegroundColor(Color.WHITE)
                .append(" ${AmountFormatter.format(mChangeAmount ?: 0L,true)}"),findViewById(ResourceIds.title_tv))
            findViewById<TextView>(ResourceIds.increase_title_tv).text = mContext.getString(ResourceStrings.cs_cl_limit_has_increased)
            if ((mChangeAmount ?: 0L) >= 0L){
                findViewById<TextView>(ResourceIds.increase_title_tv).text = mContext.getString(ResourceStrings.cs_cl_limit_has_increased)
                findViewById<TextView>(ResourceIds.amount_tv).text = "+${AmountFormatter.format(mChangeAmount ?: 0L,true)}"
            }
        } else {
            // Every other dialogType, null included, shows the rate reduction instead of a limit
            // increase.
            findViewById<View>(ResourceIds.divider_view).visibility = View.GONE
            findViewById<LinearLayout>(ResourceIds.bottom_ll).visibility = View.GONE
            TextSpanHelper.setSpanText(mContext,ResourceColors.cs_cl_increase_txt_color,SpanUtils().append("Borrow again right now for your save").setForegroundColor(Color.WHITE)
                .append(" ${AmountFormatter.format(saveAmount ?: 0L,true)}"),findViewById(ResourceIds.title_tv))
            findViewById<TextView>(ResourceIds.increase_title_tv).text = mContext.getString(CsStrings.cs_cl_interest_reduce_to)
            // A down-arrow drawable on the left marks amount_tv as a lowered rate, and the next
            // line puts the percentage where an amount would otherwise go.
            findViewById<TextView>(ResourceIds.amount_tv).setCompoundDrawablesWithIntrinsicBounds(CsDrawables.cs_cl_increase_dialog_rate_arrow_down,0,0,0)
            findViewById<TextView>(ResourceIds.amount_tv).text = rateTxt
        }

        if (!TextUtils.isEmpty(mTitle)) {
        }

        if (!TextUtils.isEmpty(mPosBtTxt)) {
        }

        // This sends the same route as CLBorrowDayExtendedDialog, the home screen with tab
        // "finance", and then closes.
        ViewUtils.setClickListener(findViewById<Button>(ResourceIds.borrow_again_bt)) {
            ARouter.getInstance().build("/main/home").withString("tab", "finance").navigation()
            dismiss()
        }
        ViewUtils.setClickListener(findViewById<ImageView>(ResourceIds.close_img)) { dismiss() }
    }

    fun setDialogTitle(title: String?) {
        mTitle = title
    }

    fun setPosBtTxt(posBtTxt: String?) {
        mPosBtTxt = posBtTxt
    }

    companion object{
        /**
         * Because initViews matches only 40 and 10, a dialogType of 7 takes the rate reduction
         * branch.
         */
        const val INCREASE_CASH_LOAN = 7
    }
}
