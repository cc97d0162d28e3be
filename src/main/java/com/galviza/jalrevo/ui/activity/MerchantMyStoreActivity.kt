/*
 * Shows a merchant's store screen with its status, name, owner, photo, received totals and the
 * five latest orders. Each onResume sends a merchant info request on the io scheduler and passes
 * its result to an observer nested in MerchantMyStorePresenter. The View handlers
 * (handlerMerchantInfo, handlerMerchantReceived, handlerOrderRecently) take those results.
 * handlerMerchantInfo picks a status, fills the header and then starts the orders and
 * received-totals requests the same way. showMerchantStatus does one-time setup of the list
 * adapter, click bindings and ad listener on the call that finds the home stub, so it must run
 * before handlerOrderRecently can show rows.
 */
package com.galviza.jalrevo.ui.activity

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewutil.ViewUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.bean.req.QueryQrCodeOrdersReq
import com.galviza.jalrevo.core.bean.rsp.MerchantInfoResp
import com.galviza.jalrevo.core.bean.rsp.MerchantReceivedResp
import com.galviza.jalrevo.core.bean.rsp.QrCodeOrderResp
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.ui.adapter.MerchantTransactionRVAdapter
import com.galviza.jalrevo.ui.mvp.contract.MerchantMyStoreContract
import common.AmountFormatter
import com.galviza.jalrevo.core.util.ImageLoader
import gi.RecentOrdersStyle
import io.reactivex.schedulers.Schedulers
import app.theme.ColorRes2 as AppColors
import app.api.MainApiHolder
import mj.ActivityClickHandler
import mainres.AppStrings
import app.theme.DimenRes
import app.resources11.IdRes
import app.resources2.LayoutRes
import io.reactivex.android.schedulers.AndroidSchedulers
import com.velvera.ad.AdViewListener as AdListener
import wm.MerchantMyStorePresenter

