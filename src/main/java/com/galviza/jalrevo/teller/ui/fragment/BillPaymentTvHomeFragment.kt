/*
 * Runs the cable TV bill payment page: the user picks a biller, types a customer number that is
 * checked against the server, and picks a package from tabbed category pages. initData starts the
 * view model queries and observes their LiveData. selectBiller refreshes the biller row, input
 * title and hint, and requests that biller's packages and tips. verifyCustomerId runs on Done,
 * focus loss, keyboard change and valid input; it reuses customerIdCache before querying, and the
 * reply observer fills the cache and hands off to handleCustomerIdExist, which drops replies that
 * no longer match the input. A package tapped in a child page comes back as a fragment result and
 * becomes a CheckCustomerIdReq.
 */
package com.galviza.jalrevo.teller.ui.fragment

import com.galviza.jalrevo.teller.ui.dialog.InputPaymentItemAmountDialog
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.util.ToastUtils
import com.google.gson.Gson
import app.util.GsonHolder
import router.RouterUtils
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.camera.core.impl.StringHelpers
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.billpayment.home.TvHomeResultHandler
import app.sorting.BillUtils
import app.sorting.TypeTransformLookup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayoutMediator
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem
import com.galviza.jalrevo.custom_view.input.RuleTextWatcher
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.custom_view.utils.softKeyBoardChangeListener
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.ChannelDataItemBean
import com.galviza.jalrevo.teller.bean.CheckCustomerIdReq
import com.galviza.jalrevo.teller.bean.IntegerParams
import com.galviza.jalrevo.teller.bean.TvListByCategoryIdResp
import com.galviza.jalrevo.teller.bean.resp.QueryAccountHistoryData
import com.galviza.jalrevo.teller.bean.resp.QueryCustomerIdIsExitResp
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeTvBinding
import com.galviza.jalrevo.teller.ui.adapter.BillerCategoryPagerAdapter
import com.galviza.jalrevo.teller.ui.dialog.PickBillerNewDialog
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeTvViewModel
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeViewModel
import com.galviza.jalrevo.teller.viewmodel.BillQuickAccessDataViewModel
import com.galviza.jalrevo.teller.viewmodel.TvTipsDataViewModel
import com.blankj.utilcode.util.SpanUtils
import app.common.filters.MaxLengthInputFilter
import app.common.filters.ModeInputFilter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.error.BillerSearchRecordDaoImpl as NetworkErrorHolder
import com.galviza.jalrevo.util.ActivityUtils
import app.util.CommonUtils as AmountFormatter
import app.util.StatisticsUtil
import app.view.visibleOrGone
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.custom_view.R as CustomViewR

class BillPaymentTvHomeFragment : BaseBillerFragment<BillPaymentHomeTvViewModel, QtFragmentBillPaymentHomeTvBinding>(), PickBillerNewDialog.CallBack {
    /**
     * verifyCustomerId uses this as the minimum number length that triggers a lookup, so a
     * 9-character number is never checked; setupView separately caps input at 32 characters.
     */
    private val maxInputLength = 10

    /**
     * The coupon stub is inflated on first read and the lazy keeps that view for later reads; if
     * binding is null at that first read, null is kept for good.
     */
    private val couponStubView by lazy {
        binding?.qtTvCoupon?.inflate()
    }

    /**
     * Replaced wholesale by the account history observer; updateInputHistory searches it by biller
     * id, ignoring case.
     */
    val billerHistoryList = ArrayList<QueryAccountHistoryData>()

    var pendingAccountHistory = ArrayList<Any>()

    private val homeViewModel: BillPaymentHomeViewModel by activityViewModels()

    val billQuickAccessViewModel: BillQuickAccessDataViewModel by viewModels()

    /**
     * Used for every request on this page and as the middle part of the verification cache key.
     */
    val categoryId: String = "2"

    /**
     * Filled by the biller list observer; restoreSelection searches it by id and the pick dialog
     * gets it as its list.
     */
    val billerList = ArrayList<BillerListItemBean>()

    val tvTipsViewModel: TvTipsDataViewModel by viewModels()

    var minRequestInterval = Long.MAX_VALUE

    /**
     * Keyed by the number string, categoryId and biller id joined together. A null reply is stored
     * too, and containsKey still finds it, so that key is not requested again.
     */
    val customerIdCache = HashMap<String, QueryCustomerIdIsExitResp.DataBean?>()

