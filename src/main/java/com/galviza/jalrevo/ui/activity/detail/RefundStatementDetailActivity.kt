/*
 * Shows the detail of one refund, with an order number and a mode value taken from routing
 * injection or from the launch URI's query parameters. The mode value picks the path. "50" opens
 * another route and closes this screen. "53" and "f7" load the order through
 * queryChargeBackOrderDetail. Any other value, null included, loads it through getRefundDetail
 * along with the signed-in member's id. Both calls run on the io scheduler and deliver to a
 * RefundResponseConsumer on the main thread, while bindRefundSummary and addRefundDetailItems fill
 * the header and the info rows through the nullable binding.
 */
package com.galviza.jalrevo.ui.activity.detail

import app.orderresult.getOrderStatusIconByDes
import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.model.OrderResultHeaderModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.main.databinding.MainActivityRefundBillDetailBinding
import com.galviza.jalrevo.main.export.bean.req.QueryRefundBillDetailReq
import com.galviza.jalrevo.main.export.bean.rsp.OrderRefundDataBean
import com.galviza.jalrevo.util.ActivityUtils
import app.account.ui.DispatchClickListener
import app.api.MainApiHolder
import app.callbacks2.RefundResponseConsumer
import app.callbacks2.RefundStatementClickListener
import app.dialog3.DialogBuilders
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import app.util.IntentFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Title: 退款账单详情页
 *
 * Package: com.galviza.jalrevo.ui.activity.detail
 */
@Route(path = "/main/refund_billdetail")
class RefundStatementDetailActivity : BaseMvvmActivity<BaseViewModel>() {

    /**
     * Order number used in every request and in the forwarded route, and shown as the reference
     * row.
     */
    @Autowired(name = "orderNo")
    @JvmField
    var orderNo: String? = null

    /**
     * Mode value compared as a string with "50", "53" and "f7"; it also picks the header title
     * wording in bindRefundSummary.
     */
    @Autowired(name = "extra_data")
    @JvmField
    var extraData: String? = null

    /**
     * Stays null until initViewBinding runs, and every later access uses safe calls, so view
     * updates made before then do nothing.
     */
    @JvmField
    var binding: MainActivityRefundBillDetailBinding? = null

    companion object {
        /**
         * Builds an error dialog showing the given text, with a single positive button handled by
         * DispatchClickListener for the given activity and 19.
         */
        @JvmStatic
        fun showErrorDialog(topActivity: RefundStatementDetailActivity, it: String?) {
            val builder = DialogBuilders.Builder(topActivity)
            builder.setTitle(ResourceIds.core_title_error_info)
            builder.message = it
            builder.setPositiveButton(ResourceIds.core_try_again, DispatchClickListener(topActivity, 19))
            builder.show()
        }
    }

