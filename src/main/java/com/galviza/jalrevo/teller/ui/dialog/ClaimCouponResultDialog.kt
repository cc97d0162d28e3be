/*
 * Shows the result of claiming a coupon: the formatted coupon amount, and a description that
 * embeds that amount and the coupon name with the amount highlighted. initViews reads the amount
 * back from its own TextView. It uses that text both to build the description and as the highlight
 * pattern, so both use the same formatted string. The close icon and the OK button only dismiss.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import app.res.StyleRes as AnimRes
import app.resources11.IdRes
import app.resources2.LayoutRes
import app.resources4.StringRes2
import java.util.regex.Pattern

/**
 * Both constructor values may be null: a null value is shown as zero and a null name as an empty
 * string.
 */
class ClaimCouponResultDialog(
    context: Context,
    var couponValue: Long?,
    var couponName: String?
) : BaseDialog(context) {

    override fun initViews() {
        setContentView(LayoutRes.qt_claim_coupon_result_dialog)
        window?.let {
            it.setGravity(Gravity.CENTER)
            it.setWindowAnimations(AnimRes.dialog_bottom_in_out)
            val lp = it.attributes
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = lp

            val couponAmountTv = findViewById<TextView>(IdRes.tvCouponAmount)
            couponAmountTv.text =
                AmountFormatUtils.formatAmountWithFlag(couponValue ?: 0L, true)

            val couponDescTv = findViewById<TextView>(IdRes.tvCouponAmountDesc)
            // The string resource takes the formatted amount and the coupon name as its two format
            // arguments, so the description always contains the amount text shown above it.
            val couponDesc = context.resources.getString(
                StringRes2.qt_claim_coupon_desc,
                findViewById<TextView>(IdRes.tvCouponAmount).text.toString(),
                couponName ?: ""
            )

            var mHighLightName = findViewById<TextView>(IdRes.tvCouponAmount).text.toString()

            // 设置点击文本属性
            val clickableSpan = object : ClickableSpan() {
                // Taps on the span do nothing; it exists for updateDrawState, which paints the
                // matched text in the primary colour and bold.
                override fun onClick(widget: View) {}

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(
                        context, ColorRes.base_colorPrimary
                    )
                    ds.typeface = Typeface.DEFAULT_BOLD
                }
            }
            val spannableString = SpannableStringBuilder(couponDesc ?: "")
            if (!TextUtils.isEmpty(mHighLightName)) {
                // The amount text is compiled as a case-insensitive pattern and find runs once, so
                // only the first match is styled; a description containing "500" twice gets the
                // span on the first only.
                Pattern.compile(mHighLightName, Pattern.CASE_INSENSITIVE)
                    .matcher(couponDesc ?: "").apply {
                        if (find()) {
                            val startIndex = start()
                            val endIndex = end()
                            // 设置文本背景色进行中可以点击
                            couponDescTv.highlightColor =
                                ContextCompat.getColor(context, android.R.color.transparent)
                            spannableString.setSpan(
                                clickableSpan,
                                startIndex,
                                endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                    }
                // The clickable span needs the link movement method to receive taps.
                couponDescTv.movementMethod = LinkMovementMethod.getInstance()
                // If the pattern finds nothing, the builder text is still set without a span and
                // link movement is still enabled.
                couponDescTv.text = spannableString
            } else {
                // An empty amount text skips all span work and shows the description as plain
                // text.
                couponDescTv.text = couponDesc
            }
        }

        findViewById<ImageView>(IdRes.ivClose).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(IdRes.tvOk).setOnClickListener {
            dismiss()
        }
    }
}
