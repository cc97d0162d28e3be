/*
 * Shows the detail of one cash transaction, whose kind comes from bizType.
 * TransactionDetailViewProvider builds the views and also values such as bizType, the order id and
 * an exit-confirm flag, each from an integer key. processLogic picks the request by bizType: s9
 * queries the appointment detail and t1 the balance-payment detail. Each request runs on the io
 * scheduler, and its result is delivered on the main thread to a callback holding the page and the
 * presenter. Any other bizType sends no request. onBackPressed either goes home or uses the
 * default back handling, depending on the exit-confirm flag.
 */
package com.galviza.jalrevo.raldarel.ui.atm

import app.resources2.LayoutRes
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.atm.ui.AppointmentDetailCallback
import app.atm.ui.BalanceDetailCallback
import app.atm.ui.TransactionDetailData
import app.atm.ui.TransactionDetailRenderer
import app.atm.ui.TransactionDetailViewProvider
import app.valrebex.dialog.ClickHandler
import app.raldarel.RaldaRelApiHolder
import app.theme.ColorRes2 as ColorRes
import app.util.AppCommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService
import com.blankj.utilcode.util.BarUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@Route(path = "/p2p/exchange_cash_transaction_detail")
class TransactionDetailPage : BaseActivity() {

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Static accessors for the detail container, status icon and amount view; each forces its
         * lazy on first call.
         */
        @JvmStatic
        fun getDetailContainer(page: TransactionDetailPage): LinearLayout = page.detailContainer.value as LinearLayout
        @JvmStatic
        fun getImageView(page: TransactionDetailPage): ImageView = page.statusIcon.value as ImageView
        @JvmStatic
        fun getTextView(page: TransactionDetailPage): TextView = page.amountView.value as TextView
    }

    /**
     * Not every lazy is a view: bizTypeLazy and orderIdLazy are read as String? and
     * exitConfirmLazy as Boolean, so the provider must return those types for these keys.
     */
    val loadingLazy = lazy(TransactionDetailViewProvider(this, 0))
    val bizTypeLazy = lazy(TransactionDetailViewProvider(this, 1))
    val exitConfirmLazy = lazy(TransactionDetailViewProvider(this, 2))
    val stateLazy = lazy(TransactionDetailViewProvider(this, 3))
    val presenterLazy = lazy(TransactionDetailViewProvider(this, 4))
    val detailContainer = lazy(TransactionDetailViewProvider(this, 5))
    val amountView = lazy(TransactionDetailViewProvider(this, 6))
    val statusIcon = lazy(TransactionDetailViewProvider(this, 7))
    val dateView = lazy(TransactionDetailViewProvider(this, 8))
    val refLabel = lazy(TransactionDetailViewProvider(this, 9))
    val titleBarLazy = lazy(TransactionDetailViewProvider(this, 10))
    val orderIdLazy = lazy(TransactionDetailViewProvider(this, 11))

    override fun getLayoutId(): Int = LayoutRes.p2p_transaction_detail_page_layout

    fun getStateHolder(): TransactionDetailRenderer = this.stateLazy.value as TransactionDetailRenderer
    fun getPresenter(): TransactionDetailData = this.presenterLazy.value as TransactionDetailData
    /**
     * A null bizType matches neither branch in processLogic, so no detail request is sent.
     */
    fun getBizType(): String? = this.bizTypeLazy.value as String?

    override fun processLogic(savedInstanceState: Bundle?) {
        val bizType = getBizType()
        if (bizType == "s9") {
            val presenter = this.getPresenter()
            val service = RaldaRelApiHolder.instance.service as IApiRaldaRelService
            val page = presenter.page
            // The order id may be null and is passed to the service unchanged.
            service.queryAppointmentDetail(page.orderIdLazy.value as String?)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AppointmentDetailCallback(page, presenter))
        } else if (bizType == "t1") {
            val presenter = this.getPresenter()
            val service = RaldaRelApiHolder.instance.service as IApiRaldaRelService
            val page = presenter.page
            service.queryBalancePaymentDetail(page.orderIdLazy.value as String?)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BalanceDetailCallback(page, presenter))
        }
    }

    override fun initData() {}

    override fun setupView() {
        val page = this.getStateHolder().page
        // The dark background colour is set first. setStatusBarLightMode(true) then switches the
        // status-bar icons to their dark form, and ClickHandler keyed 28 handles the title-bar
        // back button.
        page.initStatusBar(ContextCompat.getColor(page, ColorRes.ppColorBackgroundDark))
        BarUtils.setStatusBarLightMode(page, true)
        (page.titleBarLazy.value as PpTitleBar).setBackButtonClickListener(ClickHandler(page, 28))
    }

    override fun onBackPressed() {
        // The Boolean cast throws if the provider yields null or a non-Boolean for this key. When
        // true, back opens the home screen instead of the default back handling.
        if (this.exitConfirmLazy.value as Boolean) {
            AppCommonUtils.gotoHome(null)
        } else {
            super.onBackPressed()
        }
    }

}
