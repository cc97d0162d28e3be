package com.galviza.jalrevo.cash_in.ui.activity.instruction

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ClickDispatcher
import app.resources4.LayoutRes
import app.resources4.StringRes2
import app.resources9.ResourceIds
import app.theme.IdRes
import app.view.binding.InstructionAdapter
import app.view.binding.InstructionLauncher
import app.view.binding.InterBankCashInCompanion
import app.view.binding.InterBankCashInViewFinder
import app.view.binding.InterBankClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.cash_in.ui.activity.RecordListActivity
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.jalrevo.lib.ui.titlebar.PpTitleBar

/**
 * Fund the wallet by bank transfer: shows the user's account number and name to transfer to, with
 * copy and share, and the list of banks whose instructions open in the detail page.
 */
@Route(path = "/cashin_out/fund_instructions")
class InterBankCashInInstructionActivity : BaseActivity() {

    companion object : InterBankCashInCompanion {
        override val launcher: InstructionLauncher = InstructionLauncher()
    }

    /**
     * The account number to transfer to, without the display spacing; empty when the user has
     * neither an account number nor a phone number long enough.
     */
    var accountInfo: String = ""

    private val bankList by lazy { InterBankCashInViewFinder(this, 0).invoke() as RecyclerView? }
    private val shareView by lazy { InterBankCashInViewFinder(this, 1).invoke() as TextView? }
    private val beneficiaryView by lazy { InterBankCashInViewFinder(this, 2).invoke() as TextView? }
    private val copyView by lazy { InterBankCashInViewFinder(this, 3).invoke() as TextView? }
    @get:JvmName("getAccountNoViewProperty") private val accountNoView by lazy { InterBankCashInViewFinder(this, 4).invoke() as TextView }
    private val tipView by lazy { InterBankCashInViewFinder(this, 5).invoke() as TextView? }
    private val titleBar by lazy { InterBankCashInViewFinder(this, 6).invoke() as PpTitleBar? }

    fun getAccountNoView(): TextView = accountNoView

    /**
     * Opens the bank transfer records.
     */
    fun handleClick() {
        val intent = Intent(this, RecordListActivity::class.java)
        intent.putExtra("extra_type", "01")
        startActivity(intent)
    }

    override fun getLayoutId(): Int = LayoutRes.ci_activity_inter_bank_cash_in_instruction

    override fun setupView() {
        titleBar?.setTitle(StringRes2.ci_fund_instructions)
        titleBar?.setBackButtonClickListener { finish() }
        titleBar?.setRightText(getString(ResourceIds.core_fund_history))
        titleBar?.rightTextView?.id = IdRes.tv_right
        titleBar?.setRightTextViewClickListener(InterBankClickListener(this, 0))
        tipView?.setText(StringRes2.ci_select_bank_to_view_instruction)
        copyView?.setOnClickListener(InterBankClickListener(this, 0))
        shareView?.setOnClickListener(InterBankClickListener(this, 0))
    }

    /**
     * A tapped bank opens its instruction detail.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        val adapter = InstructionAdapter(this)
        adapter.setItemViewOnClickListener(ClickDispatcher(this, 8))
        bankList?.layoutManager = LinearLayoutManager(this)
        bankList?.adapter = adapter
    }

    override fun initData() {
        val user = BaseApplication.getInstance().user
        val accountNumber = user.displayAccountNumber
        val phoneNumber = user.phoneNumber
        // Same rule as the add money page: the account number when enabled and distinct from the
        // phone number, otherwise the phone number without its first five characters.
        accountInfo = if (!TextUtils.isEmpty(accountNumber) && accountNumber != phoneNumber && AppConfig.isAccountNumberEnabled()) {
            accountNumber
        } else if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length > 5) {
            phoneNumber.substring(5)
        } else {
            ""
        }
        accountNoView.text = AddMoneyHomeActivity.formatAccountNumber(accountInfo)
        beneficiaryView?.text = user.fullName
    }
}