    /**
     * Created on first use, so requireContext runs then; started by the loading state of
     * updateVerifyState, stopped when a result arrives and in onDestroyView.
     */
    val loadingDrawable by lazy {
        CircularProgressDrawable(requireContext()).apply {
            setStyle(CircularProgressDrawable.DEFAULT)
        }
    }

    /**
     * initData puts an empty instance here when none is set; a channel set beforehand has its
     * biller and customer id restored.
     */
    var selectedChannel: ChannelDataItemBean? = null

    var cachedAccountNumber: String? = null

    /**
     * Set from the coupon stub view by the first coupon reply; onResume reloads coupons only once
     * this is set.
     */
    var couponItem: ModelAvailableCouponItem? = null

    /**
     * Null until selectBiller runs; while null, verifyCustomerId only resets the verification
     * views.
     */
    @JvmField var selectedBiller: BillerListItemBean? = null

    var pagerAdapter: BillerCategoryPagerAdapter? = null

    var lastRequestTime = 0L

    var selectedCustomerId: String? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Returns an empty string when the binding or its number is null, so callers can test the
     * length without null checks.
     */
    fun getCustomerNumber(): String {
        return binding?.modelInputCustomer?.number ?: ""
    }

    /**
     * Select biller.
     * @param index index in viewPager
     */
    fun selectBiller(index: Int, biller: BillerListItemBean?, format: Boolean) {
        // Nothing happens when ActivityUtils rejects the host activity; requireActivity throws if
        // the fragment is detached.
        if (!ActivityUtils.isValidActivityContext(requireActivity())) {
            return
        }
        if (biller == null) {
            return
        }
        // Clear the typed number when another biller is picked
        if (selectedBiller != null && biller.billerId != selectedBiller?.billerId && format) {
            binding?.modelInputCustomer?.numberEdit?.setText("")
        }
        // The old verification text belongs to the previous biller, so it is cleared and hidden
        // before the new one is applied.
        binding?.tvCheckCustomer?.text = ""
        binding?.llCheckCustomer?.visibleOrGone(false)
        selectedBiller = biller
        updateInputHistory(biller)
        binding?.billerTipsInfo?.showBillerTips(biller.billerId, biller.billerName)
        binding?.tevSelectBiller?.setItemValue(biller.billerName)
        // A biller whose status is not 1 stays shown, but its row is disabled and shows the
        // unavailable message with the biller name.
        binding?.tevSelectBiller?.isEnabled = biller.status == 1
        if (biller.status != 1) {
            binding?.tevSelectBiller?.showError(getString(R.string.qt_service_temporarily_unavailable_3, biller.billerName))
        }
        // The biller logo is drawn with 8dp rounded corners, with the app logo as placeholder
        // while it loads.
        binding?.tevSelectBiller?.startIv?.let { iconView ->
            Glide.with(this)
                .load(biller.institutionLogo)
                .apply(RequestOptions().transform(RoundedCorners(8.dp)))
                .placeholder(CustomViewR.drawable.cv_jalrevo_logo_6)
                .into(iconView)
        }
        // The biller's own inputTitle wins; when it is empty the category's customer-id hint
        // resource is used.
        binding?.modelInputCustomer?.titleTv?.let { titleTv ->
            var title: String? = getString(BillUtils.getCustomerIdHintRes(categoryId))
            if (!TextUtils.isEmpty(selectedBiller?.inputTitle)) {
                title = selectedBiller?.inputTitle
            }
            titleTv.text = title
        }
        val inputTips = if (!TextUtils.isEmpty(selectedBiller?.inputTips)) {
            selectedBiller?.inputTips ?: ""
        } else {
            getString(R.string.qt_enter_account_number)
        }
        binding?.modelInputCustomer?.setHint(inputTips)
        // The pager index goes with the package request, wrapped in IntegerParams.
        viewModel?.queryCategoryAndTvListByBillerId(biller.billerId ?: "", IntegerParams(index))
        // The tips observer in initData keeps a reply only when the pending id still equals the
        // selected biller.
        viewModel?.queryTvTipsListByBillerId(biller.billerId ?: "")
        StatisticsUtil.getInstance().trackClickEvent(
            ClickEvent("PPay_TV_Btn_BillerList").add("element_name", selectedBiller?.billerId ?: "")
        )
    }