    override fun initData() {
        // Fills each value from the query parameter of the same name only when injection left it
        // null or empty, so an injected value wins.
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getQueryParameter("orderNo")
        }
        if (TextUtils.isEmpty(extraData)) {
            extraData = getQueryParameter("extra_data")
        }
    }

    /**
     * Gives no layout resource id; the views come from the binding inflated in initViewBinding.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(bundle: Bundle?): ViewBinding {
        val viewBinding = MainActivityRefundBillDetailBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding
    }

    override fun setupView() {
        // Routing injection fills the two @Autowired fields from the launch extras.
        ARouter.getInstance().inject(this)
        //设置状态栏颜色和状态栏字体颜色是否为黑色
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark), true)
    }

    override fun processLogic(state: Bundle?) {
        handleRefundDetail()
    }

    fun handleRefundDetail() {
        // For "50", the order number goes into an arouter URI for the RefundDetail module, and
        // this activity finishes right after starting it, so no request is made here.
        if ("50" == this.extraData) {
            var iIntent = IntentFactory.createIntent(
                this,
                "arouter://coreImpl/rn_host?rn_module_name=RefundDetail&orderNo=${this.orderNo}"
            )
            ActivityUtils.startActivity(iIntent)
            finish()
        } else {
            // Any extraData that is not "53" or "f7" reaches the general refund query, so null and
            // unknown values take this path too.
            if ("53" != this.extraData && "f7" != this.extraData) {
                var queryRefundBillDetailReq = QueryRefundBillDetailReq()
                queryRefundBillDetailReq.orderNo = orderNo
                // The member id comes from the application's current user, so a user must be set
                // before this request is built.
                queryRefundBillDetailReq.memberId = BaseApplication.getInstance().user.memberId
                // The loading dialog is shown before subscribing; it is never hidden in this
                // method, so the result path has to handle that.
                showLoadingDialog(true)
                // The network call runs on the io scheduler and its result is observed on the main
                // thread, which allows the consumer to touch views.
                MainApiHolder.apiClient.mainService
                    .getRefundDetail(queryRefundBillDetailReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RefundResponseConsumer(this, 1))
            } else {
                showLoadingDialog(true)
                // The chargeback query takes only the order number, with no member id.
                MainApiHolder.apiClient.mainService.queryChargeBackOrderDetail(this.orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RefundResponseConsumer(this, 0))
            }
        }
    }

    fun bindRefundSummary(orderDetail: OrderRefundDataBean) {
        binding?.modelResultHeader?.setLogoResource(DrawableIds.cv_bill_refund)
        // Only "53" uses the core_to title; every other mode, "f7" included, uses core_from_s1.
        // Both are formatted with paymentType.
        if ("53" == this.extraData) {
            binding?.modelResultHeader?.setTitle(getString(ResourceIds.core_to, orderDetail.paymentType))
        } else {
            binding?.modelResultHeader?.setTitle(getString(ResourceIds.core_from_s1, orderDetail.paymentType))
        }
        binding?.modelResultHeader?.setAmount(AmountFormatter.formatCurrency(orderDetail.amount, false))
        binding?.modelResultHeader?.setStatusLogo(
            OrderResultHeaderModel.getOrderStatusIconByDes(
                this,
                orderDetail.statusDesc
            )
        )
        binding?.modelResultHeader?.setStatusText(orderDetail.statusDesc)
        // Tapping the status area hands this activity and the whole refund bean to the listener.
        binding?.modelResultHeader?.orderStatusLayout?.setOnClickListener(
            RefundStatementClickListener(this, orderDetail)
        )
    }

    fun addRefundDetailItems(orderDetail: OrderRefundDataBean) {
        binding?.layoutResultInfoList?.addView(
            OrderResultItemModel(
                this,
                ResourceIds.core_receipt_transaction_type, getString(ResourceIds.core_refund)
            )
        )
        // Points are shown only when positive. For example, loyaltyPoint 0 gives null, and the
        // points row is skipped.
        var pointCut = orderDetail.loyaltyPoint.let {
            if (it > 0) it else null
        }
        pointCut?.let {
            binding?.layoutResultInfoList?.addView(
                OrderResultItemModel(
                    this,
                    ResourceIds.core_points_refund,
                    AmountFormatter.formatYuanAmount(it)
                )
            )
        }
        // Rows appear in the order they are added: type, points, receive method, reference,
        // creation date, completion time, original transaction.
        binding?.layoutResultInfoList?.addView(
            OrderResultItemModel(
                this,
                ResourceIds.core_receive_method, orderDetail.recieveMethod
            )
        )

        binding?.layoutResultInfoList?.addView(
            OrderResultItemModel(
                this,
                1003, ResourceIds.core_reference_no_2, orderDetail.orderNo
            )
        )

        // The comparison is on the formatted text. If both times format to the same string, only
        // the completion time row is added.
        if (AmountFormatter.formatDateTime(orderDetail.createTime) != AmountFormatter.formatDateTime(orderDetail.complateTime)) {
            binding?.layoutResultInfoList?.addView(
                OrderResultItemModel(
                    this,
                    ResourceIds.core_transaction_date_1,
                    AmountFormatter.formatDateTime(orderDetail.createTime)
                )
            )
        }
        binding?.layoutResultInfoList?.addView(
            OrderResultItemModel(
                this,
                ResourceIds.core_completion_time,
                AmountFormatter.formatDateTime(orderDetail.complateTime)
            )
        )
        // The original-transaction row needs both preTransType and preOrderNo to be non-empty; if
        // either is missing, no link is shown.
        if (!TextUtils.isEmpty(orderDetail.preTransType) && !TextUtils.isEmpty(orderDetail.preOrderNo)) {
            binding?.layoutResultInfoList?.addView(
                OrderResultItemModel(
                    this,
                    1004,
                    ResourceIds.core_original_transaction, getString(ResourceIds.core_view)
                ).apply {
                    // Here `this` is the row view, so the listener is attached to the row and the
                    // activity is passed through the qualified reference.
                    setOnClickListener(
                        RefundStatementClickListener(orderDetail, this@RefundStatementDetailActivity)
                    )
                }
            )
        }
    }

}
