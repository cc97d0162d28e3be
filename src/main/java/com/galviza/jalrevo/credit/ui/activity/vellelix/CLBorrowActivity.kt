/*
 * Hosts the loan trial screen. setupView records a page view, sets the status bar colour and light
 * mode, and registers with EventBus. It then places a CLInstallmentBorrowFragment in cl_borrow_fl,
 * passing the account type from the intent with a default of 7. On the system back key, the
 * LOAN_WITHDRAW scene routes to /main/home and any other scene goes back as usual. Event types 355
 * to 357 clear the stored last order id and close the screen.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.sendmoney.ui.ClickDispatcher
import app.util.StatisticsUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentBorrowFragment
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import router.RouterUtils

@Route(path = "/credit_score/cl_borrow_activity", name = "Credit借款试算页")
class CLBorrowActivity : BaseActivity() {

    private val titleBar by lazy { findViewById<PpTitleBar>(R.id.cl_borrow_title_bar) }
    val loanType:String="CASH_LOAN"
    /**
     * The intent is read on first access; if the extra is absent this is null.
     */
    val loanScene by lazy { intent.getStringExtra("cl_borrow_scene") }

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_bw_layout
    }

    override fun onBackPressed() {
        // TextUtils.equals treats a null loanScene as unequal, so a screen opened without the
        // scene extra goes back as usual.
        if(TextUtils.equals(loanScene,"LOAN_WITHDRAW")){
            RouterUtils.navigate("/main/home")
        }else{
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            355,
            356,
            357 -> {
                // The key is overwritten with an empty string rather than removed before the
                // screen finishes.
                SPUtils.getInstance().put("cl_borrow_last_order_id", "")
                finish()
            }
        }
    }

    override fun setupView() {
        StatisticsUtil.getInstance().trackView("JalrevoLoanTrialPage_LoanTrialPage")
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        BarUtils.setStatusBarLightMode(this, !isDarkMode())
        EventBus.getDefault().register(this)

        val fragment: Fragment = CLInstallmentBorrowFragment()
        val bundle = Bundle()
        // If the intent has no cl_account_type extra, 7 is passed to the fragment.
        bundle.putInt(
                "cl_account_type", intent.getIntExtra("cl_account_type",
                7)
        )
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction()
                .replace(R.id.cl_borrow_fl, fragment).commitAllowingStateLoss()
        // The title bar's back button goes to ClickDispatcher code 13, not to onBackPressed above.
        titleBar.setBackButtonClickListener(ClickDispatcher(this, 13))
    }

    override fun initData() {
    }

    override fun isForceNoNightMode(): Boolean = false

    override fun processLogic(p0: Bundle?) {
    }

    companion object
}