    /**
     * When the list is loaded, the first biller with a matching id is selected, with isFromRepay
     * as the clear-number flag. When the list is empty, it is requested, and the list observer
     * later restores selectedChannel's biller, not this argument. The customer id is then written
     * and verified; with no biller selected yet, verification only resets the views.
     */
    fun restoreSelection(biller: String?, customerId: String?, isFromRepay: Boolean, isFromPickBiller: Boolean) {
        if (biller != null) {
            if (billerList.isNotEmpty()) {
                for (i in 0 until billerList.size) {
                    if (billerList[i].billerId == biller) {
                        selectBiller(i, billerList[i], isFromRepay)
                        break
                    }
                }
            } else {
                viewModel?.queryBillerList(categoryId, false, isFromPickBiller)
            }
        }
        if (customerId != null) {
            binding?.modelInputCustomer?.numberEdit?.setText(customerId)
            verifyCustomerId()
        }
    }

    /** Hides the TV category tabs and pages (while they load) or shows them again. */
    fun setSectionsHidden(hidden: Boolean) {
        val visibility = if (hidden) View.GONE else View.VISIBLE
        binding?.billCategoryTabs?.visibility = visibility
        binding?.vpTvCategory?.visibility = visibility
    }

    /** The dialog the renewal amount of a range-amount item is entered in, made on first use. */
    val tvRenewHelper: Lazy<InputPaymentItemAmountDialog> = lazy { InputPaymentItemAmountDialog(requireContext()) }

    /** A notice with [title] and [message]; [confirm] closes it, as [cancel] does when given. */
    fun showNoticeDialog(title: String?, message: String?, confirm: String?, cancel: String?) {
        val context = context ?: return
        common.AppUtils2.createDialog(context, title = title, content = message, positiveText = confirm, negativeText = cancel)
    }

    /** A reply's message in the page's error dialog. */
    fun showMessage(message: String?) {
        (activity as? BaseActivity)?.showErrorMessageDialog(message)
    }

    /**
     * The dialog reports picks back through onBillerClick; its list is given after show.
     */
    fun toTvSelectBillerDialog() {
        val dialog = PickBillerNewDialog(requireActivity(), "2", isFromHome = false)
        dialog.businessName = BillUtils.getCategoryLabel(context, categoryId)
        dialog.setCallBack(this)
        dialog.show()
        dialog.setBillers(billerList)
    }

    /**
     * Hides the biller loading indicator and its background.
     */
    fun hideBillerLoading(hasData: Boolean) {
        binding?.cpiBillerLoadingBg?.visibility = View.GONE
        binding?.cpiBillerLoading?.visibility = View.GONE
    }

    /**
     * Takes the first history whose billerId matches, ignoring case; when none matches, the input
     * keeps its previous regex data.
     */
    fun updateInputHistory(biller: BillerListItemBean?) {
        val history = billerHistoryList.firstOrNull {
            it.billerId.equals(biller?.billerId, true)
        }
        if (history != null) {
            binding?.modelInputCustomer?.initModelInputRegexData(history.history)
        }
    }

    /**
     * The request joins the selected biller's logo, the typed number, categoryId and the tapped
     * item; itemId fills both paymentItemId and itemId.
     */
    fun checkCustomerId(
        billerId: String?,
        billerName: String?,
        businessAmount: Long,
        item: TvListByCategoryIdResp.TvItemChildBean
    ) {
        val req = CheckCustomerIdReq()
        req.billerId = billerId
        req.billerName = billerName
        req.businessAmount = businessAmount
        req.customerId = getCustomerNumber()
        req.paymentItemId = item.itemId
        req.paymentItemName = item.itemName
        req.icon = selectedBiller?.institutionLogo
        req.categoryId = categoryId
        req.itemId = item.itemId
        req.viewDoc = item.viewDoc
        req.viewPic = item.viewPic
        viewModel?.checkCustomerId(req)
    }

