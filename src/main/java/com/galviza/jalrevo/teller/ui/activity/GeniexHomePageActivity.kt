/*
 * Runs a phone top-up screen: a phone number input, a nav host that switches between a data bundle
 * page and a recharge balance page, and several ad views. The hosted fragments report clicks
 * through fragment results keyed by the REQUEST_CODE_* constants. The activity checks the phone
 * number and the selected category, then asks the view model to create an order. Two
 * request-result observers turn each order response into a launch of
 * CashierDataBundlePreviewActivity, an error on the phone input, or a toast. navController is
 * lateinit and is set in setupView, so it must be set before any method here navigates.
 */
package com.galviza.jalrevo.teller.ui.activity

import com.velvera.ad.AdViewListener
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.data.local.entity.AdEntity
import com.galviza.adsdk.interfaces.AdMultiListener
import com.galviza.adsdk.interfaces.CommonAdListener
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem
import com.galviza.jalrevo.custom_view.input.MaxLengthFilter
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout
import com.galviza.jalrevo.custom_view.input.NumberTextWatcher
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.GeniexCategoryInfoBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessDataViewModel
import com.galviza.jalrevo.teller.viewmodel.GeniexHomePageViewModel
import com.blankj.utilcode.util.LogUtils
import com.galviza.jalrevo.util.ToastUtils
import ext.observeLiveData
import ext.observeRequestResult
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.view.showContextToast
import com.galviza.jalrevo.databundle.ui.activity.CashierDataBundlePreviewActivity
import com.google.android.material.tabs.TabLayout
import com.galviza.jalrevo.teller.bean.GeniexHomeInfoResp

