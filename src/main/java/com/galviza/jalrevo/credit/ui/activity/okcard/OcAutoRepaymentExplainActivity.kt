package com.galviza.jalrevo.credit.ui.activity.okcard

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.credit.callback2.AutoRepaymentCallback
import app.credit.callback2.OcAutoRepaymentExplainViewProvider
import app.resources7.LayoutIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.OcAutoRepaymentData
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLAutoRepayPaymentAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The card's auto repayment explained: the bank cards repayment is taken from, and the date it is
 * deducted on (or, without one, the no-outstanding view and the card actions).
 */
@Route(path = "/credit_score/oc_auto_repayment_explain_activity")
class OcAutoRepaymentExplainActivity : BaseActivity() {

    /** The bank cards repayment may be taken from. */
    val mBankCardData = ArrayList<OcAutoRepaymentData>()

    lateinit var mBankCardAdapter: CLAutoRepayPaymentAdapter

    @Suppress("UNCHECKED_CAST")
    private fun <T> view(type: Int): Lazy<T> = lazy(OcAutoRepaymentExplainViewProvider(this, type) as () -> T)

    /** The deduction day, e.g. "1st   Jan". */
    val headerView: Lazy<TextView> = view(0)

    /** The due-date title shown with the deduction day. */
    val footerView: Lazy<TextView> = view(1)

    val bankCardList: Lazy<RecyclerView> = view(2)

    /** The title over the cards: bound or unbound. */
    val titleView: Lazy<TextView> = view(3)

    val paymentNumView: Lazy<TextView> = view(4)

    /** The repayment tips under the cards. */
    val amountView: Lazy<TextView> = view(5)

    val confirmButton: Lazy<PpButton> = view(6)

    val cancelButton: Lazy<PpButton> = view(7)

    /** The no-outstanding text shown without a deduction day. */
    val descriptionView: Lazy<TextView> = view(8)

    /** The no-outstanding image shown without a deduction day. */
    val dateView: Lazy<View> = view(9)

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_auto_repay_explain_layout
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        mBankCardAdapter = CLAutoRepayPaymentAdapter(this, mBankCardData)
        bankCardList.value.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        bankCardList.value.adapter = mBankCardAdapter
    }

    override fun initData() {
        // The cards and the deduction day load side by side; each answer fills its own views.
        val api = CreditRepository.getInstance().creditApi
        api.getAutoRepaymentBankCardList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AutoRepaymentCallback(this, 0))
        api.queryUserDeduceDate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(AutoRepaymentCallback(this, 1))
    }
}
