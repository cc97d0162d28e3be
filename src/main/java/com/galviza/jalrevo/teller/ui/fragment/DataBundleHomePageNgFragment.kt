/*
 * Drives a screen for buying a data bundle for a phone number: it works out the recipient's
 * operator, loads that operator's bundle categories into tabbed pages, and turns a chosen item
 * into an order that opens the cashier preview. initView must run before initData, because
 * initView creates the pager adapter and reads couponCode, extraType and channel from the
 * arguments, and initData then uses them. processLogic registers every observer before refreshData
 * requests the wallet list and the operator for the current number. A resolved operator goes
 * through selectOperator, findWalletIndex (which sets mSelectMobileWallet) and selectWallet, and
 * the bundle list response then fills the adapter. Child pages, coupon links, flash sale taps and
 * the confirmation dialog all buy through submitPayment, and createOrderData handles the result.
 */
package com.galviza.jalrevo.teller.ui.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.airtime.bean.rsp.AvailableOrderParamsInfo as AvailableCouponInfo
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.MobileWalletResp
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.core.viewmodel.DataBundleRecordHistoryViewModel
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleItem
import com.galviza.jalrevo.core.viewmodel.ModelUSSDErrorView
import com.galviza.jalrevo.custom_view.async.AsyncViewStub
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.DataBundleParams
import com.galviza.jalrevo.teller.bean.IntegerParams
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.databundle.ui.activity.CashierDataBundlePreviewActivity
import com.galviza.jalrevo.teller.ui.adapter.BundleTypePagerAdapter
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessDataViewModel
import com.galviza.jalrevo.databundle.viewmodel.BuyBundleHomePageKeViewModel
import com.galviza.jalrevo.databundle.viewmodel.DataBundleActDataViewModel
import com.galviza.jalrevo.databundle.viewmodel.DataBundleTipsDataViewModel
import com.galviza.jalrevo.teller.viewmodel.USSDInfoDataViewModel
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.galviza.jalrevo.util.NetworkUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ToastUtils
import app.util.CommonUtils
import app.dialog3.DialogBuilder
import app.util.AppCommonUtils
import app.util.MediaPicker
import com.galviza.jalrevo.teller.bean.toPaymentItem
import com.velvera.ad.AdViewListener
import dialoghelper.DialogHelper
import livedata.observeLiveData
import livedata.observeLiveDataLoadingWithError
import livedata.observeLiveDataWithErrorAndParams
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import result.ApiResult
import app.view.gone
import app.view.showContextToast
import app.view.visible
import kotlin.properties.Delegates
import androidx.core.os.TraceCompat
import androidx.lifecycle.MutableLiveData
import com.galviza.jalrevo.core.bean.RecommendedItem
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import com.galviza.jalrevo.core.ext.observeLiveDataLoadingWithError
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.teller.ui.view.BillerValidListListener
import com.blankj.utilcode.util.StringUtils
import com.galviza.jalrevo.core.config.AppConfig
import android.view.ViewStub
import com.google.android.material.appbar.AppBarLayout

/**
 * Also serves as the operator tap listener for the phone input, so a tap on an operator icon comes
 * back through onOperatorItemClick.
 */
