/*
 * Shows the detail of one installment bill, identified by orderNo. setupView runs ARouter
 * injection, which fills orderNo from the extras, then binds every view and attaches click
 * listeners. initData falls back to the "orderNo" query parameter when no order number was
 * injected. It then shows a loading dialog and requests getInstallmentOrderDetail on the IO
 * scheduler, delivering the result on the main thread to an InstallmentBillDetailCallback built
 * with this activity. getTitleInfo and getAmountList expose two of the bound views to code outside
 * the activity.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.viewmodel.ReportTransactionItem
import com.galviza.jalrevo.credit.bean.resp.OcInstallmentQRBillDetailResp
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.custom_view.model.ModelAmountList
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle
import com.galviza.jalrevo.custom_view.model.ModelCopyableText
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg

import airtime.CreditNavigationClickListener
import app.credit.callback2.InstallmentBillDetailCallback
import app.cache.CreditRepository
import creditres.R
import coreres.R as CoreR
import logging.Logger2 as LogHelper
import app.view.setClickListeners
import app.view.setDebouncedClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/credit_score/oc_install_bill_detail_activity", name = "Credit OC分期账单详情页")
class OcInstallmentBillDetailActivity : BaseImmersionActivity() {

    @JvmField
    @Autowired
    var orderNo: String? = null
    var billDetail: OcInstallmentQRBillDetailResp.OcInstallmentQRBillDetailData? = null

    lateinit var mModelBillDetailTitle: ModelBillDetailTitle
    lateinit var payMethodMessage: ModelTitleContentImg
    lateinit var mItemBillType: ModelTitleContentImg
    lateinit var tradingNumberText: ModelCopyableText
    lateinit var orderDateText: TextView
    lateinit var postDateText: TextView
    lateinit var mPaymentPlanView: View
    lateinit var mModelAmountList: ModelAmountList

    lateinit var errorReasonArea: LinearLayout
    lateinit var errorReasonText: TextView
    lateinit var contactServiceArea: RelativeLayout
    lateinit var mContactServiceTv: TextView


    lateinit var mPaymentPlanTv: TextView
    lateinit var paymentPlanTitle: TextView
    lateinit var reportItem: ReportTransactionItem
    /**
     * This single tag-26 listener is shared by the contact-service text and the payment-plan text;
     * the payment-plan area gets a separate tag-25 listener.
     */
    private val clickListener = CreditNavigationClickListener(26)

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_installment_bill_detail
    }

    override fun initData() {
        // TextUtils.isEmpty is true for both null and "", so either case triggers the
        // query-parameter fallback.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getQueryParameter("orderNo")
        }
        showLoadingDialog(true)
        // orderNo can still be null here if neither the extra nor the query parameter supplied it;
        // it is passed through as is.
        CreditRepository.getInstance().api.getInstallmentOrderDetail(orderNo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(InstallmentBillDetailCallback(this))
    }

    /**
     * Returns a lateinit view, so calling it before setupView has run throws
     * UninitializedPropertyAccessException; the same holds for getTitleInfo.
     */
    fun getAmountList(): ModelAmountList {
        return mModelAmountList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 112 is only logged; every other result goes to the superclass alone.
        if (requestCode == 112) {
            LogHelper.log(TAG, 3, "")
        }
    }

    fun getTitleInfo(): ModelBillDetailTitle {
        return mModelBillDetailTitle
    }

    override fun setupView() {
        // Injection runs before the views are bound, so orderNo is filled from the extras as early
        // as setupView.
        ARouter.getInstance().inject(this)

        payMethodMessage = findViewById(R.id.atubd_pay_method_message)
        mItemBillType = findViewById(R.id.atubd_bill_type)
        tradingNumberText = findViewById(R.id.atubd_trading_number_tv)
        orderDateText = findViewById(R.id.atubd_order_date_tv)
        postDateText = findViewById(R.id.atubd_post_date_tv)
        mPaymentPlanView = findViewById(R.id.payment_plan_ll)
        mModelAmountList = findViewById(R.id.atubd_amount_list)
        // These four ids come from IdResources rather than the module's R class.
        errorReasonArea = findViewById(IdResources.atubd_error_reason_area)
        errorReasonText = findViewById(IdResources.atubd_error_reason_tv)
        contactServiceArea = findViewById(IdResources.atubd_contact_service_area)
        mContactServiceTv = findViewById(IdResources.atubd_contact_service_tv)
        mPaymentPlanTv = findViewById(R.id.payment_plan_content_tv)
        paymentPlanTitle = findViewById(R.id.payment_plan_title_tv)
        mModelBillDetailTitle = findViewById(R.id.atubd_title_info_area)
        reportItem = findViewById(R.id.airtime_report_item)

        // The bill-type row always shows the same fixed string, whatever the loaded bill contains.
        mItemBillType.contentTv.setText(CoreR.string.core_pay_shop)
        setClickListeners(clickListener, mContactServiceTv, mPaymentPlanTv)
        setDebouncedClickListener(CreditNavigationClickListener(25), mPaymentPlanView)

        // The second injection re-reads the extras, so a present "orderNo" extra overwrites any
        // value assigned to orderNo since the first call.
        ARouter.getInstance().inject(this)
    }

    override fun processLogic(bundle: Bundle?) {
    }

    companion object

}
