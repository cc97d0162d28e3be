package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLProtocolLockFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLProtocolNoLockFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.IntentUtils
import com.galviza.jalrevo.util.ToastUtils

/**
 * The cash loan's protocol page (deep link page 33): the terms of the cash loan, or of its
 * instalment form, before the credit application starts. With "cl_need_lock" the page asks for the
 * phone-lock plugin first ([CLProtocolLockFragment]); otherwise it only asks to agree
 * ([CLProtocolNoLockFragment]).
 */
@Route(path = "/credit_score/cl_protocol_activity")
class CLProtocolActivity : BaseActivity() {

    private val containerId = View.generateViewId()

    /** The instalment form of the cash loan ("cl_is_installment"). */
    val isInstallment: Boolean
        get() = intent.getBooleanExtra("cl_is_installment", false)

    /** The page is built in [setupView]; there is no layout resource. */
    override fun getLayoutId(): Int = 0

    override fun initData() {
        title = "Flex Cash Protocol"
    }

    override fun setupView() {
        setContentView(FrameLayout(this).apply { id = containerId })
        val fragment = if (intent.getBooleanExtra("cl_need_lock", false)) {
            CLProtocolLockFragment()
        } else {
            CLProtocolNoLockFragment()
        }
        fragment.arguments = Bundle().apply { putBoolean("cl_is_installment", isInstallment) }
        supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commitAllowingStateLoss()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        supportFragmentManager.executePendingTransactions()
    }

    /** The loan product this page applies for. */
    val loanProduct: String
        get() = if (isInstallment) "CASH_INSTALLMENT_LOAN" else "CASH_LOAN"

    /** Starts the credit application of the cash loan (the credit service's own sheet). */
    fun startCredit() {
        val creditService =
            ARouter.getInstance().build("/credit_score/loan_credit_service").navigation() as ILoanCreditService
        creditService.startCreditDefault(supportFragmentManager, loanProduct)
    }

    /** Opens the download page of the phone-lock plugin in the browser, as the OK card's page does. */
    fun jump2Browser() {
        val url = String.format(AppConfig.getH5Url("/h5/pt-download?loanProduct=%1\$s"), loanProduct)
        val intent = IntentUtils.getOpenUrlIntent(url, true)
        if (intent != null) {
            ActivityUtils.startActivity(intent)
        } else {
            ToastUtils.showLong("intent is null")
        }
    }
}
