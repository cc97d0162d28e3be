/*
 * Runs the data bundle purchase home page. It pairs a phone number input and operator picker with
 * category tabs over a ViewPager2 of bundle pages, shows biller tips and ads, and opens a detail
 * page when a bundle is clicked. initView fills the phone number and asks the view model for the
 * operator list and for the wallet of that number. The LiveData observers set up in initData turn
 * the answers into walletList and operator rows, and applyOperatorCode then picks a wallet, which
 * starts the tips and category queries whose pages feed pagerAdapter. walletList,
 * mSelectMobileWallet, selectedIndex and categoryList are shared by these steps, and an operator
 * is picked only once walletList holds entries.
 */
package com.galviza.jalrevo.databundle.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.sendmoney.bankaccount.AdLoadSuccessCallback
import app.util.CommonUtils
import app.billpayment.home.NetworkNotConnectViewHolder
import com.google.android.material.tabs.TabLayoutMediator
import com.horcrux.svg.ScreenHelpers
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.MobileWalletResp
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.viewmodel.DataBundleRecordHistoryViewModel
import com.galviza.jalrevo.core.viewmodel.ModelDataPlanFlashSaleItem
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout
import com.galviza.jalrevo.custom_view.input.OnOperatorItemClickListener
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.databundle.viewmodel.BuyBundleHomePageKeViewModel
import com.galviza.jalrevo.databundle.viewmodel.DataBundleActDataViewModel
import com.galviza.jalrevo.databundle.viewmodel.DataBundleTipsDataViewModel
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.DataBundleListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import com.galviza.jalrevo.teller.bean.BundleParamsResp
import com.galviza.jalrevo.teller.bean.ErrorInfo
import com.galviza.jalrevo.teller.bean.ResourceData
import com.galviza.jalrevo.teller.bean.TelecomOperator
import com.galviza.jalrevo.teller.bean.TransactionLinkResp
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.teller.bean.DataBundleExtraItemInfo
import com.galviza.jalrevo.util.AppUtils
import com.galviza.jalrevo.teller.ui.fragment.ArgumentHelper
import com.galviza.jalrevo.teller.ui.fragment.CustomNavOptions
import com.galviza.jalrevo.databundle.ui.activity.BuyBundleHomePageActivity
import com.galviza.jalrevo.databundle.viewmodel.BillerTipsInfoDataState
import com.galviza.jalrevo.teller.databinding.QtFragmentBuyBundleHomePageNgContentBinding
import com.galviza.jalrevo.teller.ui.adapter.BundleTypePagerAdapter
import com.galviza.jalrevo.teller.ui.fragment.BaseBillerFragment
import com.galviza.jalrevo.teller.ui.view.CustomAppBarLayoutBehavior
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessDataViewModel
import com.galviza.jalrevo.teller.viewmodel.USSDInfoDataViewModel
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import common.getUserPhonePrefix
import databundle.TabFontSelectionListener
import databundle.BundleFragmentListener
import databundle.BundleResultHandler
import databundle.BundleHomePageNgResultHandler
import databundle.DataBundleObserver
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import logging.Logger2
import me.jessyan.autosize.internal.CancelAdapt
import app.common.error.BillerSearchRecordDaoImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.TreeMap
import kotlin.properties.Delegates
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.custom_view.R as CustomViewR

/**
 * The fragment is its own OnOperatorItemClickListener: every operator row built in
 * onGetAllOperatorsNg reports taps to onOperatorItemClick.
 */
@SuppressLint("MissingPermission")
class DataBundleHomePageNgFragment : BaseBillerFragment<BuyBundleHomePageKeViewModel, QtFragmentBuyBundleHomePageNgContentBinding>(), OnOperatorItemClickListener<MobileWalletResp.MobileWallet>, CancelAdapt {
    /**
     * Passed to pickUpContacts; the chosen number comes back through onActivityResult.
     */
    private val requestCode = 1811
    private var flashSaleItem: ModelDataPlanFlashSaleItem? = null

    private var couponAndPointItem: ModelAvailableCouponAndPointItem? = null
    private var activityBannerWithCoupon: ModelActivityBannerWithCoupon? = null
    /**
     * Created in setupViewModel only when mActivity is set; every use below goes through a
     * null-safe call, so the page stays empty without it.
     */
    var pagerAdapter: BundleTypePagerAdapter? = null
    /**
     * -1 means no wallet could be picked because walletList was empty; applyOperatorCode and
     * onOperatorItemClick set it, and the refresh in onReceivePushMessage skips its queries while
     * it is -1.
     */
    private var selectedIndex = -1

    // select operator
    private var mSelectMobileWallet: MobileWalletResp.MobileWallet? by Delegates.observable(null) { _, _, _ -> }

    private val actDataViewModel by activityViewModels<DataBundleActDataViewModel>()

