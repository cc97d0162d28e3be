package com.galviza.jalrevo.credit.ui.activity.okcard

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import app.theme.ColorRes2
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.IntentUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * The OK card's contracts, opened from the bill pages' title-bar action: the card's agreement
 * download H5 page (the page OcProtocolLockFragment.openProtocolPage opens) in the app's web
 * container. This screen hands over to that page and closes.
 */
class OcContractHomeActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun launchActivity(context: Context) {
            context.startActivity(Intent(context, OcContractHomeActivity::class.java))
        }

        /** The OK card's agreement download page. */
        fun contractUrl(): String =
            String.format(AppConfig.getH5Url("/h5/pt-download?loanProduct=%1\$s"), "OK_CARD")
    }

    override fun getLayoutId(): Int = R.layout.cs_oc_contract_home_layout

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
    }

    override fun initData() {
        val intent: Intent? = IntentUtils.getOpenUrlIntent(contractUrl(), true)
        if (intent != null) {
            ActivityUtils.startActivity(intent)
        } else {
            // No handler resolved the URL, so nothing is opened (as openProtocolPage reports it).
            ToastUtils.showLong("intent is null")
        }
        finish()
    }
}
