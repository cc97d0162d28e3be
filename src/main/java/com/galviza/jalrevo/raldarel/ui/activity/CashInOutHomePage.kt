/*
 * Shows a screen with two text buttons, one for cash-in and one for cash-out. setupView colours
 * the status bar and attaches one shared click listener to both buttons. That listener branches on
 * the tapped view's id and hands off to Router, passing DEFAULT_VALUE and the matching business
 * constant twice. processLogic and initData are empty here.
 */
package com.galviza.jalrevo.raldarel.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import p2pres.Ids
import p2pres.Layouts
import app.theme.ColorRes2 as AppColors

@Route(path = "/p2p/cash_in_out_home_page")
class CashInOutHomePage : BaseActivity() {

    @JvmField
    val clickListener: View.OnClickListener =
        View.OnClickListener {
            // Any other id falls through with no action; only the two text views bound in
            // setupView use this listener.
            when(it.id) {
                Ids.pacioh_cash_in_tv ->{
                    Router.jumpToCashIn(DEFAULT_VALUE, BUSINESS_CASH_IN, BUSINESS_CASH_IN)
                }
                Ids.pacioh_cash_out_tv -> {
                    Router.jumpToCashOut(DEFAULT_VALUE, BUSINESS_CASH_OUT, BUSINESS_CASH_OUT)
                }
            }
        }

    override fun getLayoutId(): Int {
        return Layouts.p2p_activity_cash_in_out_homepage
    }

    override fun processLogic(bundle: Bundle?) {

    }

    override fun initData() {

    }

    override fun setupView() {
        initStatusBar(
            ContextCompat.getColor(
                this,
                AppColors.ppColorBackgroundLight
            )
        )
        findViewById<TextView>(Ids.pacioh_cash_in_tv).setOnClickListener(clickListener)
        findViewById<TextView>(Ids.pacioh_cash_out_tv).setOnClickListener(clickListener)
    }

    companion object {
        /**
         * Sent as the first argument of both jump calls.
         */
        const val DEFAULT_VALUE = 0
    }
}
