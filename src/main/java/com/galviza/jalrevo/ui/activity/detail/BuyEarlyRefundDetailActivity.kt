/*
 * Shows the detail of a buy early refund order on an ARouter-routed screen. setupView injects the
 * order id from the launch extras, or falls back to the query parameter with the same key, and
 * then fills in the header and the customer service views. processLogic sends a single detail
 * request only when an order id exists, and its result goes into the view model's
 * earlyRefundDetailLiveData. initData attaches an ActivityResultHandler to that live data, so the
 * response is handled there and not in this class.
 */
package com.galviza.jalrevo.ui.activity.detail

import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.rsp.BuyEarlyRefundOrderDetailRsp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.main.databinding.MainActivityBuyEarlyRefundBillDetailBinding
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.viewmodule.BuyEarlyRefundDetailViewModel
import com.facebook.imagepipeline.nativecode.AppToolkit
import app.bill.BillDetailHelper
import app.callback.ActivityResultHandler
import app.callbacks2.CustomerServiceListener
import app.home.fetch.QueryBuyEarlyRefundOrderDetail

@Route(path = "/main/buy_early_refund_billdetail")
class BuyEarlyRefundDetailActivity : BaseMvvmActivity<BuyEarlyRefundDetailViewModel>() {
    /**
     * Assigned inside initViewBinding's apply block; setupView uses binding?.apply, so the header
     * and customer service views are configured only once this reference has been set.
     */
    var binding: MainActivityBuyEarlyRefundBillDetailBinding? = null

    companion object {
        private const val KEY_ORDER_ID = "orderId"
    }

    @JvmField
    @Autowired(name = KEY_ORDER_ID)
    var orderId: String? = null

    var orderData: BuyEarlyRefundOrderDetailRsp.DataBean? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return MainActivityBuyEarlyRefundBillDetailBinding.inflate(layoutInflater).apply {
            binding = this
        }
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        initStatusBar(true)
        BarUtils.setStatusBarLightMode(this, true)
        // TextUtils.isEmpty covers both null and "", so an empty extra also triggers the
        // query-parameter lookup with the same key.
        if (TextUtils.isEmpty(orderId)) {
            orderId = getQueryParameter(KEY_ORDER_ID)
        }
        binding?.apply {
            mHead.setTitle("Buy Early Refund")
            mHead.loadLogo(BillDetailHelper.getBillIconUri("j4", null, 14))
            mHead.bodyBgIv.setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_white)
            // The customer service view's right side is hidden, and its listener receives this
            // activity rather than a default instance.
            mCustomerService.setRightVisible(false)
            mCustomerService.setOnCustomerServiceModelListener(CustomerServiceListener(this@BuyEarlyRefundDetailActivity))
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // When orderId is still null no request is sent at all, so earlyRefundDetailLiveData
        // receives nothing from this screen.
        orderId?.let {
            val model = viewModel
            // Load the order detail into the view model's live data
            AppToolkit.runRequest(model, QueryBuyEarlyRefundOrderDetail(it, null), model.earlyRefundDetailLiveData, 0L, false, false, 28)
        }
    }

    override fun initData() {
        // The observer is bound to this activity's lifecycle; if the live data reference is null,
        // the safe call registers no observer and results are never handled.
        viewModel.earlyRefundDetailLiveData?.observe(this, ActivityResultHandler(15, this, this))
    }
}
