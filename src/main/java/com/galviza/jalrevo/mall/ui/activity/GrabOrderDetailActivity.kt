/*
 * Shows the amounts of one grab-deal order, fetched by the order id passed in the intent.
 * setupView reads the "orderId" extra, sets the title icon and text and hides both points rows.
 * processLogic then requests the payment order detail on an IO thread and writes three formatted
 * amounts into the amount list on the main thread. Both steps use binding, so initViewBinding must
 * run before them, and setupView must run before processLogic or no request is made. onDestroy
 * disposes the request.
 */
package com.galviza.jalrevo.mall.ui.activity

import app.bill.BillDetailHelper
import app.mall.client.MallApiClient
import app.res.ids.StringIds
import app.util.CommonUtils

import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.util.AmountUtils
import com.galviza.jalrevo.mall.databinding.MaGrabOrderDetailBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Route(path = "/mall/grab_order_detail_activity")
class GrabOrderDetailActivity : BaseImmersionActivity() {

    /**
     * When this is null, processLogic skips the request and the amount rows stay empty.
     */
    private var orderId: String? = null
    private var binding: MaGrabOrderDetailBinding? = null
    /**
     * Held so that onDestroy can cancel a request that is still pending.
     */
    private var detailDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {

    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding? {
        binding = MaGrabOrderDetailBinding.inflate(layoutInflater)
        return binding
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        orderId?.let {
            showLoadingDialog(true)
            var detailObservable = MallApiClient.provider.instance.api.queryPaymentOrderDetail(it)
            // subscribeOn(io) keeps the network call off the main thread, and
            // observeOn(mainThread) returns the result where views may be touched. Both callbacks
            // close the loading dialog, so it closes on success and on error.
            detailDisposable = detailObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showLoadingDialog(false)
                    // The amounts of the order: what it cost, the fee and the total paid.
                    it.data?.let { rsp ->
                        binding?.amountList?.amount?.setContent(AmountUtils.formatAmount(rsp.orderAmount))
                        binding?.amountList?.fee?.setContent(AmountUtils.formatAmount(rsp.payFee))
                        binding?.amountList?.total?.setContent(AmountUtils.formatAmount(rsp.payAmount))
                    }
                }, {
                    // An error only closes the dialog. No message is shown and the amounts stay
                    // empty.
                    showLoadingDialog(false)
                })
        }
    }

    override fun onDestroy() {
        // Disposing first stops a late response from writing into the views of a destroyed
        // activity.
        detailDisposable?.dispose()
        super.onDestroy()
    }

    override fun setupView() {
        // This must be set before processLogic runs, because processLogic reads it.
        orderId = intent.getStringExtra("orderId")

        //标题栏
        CommonUtils.loadCircleUriImage(
            binding?.titleBar?.imgSecondTitleImg,
            BillDetailHelper.getBillIconUri("f4", null, 14)
        )
        binding?.titleBar?.mTitleTv?.let {
            it.text = getString(StringIds.ma_ten_deals)
        }

        //积分不显示
        binding?.amountList?.pointsUsed?.visibility = View.GONE
        binding?.amountList?.pointsEarned?.visibility = View.GONE
    }
}