@Route(path = "/quick_teller/geniex_home")
class GeniexHomePageActivity : BaseMvvmActivity<GeniexHomePageViewModel>(),
    OnOperatorItemClickListener<GeniexCategoryInfoBean?> {

    companion object {
        /**
         * Boolean key in the REQUEST_CODE_EXPAND_APPBAR_LAYOUT result; when it is absent the
         * listener reads true and expands the app bar.
         */
        const val BUNDLE_KEY_EXPAND_APPBAR_LAYOUT = "BUNDLE_KEY_EXPAND_APPBAR_LAYOUT"

        /**
         * Keys of a data bundle result; each key maps to one PaymentItemBean field in the
         * REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM listener.
         */
        const val BUNDLE_KEY_PAYMENT_ITEM_CATEGORYID = "BUNDLE_KEY_PAYMENT_ITEM_CATEGORYID"
        const val BUNDLE_KEY_PAYMENT_ITEM_BILLERNAME = "BUNDLE_KEY_PAYMENT_ITEM_BILLERNAME"
        const val BUNDLE_KEY_PAYMENT_ITEM_BILLERID = "BUNDLE_KEY_PAYMENT_ITEM_BILLERID"
        const val BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_DES = "BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_DES"
        const val BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMNAME = "BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMNAME"
        /**
         * The recharge listener also reads a whole serialized PaymentItemBean under this key, not
         * just an id string.
         */
        const val BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMID = "BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMID"
        const val BUNDLE_KEY_PAYMENT_ITEM_AMOUNT = "BUNDLE_KEY_PAYMENT_ITEM_AMOUNT"
        const val BUNDLE_KEY_PAYMENT_ITEM_VALIDITY = "BUNDLE_KEY_PAYMENT_ITEM_VALIDITY"

        /**
         * Request keys the hosted fragments send results under; initData registers a listener for
         * each, bound to this activity's lifecycle.
         */
        const val REQUEST_CODE_EXPAND_APPBAR_LAYOUT = "REQUEST_CODE_EXPAND_APPBAR_LAYOUT"
        const val REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM = "REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM"
        const val REQUEST_CODE_CLICK_RECHARGE_ITEM = "REQUEST_CODE_CLICK_RECHARGE_ITEM"
    }

    @JvmField
    @Autowired(name = "phone_number")
    var mTopUpPhoneNumber: String? =null

    //是否选中geniex id的信息
    private var mSelectGeniexCategoryInfo: GeniexCategoryInfoBean? by Delegates.observable<GeniexCategoryInfoBean?>(
        null
    ) { _, _, _ -> }


    /**
     * Activity-scoped view model kept apart from mViewModel; it is used only to load quick access
     * data.
     */
    private val mBillQuickAccessViewModel by viewModels<BillQuickAccessDataViewModel>()

    /**
     * Set from each lastGeniexIdData emission; the call that fills that LiveData is made only for
     * logged-in users.
     */
    var mSelectedOperatorCode: String? = null

    private var mAvailableCouponItem: ModelAvailableCouponItem? = null

    private lateinit var navController: NavController

    /**
     * Lazily built handler on the main looper, so posted work runs on the UI thread.
     */
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun getLayoutId() = R.layout.qt_activity_geniex_home_page

    /**
     * Does nothing if any of the three arguments is null, so a recharge result without a readable
     * bean creates no order; fromBundle defaults to true, and the recharge path passes false.
     */
    fun createOrder(
        paymentItem: PaymentItemBean?,
        phoneNumber: String?,
        amount: Long?,
        fromBundle: Boolean = true
    ) {
        if (paymentItem == null || phoneNumber == null || amount == null) {
            return
        }
        mViewModel.createOrder(paymentItem, phoneNumber, amount, fromBundle)
    }

    /**
     * Navigates only when the bundle page is not already the current destination, so selecting it
     * again pushes no duplicate page and leaves the input as it is; a null billerId is sent as an
     * empty "operatorCode".
     */
    fun updateGeniexBundle(bean: GeniexCategoryInfoBean?) {
        if (bean != null) {
            if (navController.currentDestination?.id != R.id.fragment_geniex_data_bundle) {
                updateSelectedCategoryInfo(bean)
                val bundle = Bundle()
                bundle.putString("operatorCode", bean.billerId ?: "")
                navController.navigate(R.id.fragment_geniex_data_bundle, bundle)
            }
        }
    }

    /**
     * Same guard as updateGeniexBundle, but the billerId is passed to the recharge page under
     * "key_operator_id".
     */
    fun updateGeniexRechargeBalance(bean: GeniexCategoryInfoBean?) {
        if (bean != null) {
            if (navController.currentDestination?.id != R.id.fragment_geniex_recharge_balance) {
                updateSelectedCategoryInfo(bean)
                val bundle = Bundle()
                bundle.putString("key_operator_id", bean.billerId ?: "")
                navController.navigate(R.id.fragment_geniex_recharge_balance, bundle)
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val bundle = savedInstanceState ?: Bundle()
        // Stores the returned id as the selected operator code.
        observeLiveData(mViewModel.lastGeniexIdData) {
            mSelectedOperatorCode = it.data
        }
        // The home info fills the product tabs and shows the first product.
        mViewModel.geniexHomeInfoData.observe(this, GeniexHomeInfoObserver(this, true, this))

        // Handles the data bundle query response. On success the cashier gets rows for provider
        // and phone number, and a details row when available, with trans type "w2".
        observeRequestResult(mViewModel.queryDataBundleLiveData, this, { paymentItem, rsp ->
            if (rsp.isSuccess) {
                val paymentExtras = arrayListOf<CoreCashierPaymentExtra>().apply {
                    val dataBundle = paymentItem?.paymentItem
                    add(
                        CoreCashierPaymentExtra(
                            this@GeniexHomePageActivity.getString(R.string.qt_bill_provider),
                            dataBundle?.billerName.orEmpty()
                        )
                    )
                    add(
                        CoreCashierPaymentExtra(
                            this@GeniexHomePageActivity.getString(R.string.qt_geniex_id),
                            paymentItem?.mobileNumber.orEmpty()
                        )
                    )
                    // The details row is added only for a non-empty description, so bundles
                    // without one show two rows.
                    if (!dataBundle?.description.isNullOrEmpty()) {
                        add(
                            CoreCashierPaymentExtra(
                                this@GeniexHomePageActivity.getString(R.string.qt_bundle_details),
                                dataBundle?.description.orEmpty()
                            )
                        )
                    }
                }
                val intent = Intent(this, CashierDataBundlePreviewActivity::class.java)
                intent.putExtra("mOrderNo", rsp.data.orderNo)
                intent.putExtra("mTransType", "w2")
                intent.putExtra("mSubTransType", null as String?)
                intent.putExtra("mOrderType", "5")
                // A null payment item or amount sends 0L as the order amount.
                intent.putExtra("mOrderAmount", paymentItem?.amount ?: 0L)
                intent.putExtra("mCustomerId", null as String?)
                intent.putExtra("mCalculationExtInfo", rsp.data.calculationExtInfo)
                intent.putParcelableArrayListExtra("mExtras", ArrayList(paymentExtras))
                // NEW_TASK lets the cashier activity start in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                // Response code "B00015" shows its message as an error on the phone input, and
                // nothing appears when that message is empty; any other failure shows a toast.
                if ("B00015" == rsp.respCode) {
                    if (rsp.respMsg?.isNotEmpty() == true) {
                        val phoneNumberInput =
                            findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input)
                        phoneNumberInput?.setError(rsp.respMsg.orEmpty())
                    }
                } else {
                    showContextToast(this, rsp.respMsg)
                }
            }
        }, {
            showContextToast(this, it)
        }, true
        )

        // Same handling as the data bundle query, except the cashier gets only the provider and
        // phone rows and trans type "w3".
        observeRequestResult(mViewModel.createOrderLiveData, this, { paymentItem, rsp ->
            if (rsp.isSuccess) {
                val paymentExtras = arrayListOf<CoreCashierPaymentExtra>().apply {
                    val dataBundle = paymentItem?.paymentItem
                    add(
                        CoreCashierPaymentExtra(
                            this@GeniexHomePageActivity.getString(R.string.qt_bill_provider),
                            dataBundle?.billerName.orEmpty()
                        )
                    )
                    add(
                        CoreCashierPaymentExtra(
                            this@GeniexHomePageActivity.getString(R.string.qt_geniex_id),
                            paymentItem?.mobileNumber.orEmpty()
                        )
                    )
                }
                val intent = Intent(this, CashierDataBundlePreviewActivity::class.java)
                intent.putExtra("mOrderNo", rsp.data.orderNo)
                intent.putExtra("mTransType", "w3")
                intent.putExtra("mSubTransType", null as String?)
                intent.putExtra("mOrderType", "5")
                intent.putExtra("mOrderAmount", paymentItem?.amount ?: 0L)
                intent.putExtra("mCustomerId", null as String?)
                intent.putExtra("mCalculationExtInfo", rsp.data.calculationExtInfo)
                intent.putParcelableArrayListExtra("mExtras", ArrayList(paymentExtras))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                if ("B00015" == rsp.respCode) {
                    if (rsp.respMsg?.isNotEmpty() == true) {
                        val phoneNumberInput =
                            findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input)
                        phoneNumberInput?.setError(rsp.respMsg.orEmpty())
                    }
                } else {
                    showContextToast(this, rsp.respMsg)
                }
            }
        }, {
            showContextToast(this, it)
        }, true
        )

        // wait until the decor view is laid out before posting to the UI handler
        val handler = uiHandler
        // The outer post waits for the decor view; the inner handler post then places the query
        // behind any work already queued on the main looper.
        window.decorView.post {
            handler.post {
                mBillQuickAccessViewModel.queryQuickAccessData("w2")
            }
        }
    }

    /**
     * Returns true when the input is invalid, so callers stop on true. A phone number such as
     * "12345" (5 characters, under 7) sets the input error and expands the app bar so the error is
     * visible; a valid number with no selected category shows a toast instead.
     */
    fun validateInput(): Boolean {
        if (getPhoneNumber().length < 7) {
            findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input)?.setError(
                getString(com.galviza.jalrevo.custom_view.R.string.cv_msg_enter_geniex_number)
            )
            findViewById<AppBarLayout>(R.id.bundle_app_bar)?.setExpanded(true, true)
            return true
        } else if (getMSelectGeniexCategoryInfo2() == null) {
            ToastUtils.showLong(R.string.qt_service_temporarily_unavailable)
            return true
        }
        return false
    }

    /**
     * Returns the input's phone number, or "" when the view is missing or reading it throws, so
     * the length check in validateInput fails instead of crashing.
     */
    fun getPhoneNumber() = try {
        findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input)?.phoneNumber.orEmpty()
    } catch (e: Exception) {
        ""
    }

    fun getMSelectGeniexCategoryInfo2(): GeniexCategoryInfoBean? {
        return mSelectGeniexCategoryInfo
    }

    /**
     * Rebuilds the input with a one-item list holding the bean and an 11-character limit, then
     * selects that item. This works as the operator picker because setupView disables the input's
     * own operator picker.
     */
    fun updateSelectedCategoryInfo(bean: GeniexCategoryInfoBean) {
        mSelectGeniexCategoryInfo = bean
        findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input)?.initModelMobileInputLayout(
            this,
            arrayListOf(bean),
            this,
            BaseApplication.getCountryLocale(),
            arrayOf<InputFilter>(MaxLengthFilter(11)),
            null,
            null,
            isDarkMode())
        findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input)?.updateSelectItem(bean)
    }

    override fun initData() {
        BaseApplication.getInstance().getUser()
        // Home info is always requested; the last used id is requested only for logged-in users.
        mViewModel.queryGeniexHomeInfo()
        if (BaseApplication.hasLogin()) {
            mViewModel.queryLastGeniexIdInfo()
        }
        // Pre-fills the input with the injected number, if any.
        setGeniexTopupNumber()
        findViewById<LinearLayout>(R.id.ll_whats_geniex_id)?.setOnClickListener {
            navController.navigate(R.id.geniexIdIntroductionFragment)
        }
        supportFragmentManager.setFragmentResultListener(
            REQUEST_CODE_EXPAND_APPBAR_LAYOUT, this
        ) { _, bundle ->
            val expand = bundle.getBoolean(BUNDLE_KEY_EXPAND_APPBAR_LAYOUT, true)
            // Fragments can collapse or expand the app bar; the change is animated.
            findViewById<AppBarLayout>(R.id.bundle_app_bar)?.setExpanded(expand, true)
        }

        // A data bundle click is dropped when validateInput reports a problem; otherwise its
        // fields are copied into a new PaymentItemBean.
        supportFragmentManager.setFragmentResultListener(
            REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM, this
        ) { _, bundle ->
            if (validateInput()) {
                return@setFragmentResultListener
            }
            // The data bundle page sends the item's fields under the BUNDLE_KEY_PAYMENT_ITEM_* keys.
            // A missing amount reads as 0.
            val paymentItemBean = PaymentItemBean().apply {
                billerName = bundle.getString(BUNDLE_KEY_PAYMENT_ITEM_BILLERNAME)
                billerId = bundle.getString(BUNDLE_KEY_PAYMENT_ITEM_BILLERID)
                paymentItemId = bundle.getString(BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMID)
                paymentItemName = bundle.getString(BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMNAME)
                description = bundle.getString(BUNDLE_KEY_PAYMENT_ITEM_PAYMENT_ITEM_DES)
                validity = bundle.getString(BUNDLE_KEY_PAYMENT_ITEM_VALIDITY)
                amount = bundle.getLong(BUNDLE_KEY_PAYMENT_ITEM_AMOUNT)
            }
            // getLong returns 0 for a missing amount, and createOrder rejects only null, so a
            // bundle without an amount still creates an order for 0.
            createOrder(
                paymentItemBean,
                getPhoneNumber(),
                bundle.getLong(BUNDLE_KEY_PAYMENT_ITEM_AMOUNT)
            )
        }

        supportFragmentManager.setFragmentResultListener(
            REQUEST_CODE_CLICK_RECHARGE_ITEM, this
        ) { _, bundle ->
            if (validateInput()) {
                return@setFragmentResultListener
            }
            // The cast with as? gives null when the entry is missing or not a PaymentItemBean, and
            // createOrder then returns without an order.
            val paymentItemBean = bundle.getSerializable(
                BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMID
            ) as? PaymentItemBean
            createOrder(
                paymentItemBean,
                getPhoneNumber(),
                bundle.getLong(BUNDLE_KEY_PAYMENT_ITEM_AMOUNT),
                false
            )
        }
        // The marquee ad is shown only after it loads and is hidden when loading fails; an
        // exception thrown while reporting a click is printed, not thrown.
        findViewById<MarqueeViewV2>(R.id.bundle_home_mv)?.adListener = object : CommonAdListener() {
            override fun onClick(adEntity: AdEntity) {
                try {
                    AdViewListener.onAdClick("Geniex Home Page", adEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onLoadFailed() {
                super.onLoadFailed()
                findViewById<MarqueeViewV2>(R.id.bundle_home_mv)?.setVisibility(View.GONE)
            }

            override fun onLoadSuccess() {
                super.onLoadSuccess()
                findViewById<MarqueeViewV2>(R.id.bundle_home_mv)?.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * Defaults to the injected number; an empty or null-derived value leaves the input unchanged.
     */
    fun setGeniexTopupNumber(topupNumber: String = mTopUpPhoneNumber ?: "") {
        if (!TextUtils.isEmpty(topupNumber)) {
            val phoneNumberInput =
                findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input)
            phoneNumberInput?.phoneNumber = topupNumber
            phoneNumberInput?.showClearIv(false,true)
        }
    }

    /**
     * Any returned Intent, whatever the request or result code, writes its PHONE_NUMBER extra into
     * the phone field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            val phone = it.getStringExtra("PHONE_NUMBER")
            findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input)?.phoneNumberEdit?.setText(phone)
            findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input).showClearIv(false,true)
        }
    }

    override fun onBackPressed() {
        // Back closes the activity directly, so pages inside the nav host are not popped one by
        // one.
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setupView.
        EventBus.getDefault().unregister(this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the running activity is reused, a new "phone_number" extra replaces the input's
        // number.
        intent?.getStringExtra("phone_number")?.let {
            setGeniexTopupNumber(it)
        }
    }

    override fun onPause() {
        super.onPause()
        findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input).showClearIv(false,true)
    }

    /**
     * Delivered on the main thread; a null event returns at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(messageEvent: MessageEvent?) {
        messageEvent ?: return
        messageEvent.getEventType()
    }

    override fun setupView() {
        super.setupView()
        // inject fills mTopUpPhoneNumber, which must happen before setGeniexTopupNumber reads its
        // default.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)

        initStatusBar(ContextCompat.getColor(this, com.jalrevo.ui.R.color.ppColorBackgroundLight))
        // The history icon opens bill payment history with categoryId "36".
        findViewById<PpTitleBar>(R.id.title_bar).let { titleBar ->
            titleBar.getRightImageView1()?.setImageResource(CoreR.drawable.core_bill_history_default)
            titleBar.getRightImageView1()?.setOnClickListener {
                ARouter.getInstance()
                    .build("/quick_teller/bill_payment_history")
                    .withString("categoryId", "36")
                    .navigation()
            }

        }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController

        // The operator picker is disabled, so the operator changes only through
        // updateSelectedCategoryInfo when a product tab is selected.
        findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input)?.selectOperatorLayout?.setEnabled(false)

        // Tapping the number field expands the app bar so the field stays in view.
        findViewById<ModelMobileWithIconInputLayout>(R.id.bundle_phone_num_input)?.phoneNumberEdit?.setOnClickListener {
            findViewById<AppBarLayout>(R.id.bundle_app_bar)?.setExpanded(true, true)
        }


        // Exceptions from building the interstitial or the banner are caught, so ad problems do
        // not stop setupView.
        try {
            InterstitialAdView(
                getString(R.string.ad_homepage_pop_geniex_data_bundle_slot_id),
                0,
                null,
                null
            ).show(this)
            val bannerView = findViewById<SingleAdView>(R.id.sav_data_bundle_pocker_banner)
            bannerView.setAdListener(object:
                AdMultiListener {
                override fun onClick(adEntity: AdEntity?) {
                    // The banner hides itself on click and on close; the other callbacks do
                    // nothing.
                    bannerView.visibility = View.GONE
                    AdViewListener.onAdClick("Geniex Home Page", adEntity)
                }

                override fun onLoadStart() {
                }

                override fun onLoadSuccess(adEntity: AdEntity?) {
                }

                override fun onLoadFailed(adEntity: AdEntity?) {
                }

                override fun onImpression(adEntity: AdEntity?) {
                }

                override fun onClose(adEntity: AdEntity?) {
                    bannerView.visibility = View.GONE
                }
            })
        }catch (e:Exception){

        }

    }

    /**
     * Only logs; operator choice comes from the tabs, not from this callback.
     */
    override fun onOperatorItemClick(info: GeniexCategoryInfoBean?) {
        LogUtils.d("onOperatorItemClick first")
    }

    @SuppressLint("MissingPermission")
    override fun onResume() {
        super.onResume()
        if (BaseApplication.hasLogin()) {
            // Each resume reloads coupons for logged-in users, and only when a coupon item has
            // been set.
            mAvailableCouponItem?.loadCoupons()
        }
    }

    /**
     * Keeps night mode allowed; isDarkMode() is also passed to the phone input when it is rebuilt.
     */
    override fun isForceNoNightMode() = false

    /**
     * The product tabs of [resp], added bundle first and recharge second: a selected tab shows
     * that product.
     */
    class TabSelectionListener(
        private val activity: GeniexHomePageActivity,
        private val resp: GeniexHomeInfoResp
    ) : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Position 0 is the bundle tab and any other position is the recharge tab, matching
            // the order the tabs are added.
            if (tab.position == 0) {
                activity.updateGeniexBundle(resp.bundle)
            } else {
                activity.updateGeniexRechargeBalance(resp.recharge)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // Leaving a tab needs no work: the tab being selected shows its product.
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Reselecting runs the same update, but the destination checks in both update methods
            // make it do nothing while that page is already shown.
            onTabSelected(tab)
        }
    }
}
