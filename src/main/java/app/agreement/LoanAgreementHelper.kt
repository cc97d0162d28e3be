package app.agreement

import app.callback.AgreementClickSpan
import app.theme.ColorRes2
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.drawee.AppUtils2
import com.galviza.jalrevo.core.bean.style_config.CornerRadius
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import logging.Logger2

object LoanAgreementHelper {

    private const val TAG = "LoanAgreementHelper"

    /**
     * 设置协议文本
     */
    fun setupAgreementText(context: Context, tvAgreement: TextView?) {
        val linkColor = ColorRes2.ppColorTextPrimary.colorInt(context)

        tvAgreement?.apply {
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT

            text = SpanUtils()
                .append("I have read, understood and agreed to ")
                .setForegroundColor(ColorRes2.ppColorTextNormal.colorInt(context))
                .append("Credit Limit Application Agreement,")
                .setUnderline()  // 设置下划线
                .setForegroundColor(linkColor)
                .setClickSpan(AgreementClickSpan(linkColor, 3))
                .append(" ")
                .append("Loan Terms,")
                .setForegroundColor(linkColor)
                .setUnderline()
                .setClickSpan(AgreementClickSpan(linkColor, 4))
                .append(" ")
                .append("Privacy Policy.")
                .setForegroundColor(linkColor)  // 覆盖链接部分的颜色
                .setUnderline()
                .setForegroundColor(linkColor)
                .setClickSpan(AgreementClickSpan(linkColor, 5))
                .create()
        }
    }

    /**
     * 创建背景（状态列表）
     */
    fun createButtonBackground(
        color: String,
        cornerRadius: CornerRadius,
        strokeWidth: Int,
        strokeColor: Int
    ): StateListDrawable {
        return createStateDrawable(
            listOf(color),
            cornerRadius,
            strokeWidth,
            strokeColor
        )
    }

    /**
     * 创建状态列表
     */
    fun createStateDrawable(
        colors: List<String>,
        cornerRadius: CornerRadius,
        strokeWidth: Int,
        strokeColor: Int
    ): StateListDrawable {
        val stateDrawable = StateListDrawable()
        val enabledAttr = IntArray(1) { android.R.attr.state_enabled }
        val disableAttr = IntArray(0)
        
        // 启用状态
        if (colors.isNotEmpty()) {
            val enabledDrawable = GradientDrawable()
            enabledDrawable.setColor(Color.parseColor(colors[0]))
            enabledDrawable.cornerRadii = floatArrayOf(
                SizeUtils.dp2px((cornerRadius.topLeft ?: 0).toFloat()).toFloat(),            // topLeft X
                SizeUtils.dp2px((cornerRadius.topLeft ?: 0).toFloat()).toFloat(),            // topLeft Y
                SizeUtils.dp2px((cornerRadius.topRight ?: 0).toFloat()).toFloat(),           // topRight X
                SizeUtils.dp2px((cornerRadius.topRight ?: 0).toFloat()).toFloat(),           // topRight Y
                SizeUtils.dp2px((cornerRadius.bottomRight ?: 0).toFloat()).toFloat(),        // bottomRight X
                SizeUtils.dp2px((cornerRadius.bottomRight ?: 0).toFloat()).toFloat(),        // bottomRight Y
                SizeUtils.dp2px((cornerRadius.bottomLeft ?: 0).toFloat()).toFloat(),         // bottomLeft X
                SizeUtils.dp2px((cornerRadius.bottomLeft ?: 0).toFloat()).toFloat()          // bottomLeft Y
            )
            enabledDrawable.setStroke(strokeWidth, strokeColor)
            stateDrawable.addState(enabledAttr, enabledDrawable)
        }

        // 禁用状态
        if (colors.size > 1) {
            val disabledDrawable = GradientDrawable()
            disabledDrawable.setColor(Color.parseColor(colors[1]))
            disabledDrawable.cornerRadii = floatArrayOf(
                SizeUtils.dp2px((cornerRadius.topLeft ?: 0).toFloat()).toFloat(),            // topLeft X
                SizeUtils.dp2px((cornerRadius.topLeft ?: 0).toFloat()).toFloat(),            // topLeft Y
                SizeUtils.dp2px((cornerRadius.topRight ?: 0).toFloat()).toFloat(),           // topRight X
                SizeUtils.dp2px((cornerRadius.topRight ?: 0).toFloat()).toFloat(),           // topRight Y
                SizeUtils.dp2px((cornerRadius.bottomRight ?: 0).toFloat()).toFloat(),        // bottomRight X
                SizeUtils.dp2px((cornerRadius.bottomRight ?: 0).toFloat()).toFloat(),        // bottomRight Y
                SizeUtils.dp2px((cornerRadius.bottomLeft ?: 0).toFloat()).toFloat(),         // bottomLeft X
                SizeUtils.dp2px((cornerRadius.bottomLeft ?: 0).toFloat()).toFloat()          // bottomLeft Y
            )
            disabledDrawable.setStroke(strokeWidth, strokeColor)
            stateDrawable.addState(disableAttr, disabledDrawable)
        }
        
        return stateDrawable
    }

