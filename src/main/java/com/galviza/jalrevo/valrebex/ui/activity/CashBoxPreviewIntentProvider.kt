/*
 * Builds the Intent for a preview screen chosen by previewType: 0 targets CashBoxPreviewActivity,
 * 1 targets WelvaRoPreviewActivity, and any other value targets CashierAirtimePreviewActivity.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.intent.BaseIntentBuilder
import com.galviza.jalrevo.airtime.ui.CashierAirtimePreviewActivity
import com.galviza.jalrevo.core.base.BaseActivity

class CashBoxPreviewIntentProvider : BaseIntentBuilder {

    private val hostActivity: FragmentActivity

    private val previewType: Int

    /**
     * The single-argument constructor fixes previewType at 2, so it always produces the airtime
     * preview intent.
     */
    constructor(context: FragmentActivity) : super(context) {
        previewType = 2
        this.hostActivity = context
    }

    constructor(context: BaseActivity, previewType: Int) : super(context) {
        this.previewType = previewType
        this.hostActivity = context
    }

    override fun createIntent(): Intent {
        return when (previewType) {
            // The BaseActivity cast holds because only the two-argument constructor, which takes a
            // BaseActivity, can set 0 or 1.
            0 -> Intent(
                hostActivity as BaseActivity,
                CashBoxPreviewActivity::class.java
            )
            1 -> Intent(
                hostActivity as BaseActivity,
                WelvaRoPreviewActivity::class.java
            )
            else -> Intent(hostActivity, CashierAirtimePreviewActivity::class.java)
        }
    }

}