@Route(path = "/main/my_store_merchant")
class MerchantMyStoreActivity : BaseMVPActivity<MerchantMyStoreContract.Presenter>(),
    MerchantMyStoreContract.View {

    /**
     * Created only in the showMerchantStatus call that finds the stub. Until then
     * handlerOrderRecently has no adapter, and any orders it receives are dropped.
     */
    private var merchantAdapter: MerchantTransactionRVAdapter? = null
    override fun getLayoutId(): Int {
        return LayoutRes.main_activity_merchant_store
    }

    /**
     * The presenter is created and attached here, and onResume casts this same instance, so it
     * must be set before the first resume.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        presenter = createPresenter()
        presenter.attachView(this)
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, AppColors.ppColorBackgroundLight))
    }

    override fun initData() {
    }

    override fun showLoadingView(isShow: Boolean) {
        showLoadingDialog(isShow)
    }

    /**
     * handlerMerchantInfo and onResume cast the presenter to MerchantMyStorePresenter. Returning
     * any other Presenter type would throw ClassCastException at those casts.
     */
    override fun createPresenter(): MerchantMyStoreContract.Presenter {
        return MerchantMyStorePresenter()
    }

    override fun handlerMerchantReceived(resp: MerchantReceivedResp?) {
        // A null response leaves the previous totals on screen. The ?.run calls also skip quietly
        // when a view is not in the hierarchy.
        if (resp == null) return
        findViewById<TextView>(IdRes.tvMerchantTotalAmount)?.run {
            text = AmountFormatter.format(resp.totalAmount, true)
        }
        findViewById<TextView>(IdRes.tvMerchantTotalOrder)?.run {
            text = getString(AppStrings.main_orders_in_total_s, resp.totalOrder)
        }
    }

    private var merchantInfo: MerchantInfoResp? = null

    override fun handlerMerchantInfo(info: MerchantInfoResp?) {
        if (info == null) return
        merchantInfo = info

        // Status 1 needs an id, statusValue 1 and approvedStatus 3. Status 2 is chosen when
        // qrCodeSnStatus is 1 and the merchant is not fully approved, meaning it has no id or its
        // approvedStatus is not 3. Everything else gives 3. For example, id set, approvedStatus 3
        // and statusValue 0 falls to the last branch and gives 3, while id null with
        // qrCodeSnStatus 1 gives 2.
        if (info?.id != null && info?.statusValue == 1 && info?.approvedStatus == 3) {
            showMerchantStatus(1)
        } else if (info?.id == null && info?.memberInfo?.qrCodeSnStatus == 1) {
            showMerchantStatus(2)
        } else if (info?.id != null && info?.approvedStatus != 3) {
            if (info?.memberInfo?.qrCodeSnStatus == 1) {
                showMerchantStatus(2)
            } else {
                showMerchantStatus(3)
            }
        } else {
            showMerchantStatus(3)
        }

        info?.photoInfo?.locationPhoto?.run {
            ImageLoader.loadImage(findViewById<ImageView>(IdRes.ivMerchantHead), this)
        }
        // Name and owner are filled for every status, including 3. A null firstName goes into the
        // format string as is.
        findViewById<TextView>(IdRes.tvMerchantName).text = info?.storeName
        findViewById<TextView>(IdRes.tvMerchantStoreOwner).text =
            getString(
                AppStrings.main_store_owner_s,
                info?.memberInfo?.firstName
            )

        // latest five merchant orders
        val ordersPresenter = presenter as MerchantMyStorePresenter
        // The request is sent after showMerchantStatus, so on the first pass the adapter exists by
        // the time the orders result reaches handlerOrderRecently.
        val req = QueryQrCodeOrdersReq()
        req.pageNum = 1
        req.pageSize = 5
        req.memberType = 1
        // Both this request and the received-totals request below run on the io scheduler and
        // deliver on the main thread to the presenter's observers. They start on every merchant
        // info result.
        MainApiHolder.service.queryQrCodeOrder(req)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(MerchantMyStorePresenter.QrCodeOrderObserver(ordersPresenter))

        val receivedPresenter = presenter as MerchantMyStorePresenter
        MainApiHolder.service.getMerchantReceived()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(MerchantMyStorePresenter.MerchantReceivedObserver(receivedPresenter))
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen fetches merchant info again and,
        // through handlerMerchantInfo, refreshes the status, totals and orders.
        val infoPresenter = presenter as MerchantMyStorePresenter
        MainApiHolder.service.getMerchantInfo()
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(MerchantMyStorePresenter.MerchantInfoObserver(infoPresenter))
    }

    override fun handlerOrderRecently(resp: QrCodeOrderResp?) {
        // The adapter is cleared first, so a refresh replaces the rows rather than adding to them.
        // A null resp passes a null list to setData.
        merchantAdapter?.clearData()
        merchantAdapter?.setData(resp?.list)
    }

    /**
     * Bound in showMerchantStatus to the QR image, tvAll, the temporary code close button and the
     * timeout panel.
     */
    private val actionClickListener: View.OnClickListener = ActivityClickHandler(this, 6)

    /**
     * Holds the name's original colours, read on the stub pass before any change to them. Statuses
     * 1 and 2 use it to undo the status 3 colour later.
     */
    private var nameTextColors: ColorStateList? = null

    fun showMerchantStatus(status: Int) {
        // If the stub is no longer in the hierarchy (for example once inflated), findViewById
        // returns null and only the status views below are updated. The adapter, click bindings
        // and ad listener are then left from the earlier call.
        var inflater = findViewById<ViewStub>(IdRes.viewStubHome)
        if (inflater != null) {
            ViewUtils.setVisible(inflater, true)
            nameTextColors = findViewById<TextView>(IdRes.tvMerchantName).textColors
        }
        // Status 2 shows the temporary code panel. Status 3 shows the timeout panel and disables
        // the photo and QR images. Status 1 shows neither panel.
        ViewUtils.setVisible(findViewById(IdRes.rlTempCode), status == 2)
        findViewById<ImageView>(IdRes.ivMerchantHead).isEnabled = status != 3
        findViewById<ImageView>(IdRes.ivMerchantQRCode).isEnabled = status != 3
        // Status 3 sets a fixed colour. Other statuses restore nameTextColors, which is null only
        // if the stub was never found.
        if (status == 3) {
            findViewById<TextView>(IdRes.tvMerchantName).setTextColor(
                Color.parseColor("#80202046")
            )
        } else {
            nameTextColors?.let { findViewById<TextView>(IdRes.tvMerchantName).setTextColor(it) }
        }
        ViewUtils.setVisible(findViewById(IdRes.rlTempCodeTimeOut), status == 3)
        // The setup below happens once. Without this return, a later call would build a new
        // adapter and add a second divider to the same RecyclerView.
        if (inflater == null) return
        ViewUtils.bindClick(
            actionClickListener, findViewById(IdRes.ivMerchantQRCode), findViewById(IdRes.tvAll),
            findViewById(IdRes.ivTempCodeClose), findViewById(IdRes.rlTempCodeTimeOut)
        )
        merchantAdapter = MerchantTransactionRVAdapter(this)
        findViewById<RecyclerView>(IdRes.rvStoreRecently).run {
            adapter = merchantAdapter
            layoutManager = LinearLayoutManager(
                this@MerchantMyStoreActivity, LinearLayoutManager.VERTICAL, false
            )
            // The divider takes a gray colour plus 1dp and two 16dp values from resources.
            // drawLastItem is turned off before the decoration is added.
            val dividerDecoration = DividerDecoration(
                ContextCompat.getColor(
                    this@MerchantMyStoreActivity, ColorRes.divider_color_gray_f3f3f3
                ), this@MerchantMyStoreActivity.resources.getDimensionPixelOffset(DimenRes.dp1),
                this@MerchantMyStoreActivity.resources.getDimensionPixelOffset(DimenRes.dp16),
                this@MerchantMyStoreActivity.resources.getDimensionPixelOffset(DimenRes.dp16)
            )
            dividerDecoration.drawLastItem = false
            addItemDecoration(dividerDecoration)
        }
        merchantAdapter?.style = RecentOrdersStyle.DEFAULT

        // The listener gets the same ad view and the activity's TAG. If the ad view is absent, the
        // ?. skips this step.
        findViewById<SingleAdView>(IdRes.merchant_store_ads_view)?.setAdListener(
            AdListener(
                findViewById(IdRes.merchant_store_ads_view),
                TAG
            )
        )
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
