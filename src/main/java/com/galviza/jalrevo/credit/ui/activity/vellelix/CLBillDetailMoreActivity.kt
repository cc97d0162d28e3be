/*
 * Shows further detail for one bill. setupView reads the apply id, detail id and loan number from
 * intent extras and attaches debounced BillDetailMoreClickListener handlers with indexes 0 to 3 to
 * four text views. processLogic shows a loading dialog and requests the bill detail with those
 * three values, handing the response on the main thread to ResultObserver code 12. Each view field
 * looks up its view lazily on first access, so it needs the layout from getLayoutId to be in place
 * first.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.cache.CreditRepository
import app.vellelix.BillDetailMoreClickListener
import app.merchant.handlers.ResultObserver
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.req.CLBillDetailReq
import com.galviza.jalrevo.credit.bean.resp.CLBillDetailData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/credit_score/cl_bill_detail_more_activity", name = "Credit账单详情更多页")
class CLBillDetailMoreActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.cs_cl_bill_detail_more_layout
    }


    private val titleText by lazy { findViewById<TextView>(R.id.cl_more_title_tv) }
    private val payText by lazy { findViewById<TextView>(R.id.cl_more_pay_tv) }
    private val shareText by lazy { findViewById<TextView>(R.id.cl_more_share_tv) }
    private val confirmText by lazy { findViewById<TextView>(R.id.cl_more_confirm_tv) }
    private val cancelText by lazy { findViewById<TextView>(R.id.cl_more_cancel_tv) }
    private val contentText by lazy { findViewById<TextView>(R.id.cl_more_content_tv) }
    private val amountText by lazy { findViewById<TextView>(R.id.cl_more_amount_tv) }
    private val dateText by lazy { findViewById<TextView>(R.id.cl_more_date_tv) }
    private val rateText by lazy { findViewById<TextView>(R.id.cl_more_rate_tv) }
    private val feeText by lazy { findViewById<TextView>(R.id.cl_more_fee_tv) }
    private val penaltyText by lazy { findViewById<TextView>(R.id.cl_more_penalty_tv) }

    private val totalText by lazy { findViewById<TextView>(R.id.cl_more_total_tv) }
    private val remainText by lazy { findViewById<TextView>(R.id.cl_more_remain_tv) }
    private val paidText by lazy { findViewById<TextView>(R.id.cl_more_paid_tv) }
    private val termText by lazy { findViewById<TextView>(R.id.cl_more_term_tv) }

    private val statusText by lazy { findViewById<TextView>(R.id.cl_more_status_tv) }
    private val noticeText by lazy { findViewById<TextView>(R.id.cl_more_notice_tv) }
    private val helpText by lazy { findViewById<TextView>(R.id.cl_more_help_tv) }
    private val detailButtonText by lazy { findViewById<TextView>(R.id.cl_more_detail_button_tv) }
    private val repayText by lazy { findViewById<TextView>(R.id.cl_more_repay_tv) }
    private val dueText by lazy { findViewById<TextView>(R.id.cl_more_due_tv) }
    private val interestText by lazy { findViewById<TextView>(R.id.cl_more_interest_tv) }

    @JvmField var billDetail: CLBillDetailData? = null

    private var applyId: String? = null
    var loanNo: String? = null
    /**
     * Defaults to 0L, and setupView reads it with a 0L default, so a missing extra gives 0 rather
     * than null.
     */
    private var detailId: Long? = 0L
    /**
     * The request is built from the applyId, detailId and loanNo set in setupView; before that
     * they are null, 0L and null.
     */
    override fun processLogic(p0: Bundle?) {
        showLoadingDialog(true)
        // CLBillDetailReq takes its values in the order applyId, detailId, loanNo, which differs
        // from the order they are read from the intent.
        CreditRepository.getInstance().creditApi.clGetBillDetail(
                CLBillDetailReq(applyId, detailId, loanNo)
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultObserver(this, 12))
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
        applyId = intent.getStringExtra("cl_more_bill_apply_id")
        detailId = intent.getLongExtra("cl_more_bill_detail_id", 0L)
        loanNo = intent.getStringExtra("cl_more_bill_loan_no")
        // Index 0 goes to the confirm text, 1 to the interest text, 2 to the share text and 3 to
        // the title text.
        setDebouncedClickListener(BillDetailMoreClickListener(this, 0), confirmText)
        setDebouncedClickListener(BillDetailMoreClickListener(this, 1), interestText)
        setDebouncedClickListener(BillDetailMoreClickListener(this, 2), shareText)
        setDebouncedClickListener(BillDetailMoreClickListener(this, 3), titleText)
    }

    override fun initData() {
    }

    companion object
}
