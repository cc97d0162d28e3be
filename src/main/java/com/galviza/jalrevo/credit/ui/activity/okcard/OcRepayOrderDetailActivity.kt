/*
 * Shows the detail of one repayment or borrow order. setupView reads orderType, orderNo and the
 * card number from query parameters, looks up the views, hides the download icon and wires
 * debounced listeners. initData relies on those fields: it picks the title icon and texts for the
 * order type and requests the order detail, observed on the main thread by a CardResponseObserver
 * holding this activity. As a CompleteCallback of File, onComplete brings the download icon back
 * and opens the receipt share page with the first file received.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.credit.bean.req.OcOrderDetailReq
import com.galviza.jalrevo.credit.bean.resp.OcOrderDetailResp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.custom_view.model.ModelAmountList
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg
import app.cache.CreditRepository
import app.credit.callback2.CardResponseObserver
import app.credit.callback2.HomeClickListener
import app.credit.callback2.OcRepayOrderDetailClickListener
import app.credit.callback2.RepayOrderDetailViewLookup
import app.resources7.LayoutIds
import app.account.res.StringIds
import app.resources7.ViewIds
import app.resources9.ResourceIds
import app.view.setDebouncedClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

@Route(path = "/credit_score/oc_repay_order_detail_activity", name = "Credit OC还款订单详情页")
class OcRepayOrderDetailActivity : BaseImmersionActivity(), CompleteCallback<File> {

    private var contactServiceView: TextView? = null
    var contactServiceArea: RelativeLayout? = null
    private var errorReasonView: TextView? = null
    var flexiBillsLayout: LinearLayout? = null
    private var orderType: String? = null
    var orderNo: String? = null
    var cardNo: String? = null
    var orderDetail: OcOrderDetailResp? = null
    /**
     * Resolved on first access through RepayOrderDetailViewLookup with an index and cast with as,
     * so a lookup that does not return a TextView throws ClassCastException at that point.
     */
    val backView: TextView by lazy { RepayOrderDetailViewLookup(this, 0).invoke() as TextView }
    val repayButtonView: TextView by lazy { RepayOrderDetailViewLookup(this, 3).invoke() as TextView }
    val footerView: TextView by lazy { RepayOrderDetailViewLookup(this, 5).invoke() as TextView }
    val dueDateView: TextView by lazy { RepayOrderDetailViewLookup(this, 6).invoke() as TextView }
    private val contactServiceTextView: TextView by lazy { findViewById<TextView>(ViewIds.aoorbod_contact_service_area) }
    val billDetailTitleView: View by lazy { findViewById<View>(ViewIds.oocboc_bill_detail_title) }
    val repayTipTitleView: TextView by lazy { RepayOrderDetailViewLookup(this, 4).invoke() as TextView }
    val borrowModel: ModelTitleContentImg by lazy { findViewById<ModelTitleContentImg>(ViewIds.oocbod_bill_info) }
    val repayTipModel: ModelTitleContentImg by lazy { findViewById<ModelTitleContentImg>(ViewIds.oocbod_repay_tip_info) }
    val amountList: ModelAmountList by lazy { findViewById<ModelAmountList>(ViewIds.oocbw_amounts) }
    val billDetailTitle: ModelBillDetailTitle by lazy { findViewById<ModelBillDetailTitle>(ViewIds.title_bar) }

    companion object {}

    override fun getLayoutId(): Int {
        return LayoutIds.cs_oc_repay_order_detail_layout
    }

    /**
     * Uses the orderType set in setupView. "g7", "j7" and "j6" each get their own title and tip
     * text, while any other value, null included, takes the last branch, which shares the card
     * icon with "g7".
     */
    override fun initData() {
        val orderType = orderType
        when (orderType) {
            "g7" -> {
                billDetailTitle.icon.setImageResource(DrawableIds.cv_ok_card_icon)
                billDetailTitle.titleText.text = getString(ResourceIds.core_oc_repay)
                repayTipModel.contentText.text = getString(StringIds.cs_oc_init_repayment)
            }
            "j7" -> {
                billDetailTitle.icon.setImageResource(DrawableIds.cv_cl_cash_loan_icon)
                billDetailTitle.titleText.text = getString(ResourceIds.core_cl_repay)
                repayTipModel.contentText.text = getString(StringIds.cs_cl_init_repayment)
            }
            "j6" -> {
                billDetailTitle.icon.setImageResource(DrawableIds.cv_cl_cash_loan_icon)
                billDetailTitle.titleText.text = getString(ResourceIds.core_cl_borrow)
                repayTipModel.contentText.text = getString(StringIds.cs_cl_init_borrow)
            }
            else -> {
                billDetailTitle.icon.setImageResource(DrawableIds.cv_ok_card_icon)
                billDetailTitle.titleText.text = getString(ResourceIds.core_oc_cl_repay)
                repayTipModel.contentText.text = getString(StringIds.cs_oc_cl_init_repayment)
            }

        }
        // The loading dialog is shown before the request, which sends the order number read in
        // setupView and leaves the second field null.
        showLoadingDialog(true)
        CreditRepository.getInstance().api.getOcOrderDetail(OcOrderDetailReq(this.orderNo, null)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CardResponseObserver(this, 5))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun setupView() {
        orderType = getQueryParameter("orderType")
        orderNo = getQueryParameter("orderNo")
        cardNo = getQueryParameter("oc_order_detail_card_no")

        // Only the total row's content is drawn bold, setting it apart from the other amounts.
        amountList.total.contentText.setTypeface(Typeface.DEFAULT_BOLD)
        contactServiceView = findViewById<TextView>(com.galviza.jalrevo.custom_view.IdResources.atubd_contact_service_tv)
        findViewById<LinearLayout>(IdResources.atubd_error_reason_area)
        contactServiceArea = findViewById(com.galviza.jalrevo.custom_view.IdResources.atubd_contact_service_area)
        errorReasonView = findViewById<TextView>(com.galviza.jalrevo.custom_view.IdResources.atubd_error_reason_tv)
        flexiBillsLayout = findViewById(ViewIds.layoutViewFlexiBills)

        // Listeners are attached only to views that were found; a missing flexi bills layout or
        // contact text is skipped instead of failing.
        flexiBillsLayout?.let { setDebouncedClickListener(OcRepayOrderDetailClickListener(this, 0), it) }
        contactServiceView?.let { setDebouncedClickListener(HomeClickListener(2), it) }

        // The download icon starts hidden and is shown again only in onComplete, but its listener
        // is attached now so it responds once visible.
        billDetailTitle.downloadIcon.visibility = View.GONE
        setDebouncedClickListener(OcRepayOrderDetailClickListener(this, 1), billDetailTitle.downloadIcon)

        amountList.setPointsVisibility(false)
        setDebouncedClickListener(OcRepayOrderDetailClickListener(this, 2), contactServiceTextView)
    }

    /**
     * Only the first file is used, so a call with no files throws ArrayIndexOutOfBoundsException.
     * The icon is restored before navigating, and the file goes to the receipt share page as a
     * Serializable under the key "extra_data".
     */
    override fun onComplete(vararg objects: File) {
        billDetailTitle.downloadIcon.visibility = View.VISIBLE
        ARouter.getInstance().build("/coreImpl/receipt_share_page").withSerializable("extra_data", objects[0]).navigation()

    }
}