    /**
     * viewModels with requireActivity() as owner gives the activity-scoped instance, as
     * activityViewModels does, so these models and their state are shared with other fragments of
     * the same activity.
     */
    private val tipsDataViewModel by viewModels<DataBundleTipsDataViewModel>({ requireActivity() })

    private val quickAccessViewModel by viewModels<BillQuickAccessDataViewModel>({ requireActivity() })

    private val ussdInfoViewModel by viewModels<USSDInfoDataViewModel>({ requireActivity() })

    val recordHistoryViewModel by viewModels<DataBundleRecordHistoryViewModel>({ requireActivity() })

    /**
     * Sends one tab-click statistic per selected page, with the biller and category names of
     * categoryList at that position; registered in setupViewModel and unregistered in
     * onDestroyView.
     */
    private val pageChangeCallback: ViewPager2.OnPageChangeCallback =
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // If position is past categoryList's end, get throws; the empty catch drops it so
                // paging goes on without the statistic.
                try {
                    StatisticsUtil.getInstance().trackClickEvent(
                        ClickEvent("DataBundle_Homepage_Tab_Click")
                            .add("billerName", categoryList?.get(position)?.billerName)
                            .add("categoryName", categoryList?.get(position)?.bundleCategoryName)
                    )
                } catch (e: Exception) {
                }
            }
        }

    val cache = hashMapOf<Any, Any>()
    /**
     * Main-looper handler for the first network check posted in initData; onDestroyView removes
     * anything still pending on it.
     */
    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Filled from the wallet answer in onGetMobileWalletResultNg; selectOperator, the operator
     * rows and the detail page arguments all read it.
     */
    val walletList = arrayListOf<MobileWalletResp.MobileWallet>()

    override fun initData() {
        // create order result
        val walletItemLiveData = viewModel?.walletItemLiveData
        walletItemLiveData?.observe(this) {
            walletItemLiveData.value = null
        }

        // Only a TransactionLinkResp carrying data is forwarded to onReceivePixelData; failures
        // are ignored by the empty error callback.
        CommonHelpers.observeLiveData(this, viewModel?.transactionLinkLiveData, this, { (it as? TransactionLinkResp)?.data?.let { pay -> onReceivePixelData(pay) } }, { }, true, null, 224)
        // bundle categories data
        CommonHelpers.observeLiveData(
            this,
            viewModel?.bundleGroupLiveData,
            this,
            {
                // The raw answer is first mapped to a page map (page index to a list whose first
                // element is the category) and then shown.
                onGetBundleCategories(toCategoryPages(it))
            },
            {
                // On failure an empty map is passed, so the error path ends with no categories and
                // an empty page list.
                onGetBundleCategoriesError(TreeMap())
            },
            false,
            null,
            224
        )

        // bundle tips
        viewModel?.bundleTipsLiveData?.observe(this) {
            // The tip title is the LiveData's pendingValue when it is a String; the text joins the
            // non-null remarks with newlines, so remarks A, null, B give "A\nB". A loading state
            // maps to null and nothing is shown.
            toResourceData(it) { data -> ModelBillerTipsInfo.TipsInfo(viewModel?.bundleTipsLiveData?.pendingValue as? String, (data as? DataBundleExtraItemInfo)?.bundleTips?.mapNotNull { tip -> tip.remark }?.joinToString("\n")) }?.let { onGetBundleTipsResultNg(it) }
        }

        // wallet for the use phone number
        viewModel?.mobileWalletTypeLiveData?.observe(this, BundleHomePageNgResultHandler(this, 0)::invoke)

        // all wallet for basic info
        viewModel?.telecomOperatorLiveData?.observe(this, BundleHomePageNgResultHandler(this, 1)::invoke)

        // bundle params info
        CommonHelpers.observeLiveData(
            this,
            viewModel?.bundleParamsLiveData,
            this,
            {
                // purchaseBundle's created order comes here too: BundleResultHandler(1) opens its cashier.
                (it as? CreateTellerOrderRsp)?.let { rsp -> BundleResultHandler(this, 1).invoke(viewModel?.bundleParamsLiveData?.pendingValue, rsp) }
                (it as? BundleParamsResp.BundleParamsData ?: (it as? BundleParamsResp)?.data)?.let { data -> onGetInitData(data) }
            },
            { onGetInitDataError(ErrorInfo(errorMsg = it)) },
            true,
            null,
            224
        )

        // init network status live data
        val handler = uiHandler
        // Posting on the decor view and then again on the handler defers the first onNetChanged
        // until the window has processed its pending work and one more main-loop turn has passed.
        activity?.window?.decorView?.post {
            handler.post { onNetChanged(isNetConnect(), true) }
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Registered here and unregistered in onDestroyView, so push events reach
        // onReceivePushMessage only while the view exists.
        EventBus.getDefault().register(this)
        if (mActivity != null) {
            val adapter = BundleTypePagerAdapter(this)
            pagerAdapter = adapter
            binding?.bundleVp?.adapter = adapter
            // Tab titles come from categoryList by position and are null when the list is shorter
            // than the page count; the binding assertions throw if the views are missing.
            TabLayoutMediator(binding?.bundleTabs!!, binding?.bundleVp!!, true) { tab, position ->
                tab.text = categoryList.getOrNull(position)?.bundleCategoryName
            }.attach()
            binding?.bundleTabs?.addOnTabSelectedListener(TabFontSelectionListener())
            binding?.bundleVp?.registerOnPageChangeCallback(pageChangeCallback)
        }
        // Missing or null keys leave extraType, couponCode and channel as empty strings; initView
        // reads couponCode and initPhoneNumber reads extraType.
        val bundle = arguments
        if (bundle != null) {
            bundle.getString("extra_type", "").run {
                extraType = this
            }
            bundle.getString("couponCode", "").run {
                couponCode = this
            }
            bundle.getString("channel", "").run {
                channel = this
            }
        }

        setViewsClickListener()

        initPocketAd()
        return 0
    }

    private fun setViewsClickListener() {
        binding?.bundlePhoneNumInput?.run {
            contactIv?.setOnClickListener {
                // isFastClick drops a repeated tap so only one contact picker opens.
                if (CommonUtils.isFastClick()) {
                    return@setOnClickListener
                }
                pickUpContacts(
                    ArgumentHelper.BusinessTypes.Default_Null_Business,
                    requestCode
                )
            }
        }

        // 空白区域触摸
        binding?.clBody?.setOnTouchListener { _, _ ->
            activity?.let { KeyboardUtils.hideSoftInput(it) }
            // Returning false leaves the touch unconsumed, so views inside the body still receive
            // it after the keyboard is hidden.
            false
        }

        // 输入监听
        binding?.bundlePhoneNumInput?.setOnNumberInputListener(object :
            ModelMobileWithIconInputLayout.OnNumberInputListener {
            // Each edit hides the bank logo and copies the current number into the shared
            // actDataViewModel, so other screens of the activity see the typed number.
            override fun onNumberInput(length: Int) {
                binding?.bundlePhoneNumInput?.getBankLogoIv()?.visibility = View.GONE
                actDataViewModel.phoneNumber = getPhoneNumber2()
            }

            override fun onClick(v: View?) {
            }

        })
    }

    /**
     * Both listeners are bound to this fragment's lifecycle on childFragmentManager, so only the
     * child pages can send these results.
     */
    private fun registerResultListener() {
        // fragment 信息界面控制
        childFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_EXPAND_APPBAR_LAYOUT",
            this
        ) { requestKey, result ->
            if (isFragmentShow()) {
                // Ignored while the fragment is not shown, so a hidden page cannot scroll the app
                // bar.
                scrollAppBarToHeader()
            }
        }

        // fragment 跳转
        childFragmentManager.setFragmentResultListener(
            "REQUEST_CODE_CLICK_DATA_BUNDLE_ITEM",
            this
        ) { requestKey, result ->
            // The wallet grid sends the picked item's fields, which BundleFragmentListener(1) orders.
            if (result.containsKey("BUNDLE_KEY_PAYMENT_ITEM_PAYMENTITEMID")) {
                BundleFragmentListener(this, 1).onFragmentResult(requestKey, result)
            } else if (isFragmentShow()) {
                // Builds the detail page from the clicked bundle, a new ArrayList copy of
                // walletList, the selected wallet and the tips the child page sent.
                val fragmentClass = DataBundleDetailsNgFragment()
                val selectDataBundle =
                    result.getParcelable<DataBundleListByCategoryIdResp.DataBundleWalletBean>(
                        ArgumentHelper.Response.RESPONSE_MSG_CLICK_DATA_BUNDLE_ITEM
                    )
                val tips =
                    result.getParcelable<ModelBillerTipsInfo.TipsInfo>(ArgumentHelper.Response.RESPONSE_MSG_BILLER_TIP_INFO)
                fragmentClass.apply {
                    arguments = Bundle().apply {
                        putParcelableArrayList(
                            ArgumentHelper.Response.RESPONSE_MSG_WALLET_INFO, ArrayList(walletList)
                        )
                        putParcelable(
                            ArgumentHelper.Response.RESPONSE_MSG_CLICK_DATA_BUNDLE_ITEM,
                            selectDataBundle
                        )
                        putParcelable(
                            ArgumentHelper.Response.RESPONSE_MSG_CLICK_MOBILE_WALLET_INFO,
                            getSelectedWallet()
                        )
                        putParcelable(
                            ArgumentHelper.Response.RESPONSE_MSG_BILLER_TIP_INFO,
                            tips
                        )
                    }
                }
                // Opens the detail page with right slide-in and slide-out animations.
                jumpTo(fragmentClass, CustomNavOptions.getRightSlideInRightSlideOutAnim(), true)
            }
        }
    }

    /**
     * The loaders post LoadingState, then SuccessResult(response) or ErrorResult(message): a
     * response becomes the page's ResourceData of [payload] (its success flag, code and message),
     * an error one that failed with the message; loading gives null.
     */
    private fun <T> toResourceData(state: Any?, payload: (Any?) -> T?): ResourceData<T>? = when (state) {
        is SuccessResult<*> -> {
            // Example: a SuccessResult whose data is a CommonResult with isSuccess false gives a
            // failed ResourceData that keeps its respCode and respMsg; data that is not a
            // CommonResult counts as success with null code and message.
            val result = state.data as? CommonResult
            // A CommonBeanResult is unwrapped to its data when that is non-null; any other data is
            // passed to payload whole.
            val body = (state.data as? CommonBeanResult<*>)?.data ?: state.data
            ResourceData(payload(body), result?.isSuccess ?: true, result?.respCode, result?.respMsg)
        }
        is ErrorResult -> ResourceData(null, false, null, state.error)
        else -> null
    }

    /** The category answer as pages: page i holds category i (the page adapter's first entry). */
    private fun toCategoryPages(result: Any?): TreeMap<Int, MutableList<DataBundleListByCategoryIdResp.DataBundleWalletBean?>?> {
        val pages = TreeMap<Int, MutableList<DataBundleListByCategoryIdResp.DataBundleWalletBean?>?>()
        // Two answer shapes are read: a DataBundleListByCategoryIdResp's data, or a
        // CommonBeanResult whose data is a list, of which only category beans are kept.
        val categories = (result as? DataBundleListByCategoryIdResp)?.data
            ?: ((result as? CommonBeanResult<*>)?.data as? List<*>)?.filterIsInstance<DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean>()
        // Categories [A, B] give {0: [A], 1: [B]}, and a null answer gives an empty map; storing a
        // category bean in a DataBundleWalletBean list compiles only because it is that type, and
        // onGetBundleCategories casts it back.
        categories?.forEachIndexed { index, category -> pages[index] = mutableListOf<DataBundleListByCategoryIdResp.DataBundleWalletBean?>(category) }
        return pages
    }

    private fun onReceivePixelData(it: TransactionLinkResp.PayData) {
        // The fragment's simple class name travels with the pay data as its label.
        AppUtils.notifyObserverPixelData(this@DataBundleHomePageNgFragment.javaClass.simpleName, it)
    }

    private fun onGetInitData(bundleParamsData: BundleParamsResp.BundleParamsData) {
        bundleParamsData.run {
            rg = bundleParamsData.rg
            bundleType = bundleParamsData.bundleType
        }
    }

    private fun onGetInitDataError(errorInfo: ErrorInfo) {
        // Shows the error message of a failed bundle params request as a toast.
        app.view.showContextToast(requireContext(), errorInfo.errorMsg)
    }

    /**
     * 选择运营商
     */
    private fun selectOperator(operatorOrCode:String?): Int {
        // -1 tells applyOperatorCode that nothing can be picked yet.
        if (walletList.isEmpty()) return -1
        // Case-insensitive match on the operator name or code; for wallets A (code a1) and B, "A1"
        // gives 0. No match or a null argument falls back to the first wallet.
        val index = walletList.indexOfFirst { operatorOrCode?.equals(it.operatorName, true) == true || operatorOrCode?.equals(it.operatorCode, true) == true }
        val wallet = if (index != -1) {
            // indexInList is written on the wallet object itself, so the wallet carries its
            // position to loadBundlesForOperator and later reads.
            walletList[index].also { it.indexInList = index }
        } else {
            walletList[0].also { it.indexInList = 0 }
        }
        mSelectMobileWallet = wallet
        getSelectedWallet()?.run{
            // A status other than 1 only shows a toast; the wallet stays selected.
            if (status != 1) {
                showUnavailableToast(this)
            }
        }
        // This is the index just stored: the match position, or 0 for the fallback.
        return getSelectedWallet()?.indexInList ?: 0
    }

    private fun scrollAppBarToHeader() {
        // The app bar must sit in a CoordinatorLayout with CustomAppBarLayoutBehavior; with
        // another behavior nothing scrolls.
        val behavior = ((binding?.bundleAppBar?.layoutParams as CoordinatorLayout.LayoutParams?)?.behavior as CustomAppBarLayoutBehavior?)
        if (behavior != null) {
            val appBarLayout = binding?.bundleAppBar!!
            val targetView = binding?.llAppBarHeader!!
            // Distance to move is the header's top minus 12dp; a header top of 300px with 12dp
            // equal to 36px gives dy 264.
            val dy = (binding?.headerLayout?.top ?: 0) - getDp(12)
            // scroll the app bar so that the header reaches the top
            behavior.onNestedPreScroll(appBarLayout.parent as CoordinatorLayout, appBarLayout, targetView, 0, dy, IntArray(2), 0)
        }
    }

    fun applyOperatorCode(operatorCode:String?) {
        // Skips when the host activity is no longer alive, since selection drives view and request
        // work.
        if (!AppCommonUtils.isActivityAlive(activity)) return
        // An empty code falls back to the operator code saved by the last onOperatorItemClick, or
        // "" when none was saved.
        val code = if (TextUtils.isEmpty(operatorCode)) SPUtils.getInstance().getString("TOP_UP_AIRTIME_SELECTED_MOBILE_OPERATOR_CODE", "") else operatorCode
        selectedIndex = selectOperator(code)
        // -1 comes only from an empty walletList, so nothing is shown or loaded until the wallet
        // answer fills it.
        if (selectedIndex != -1) {
            getSelectedWallet()?.run {
                binding?.bundlePhoneNumInput?.updateSelectItem(this)
                loadBundlesForOperator(this, selectedIndex)
            }
        }
    }

    fun initPhoneNumber() {
        var phoneNumber: String? = null
        // With no extraType the user's own number is used; otherwise extraType is treated as the
        // number handed to the page.
        if (TextUtils.isEmpty(extraType)) {
            // 获取当前用户号码
            var userPhone = mUser.phoneNumber
            if (!TextUtils.isEmpty(userPhone)) {
                binding?.bundlePhoneNumInput?.phoneNumberEdit?.clearFocus()

                if (AppCommonUtils.isCountryPhoneNumber(userPhone)) {
                    // A number that isCountryPhoneNumber accepts loses its first
                    // getUserPhonePrefix().length characters, leaving the local part.
                    userPhone = userPhone!!.substring(getUserPhonePrefix().length)
                }
                phoneNumber = userPhone
                extraType = phoneNumber ?: ""
            }
        } else {
            if (AppCommonUtils.isCountryPhoneNumber(extraType)) {
                // An extraType that isCountryPhoneNumber rejects leaves phoneNumber null, so
                // extraType is reset to "" and the input is left as it is.
                phoneNumber = extraType.substring(getUserPhonePrefix().length)
            }
            extraType = phoneNumber ?: ""
        }
        // The input and contact icon change only when a local number was derived.
        if (!TextUtils.isEmpty(phoneNumber)) {
            binding?.bundlePhoneNumInput?.phoneNumber = phoneNumber
            binding?.bundlePhoneNumInput?.showContactIv(show = true, hideKeyboard = true)
        }
    }

    fun showUnavailableToast(wallet: MobileWalletResp.MobileWallet) {
        // The message names the operator; the toast dialog closes after 2000 ms.
        val msg = getString(R.string.qt_service_temporarily_unavailable_2, wallet.operatorName)
        val dialog = ToastDialog(context, CustomViewR.style.cv_toast_dialog)
        ScreenHelpers.setToastContent(dialog, msg, null, dialog, 0)
        ScreenHelpers.showToastWithIcon(dialog, null, dialog, 2000L)
    }


    fun setLoadingVisible(show:Boolean) {
        binding?.apply {
            cpiBundleLoading.visibility = if (show) View.VISIBLE else View.GONE
            // The background follows the indicator, so both show and hide together.
            cpiBundleLoadingBg.visibility = cpiBundleLoading.visibility
        }
    }

    override fun initView(): Int {
        // mUser is lateinit and first set here; initPhoneNumber below depends on it.
        mUser = BaseApplication.getInstance().getUser()
        // A coupon code from the arguments triggers one transaction link query, answered through
        // the observer in initData, and is then cleared so it is used once; without a user phone
        // nothing is sent and the code is kept.
        if (!TextUtils.isEmpty(couponCode)) {
            mUser.phoneNumber?.run {
                viewModel?.queryTransactionLink(this, couponCode)
                couponCode = ""
            }
        }

        // A list of operator codes from the activity may switch the selection; see
        // selectOperatorFromList.
        actDataViewModel.operatorCodesLiveData.observe(this) {
            selectOperatorFromList(this, it)
        }
        // a number handed to the open page again
        actDataViewModel.actDataLiveData.observe(this, DataBundleObserver(this, 0))
        // Past records are loaded only for a logged-in user, but the observer below is attached
        // either way.
        if (BaseApplication.hasLogin()) {
            recordHistoryViewModel.loadLastRecords()
        }
        recordHistoryViewModel.recordListLiveData.observe(this, DataBundleObserver(this, 1))

        initPhoneNumber()
        // load telecom operator info
        viewModel?.run {
            // Both answers arrive through the observers set in initData; the wallet query uses the
            // number initPhoneNumber has just put in the input.
            queryTelecomOperatorList()
            // load default mobile wallet info
            queryMobileWalletTypeByPhone(getPhoneNumber2())
        }

        // fragment result listener
        registerResultListener()
        return 0
    }

    /**
     * Takes the input's number, or the user's number when the input has none; any exception in the
     * first branch, including the null assertion, falls back to the user's number.
     */
    fun getPhoneNumber2():String {
        return try {
            (binding?.bundlePhoneNumInput?.phoneNumber ?: BaseApplication.get().user.phoneNumber)!!
        } catch (e: Exception) {
            BaseApplication.get().user.phoneNumber!!
        }

    }

    /**
     * The interstitial is shown on the host activity and the banner gets a load listener; the
     * empty catch keeps an ad failure from stopping setupViewModel.
     */
    private fun initPocketAd() {
        try {
            InterstitialAdView(
                getString(CoreR.string.ad_data_bundle_homepage_pop_slot_id),
                0,
                null,
                null
            ).show(
                (requireActivity())
            )

            binding?.run {
                savDataBundlePockerBanner.setAdListener(
                    AdLoadSuccessCallback(this@DataBundleHomePageNgFragment, binding?.savDataBundlePockerBanner)
                )
            }

        } catch (e: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onGetAllOperatorsNg(resourceData: ResourceData<TelecomOperator>) {
        // The loading indicator set by loadBundlesForOperator is hidden here when the operator
        // answer is handled.
        setLoadingVisible(false)
        val list = resourceData.data?.operators
        // A null or empty operator list shows a busy toast and repeats the network check instead
        // of building rows.
        if (list != null && list.isNotEmpty()) {
            binding?.bundlePhoneNumInput?.run {
                // Old rows are removed first, so a repeated answer does not duplicate operators.
                cleanData()
                initializeSelectMobileOperatorDisplay(R.string.buy_airtime_select_mobile_operator_as_beneficiary)
                setOnOperatorItemClickListener(this@DataBundleHomePageNgFragment)
                list?.forEach {
                    it?.run {
                        addBundleCategoryDataItem(
                            operatorName = it.billerName,
                            operatorCode = it.billerCode,
                            drawable = if (TextUtils.isEmpty(it?.billerLogoUrl)) {
                                // A local drawable is looked up by biller code only when the row
                                // has no logo URL; with a URL the drawable is null and the URL is
                                // used.
                                CommonUtils.getResDrawableByCode(context,
                                    it.getBillerCode()
                                )
                            } else {
                                null
                            },
                            logoUrl = it?.billerLogoUrl,
                            // The listener reads a wallet: the row's wallet (same code), else one made of the row's fields.
                            obj = walletList.firstOrNull { w -> w.operatorCode == it.billerCode }
                                ?: MobileWalletResp.MobileWallet(it.billerCode, it.billerName, it.billerLogoUrl))
                    }
                }
            }
            // If the wallet answer has not arrived, walletList is empty and nothing is picked;
            // onGetMobileWalletResultNg repeats this call once it fills the list.
            applyOperatorCode((activity as? BuyBundleHomePageActivity)?.operatorCode)
        } else {
            app.view.showContextToast(context,
                getString(app.billpayment.resources.R.string.bp_error_server_busy)
            )
            // retry
            onNetChanged(isNetConnect(),true)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onGetMobileWalletResultNg(resourceData: ResourceData<MobileWalletResp>) {
        showLoadingDialog(false)
        // let runs even when the data is null, so the list is always cleared and stays empty for a
        // null or empty answer.
        resourceData.data?.data.let {
            walletList.clear()
            if (it !=null && it.isNotEmpty()) {
                walletList.addAll(it)
            }
        }
        // Picks from the new list, preferring the activity's operator code, then the saved code.
        applyOperatorCode((activity as? BuyBundleHomePageActivity)?.operatorCode)
    }

    private fun onGetBundleTipsResultNg(result: ResourceData<ModelBillerTipsInfo.TipsInfo>) {
        binding?.operatorMsgLayout?.run {
            // Only a successful result with non-null tipsInfo becomes SuccessState; anything else
            // passes its code and message on as ErrorState.
            if (result.isSuccess && null != result.data?.tipsInfo) {
                tipsDataViewModel.setState(
                    BillerTipsInfoDataState.SuccessState(
                        result.data?.tipsInfo
                    )
                )
            } else {
                tipsDataViewModel.setState(
                    BillerTipsInfoDataState.ErrorState(
                        code = result.code,
                        message = result.msg
                    )
                )
            }
        }
    }

    /**
     * @param data Keys are integers
     */
    private fun onGetBundleCategories(data: TreeMap<Int, MutableList<DataBundleListByCategoryIdResp.DataBundleWalletBean?>?>) {
        // Page 0's list goes to the adapter even when it is missing; run still executes with a
        // null receiver and setData gets null.
        data.get(0).run {
            pagerAdapter?.setCurrentSelectItem("")
            pagerAdapter?.setData(this)
        }

        // 存储数据
        val categoryList = mutableListOf<DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean>()
        data.let {
            // Each page's first element is the category bean; pages whose list is null or empty
            // add no category.
            for ((_, value) in it) {
                value.let {
                    if (it!=null && it.isNotEmpty()) {
                        categoryList.add((it[0] as DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean))
                    }


                }
            }
        }
        // The property gets its own copy, so both lists are sorted separately by orderByIndex and
        // end up in the same order.
        this.categoryList = ArrayList(categoryList)
        if (categoryList.isEmpty()) {
            pagerAdapter?.setPageList(mutableListOf())
        } else {
            categoryList.sortBy { it.orderByIndex }
            this.categoryList.sortBy { it.orderByIndex }
            pagerAdapter?.setPageList(categoryList)
            // The tips start in a loading state holding the first category's banner tip, or ""
            // when it has none.
            val tipsDataState  = BillerTipsInfoDataState.LoadingState((categoryList[0] as DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean).bannersTips ?: "")
            tipsDataViewModel.run {
                if (false == this.observerCount()) {
                    this.setState(
                        BillerTipsInfoDataState.Initial
                    )
                }
                this.state = tipsDataState
            }

        }

    }

    /**
     * @param data Keys are integers
     */
    private fun onGetBundleCategoriesError(data: TreeMap<Int, MutableList<DataBundleListByCategoryIdResp.DataBundleWalletBean?>?>) {
        // 存储数据
        val categoryList = mutableListOf<DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean>()
        // Same extraction as onGetBundleCategories without page data or tips; with the empty map
        // from initData both lists and the page list end up empty.
        data.let {
            for ((_, value) in it) {
                value.let {
                    if (it!=null && it.isNotEmpty()) {
                        categoryList.add((it[0] as DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean))
                    }
                }
            }
        }
        this.categoryList = ArrayList(categoryList)

        if (categoryList.isEmpty()) {
            pagerAdapter?.setPageList(mutableListOf())
        } else {
            categoryList.sortBy { it.orderByIndex }
            this.categoryList.sortBy { it.orderByIndex }
            pagerAdapter?.setPageList(categoryList)
        }
    }

    private fun loadBundlesForOperator(selectedOperator: MobileWalletResp.MobileWallet, selectedIndex:Int) {
        // Nothing is requested when the wallet has no operator code.
        selectedOperator.operatorCode?.run {
            viewModel?.queryBundleTipsByBillerName(this)
            // The category query gets false as its last argument here and true from the push
            // refresh in onReceivePushMessage.
            viewModel?.queryCategoryAndBundleList(selectedIndex, this, false)

            flashSaleItem?.loadFlashSale(operatorCode = this)
            setLoadingVisible(true)
        }
    }

    fun getSelectedWallet():MobileWalletResp.MobileWallet? {
        return  mSelectMobileWallet
    }

    override fun onOperatorItemClick(data: MobileWalletResp.MobileWallet) {
        val item = data.also {
            // An unavailable operator is still selected after its toast.
            if (it.status != 1) {
                showUnavailableToast(it)
            }
            mSelectMobileWallet = it
        }

        // Old categories and pages are dropped before the new operator's answer arrives.
        categoryList.clear()
        pagerAdapter?.run {
            pageList.clear()
            currentSelectItem = ""
        }
        Logger2.log("BundleFragment", 3, "clearListData-notifyDataSetChanged")
        // Detaching and reattaching the adapter makes ViewPager2 rebuild its pages from the
        // cleared list instead of keeping the old ones.
        binding?.bundleVp?.setAdapter(null)
        binding?.bundleVp?.setAdapter(pagerAdapter)
        // Matches by name only, case-insensitive; no match gives -1, which becomes 0, so for
        // wallets A, B a click on an unlisted C gives 0, and an empty walletList gives -1.
        selectedIndex = if (walletList.isEmpty()) -1 else walletList.indexOfFirst { item.operatorName?.equals(it.operatorName, true) == true }.coerceAtLeast(0)
        if (selectedIndex != -1) item.indexInList = selectedIndex
        loadBundlesForOperator(item, selectedIndex)
        // The saved code is what applyOperatorCode falls back to when it gets no code.
        SPUtils.getInstance().put("TOP_UP_AIRTIME_SELECTED_MOBILE_OPERATOR_CODE", item.operatorCode)

        StatisticsUtil.getInstance().trackClickEvent(
            ClickEvent("DataBundle_Homepage_Operator_Click").add(
                "billerName",
                item.operatorName
            )
        )
    }

    fun createBundleOrder(bundleBean: DataBundleWalletItemBean?, phone:String?, amount: Long?, isPresent:Boolean) {
        bundleBean?.run {
            // No order is created unless the bean, phone and amount are all present; the created
            // order comes back through bundleParamsLiveData.
            if (phone!=null && amount != null) {
                viewModel?.purchaseBundle(
                    this,
                    phone,
                    amount,
                    isPresent,
                    channel = channel
                )

                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("DataBundleOrderCreate")
                        .add("channel", channel)
                        .add("billerName", this.billerName)
                        .add("itemId", this.itemId)
                        .add("amount", amount.toString())
                        .add("isBuyAgain", (this.buyAgain?:0).toString())
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Coupons, banner and flash sale are refreshed on each resume, but only for a logged-in
        // user.
        if (BaseApplication.hasLogin()) {
            couponAndPointItem?.loadAvailableCoupons()
            activityBannerWithCoupon?.loadBannerWithCoupon()
            // 获取flash sale 数据
            getSelectedWallet()?.run {
                flashSaleItem?.loadFlashSale(
                    operatorCode = operatorCode
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        binding?.bundlePhoneNumInput?.showContactIv(show = true, hideKeyboard = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-null result intent is read, whatever the request code; its PHONE_NUMBER extra is
        // normalized into the input.
        if (data == null) return
        val phoneNumber = data.getStringExtra("PHONE_NUMBER")
        data.getStringExtra("contact_name")
        binding?.bundlePhoneNumInput?.phoneNumberEdit?.setText(AppCommonUtils.normalizePhoneNumber(phoneNumber))
        // After a pick the clear icon is hidden and the contact icon shown.
        binding?.bundlePhoneNumInput?.clearIv?.visibility = View.GONE
        binding?.bundlePhoneNumInput?.contactIv?.visibility = View.VISIBLE
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): QtFragmentBuyBundleHomePageNgContentBinding {
        return QtFragmentBuyBundleHomePageNgContentBinding.inflate(inflater, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding?.bundleVp?.unregisterOnPageChangeCallback(pageChangeCallback)
        // Drops the first network check if it is still pending, so it cannot run after the view is
        // gone.
        uiHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(event: MessageEvent?) {
        if (event == null) return
        // Only event type 375 is handled; other events are ignored.
        when(event.eventType) {
            375 -> {
                Logger2.log("testsend oooeventbus", 3)
                getSelectedWallet()?.run {
                    operatorCode?.let {
                        // Bundles and tips are queried again only when an operator is selected and
                        // selectedIndex is not -1.
                        if (selectedIndex != -1) {
                            viewModel?.queryCategoryAndBundleList(selectedIndex, it, true)

                            viewModel?.queryBundleTipsByBillerName(it)
                        }

                    }
                }

                if (BaseApplication.hasLogin()) {
                    recordHistoryViewModel.loadLastRecords()
                }
            }
        }
    }

    /**
     * Half the screen height: 1.5 * 2400 / 3 gives 1200.
     */
    private val customHeightMax by lazy { (1.5f * ScreenUtils.getScreenHeight() / 3).toInt() }

    override fun createNetworkHolder(): BillerSearchRecordDaoImpl {
        val context = requireContext()
        // Built over the page's root view with the no-network text and its tips text joined by a
        // newline.
        return NetworkNotConnectViewHolder(context).apply {
            __preparedStmtOfDeleteBySearchText = this@DataBundleHomePageNgFragment.binding?.root
            __updateAdapterOfBillerSearchRecord = getString(CoreR.string.core_no_network) + "\n" + getString(
                CoreR.string.core_no_network_tips,
                "buy data bundle"
            )
            // This lambda re-applies the selected wallet's operator code and does nothing when no
            // wallet is selected.
            __insertAdapterOfBillerSearchRecord = { getSelectedWallet()?.run {  applyOperatorCode(operatorCode) } }
            getString(R.string.qt_dial861).let { phoneNumber ->
                __deleteAdapterOfBillerSearchRecord = phoneNumber
                __preparedStmtOfClearSearchHistoryByMemberId  = { }
            }
        }
    }

    /**
     * Replaced on each category answer and sorted by orderByIndex; tab titles and tab statistics
     * read it by position.
     */
    var categoryList = arrayListOf<DataBundleListByCategoryIdResp.DataBundleWalletCategoryBean>()

    /**
     * Comes from the extra_type argument and is rewritten by initPhoneNumber to the local number
     * or "".
     */
    var extraType = ""

    private lateinit var mUser:User
    private var couponCode = ""
    private var channel = ""

    companion object {

        /**
         * A null or empty list is ignored; otherwise the first code is applied unless the current
         * wallet already matches any entry by code or name, case-insensitive. With A selected,
         * ["b", "a"] keeps A and ["b"] applies b.
         */
        @JvmStatic
        fun selectOperatorFromList(fragment: DataBundleHomePageNgFragment, operatorCodeList: List<String>?) {
            if (operatorCodeList != null && operatorCodeList.isNotEmpty()) {
                fragment.run {
                    // keep the current operator when it is already in the list
                    if (getSelectedWallet() != null && operatorCodeList.any {
                            it.equals(getSelectedWallet()?.operatorCode, true)
                                    || it.equals(getSelectedWallet()?.operatorName, true)
                        }) {
                        return
                    }
                    applyOperatorCode(operatorCodeList[0])
                }
            }
        }
    }

    /**
     * Delayed init (after the first frame): the first network-status check.
     */
    fun delayInit() {
        onNetChanged(isNetConnect(), true)
    }
}
