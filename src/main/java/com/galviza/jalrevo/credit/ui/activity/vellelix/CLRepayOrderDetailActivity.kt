/*
 * Shows the detail of one repayment order. setupView reads the order type, order number and card
 * number from query parameters, then styles the views and attaches debounced click listeners.
 * initData sets the header icon from the order type, shows a loading dialog and fetches the order
 * detail. The request runs on the IO scheduler and its result is delivered to a ResultObserver on
 * the main thread. As a CompleteCallback<File>, onComplete gets a file, shows the download icon
 * again and opens a receipt share page with that file.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources7.ColorIds
import app.resources7.LayoutIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.credit.bean.req.OcOrderDetailReq
import com.galviza.jalrevo.credit.bean.resp.CLOrderDetailResp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.custom_view.model.ModelAmountList
import com.galviza.jalrevo.custom_view.model.ModelBillDetailTitle
import com.galviza.jalrevo.custom_view.model.ModelTitleContentImg
import app.cache.CreditRepository
import app.vellelix.RepayOrderDetailClickListener
import airtime.CreditNavigationClickListener
import app.merchant.handlers.ResultObserver
import app.view.setDebouncedClickListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

@Route(path = "/credit_score/cl_repay_order_detail_activity", name = "Credit还款订单详情页")
class CLRepayOrderDetailActivity : BaseImmersionActivity(), CompleteCallback<File> {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    var orderType: String? = null
    @JvmField var orderNo: String? = null
    var cardNo: String? = null
    @JvmField var orderDetailResp: CLOrderDetailResp? = null
    /**
     * Each lazy view looks up its id on first access, so none may be read before the activity's
     * layout is set.
     */
    private val orderStatusView: View
            by lazy { findViewById<View>(IdResources.atubd_order_status_layout) }
    private val orderTimeView: View
            by lazy { findViewById<View>(IdResources.atubd_order_time_layout) }
    private val orderAmountView: View
            by lazy { findViewById<View>(IdResources.atubd_order_total_area) }
    private val orderNoView: View
            by lazy { findViewById<View>(IdResources.atubd_order_no_area) }
    private val titleContentView: ModelTitleContentImg
            by lazy { findViewById<ModelTitleContentImg>(IdResources.acod_remark_area) }
    private val actionView: TextView by lazy { findViewById<TextView>(IdResources.acod_contact_service_view) }
    private val iconView: ImageView
            by lazy { findViewById<ImageView>(IdResources.atubd_icon_view) }
    private val amountListView: ModelAmountList
            by lazy { findViewById<ModelAmountList>(IdResources.atubd_amount_list_view) }
    private val billDetailTitleView: ModelBillDetailTitle
            by lazy { findViewById<ModelBillDetailTitle>(IdResources.bill_detail_title) }
    /**
     * getAmountList, getRemark and getBillDetailTitle are public, while getAction stays private.
     */
    fun getAmountList() = amountListView
    fun getRemark() = titleContentView
    private fun getAction() = actionView
    fun getBillDetailTitle() = billDetailTitleView

    private var contactServiceTv: TextView? = null
    private var contactServiceArea: RelativeLayout? = null
    private var errorReasonTv: TextView? = null

    override fun getLayoutId(): Int {
        return LayoutIds.cs_cl_repay_order_detail_layout
    }

    override fun setupView() {
        orderType = getQueryParameter("orderType")
        orderNo = getQueryParameter("orderNo")
        cardNo = getQueryParameter("oc_order_detail_card_no")
        // Makes the total amount's content text bold.
        amountListView.total.contentText.setTypeface(Typeface.DEFAULT_BOLD)
        contactServiceTv = findViewById(IdResources.atubd_contact_service_tv)
        val errorReasonArea = findViewById<LinearLayout>(IdResources.atubd_error_reason_area)
        contactServiceArea = findViewById(IdResources.atubd_contact_service_area)
        errorReasonTv = findViewById(IdResources.atubd_error_reason_tv)
        contactServiceTv?.setTextColor(
            ContextCompat.getColor(
                this, ColorIds.cs_cl_main_color
            )
        )
        // The listener is attached only when the contact-service text view exists in the layout.
        contactServiceTv?.let { setDebouncedClickListener(CreditNavigationClickListener(13), it) }
        getBillDetailTitle().rootView.setBackgroundColor(
            ContextCompat.getColor(this, ColorIds.cs_cl_main_color)
        )
        // The download icon starts hidden, and only onComplete makes it visible.
        getBillDetailTitle().downloadIcon.visibility = View.GONE
        // The same listener class is used with 0 here for the download icon and with 1 below for
        // the action view.
        setDebouncedClickListener(
            RepayOrderDetailClickListener(
                this, 0
            ),
            getBillDetailTitle().downloadIcon
        )
        getAmountList().setPointsVisibility(false)
        setDebouncedClickListener(
            RepayOrderDetailClickListener(
                this, 1
            ),
            getAction()
        )
    }

    override fun initData() {
        // Only "g7" gets the card icon; "j6", "j7", null and every other value all get the
        // cash-loan icon.
        when (orderType) {
            "g7" -> {
                getBillDetailTitle().icon.setImageResource(
                    DrawableIds.cv_ok_card_icon
                )
            }
            "j6" -> {
                getBillDetailTitle().icon.setImageResource(
                    DrawableIds.cv_cl_cash_loan_icon
                )
            }
            "j7" -> {
                getBillDetailTitle().icon.setImageResource(
                    DrawableIds.cv_cl_cash_loan_icon
                )
            }
            null -> {
                getBillDetailTitle().icon.setImageResource(
                    DrawableIds.cv_cl_cash_loan_icon
                )
            }
            else -> {
                getBillDetailTitle().icon.setImageResource(
                    DrawableIds.cv_cl_cash_loan_icon
                )
            }
        }
        // The loading dialog is shown before the request starts, and the request is made even when
        // orderNo or cardNo is null because its query parameter was missing.
        showLoadingDialog(true)
        // subscribeOn(Schedulers.io()) moves the network call off the main thread, and
        // observeOn(mainThread) lets the observer touch views.
        CreditRepository.getInstance().api.getCLOrderDetail(
            OcOrderDetailReq(
                orderNo, cardNo
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResultObserver(this, 15))
    }

    /**
     * Needs at least one file, because it reads objects[0] and a call with no files would throw
     * ArrayIndexOutOfBoundsException.
     */
    override fun onComplete(vararg objects: File) {
        getBillDetailTitle().downloadIcon.visibility = View.VISIBLE
        // Passes the file under "extra_data" with withSerializable, which works because
        // java.io.File is Serializable.
        ARouter.getInstance().build("/coreImpl/receipt_share_page")
            .withSerializable("extra_data", objects[0])
            .navigation()
    }

    override fun processLogic(bundle: Bundle?) {

    }
}