    override fun getLayoutId(): Int {
        // Each event from the activity-wide home view model reloads the account history for this
        // category.
        homeViewModel.eventLiveData.observe(this) {
            viewModel?.queryAccountHistory(categoryId)
        }

        // Package taps from child pages arrive as this fragment result, with the item as JSON
        // under DATA_KEY_PAYMENT_ITEM; an item that parses to null stops here, and a null price is
        // sent as 0.
        childFragmentManager.setFragmentResultListener("REQUEST_CODE_CLICK_PAYMENT_ITEM", this) { _, bundle ->
            val item = (GsonHolder.getInstance().gson as Gson).fromJson(bundle.getString("DATA_KEY_PAYMENT_ITEM"), TvListByCategoryIdResp.TvItemChildBean::class.java)
                ?: return@setFragmentResultListener
            checkCustomerId(selectedBiller?.billerId, selectedBiller?.billerName, item.price ?: 0L, item)
        }
        return 0
    }

    override fun initData() {
        viewModel?.queryServiceStateByCategoryId(categoryId)
        viewModel?.queryAccountHistory(categoryId)
        // Coupons, banner and pending orders of this page's transaction type, as the sibling bill pages load them.
        viewModel?.queryCoupons(TypeTransformLookup.categoryIdOf(categoryId))
        viewModel?.queryBannerAd(TypeTransformLookup.categoryIdOf(categoryId))
        viewModel?.queryPendingList(categoryId)
        // An empty channel gives restoreSelection an object to read; only its biller id and
        // customer id decide what is restored.
        if (selectedChannel == null) {
            selectedChannel = ChannelDataItemBean()
        }
        selectedChannel?.let {
            restoreSelection(it.billerId, it.customerId, false, false)
        }
        viewModel?.queryBillerList(categoryId, false, false)
        if (BaseApplication.hasLogin()) {
            binding?.modelAvailablePointItem?.loadAvailableCoupons()
        }
        // pendingValue holds the key the request was made for; the reply is cached under it before
        // handleCustomerIdExist compares it with the current input.
        viewModel?.verifyCustomerIdResp?.let { liveData ->
            liveData.observe(this) { response ->
                val key = liveData.pendingValue as? String
                if (key != null) {
                    customerIdCache[key] = response?.data
                }
                handleCustomerIdExist(key, response?.data)
            }
        }
        // A null list leaves billerList empty; a non-empty one re-runs the restore of
        // selectedChannel's biller, without its customer id.
        CommonHelpers.observeLiveData(this, viewModel?.billerListLiveData, this, { billers ->
            billerList.clear()
            billers?.let { billerList.addAll(it) }
            selectedChannel?.let { channel ->
                if (billerList.isNotEmpty()) {
                    restoreSelection(channel.billerId, null, false, false)
                }
            }
        }, {}, false, null, 224)
        // Both the success and error branches hide the biller loading views; only success passes
        // packages to the pager.
        CommonHelpers.observeLiveData(this, viewModel?.tvListLiveData, this, { response ->
            hideBillerLoading(true)
            pagerAdapter?.setData(response)
        }, {
            hideBillerLoading(false)
        }, false, null, 224)
        // Each matching reply appends a (biller id, data) pair to the shared tips list, so picking
        // the same biller twice adds two pairs for it.
        viewModel?.tvTipsLiveData?.let { liveData ->
            liveData.observe(this) { response ->
                if (liveData.pendingValue == selectedBiller?.billerId) {
                    val tips = tvTipsViewModel.tipsListLiveData.value.orEmpty()
                    tvTipsViewModel.tipsListLiveData.value = tips + (selectedBiller?.billerId to response?.data)
                }
            }
        }
        // The history links open the transaction history page, as the NG bill payment screen does;
        // on error the page still opens, with an empty payload.
        viewModel?.transactionLinkResult?.observe(this) { state ->
            when (state) {
                is LoadingState -> showLoadingDialog(true, true)
                is SuccessResult<*> -> {
                    showLoadingDialog(false, true)
                    // The success data must be a CommonBeanResult holding an ArrayList, or the
                    // casts throw; with null records Gson serializes the empty string, so the
                    // payload is a quoted empty string, not blank.
                    val records = (state.data as CommonBeanResult<*>).data as ArrayList<*>?
                    RouterUtils.navigateWithString(
                        "/main/trans_history",
                        (GsonHolder.getInstance().gson as Gson).toJson(records ?: "")
                    )
                }
                is ErrorResult -> {
                    showLoadingDialog(false, true)
                    ToastUtils.showLong(state.error)
                    RouterUtils.navigateWithString("/main/trans_history", "")
                }
            }
        }
        // After a reload, the history of the current biller is applied to the input again.
        viewModel?.queryAccountHistoryLiveData?.observe(this) { histories ->
            billerHistoryList.clear()
            histories?.let { billerHistoryList.addAll(it) }
            updateInputHistory(selectedBiller)
        }
        // Check replies go to TvHomeResultHandler, which gets this fragment and the value 2.
        CommonHelpers.observeLiveData(this, viewModel?.checkCustomerIdLiveData, this, TvHomeResultHandler(this, 2), {}, false, null, 240)
        // The first reply inflates the coupon stub; if the view is not a ModelAvailableCouponItem,
        // couponItem stays null and nothing is shown.
        viewModel?.queryCouponsLiveData?.observe(this) { response ->
            if (couponItem == null) {
                couponItem = couponStubView as? ModelAvailableCouponItem
            }
            couponItem?.setData(response)
        }
        viewModel?.bannerAdLiveData?.observe(this) {
            // The banner shows only when the value is true; false or null hides it.
            binding?.savBillerPockerBanner?.visibleOrGone(it == true)
        }
        viewModel?.queryPendingListLiveData?.observe(this) {
        }
        val handler = getUIHandler()
        // decorView.post waits until the window view is attached, then the UI handler posts again,
        // so this check runs after initData and the restores it started in this pass.
        activity?.window?.decorView?.post {
            handler.post {
                verifyCustomerId()
            }
        }
    }