class DataBundleHomePageNgFragment : BaseMvvmFragment<BuyBundleHomePageKeViewModel>(),
    OnOperatorItemClickListener<MobileWalletResp.MobileWallet?> {

    /**
     * Stays null until initDelayedViews inflates its stub, so every caller uses a safe call and
     * calls made before that are dropped.
     */
    private var flashSaleItem: ModelDataPlanFlashSaleItem? = null
    /**
     * Inflated once from a stub in initDelayedViews and set back to null in onDestroyView, so the
     * next view creation inflates it again.
     */
    private var couponItem: ModelAvailableCouponAndPointItem? = null
    /**
     * Same lifecycle as couponItem; the two reload each other's data through the callbacks wired
     * in initDelayedViews.
     */
    private var bannerWithCoupon: ModelActivityBannerWithCoupon? = null

    /**
     * Request code for the contact picker; onActivityResult ignores results carrying any other
     * code.
     */
    private val REQ_PHONE_NUM = 1811
    /**
     * Always false, so toggleUssdErrorView always passes true to inflate2.
     */
    private val featureEnabled by lazy { false }
    /**
     * Set at the start of initData; initPhoneNumberInput reads it, so that call has to come after
     * the assignment.
     */
    private lateinit var mUser: User
    /**
     * Null until the async stub has inflated; toggleUssdErrorView uses this to choose between
     * inflating and just toggling visibility.
     */
    private var ussdErrorView: View? = null

    /**
     * Created in initView only when mActivity is non-null; any later access before that would
     * throw because the property is lateinit.
     */
    private lateinit var bundleTypePagerAdapter: BundleTypePagerAdapter

    /**
     * Scoped to the host activity, so it is shared with other fragments of the same activity.
     */
    private val actDataViewModel by activityViewModels<DataBundleActDataViewModel>()
    /**
     * Scoped to the parent fragment; requireParentFragment throws if this fragment is not nested
     * in another one.
     */
    val tipsViewModel by viewModels<DataBundleTipsDataViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Parent-scoped as well; initDelayedViews queries it only for logged-in users.
     */
    private val billQuickAccessViewModel by viewModels<BillQuickAccessDataViewModel>(ownerProducer = { requireParentFragment() })
    /**
     * Scoped to this fragment alone and queried once from initDelayedViews.
     */
    private val ussdInfoViewModel by viewModels<USSDInfoDataViewModel>()

    /**
     * Each assignment, null included, pushes the new operator code to the flash sale item, so that
     * list always follows the selected wallet.
     */
    private var mSelectMobileWallet: MobileWalletResp.MobileWallet? by Delegates.observable(null) { _, _, newValue ->
        flashSaleItem?.updateOperatorCode(newValue?.operatorCode)
    }

    /**
     * Shared with the parent fragment; every new record list re-pushes the selected operator code
     * to the flash sale item.
     */
    private val mRecordHistoryViewModel by viewModels<DataBundleRecordHistoryViewModel>(ownerProducer = { requireParentFragment() })

    //手机号--》运营商id
    private var mOperatorByPhone = HashMap<String, String>()
    /**
     * Main-thread handler whose pending callbacks are removed in onDestroyView, so posted blocks
     * cannot run against a destroyed view.
     */
    private val mUiHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Replaced on each successful wallet response; its order sets the indexes that findWalletIndex
     * returns and stores in indexInList.
     */
    private var mobileWallets = mutableListOf<MobileWalletResp.MobileWallet>()
    /**
     * Starts as the number passed in the arguments; initPhoneNumberInput then overwrites it with
     * the number shown without the country prefix, or with "".
     */
    private var extraType: String = ""
    /**
     * Replaced by each successful category response and cleared when the user taps another
     * operator.
     */
    private var mCategoryIdList: ArrayList<DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean> =
        ArrayList()


    private val appConfig by lazy {
        AppConfig.getInstance()
    }

    private val handler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * The observer in processLogic stores a returned operator name for the current number and
     * selects it, or falls back to the cached name.
     */
    private val mobileWalletTypeResult = MutableLiveData<ApiResult<QueryMobileWalletTypeByPhoneRsp>>()

    /**
     * Argument keys are read in initView; the REQUEST_CODE values are fragment result keys shared
     * with the child pages.
     */
    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val CHANNEL = "channel"
        const val COUPON_CODE = "couponCode"

        // The result bundle carries a PaymentItemBean stored under this same key, which is why the
        // listener reads the bundle with the key it received.
        const val REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM = "REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM"
        const val REQUEST_CODE_EXPAND_APPBAR_LAYOUT = "REQUEST_CODE_EXPAND_APPBAR_LAYOUT"
    }

    //是否显示失败view
    private fun toggleUssdErrorView(isShow: Boolean) {
        // Three cases: the first show inflates the stub asynchronously, a later show just swaps
        // visibility with the pager, and a hide brings the pager back. Because inflation finishes
        // later, the callback first checks that the activity, context and fragment are still
        // usable.
        if (ussdErrorView == null && isShow) {
            //error view not init yet
            val layout = getCachedView(R.id.ussdErrorLayout) as AsyncViewStub?
            layout?.inflate2(!featureEnabled) { view ->
                if (!ActivityUtils.isValidActivityContext(mActivity)
                    || context == null
                    || isRemoving) {
                    return@inflate2
                }
                // Storing the view means later calls take the second branch and never inflate
                // again.
                ussdErrorView = view
                // Passes the same "34" type string that this screen also uses for its
                // quick-access, USSD and coupon queries.
                view.findViewById<ModelUSSDErrorView>(R.id.ussdErrorView)
                    ?.showUssdError("34")
                ussdErrorView?.visible()
                (getCachedView(R.id.bundleVpContainer) as ConstraintLayout?)?.gone()
            }
        } else if (ussdErrorView != null && isShow) {
            (getCachedView(R.id.bundleVpContainer) as ConstraintLayout?)?.gone()
            ussdErrorView?.visible()
        } else {
            (getCachedView(R.id.bundleVpContainer) as ConstraintLayout?)?.visible()
            ussdErrorView?.gone()
        }
    }

    /**
     * Does nothing when operatorCode is null. Otherwise it starts the operator info and bundle
     * list queries and shows the loading indicator, which stays up until the
     * categoryBundleListData observer hides it.
     */
    private fun selectWallet(walletData: MobileWalletResp.MobileWallet, index: Int) {
        walletData.operatorCode?.let { id ->
            viewModel?.queryOperatorInfo(id)
            viewModel?.queryBundleListByBillerId(walletData.operatorCode, index)
            flashSaleItem?.updateOperatorCode(walletData.operatorCode)
            toggleLoadingVisible(true)
        }
    }

    /**
     * An empty name falls back to the operator code stored by onOperatorItemClick. This works
     * because findWalletIndex matches on either name or code.
     */
    private fun selectOperator(optName: String?) {
        if (!ActivityUtils.isValidActivityContext(activity)) return
        val operatorCode = if (TextUtils.isEmpty(optName)) {
            SPUtils.getInstance().getString(
                "TOP_UP_AIRTIME_SELECTED_MOBILE_OPERATOR_CODE",
                ""
            )
        } else {
            optName
        }

        // For wallets [A code "X", B code "Y"], "y" gives 1 because the match ignores case, and
        // "Z" gives 0 because the first wallet is the fallback. -1 comes back only while
        // mobileWallets is empty.
        val index = findWalletIndex(operatorCode)
        if (index == -1) {
            return
        }

        // findWalletIndex has already set the selected wallet, so this updates the input's icon to
        // match and loads that operator's bundles.
        getSelectedMobileWallet()?.let {
            (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout).updateSelectItem(it)
            selectWallet(it, index)
        }
    }

    /**
     * Only the first code in the list is used; a null or empty list leaves the current selection
     * as it is.
     */
    private fun onOperatorCodesLoaded(list: List<String>?) {
        list?.takeIf { it.isNotEmpty() }?.let {
            selectOperator(it[0])
        }
    }

    override fun getLayoutId(): Int = R.layout.qt_fragment_buy_bundle_home_page_ng_content

    /**
     * Sets the user, handles a coupon code from the arguments, hooks the record history and child
     * page results, and then calls processLogic.
     */
    override fun initData() {
        this.mUser = BaseApplication.getInstance().user
        // The coupon is looked up once and then cleared, so running again does not resubmit it.
        // When the user has no phone number, the code is kept.
        if (!TextUtils.isEmpty(couponCode)) {
            this.mUser.phoneNumber?.let { phoneNumber ->
                viewModel?.queryAvailableCouponInfo(phoneNumber, couponCode)
                couponCode = ""
            }
        }
        // The observer body is empty; registering it makes this LiveData active for this
        // fragment's lifecycle.
        actDataViewModel.actDataLiveData.observe(this) { }
        if (BaseApplication.hasLogin()) {
            mRecordHistoryViewModel.loadLastRecords()
        }

        mRecordHistoryViewModel.recordListLiveData.observe(this) {
            flashSaleItem?.updateOperatorCode(getSelectedMobileWallet()?.operatorCode)
        }

        // Reads mUser and extraType, so it has to come after both are set.
        initPhoneNumberInput()

        childFragmentManager.setFragmentResultListener(
            REQUEST_CODE_EXPAND_APPBAR_LAYOUT,
            this
        ) { _, _ ->
        }

        // Forwards the item chosen on a child page. A missing item, number or amount makes
        // submitPayment do nothing.
        childFragmentManager.setFragmentResultListener(
            REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM,
            this
        ) { key, bundle ->
            val itemBean = bundle.getSerializable(key) as? PaymentItemBean
            submitPayment(
                itemBean,
                PayStringUtils.getFullMobileNumber(getCurrentPhoneNumber()),
                itemBean?.amount
            )
        }

        processLogic()
        return
    }

    /**
     * Registers the observers for coupon, category, operator, wallet and order results, then calls
     * refreshData and schedules the deferred views.
     */
    fun processLogic() {
        viewModel?.queryOrderEventObservable?.observeLiveDataWithErrorAndParams(this, { _, _ -> }, { })
        // A successful coupon lookup becomes a PaymentItemBean that is submitted at once for the
        // phone number in the params; a null amount turns into 0.
        observeLiveData(
            viewModel?.availableCouponData,
            this,
            { phone: String?, rsp: CommonBeanResult<AvailableCouponInfo> ->
                if (rsp.isSuccess) {
                    rsp.data?.let { any ->
                        val paymentItemBean = PaymentItemBean()
                        paymentItemBean.validity = any.validity
                        paymentItemBean.billerName = any.billerName
                        paymentItemBean.billerId = any.billerId
                        // A fixed category id string; the flash sale path in onFlashSaleItemClick
                        // does not set it.
                        paymentItemBean.categoryId = "6"
                        paymentItemBean.paymentItemId = any.itemId
                        paymentItemBean.paymentItemName = any.itemName
                        paymentItemBean.description = any.description
                        paymentItemBean.amount = any.amount ?: 0L
                        paymentItemBean.institutionLogo = any.billerIcon
                        paymentItemBean.couponCode = any.couponCode
                        submitPayment(
                            paymentItemBean,
                            PayStringUtils.getFullMobileNumber(phone),
                            paymentItemBean.amount
                        )
                    }
                }
            },
            { },
            true
        )
        // Loading is hidden whether the call succeeds or fails. On success the adapter gets the
        // new operator code, the category list and one item id per category, and then jumps back
        // to the first page.
        observeLiveData(
            viewModel?.categoryBundleListData,
            this,
            { _: IntegerParams?, resp: DataBundleListByCategoryIdResp ->
                toggleLoadingVisible(false)
                if (resp.isSuccess && resp.data != null) {
                    resp.data?.let {
                        this@DataBundleHomePageNgFragment.mCategoryIdList = it
                    }
                    val adapter = bundleTypePagerAdapter
                    val operatorCode = getSelectedMobileWallet()?.operatorCode ?: ""
                    val list = mCategoryIdList
                    adapter.operatorCode = operatorCode
                    adapter.categoryList = list
                    adapter.itemIdsMap[operatorCode]?.clear()
                    // Ids are stored per operator code. With three categories, the list holds
                    // three ids built by getCategoryItemId for indexes 0, 1 and 2.
                    adapter.itemIdsMap[adapter.operatorCode] =
                        list.mapIndexed { index, bean -> adapter.getCategoryItemId(index, bean) }
                            .toMutableList()
                    (getCachedView(R.id.bundle_vp) as ViewPager2).setCurrentItem(0, false)
                    // Goes over every tab after the reset to page 0, because onTabSelected only
                    // styles the tab being selected and would leave other tabs in their old
                    // typeface.
                    for (i in (getCachedView(R.id.bundle_tabs) as TabLayout).let {
                        0 until it.tabCount
                    }) {
                        val tab =
                            (getCachedView(R.id.bundle_tabs) as TabLayout).getTabAt(i)
                        val tabTextView = (tab?.view as? ViewGroup)?.getChildAt(1) as? TextView
                        // 根据 TabItem 的选中状态调整字体类型
                        tabTextView?.typeface = if (tab?.isSelected == true) {
                            // 设置为激活状态下的字体
                            Typeface.create("sans-serif-medium", Typeface.NORMAL)
                        } else {
                            Typeface.create("sans-serif", Typeface.NORMAL)
                        }
                    }
                    // Called after all adapter fields are set, so the pages are rebuilt for the
                    // new operator and categories.
                    bundleTypePagerAdapter.notifyDataSetChanged()
                }
            },
            { _: String ->
                toggleLoadingVisible(false)
            },
            false
        )
        viewModel?.phoneOperatorData?.observeLiveDataWithErrorAndParams(
            this,
            { _, list: List<String>? ->
                onOperatorCodesLoaded(list)
            },
            { }
        )
        // A loading error replaces the pager with the error view.
        viewModel?.loadingData?.observeLiveDataLoadingWithError(
            this,
            error = {
                toggleUssdErrorView(true)
            })
        // On success, any response with isSuccess clears the wallets first. Then: an empty number
        // uses the stored operator, a number found in mOperatorByPhone uses the cached name, and
        // any other number is queried. Failures and unsuccessful responses show the error view.
        viewModel?.mobileWalletData?.observe(this) {
            when (it) {
                is ApiResult.Loading -> {
                }
                is ApiResult.Success -> {
                    val data: MobileWalletResp = it.data as MobileWalletResp
                    if (data.isSuccess) {
                        mobileWallets.clear()
                        // The input is initialised again only for a non-empty list; with an empty
                        // list, selectOperator returns early because findWalletIndex gives -1.
                        if (data.isSuccess && !data.data.isNullOrEmpty()) {
                            data.data?.let { wallets ->
                                mobileWallets.addAll(wallets)
                                val layout =
                                    getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout
                                layout.initModelMobileInputLayout(
                                    mActivity,
                                    mobileWallets,
                                    this,
                                    BaseApplication.getCountryLocale()
                                )
                            }
                        }
                        val number: String = getCurrentPhoneNumber()
                        if (TextUtils.isEmpty(number)) {
                            selectOperator("")
                        } else {
                            val optName: String? = mOperatorByPhone.get(number)
                            if (TextUtils.isEmpty(optName)) {
                                viewModel?.queryOperatorByPhone(number)
                            } else {
                                selectOperator(optName)
                            }
                        }
                    } else {
                        toggleUssdErrorView(true)
                    }
                }
                is ApiResult.Failure -> {
                    toggleUssdErrorView(true)
                }
            }
        }
        // Success opens the cashier preview, respCode "CFRONT_800101" asks the user to confirm
        // before resubmitting, and any other failure shows respMsg in a toast.
        observeLiveData(
            viewModel?.createOrderData,
            this,
            { params: DataBundleParams?, rsp: CreateTellerOrderRsp ->
                if (rsp.isSuccess) {
                    // Summary rows for the preview: biller name, formatted recipient number and,
                    // only when present, the bundle description.
                    val arrayList = ArrayList<CoreCashierPaymentExtra>()
                    arrayList.add(
                        CoreCashierPaymentExtra(
                            getString(R.string.qt_biller_name),
                            params?.paymentItem?.billerName ?: ""
                        )
                    )
                    arrayList.add(
                        CoreCashierPaymentExtra(
                            getString(R.string.qt_recipient_mobile_number),
                            PayStringUtils.formatMobileNumber(params?.mobileNumber)
                        )
                    )
                    if (!TextUtils.isEmpty(params?.paymentItem?.description ?: "")) {
                        arrayList.add(
                            CoreCashierPaymentExtra(
                                getString(com.galviza.jalrevo.core.R.string.qt_bundle_details),
                                params?.paymentItem?.description ?: ""
                            )
                        )
                    }
                    // The order number and calculation info come from the response, the amount
                    // comes from the request params (0 if missing), and the type strings are
                    // fixed.
                    val intent = Intent(mActivity, CashierDataBundlePreviewActivity::class.java).apply {
                        putExtra("mOrderNo", rsp.data.orderNo)
                        putExtra("mTransType", "34")
                        putExtra("mSubTransType", null as String?)
                        putExtra("mOrderType", "5")
                        putExtra("mOrderAmount", params?.amount ?: 0L)
                        putExtra("mCustomerId", null as String?)
                        putExtra("mCalculationExtInfo", rsp.data.calculationExtInfo)
                        putParcelableArrayListExtra("mExtras", arrayList)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    mActivity?.startActivity(intent)
                } else if (rsp.respCode == "CFRONT_800101") {
                    context?.let { ctx ->
                        val builder = DialogBuilder(ctx)
                        builder.layoutType = 1
                        builder.setTitle(R.string.qt_confirm_mobile_information)
                        builder.message = rsp.respMsg
                        // Resubmits the same item, number and amount with initiateByOrder set to
                        // false; the negative button only closes the dialog.
                        builder.setPositiveButton(com.galviza.jalrevo.core.R.string.core_continue) { _ ->
                            params?.let {
                                submitPayment(it.paymentItem.toPaymentItem(), it.mobileNumber, it.amount, false)
                            }
                        }
                        builder.setNegativeButton(com.galviza.jalrevo.core.R.string.core_change, null)
                        // Cannot be cancelled, so the user has to choose continue or change.
                        builder.cancelable = false
                        builder.gravity = 0
                        builder.themeResId = R.style.ppDefaultDialogTheme
                        DialogHelper.show(builder, false, false)
                    }
                } else {
                    ToastUtils.showLong(rsp.respMsg)
                }
            },
            { errorMsg: String ->
                showContextToast(context, errorMsg)
            },
            true
        )

        refreshData()

        // After the decor view's next layout, compares the root height minus this fragment's view
        // height with 200 px and only logs the result. For example, 2000 - 1900 = 100 logs the
        // first message.
        val handler = mUiHandler
        activity?.window?.decorView?.post {
            handler.post {
                if ((activity?.window?.decorView?.rootView?.height?.minus(
                        view?.height ?: 0
                    ) ?: 0) < 200
                ) {
                    LogUtils.d("Software suspended")
                } else {
                    LogUtils.d("Keyboard suspended")
                }
            }
        }

        // An error, or a success without an operator name, selects the cached name for the current
        // number. null2Length0 turns null into "", so selectOperator falls back to the stored
        // operator code.
        observeLiveDataLoadingWithError(mobileWalletTypeResult, onError = {
            selectOperator(StringUtils.null2Length0(mOperatorByPhone[getCurrentPhoneNumber()]))
        }) { result ->
            val cachedName = mOperatorByPhone[getCurrentPhoneNumber()]
            if (result.isSuccess && result.operatorName != null) {
                mOperatorByPhone[getCurrentPhoneNumber()] = result.operatorName
                selectOperator(result.operatorName)
            } else {
                selectOperator(StringUtils.null2Length0(cachedName))
            }
        }

        // Waits until after the view's layout pass. It builds the deferred views only while the
        // fragment is attached and the activity is valid, and ends the trace section in finally
        // even if init throws.
        view?.post(Runnable {
            handler.post {
                if (isAdded && !isDetached) {
                    TraceCompat.beginSection("delayInit")
                    try {
                        if (ActivityUtils.isValidActivityContext(activity)) {
                            initDelayedViews()
                        }
                    } finally {
                        TraceCompat.endSection()
                    }
                }
            }
        })
    }

    /**
     * Binds the pager and tabs, reads the arguments, wires the input, ad and network error
     * listeners, and checks connectivity.
     */
    override fun initView(): Int {
        super.initView()
        // The registration is paired with the unregister in onDestroyView; registering twice
        // without it would make EventBus throw.
        EventBus.getDefault().register(this)
        if (mActivity != null) {
            bundleTypePagerAdapter = BundleTypePagerAdapter(this)
            (getCachedView(R.id.bundle_vp) as ViewPager2).adapter = bundleTypePagerAdapter
            // Tab titles come from the adapter, and the autoRefresh flag rebuilds the tabs
            // whenever the adapter data changes.
            TabLayoutMediator(
                getCachedView(R.id.bundle_tabs) as TabLayout,
                getCachedView(R.id.bundle_vp) as ViewPager2,
                true
            ) { tab, position ->
                tab.text = bundleTypePagerAdapter.getTabTitle(position)
            }.attach()
            (getCachedView(R.id.bundle_tabs) as TabLayout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Assumes the tab view's second child is its title; the safe casts leave the
                    // typeface unchanged when it is not.
                    val tabTextView =
                        (tab?.view?.getChildAt(1) as? TextView)
                    // 根据 TabItem 的选中状态调整字体类型
                    tabTextView?.typeface = if (tab?.isSelected == true) {
                        // 设置为激活状态下的字体
                        Typeface.create("sans-serif-medium", Typeface.NORMAL)
                    } else {
                        Typeface.create("sans-serif", Typeface.NORMAL)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    // do nothing
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    //do nothing
                }
            })
        }
        // initData reads couponCode, so the arguments have to be read before it runs.
        arguments?.let { bundle ->
            extraType = bundle.getString(EXTRA_TYPE, "")
            couponCode = bundle.getString(COUPON_CODE, "")
            channel = bundle.getString(CHANNEL, "")
        }
        (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout).contactIv?.setOnClickListener {
            // The picked contact comes back through onActivityResult as a phone data URI.
            startActivityForResult(
                Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI),
                REQ_PHONE_NUM
            )
        }
        (getCachedView(R.id.cl_body) as CoordinatorLayout).setOnTouchListener { _, _ ->
            (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout).run {
                // Clearing focus fires focusListener below, so touching outside the input resolves
                // the operator for the number just typed.
                if (hasFocus()) {
                    phoneNumberEdit?.clearFocus()
                }
            }
            // Returning false lets the touch carry on to the views underneath.
            false
        }
        // set edit listener
        (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout).focusListener = View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // When the input loses focus, a number found in mOperatorByPhone is selected
                    // directly; any other number is queried.
                    val number = getCurrentPhoneNumber()
                    val optName: String? = mOperatorByPhone[number]
                    if (TextUtils.isEmpty(optName)) {
                        viewModel?.queryOperatorByPhone(number)
                    } else {
                        selectOperator(optName)
                    }
                }
        }

        //显示广告弹窗
        try {
            // The interstitial ad and the banner listener sit in a try block whose exceptions are
            // ignored, so an ad error does not stop the rest of initView.
            InterstitialAdView(
                getString(com.galviza.jalrevo.core.R.string.ad_data_bundle_homepage_pop_slot_id),
                0,
                null,
                null
            ).show(requireActivity())

            (getCachedView(R.id.sav_data_bundle_pocker_banner) as SingleAdView).run {
                setAdListener(
                    AdViewListener(
                        getCachedView(R.id.sav_data_bundle_pocker_banner),
                        "Data Bundle Home Page Pocker Banner"
                    )
                )
            }
        } catch (_: Exception) {

        }

        // While offline, the network banner and the error view are shown and the flag is set;
        // onResume undoes this once the device is connected again.
        if (!NetworkUtils.isConnected()) {
            networkErrorPending = true
            (getCachedView(R.id.ll_network_error) as LinearLayout?)?.visible()
            toggleUssdErrorView(true)
        }
        (getCachedView(R.id.ll_network_error) as LinearLayout?)?.setOnClickListener {
            // Tapping the banner requests the wallets and the operator again.
            refreshData()
        }
        (getCachedView(R.id.bundle_home_operator_msg) as TextView?)?.setOnClickListener {
        }
        return 0
    }

    /**
     * Only a successful result from the contact picker is handled. The number comes from the
     * "PHONE_NUMBER" extra if present, otherwise it is read from the returned contact URI.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null || requestCode != REQ_PHONE_NUM || resultCode != Activity.RESULT_OK) {
            return
        }
        val extraPhoneNumber: String? = data.getStringExtra("PHONE_NUMBER")
            ?: data.data?.let { MediaPicker.retrieveContactPhone(activity, it) }
        // An empty or unresolved number leaves the input unchanged.
        if (extraPhoneNumber.isNullOrEmpty()) {
            return
        }
        data.getStringExtra("contact_name")

        (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout?)?.run {
            // The number is normalised before display; operator lookup waits until the input loses
            // focus.
            phoneNumberEdit?.setText(
                AppCommonUtils.normalizePhoneNumber(extraPhoneNumber)
            )
        }

        (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout?)?.clearIv?.visibility = View.GONE
        (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout?)?.contactIv?.visibility = View.VISIBLE
    }

    /**
     * Removes pending posts and the EventBus registration, and empties viewCache because its views
     * belong to the destroyed hierarchy. Nulling the stub-backed views makes initDelayedViews
     * inflate them again next time.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mUiHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        viewCache.clear()
        ussdErrorView = null
        bannerWithCoupon = null
        couponItem = null
    }

    /**
     * Delivered on the main thread. Only event type 375 is handled: it reloads the selected
     * operator's info and, for logged-in users, the recent records.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(messageEvent: MessageEvent?) {
        if (messageEvent == null) return
        if (messageEvent.eventType == 375) {
            LogUtils.d("testsend oooeventbus")
            getSelectedMobileWallet()?.operatorCode?.let {
                viewModel?.queryOperatorInfo(it)
            }
            if (BaseApplication.hasLogin()) {
                mRecordHistoryViewModel.loadLastRecords()
            }
        }
    }

    /**
     * obj must not be null, or the cast throws. An unavailable wallet (status other than 1)
     * still gets selected after the toast.
     */
    override fun onOperatorItemClick(obj: MobileWalletResp.MobileWallet?) {
        (obj as MobileWalletResp.MobileWallet).run {
            //show unavailable: findWalletIndex below shows the toast
            mSelectMobileWallet = this
            // Empties the category list and the adapter before the new query, so the old
            // operator's bundles are gone while the new ones load.
            mCategoryIdList.clear()
            bundleTypePagerAdapter.categoryList.clear()
            bundleTypePagerAdapter.operatorCode = ""
            bundleTypePagerAdapter.notifyDataSetChanged()
            this@run.let {
                // Matches by operator name, and findWalletIndex selects the wallet a second time
                // as a side effect.
                val index = findWalletIndex(it.operatorName)
                selectWallet(it, index)
                // The stored code is what selectOperator falls back to when it gets an empty name.
                SPUtils.getInstance().put(
                    "TOP_UP_AIRTIME_SELECTED_MOBILE_OPERATOR_CODE", this.operatorCode
                )
            }
        }
    }

    /**
     * Shows the contact icon in the input again each time the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout).showContactIv(
            true,
            true
        )
    }

    /**
     * For logged-in users, reloads coupons and the banner and re-pushes the operator code. If the
     * fragment went offline earlier and is now connected, it clears the flag, hides the banners
     * and refreshes.
     */
    override fun onResume() {
        super.onResume()
        if (BaseApplication.hasLogin()) {
            couponItem?.loadAvailableCoupons()
            bannerWithCoupon?.loadBannerWithCoupon()
            getSelectedMobileWallet()?.let {
                flashSaleItem?.updateOperatorCode(it.operatorCode)
            }
        }
        if (networkErrorPending && NetworkUtils.isConnected()) {
            networkErrorPending = !networkErrorPending
            (getCachedView(R.id.ll_network_error) as LinearLayout?)?.setVisibility(View.GONE)
            toggleUssdErrorView(false)
            if (ActivityUtils.isValidActivityContext(activity)) {
                refreshData()
            }
        }
    }

    /**
     * Set only in initView and cleared only in onResume.
     */
    private var networkErrorPending: Boolean = false

    /**
     * Read from the arguments in initView and cleared after the coupon lookup in initData.
     */
    private var couponCode: String = ""
    /**
     * Read from the arguments and passed unchanged to every createOrder call.
     */
    private var channel: String = ""
    /**
     * Sends the order only when the item, number and amount are all non-null. initiateByOrder is
     * false only when resubmitting from the confirmation dialog.
     */
    private fun submitPayment(
        paymentItemBean: PaymentItemBean?,
        planNo: String?,
        amount: Long?,
        initiateByOrder: Boolean = true,
    ) {
        if (paymentItemBean != null && planNo != null && amount != null) {
            viewModel?.createOrder(
                paymentItemBean,
                planNo,
                amount,
                initiateByOrder,
                channel,
            )
        }
    }

    private fun getSelectedMobileWallet(): MobileWalletResp.MobileWallet? {
        return mSelectMobileWallet
    }

    /**
     * Uses the input's number, or the logged-in user's number when the input has none. Any
     * exception, such as the view not being that input type, also falls back to the user's number.
     */
    private fun getCurrentPhoneNumber(): String {
        return try {
            (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout?)?.phoneNumber
                ?: run {
                    BaseApplication.get().user.phoneNumber
                }
        } catch (e: Exception) {
            BaseApplication.get().user.phoneNumber
        }
    }

    /**
     * Besides returning an index, this sets mSelectMobileWallet and its indexInList, and shows a
     * toast when that wallet's status is not 1.
     */
    private fun findWalletIndex(operatorName: String?): Int {
        if (mobileWallets.isEmpty()) {
            return -1
        }

        //find the index of wallet with same mobile operator name
        var result: MobileWalletResp.MobileWallet? = null
        for (index in mobileWallets.indices) {
            val wallet = mobileWallets[index]
            // Compares the name against each wallet's name and code, ignoring case; the first
            // match wins, and a null name matches nothing.
            if ((operatorName != null && operatorName.equals(wallet.operatorName, true))
                || (operatorName != null && operatorName.equals(wallet.operatorCode, true))) {
                result = wallet
                result.indexInList = index
                break
            }
        }

        // With no match, the first wallet becomes the selection, so the result is 0 and never -1
        // once the list has entries.
        if (null == result) {
            //set first wallet as default wallet
            result = mobileWallets[0]
            result.indexInList = 0
        }

        mSelectMobileWallet = result

        getSelectedMobileWallet()?.let {
            //unavailable
            if (it.status != 1) {
                showUnavailableToast(it)
            }
        }

        return getSelectedMobileWallet()?.indexInList ?: 0
    }


    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Both requests run together; the wallet observer and the mobileWalletTypeResult observer
        // each call selectOperator when their answers arrive.
        viewModel?.queryMobileWallets()
        viewModel?.queryOperatorByPhone(getCurrentPhoneNumber())
    }

    /**
     * initial phone number
     */
    private fun initPhoneNumberInput() {

        // Holds the number to put in the input, without the country prefix.
        var countryCodeToShow: String? = null

        // With no number in the arguments, the user's own number is shown. If its length is the
        // country code's length plus 10, the substring call keeps only the last 10 characters.
        if (TextUtils.isEmpty(extraType)) {
            //get phone number from current user
            var phone = mUser.phoneNumber
            if (!TextUtils.isEmpty(phone)) {
                // 打开页面时不拉起键盘
                (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout).phoneNumberEdit?.clearFocus()
                if (AppCommonUtils.isCountryPhoneNumber(phone)) {
                    phone = phone.substring(PayStringUtils.getCountryCode().length)
                }
                countryCodeToShow = phone
                extraType = countryCodeToShow ?: ""
            }

        } else {
            // A number from the arguments is shown only when it has the country prefix; otherwise
            // nothing is shown and extraType becomes "".
            if (AppCommonUtils.isCountryPhoneNumber(extraType)) {
                countryCodeToShow = extraType.substring(PayStringUtils.getCountryCode().length)
            }
            extraType = countryCodeToShow ?: ""
        }

        // When there is nothing to show, the input and its contact icon keep their current state.
        if (!TextUtils.isEmpty(countryCodeToShow)) {
            (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout?)?.phoneNumber =
                countryCodeToShow
            (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout?)?.showContactIv(
                true,
                true
            )
        }
    }

    /**
     * Shows the operator's name in a dialog with no title that closes itself after 2000 ms.
     */
    private fun showUnavailableToast(it: MobileWalletResp.MobileWallet) {
        val context = context
        val string = getString(
            R.string.qt_service_temporarily_unavailable_2,
            it.operatorName
        )
        val dialog = ToastDialog(context, R.style.cv_toast_dialog)
        dialog.setMessage(string)
        dialog.setTitle(null)
        ToastDialog.applyIcon(dialog, 0)
        dialog.show(2000L)
    }

    /**
     * Shows or hides the backdrop and the spinner together.
     */
    private fun toggleLoadingVisible(visible: Boolean) {
        getCachedView(R.id.cpi_bundle_loading_bg)?.visibility =
            if (visible) View.VISIBLE else View.GONE
        (getCachedView(R.id.cpi_bundle_loading) as CircularProgressIndicator?)?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Filled by getCachedView and emptied in onDestroyView.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Get view cache by view id
     */
    fun getCachedView(id: Int): View? {
        // Only views that were found get cached, so a lookup that returned null, for example
        // before the view exists, is tried again on the next call.
        var view = viewCache[id]
        if (view == null) {
            //cache view not found, find it from root view
            view = this.view?.findViewById(id)
            //cache it
            if (view != null) {
                viewCache.put(id, view)
            }
        }
        return view
    }

    /**
     * Starts the quick-access and USSD queries and inflates the banner, coupon and flash sale
     * stubs. The null checks on the banner and coupon views mean each is inflated only once per
     * view.
     */
    private fun initDelayedViews() {
        if (BaseApplication.hasLogin()) {
            billQuickAccessViewModel.queryQuickAccessData("34")
        }
        ussdInfoViewModel.queryUssdInfo("34")

        if (bannerWithCoupon == null) {
            val bannerView = (getCachedView(R.id.bannerWithCouponStub) as ViewStub?)?.inflate()
            bannerWithCoupon = bannerView?.findViewById(R.id.modelBannerWithCoupon)
            // Banner callbacks reload the coupon list, drive the loading dialog, and route biller
            // codes into querySearchBiller.
            bannerWithCoupon?.bind(
                "34",
                false,
                {
                    // Coupons shown by the banner and by the coupon list are reloaded together so
                    // the two views don't disagree.
                    couponItem?.loadAvailableCoupons()
                },
                { show -> showLoadingDialog(show == true, true) },
                BillerValidListListener(::querySearchBiller) { bannerWithCoupon?.loadBannerWithCoupon() }
            )
        }

        if (couponItem == null) {
            val couponView = (getCachedView(R.id.couponStub) as ViewStub?)?.inflate()
            couponItem = couponView?.findViewById(R.id.availCoupons)
            couponItem?.let { item ->
                item.transType = "34"
                item.clickListener = BillerValidListListener(::querySearchBiller) { bannerWithCoupon?.loadBannerWithCoupon() }
                // A refresh from the coupon list reloads the banner and the coupons together.
                item.onRefresh = {
                    bannerWithCoupon?.loadBannerWithCoupon()
                    couponItem?.loadAvailableCoupons()
                }
                item.onLoadingChanged = { show: Boolean ->
                    showLoadingDialog(show, true)
                }
                // The first coupon load starts as soon as the view is inflated.
                item.loadAvailableCoupons()
            }
        }

        // Passes the selected operator to the flash sale list and routes item taps to
        // onFlashSaleItemClick.
        if (getCachedView(R.id.qt_data_bundle_flash_sale) != null) {
            val flashSaleLayout = (getCachedView(R.id.qt_data_bundle_flash_sale) as ViewStub).inflate() as LinearLayout
            flashSaleItem = flashSaleLayout.findViewById(R.id.flash_sale_item)
            getSelectedMobileWallet()?.let { wallet ->
                flashSaleItem?.setOperatorCode(wallet.operatorCode)
            }
            flashSaleItem?.setOnItemClickListener { _: Int, item: RecommendedItem ->
                onFlashSaleItemClick(item)
            }
        }
    }

    /**
     * An invalid number shows an error on the input and expands the app bar so the input can be
     * seen; a valid number builds the item and submits it at the item's price.
     */
    private fun onFlashSaleItemClick(item: RecommendedItem) {
        if (!CommonUtils.isValidMobileNumber(getCurrentPhoneNumber())) {
            (getCachedView(R.id.bundle_phone_num_input) as ModelMobileWithIconInputLayout?)?.setError(getString(CustomViewR.string.cv_msg_enter_recipient_mobile_number))
            (getCachedView(R.id.bundle_app_bar) as AppBarLayout?)?.setExpanded(true, true)
        } else {
            val bean = PaymentItemBean().apply {
                billerName = item.billerName
                billerId = item.billerId
                paymentItemId = item.itemId
                institutionLogo = item.billerIcon
                paymentItemName = item.itemName
                validity = item.validity
                discountPackageId = item.discountPackageId
            }
            showCheckoutDialog(bean, getCurrentPhoneNumber(), item.price)
        }
    }

    /**
     * Used as the biller list callback: it selects the first code, just like the operator-by-phone
     * result.
     */
    private fun querySearchBiller(list: List<String>?) {
        onOperatorCodesLoaded(list)
    }

    /**
     * Submits the order straight away using the full mobile number; fromRecommendation does not
     * affect the call.
     */
    fun showCheckoutDialog(
        bean: PaymentItemBean,
        mobile: String,
        amount: Long?,
        fromRecommendation: Boolean = false
    ) {
        submitPayment(bean, PayStringUtils.getFullMobileNumber(mobile), amount)
    }

}