    /**
     * 跳转到Credit Agreement
     */
    fun gotoCreditAgreement() {
        val loanProduct = "CASH_LOAN"
        Logger2.log(
            TAG,
            3,
            "gotoCreditAgreement >>> loanProduct=$loanProduct"
        )
        val bundle = Bundle().apply {
            putBoolean("showTitle", true)
            putString("title", "Credit Limit Application Agreement")
            putString("loanProduct", loanProduct)
            putStringArray("agreementTypes", arrayOf("CREDIT_CONTRACT"))
        }
        AppUtils2.goToRnPage(bundle, "AgreementCommonPage")
    }

    /**
     * The OK_CARD copy of [gotoCreditAgreement] (as the apply page's OK_CARD terms and privacy links
     * are the OK_CARD copies of [gotoTermsAndConditions] and [gotoPrivacyPolicy]).
     */
    fun gotoOkCardAgreement() {
        val loanProduct = "OK_CARD"
        Logger2.log(
            TAG,
            3,
            "gotoOkCardAgreement >>> loanProduct=$loanProduct"
        )
        val bundle = Bundle().apply {
            putBoolean("showTitle", true)
            putString("title", "Credit Limit Application Agreement")
            putString("loanProduct", loanProduct)
            putStringArray("agreementTypes", arrayOf("CREDIT_CONTRACT"))
        }
        AppUtils2.goToRnPage(bundle, "AgreementCommonPage")
    }

    /**
     * The OK_CARD loan contract on the common agreement page, as [gotoOkCardAgreement] opens the
     * OK_CARD credit agreement.
     */
    fun gotoOkCardContract() {
        val loanProduct = "OK_CARD"
        Logger2.log(
            TAG,
            3,
            "gotoOkCardContract >>> loanProduct=$loanProduct"
        )
        val bundle = Bundle().apply {
            putBoolean("showTitle", true)
            putString("title", "Loan Contract")
            putString("loanProduct", loanProduct)
            putStringArray("agreementTypes", arrayOf("LOAN_CONTRACT"))
        }
        AppUtils2.goToRnPage(bundle, "AgreementCommonPage")
    }

    /**
     * 跳转到Privacy Policy
     */
    fun gotoPrivacyPolicy() {
        val loanProduct = "CASH_LOAN"
        Logger2.log(
            TAG,
            3,
            "gotoPrivacyPolicy >>> loanProduct=$loanProduct"
        )
        val bundle = Bundle().apply {
            putBoolean("showTitle", true)
            putString("title", "Privacy Policy")
            putString("loanProduct", loanProduct)
            putStringArray("agreementTypes", arrayOf("PRIVACY_AGREEMENT"))
        }
        AppUtils2.goToRnPage(bundle, "AgreementCommonPage")
    }

    /**
     * 跳转到Terms Conditions
     */
    fun gotoTermsAndConditions() {
        val loanProduct = "CASH_LOAN"
        Logger2.log(
            TAG,
            3,
            "gotoTermsAndConditions >>> loanProduct=$loanProduct"
        )
        val bundle = Bundle().apply {
            putBoolean("showTitle", true)
            putString("title", "Terms And Conditions")
            putString("loanProduct", loanProduct)
            putStringArray("agreementTypes", arrayOf("TERMS_AND_CONDITIONS"))
        }
        AppUtils2.goToRnPage(bundle, "AgreementCommonPage")
    }

    /**
     * 将十六进制颜色字符串转换为Android颜色值
     */
    fun getHexColor(context: Context, color: String?): Int {
        return if (color != null) {
            color.hexToColorInt(context, ColorRes2.ppColorTextPrimary)
        } else {
            Color.BLACK
        }
    }
}