    override fun setupView(): Int {
        super.setupView()
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroyView; EventBus throws if this runs a second time
        // without that unregister.
        EventBus.getDefault().register(this)
        // Taps on the root or body drop focus from the number input, and its focus listener then
        // runs verification.
        val clearFocusListener = View.OnClickListener {
            binding?.modelInputCustomer?.clearFocus()
        }
        binding?.llRoot?.setOnClickListener(clearFocusListener)
        binding?.clBody?.setOnClickListener(clearFocusListener)
        binding?.titleBar?.setTitle(getString(R.string.qt_cable_tv))
        binding?.titleBar?.getBackImageView()?.setOnClickListener {
            activity?.finish()
        }
        binding?.titleBar?.getRightImageView1()?.setImageResource(CoreR.drawable.core_bill_history_default)
        // The history icon opens the bill payment history filtered by this page's category.
        binding?.titleBar?.getRightImageView1()?.setOnClickListener {
            ARouter.getInstance()
                .build("/quick_teller/bill_payment_history")
                .withString("categoryId", categoryId)
                .navigation()
        }
        binding?.tevSelectBiller?.setOnClickListener {
            toTvSelectBillerDialog()
        }
        binding?.modelInputCustomer?.titleTv?.text = getString(BillUtils.getCustomerIdHintRes(categoryId))
        context?.let {
            val adapter = BillerCategoryPagerAdapter(this)
            pagerAdapter = adapter
            binding?.vpTvCategory?.adapter = adapter
            binding?.vpTvCategory?.isUserInputEnabled = true

            // Connect tabLayout with viewPager
            TabLayoutMediator(binding?.billCategoryTabs!!, binding?.vpTvCategory!!, true) { tab, position ->
                tab.text = pagerAdapter?.getPageTitle(position)
            }.attach()

            binding?.vpTvCategory?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Switching pages expands the app bar so the biller and number rows come back
                    // into view.
                    binding?.bundleAppBar?.setExpanded(true, true)
                }
            })
        }
        binding?.modelInputCustomer?.numberEdit?.setSingleLine()
        binding?.modelInputCustomer?.numberEdit?.imeOptions = EditorInfo.IME_ACTION_DONE
        // Done triggers verification; returning false leaves the event unconsumed, so the default
        // Done handling still runs.
        binding?.modelInputCustomer?.numberEdit?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                verifyCustomerId()
            }
            false
        }
        binding?.modelInputCustomer?.setFocusListener { hasFocus ->
            if (!hasFocus) {
                verifyCustomerId()
            }
        }
        // Only the second callback acts; it runs verification, which the cache keeps from sending
        // repeat requests for the same key.
        activity?.softKeyBoardChangeListener({}, {
            verifyCustomerId()
        })
        binding?.modelInputCustomer?.contactIv?.setOnClickListener {
            val postcard = ARouter.getInstance()
                .build("/quick_teller/betting_beneficiaries")
                .withString("KEY_CATEGORY_ID", categoryId)
            // The beneficiary pick returns with request code 101, handled in onActivityResult.
            AmountFormatter.navigateWithFragment(ARouter.getInstance(), this, postcard, 101)
        }
        binding?.modelInputCustomer?.setErrorListener(object : RuleTextWatcher.ErrorListener {
            // Input that passes its rule clears the error and is verified right away.
            override fun ruleEffective() {
                binding?.modelInputCustomer?.setErrorMessage("")
                verifyCustomerId()
            }

            // Input that breaks its rule hides the verification row and shows the rule's error.
            override fun ruleInEffective(error: String?) {
                binding?.llCheckCustomer?.visibleOrGone(false)
                binding?.modelInputCustomer?.setErrorMessage(error)
            }
        })
        // Mode 0 filter plus a 32-character limit on the customer number.
        binding?.modelInputCustomer?.setFilter(arrayOf(ModeInputFilter(0), MaxLengthInputFilter(32)))?.build()
        return 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 101 with data is used: the biller id comes from
        // extra_data_1 and the number from customerId, with format false so that number is not
        // cleared.
        if (resultCode == Activity.RESULT_OK && requestCode == 101 && data != null) {
            restoreSelection(data.getStringExtra("extra_data_1"), data.getStringExtra("customerId"), false, true)
        }
    }

    /**
     * The renewal card belongs to the previous biller's customer, so it is hidden before the new
     * pick is applied, and format true clears a number typed for another biller.
     */
    override fun onBillerClick(index: Int, biller: BillerListItemBean?) {
        binding?.bundleAppBar?.setExpanded(true, true)
        binding?.modelRenewItem?.visibleOrGone(false)
        selectBiller(index, biller, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        loadingDrawable.stop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(messageEvent: MessageEvent?) {
        if (messageEvent == null) return
        // Event type 403 reloads the point item's coupons, and only for a logged-in user.
        if (messageEvent.eventType == 403 && BaseApplication.hasLogin()) {
            binding?.modelAvailablePointItem?.loadAvailableCoupons()
        }
    }

    override fun onResume() {
        super.onResume()
        couponItem?.loadCoupons()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QtFragmentBillPaymentHomeTvBinding {
        return QtFragmentBillPaymentHomeTvBinding.inflate(inflater, container, false)
    }

    override fun createNetworkHolder(): NetworkErrorHolder {
        val holder = NetworkErrorHolder(requireContext())
        // The holder gets the body view, the two no-network strings joined by a newline, and a
        // lambda that requests the biller list again with true as its second argument.
        holder.__preparedStmtOfDeleteBySearchText = binding?.clBody
        holder.__updateAdapterOfBillerSearchRecord = "${getString(CoreR.string.core_no_network)}\n${getString(CoreR.string.core_no_network_common_tips)}"
        holder.__insertAdapterOfBillerSearchRecord = {
            viewModel?.queryBillerList(categoryId, true, false)
        }
        return holder
    }

    /**
     * Rebuilds the key from the current number, category and biller; a reply for another key is
     * stale and only shows the save-to-beneficiary row. For a matching key that row shows only
     * when familyAccountExist is false; null hides it.
     */
    fun handleCustomerIdExist(key: String?, data: QueryCustomerIdIsExitResp.DataBean?) {
        val billerId = selectedBiller?.billerId ?: ""
        // Cache key: customer number + category id + biller id
        val cacheKey = "${StringHelpers.builderOf(getCustomerNumber())}$categoryId$billerId"
        if (cacheKey.equals(key, true)) {
            binding?.llSaveToBeneficiary?.visibleOrGone(data?.familyAccountExist == false)
        } else {
            binding?.llSaveToBeneficiary?.visibleOrGone(true)
        }
        if (cacheKey.equals(key, true)) {
            updateVerifyState(data?.customerInfo, data?.customerId, data?.errorInfo, false)
            if (data != null) {
                // This object is the same one stored in customerIdCache, so the biller's
                // userIdTips stay on the cached entry as well.
                data.userIdTips = selectedBiller?.userIdTips
            }
            val renewItem = binding?.modelRenewItem ?: return
            // The renewal card shows only for an available customer whose renewalAmount is above
            // 0; null is read as 0, and then the card is hidden at the end.
            if (data?.customerInfo?.available == true) {
                val renewalAmount = data.customerInfo?.renewalInfo?.renewalAmount ?: 0L
                if (renewalAmount > 0L) {
                    renewItem.visibleOrGone(true)
                    val renewalInfo = data.customerInfo?.renewalInfo ?: return
                    val renewBinding = renewItem.binding
                    if (!TextUtils.isEmpty(renewalInfo.itemName)) {
                        renewBinding?.tvItemName?.text = renewalInfo.itemName
                    }
                    // Formatted price, then " | ", the due-date label and the due date, which is
                    // empty when null.
                    val priceText = SpanUtils()
                        .append(AmountFormatter.formatAmount(renewalInfo.price ?: 0L, false))
                        .append(" | " + renewItem.context.getString(R.string.qt_due_date) + (renewalInfo.dueDate ?: ""))
                        .create()
                    renewBinding?.tvPriceDueDate?.text = priceText
                    renewBinding?.btnRenew?.setOnClickListener {
                        // Renew posts the whole reply data on EventBus for a subscriber to handle.
                        EventBus.getDefault().post(data)
                    }
                    return
                }
            }
            renewItem.visibleOrGone(false)
        }
    }

    /**
     * With isLoading the row shows the spinner and the verifying text. Otherwise an errorInfo goes
     * to the input's error line. Without an error, the name or success text is shown only if the
     * reply's customerId still equals the typed number, ignoring case.
     */
    fun updateVerifyState(customerInfo: QueryCustomerIdIsExitResp.CustomerInfoBean?, customerId: String?, errorInfo: String?, isLoading: Boolean) {
        binding?.modelInputCustomer?.setErrorMessage("")
        if (isLoading) {
            binding?.llCheckCustomer?.visibleOrGone(true)
            binding?.ivCheckCustomer?.setImageDrawable(loadingDrawable)
            binding?.tvCheckCustomer?.text = getString(R.string.qt_verifying_account_loading)
            if (!loadingDrawable.isRunning) {
                loadingDrawable.start()
            }
        } else {
            loadingDrawable.stop()
            if (!TextUtils.isEmpty(errorInfo)) {
                binding?.llCheckCustomer?.visibleOrGone(false)
                binding?.modelInputCustomer?.setErrorMessage(errorInfo)
            } else {
                customerInfo?.let { info ->
                    // Double check the user id
                    if (customerId?.equals(binding?.modelInputCustomer?.number, true) == true) {
                        binding?.llCheckCustomer?.visibleOrGone(true)
                        binding?.tvCheckCustomer?.text = if (!TextUtils.isEmpty(info.fullName)) info.fullName else getString(R.string.qt_verifying_success)
                        binding?.ivCheckCustomer?.setImageResource(CustomViewR.drawable.cv_select_circle_purple)
                    } else {
                        binding?.llCheckCustomer?.visibleOrGone(false)
                    }
                } ?: binding?.llCheckCustomer?.visibleOrGone(false)
            }
        }
    }

    fun verifyCustomerId() {
        // Runs only with a selected biller and a number of at least maxInputLength characters;
        // e.g. a 12-digit number with a biller set is checked, while 8 digits reset the views.
        if (!TextUtils.isEmpty(getCustomerNumber()) && getCustomerNumber().length >= maxInputLength && selectedBiller != null) {
            val id = selectedBiller?.billerId ?: ""
            val key = "${StringHelpers.builderOf(getCustomerNumber())}$categoryId$id"
            // A cache hit is shown at once without a request; a miss shows the spinner and asks
            // the server, whose reply comes back through the observer in initData.
            if (customerIdCache.containsKey(key)) {
                handleCustomerIdExist(key, customerIdCache[key])
            } else {
                updateVerifyState(null, null, null, true)
                viewModel?.queryFamilyAccountIsExitByCategoryId(getCustomerNumber(), selectedBiller?.billerId, selectedBiller?.billerName, categoryId)
            }
        } else {
            // Too short, empty or no biller: the verification row and renewal card are hidden and
            // the save-to-beneficiary row is shown.
            updateVerifyState(null, null, null, false)
            binding?.modelRenewItem?.visibleOrGone(false)
            binding?.llSaveToBeneficiary?.visibleOrGone(true)
        }
    }
}
