package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.credit.callback2.OcBillActivityClickListener
import app.theme.ColorRes2
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.fragment.OcBillFragment
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import icons.jalrevo.IconResources

/**
 * Hosts one OK card bill in an OcBillFragment. The card number, bill id and future repayment date
 * extras are handed to the fragment as its arguments under the same keys.
 */
@Route(path = "/credit_score/oc_bill_activity", name = "Credit OC账单页")
class OcBillActivity : BaseActivity() {

    companion object {
        @JvmField
        val DEFAULT_BILL_TAB = 0
    }

    private val titleBar by lazy { findViewById<PpTitleBar>(R.id.title_bar) }

    var cardNo: String? = null
    var billId: Long = 0L
    var futureRepaymentDate: Long = 0L

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_bill_activity_layout
    }

    override fun initData() {
        cardNo = intent.getStringExtra("oc_card_no")
        billId = intent.getLongExtra("oc_bill_id", 0L)
        futureRepaymentDate = intent.getLongExtra("oc_future_repayment_date", 0L)
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        titleBar.setBackButtonClickListener { finish() }
        // Image 1 opens feedback with the bill tag, image 2 the bill history.
        titleBar.setRightImageView1Icon(IconResources.pay_CustomerService)
        titleBar.setRightImageView1ClickListener(OcBillActivityClickListener(this, 0))
        titleBar.setRightImageView2Icon(IconResources.pay_TransactionHistory)
        titleBar.setRightImageView2ClickListener(OcBillActivityClickListener(this, 1))
    }

    /**
     * The fragment is added once; after a recreation the restored fragment keeps its arguments.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val fragment = OcBillFragment()
            fragment.arguments = Bundle().apply {
                putString("oc_card_no", cardNo)
                putLong("oc_bill_id", billId)
                putLong("oc_future_repayment_date", futureRepaymentDate)
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit()
        }
    }
}
