package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.browse.TrialCashClickListener
import com.galviza.jalrevo.core.bean.rsp.CashBoxTrialCashEntryResp
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.util.StatisticsUtil
import app.util.loadRemoteImage
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.core.R

class CashBoxTrialCashEntryLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
    }

    /**
     * A Group, so one visibility call shows or hides all of its member views together.
     */
    private val g_has_trial_cash: Group by lazy { findViewById(R.id.hasTrialCashGroup) }
    private val iv_bg_has_trial_cash: ImageView by lazy { findViewById(R.id.bgHasTrialCash) }
    private val iv_none_trial_cash: ImageView by lazy { findViewById(R.id.noneTrialCash) }
    private val tv_has_trial_cash: TextView by lazy { findViewById(R.id.hasTrialCashText) }
    init {
        View.inflate(context, LayoutIds.core_layout_cashbox_trial_cash_entry, this)
    }

    /**
     * Picks one of two presentations from showType: 2 shows a single remote image, and 1 shows the
     * grouped views with the tips text. Each branch logs its own view event with elementName, so
     * the event fires on every bind. A null response or any other showType leaves the views
     * exactly as they were. In each branch a TrialCashClickListener is attached only when jumpUrl
     * is non-empty, with 0 passed for the image branch and 1 for the tips branch.
     */
    fun bindTrialCash(trialCashEntryResp: CashBoxTrialCashEntryResp?, elementName: String, isDark: Boolean) {
        trialCashEntryResp?.run {
            if (showType == 2) {
                // The dark picture is used only when it is non-empty and isDark is true, for
                // example isDark true with an empty darkPic falls back to pic.
                val icon = if (!TextUtils.isEmpty(darkPic) && isDark) darkPic else pic
                iv_none_trial_cash.loadRemoteImage(icon)
                iv_none_trial_cash.visible()
                g_has_trial_cash.gone()

                StatisticsUtil.getInstance().trackViewWithParams(
                    "JalreVo_TrialCash_Go_View",
                    mapOf("" to elementName)
                )

                // When jumpUrl is null or empty no listener is set, and none is cleared either.
                jumpUrl?.takeIf { !TextUtils.isEmpty(it) }?.let {
                    iv_none_trial_cash.setOnClickListener(TrialCashClickListener(this@CashBoxTrialCashEntryLayout, elementName, trialCashEntryResp, 0))
                }
            } else if (showType == 1) {
                iv_none_trial_cash.gone()
                g_has_trial_cash.visible()
                // Focus is requested here and again on every attach to the window.
                tv_has_trial_cash.requestFocus()
                tv_has_trial_cash.text = tips

                StatisticsUtil.getInstance().trackViewWithParams(
                    "JalreVo_TrialCash_Claim_View",
                    mapOf("" to elementName)
                )

                jumpUrl?.takeIf { !TextUtils.isEmpty(it) }?.let {
                    // In this branch the click target is the background image, not the text.
                    iv_bg_has_trial_cash.setOnClickListener(TrialCashClickListener(this@CashBoxTrialCashEntryLayout, elementName, trialCashEntryResp, 1))
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        tv_has_trial_cash.requestFocus()
    }
}
