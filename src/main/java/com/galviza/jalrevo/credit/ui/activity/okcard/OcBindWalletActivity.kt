/*
 * Shows the wallet phone number and account name passed in as intent extras and lets the user
 * confirm or back out. Confirming routes to the wallet OTP screen, forwarding every extra plus the
 * number under a new key, while this screen stays open. The activity registers with the default
 * EventBus in setupView, unregisters in onDestroy, and finishes itself when a MessageEvent of type
 * 377 arrives on the main thread.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewutil.ViewUtils

@Route(path = "/credit_score/oc_bind_wallet_activity")
class OcBindWalletActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.cs_oc_bind_wallet_layout
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        // Paired with the unregister in onDestroy; without it the default bus would keep
        // delivering events to a destroyed activity.
        EventBus.getDefault().register(this)
        // A missing extra yields null, which leaves the TextView empty.
        findViewById<TextView>(R.id.wallet_phone_num_tv).text =
            intent.getStringExtra("wallet_bind_phone_num")
        findViewById<TextView>(R.id.open_name_tv).text =
            intent.getStringExtra("wallet_bind_name")
        ViewUtils.setOnClick(findViewById<Button>(R.id.confirm_bind_bt)) {
            close()
        }
        // This link behaves exactly like the system back button.
        ViewUtils.setOnClick(
            findViewById<TextView>(R.id.no_exit_tv)
        ) { onBackPressed() }
    }

    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * Confirms the wallet shown: the OTP page that finishes the binding opens with this page's
     * extras and the wallet's number; this page stays until the binding is done (event 377).
     */
    fun close() {
        ARouter.getInstance().build("/credit_score/oc_bind_wallet_otp_activity")
            .with(intent.extras)
            .withString("bind_phone_num", intent.getStringExtra("wallet_bind_phone_num"))
            .navigation(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // Every other event type is ignored.
            377 -> finish()
        }
    }
}
