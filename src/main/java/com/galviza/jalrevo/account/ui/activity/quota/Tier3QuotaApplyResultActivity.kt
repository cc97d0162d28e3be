/*
 * Shows the outcome of a tier-3 quota application. Callers go through start, which packs a boolean
 * result, an amount and an optional message into intent extras. setupView reads them back and
 * picks one of two layouts: success shows a fixed text, a success icon and the formatted amount,
 * while failure shows the passed message. The binding is stored by initViewBinding, and every view
 * access uses safe calls, so views stay untouched while binding is null.
 */
package com.galviza.jalrevo.account.ui.activity.quota

import app.theme.ColorRes2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import account.callbacks.SwitchClickListener
import com.galviza.jalrevo.account.databinding.AcActivityTier3QuotaApplyResultBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.util.CommonUtils as AmountFormatter
import app.view.setVisibleOrGone

class Tier3QuotaApplyResultActivity : BaseActivity() {

    var binding: AcActivityTier3QuotaApplyResultBinding? = null

    override fun isForceNoNightMode() = false

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?) =
        AcActivityTier3QuotaApplyResultBinding.inflate(layoutInflater).also { b ->
            binding = b
        }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun initStatusBar() {
        // Status bar takes the light background colour resolved against this activity.
        initStatusBar(colorInt(ColorRes2.ppColorBackgroundLight, this))
    }

    override fun setupView() {
        val intent: Intent? = getIntent()
        if (intent != null) {
            // A missing extra reads as false, so an intent without it shows the failure layout.
            val result: Boolean = intent.getBooleanExtra("extra_result", false)
            // The limit area is visible only on success and is gone on failure.
            binding?.viewLimit?.setVisibleOrGone(result)
            if (result) {
                binding?.tvState?.text = "Successful"
                binding?.tvMsg?.text = "The new transaction limit has been set successfully."
                binding?.ivIcon?.setImageResource(DrawableIds.cv_result_success)

                // A missing amount extra formats as 0.
                binding?.tvAmount?.setText(
                    AmountFormatter.formatCurrencyNoDecimals(
                        getIntent().getLongExtra("extra_amount", 0L),
                        true
                    )
                )
                AmountFormatter.applyFontByName(
                    binding?.tvAmount,
                    "fonts/JalreVoNum-Bold.ttf"
                )
            } else {
                binding?.tvState?.text = "Failed"
                // When start was called without a message, this is null and the message view shows
                // no text.
                binding?.tvMsg?.text = intent.getStringExtra("extra_message")
                binding?.ivIcon?.setImageResource(DrawableIds.cv_result_fail)
            }

            // The confirm button gets the same listener in both outcomes.
            binding?.btnConfirm?.setOnClickListener(SwitchClickListener(this, 6))
        }
    }

    companion object {
        /**
         * message defaults to null, so success callers can leave it out.
         */
        fun start(context: Context, result: Boolean, amount: Long, message: String? = null) {
            context.startActivity(
                Intent(context, Tier3QuotaApplyResultActivity::class.java)
                    .putExtra("extra_result", result)
                    .putExtra("extra_amount", amount)
                    .putExtra("extra_message", message)
            )
        }
    }
}
