/*
 * Runs an electricity bill payment screen where the user picks a biller and one of its payment
 * items, types a customer number and an amount, and submits an order. getLayoutId registers
 * observers that pass each view-model result to a handler object; initData starts the limit,
 * channel-prefill and biller-list queries; setupViewModel binds views and listeners. Selection
 * flows through applyPrefill or the dialog callbacks into applyBiller, then applyPaymentItem, then
 * checkCustomerAccount, whose result returns through onCustomerCheckResult and
 * showCustomerCheckState. The current biller, payment item, preset amount, amount limits and the
 * last matching account check are held in fields that submitPayment reads to validate and build
 * the order.
 */
package com.galviza.jalrevo.teller.ui.fragment

import ads.DrawableUtils.findInterstitialAd
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBinding
import app.billpayment.home.BillerResultHandler
import app.billpayment.home.DeferredPostTask
import app.billpayment.home.ElectricityAmountClickListener
import app.billpayment.home.ElectricityErrorListener
import app.billpayment.home.ElectricityHomeClickListener
import app.billpayment.home.ElectricityHomeInitializer
import app.billpayment.home.ElectricityHomeResponseHandler
import app.billpayment.home.ElectricityResultHandler
import app.billpayment.home.ResultHandler
import app.billpayment.home.SwitchingObserver
import app.sorting.TypeTransformLookup
import app.sorting.BillUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.galviza.jalrevo.airtime.ui.adapter.RechargeGridItemDecoration
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.google.gson.Gson
import app.util.GsonHolder
import router.RouterUtils
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.custom_view.utils.softKeyBoardChangeListener
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.ChannelDataItemBean
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.ElectricitytemTipsBean
import com.galviza.jalrevo.teller.bean.PaymentAmountItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.bean.resp.QueryElectricCustomerIdIsExitBean
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeElectricityBinding
import com.galviza.jalrevo.airtime.adapter.BillAmountGridAdapter
import com.galviza.jalrevo.teller.ui.dialog.PickBillerNewDialog
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.teller.viewmodel.BillPaymentElectricityHomeViewModel
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeViewModel
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.valrebex.dialog.ImeDoneActionListener
import app.common.filters.MaxLengthInputFilter
import app.common.filters.ModeInputFilter
import app.callback2.FocusChangeListener
import app.teller.CallbackDispatcher
import kotlinx.coroutines.launch
import logging.Logger2 as AppLogger
import app.common.error.BillerSearchRecordDaoImpl as NetWorkHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import teller.flow.CreateOtherBillOrderRequest
import teller.flow.ElecItemsRefresher
import app.view.gone
import app.view.show
import app.view.showFragmentToast
import app.view.visible
import com.galviza.jalrevo.core.R as CoreR
import com.galviza.jalrevo.custom_view.R as CustomViewR

/**
 * 缴费入口-电力-首页
 */
open class BillPaymentElectricityHomeFragment : BaseBillerFragment<BillPaymentElectricityHomeViewModel,
        QtFragmentBillPaymentHomeElectricityBinding>(),
        PickBillerNewDialog.CallBack, PickPaymentItemDialog.CallBack {

/**
 * Biller currently applied to the form, set only in applyBiller; comparing its id with an incoming
 * biller is how applyBiller tells that the user switched billers.
 */
var mBiller: BillerListItemBean? = null
var mPaymentItem: PaymentItemBean? = null
/**
 * Amount carried in by a prefill; applyPaymentItem puts it into the amount field when the item's
 * amount is editable, and manual picks reset it to 0 so it no longer overrides.
 */
var mPresetAmount = 0L
/**
 * Payment item and biller ids waiting to be matched by applyPrefill; both callbacks for manual
 * picks clear them so a later list result does not restore the old choice.
 */
var mPaymentItemId: String? = null
var mBillerId: String? = null
/**
 * Ceiling combined with the biller and item maximums in submitPayment; a value of 0 is treated
 * there as no ceiling and replaced by Long.MAX_VALUE.
 */
var maxAmountCap = Long.MAX_VALUE
/**
 * Floor combined with the biller's and item's minimums in submitPayment; the largest of the three
 * applies.
 */
var mMinAmountBase = 0L
/**
 * Item limits copied in applyPaymentItem; a zero item maximum is stored as Long.MAX_VALUE.
 */
var mMinAmount = 0L
var mMaxAmount = Long.MAX_VALUE
var mCouponItem: ModelAvailableCouponItem? = null
/**
 * Last account check whose key matched the current inputs; onCustomerCheckResult sets it to null
 * on a mismatch, and submitPayment reads its debt fields.
 */
var mCustomerCheckResult: QueryElectricCustomerIdIsExitBean? = null
var mRemarkText: String? = null
var mChannelData: ChannelDataItemBean? = null
var mOutSourceId: String? = null
/**
 * Customer numbers shorter than this are not checked; checkCustomerAccount resets the check state
 * instead.
 */
val customerIdMinLength = 5
/**
 * Account check results keyed by number, category, biller id and item id; a hit in
 * checkCustomerAccount replays the stored result through onCustomerCheckResult with no new
 * request.
 */
val customerCheckCache = HashMap<String, QueryElectricCustomerIdIsExitBean?>()
val billers = ArrayList<BillerListItemBean>()
val paymentItems = ArrayList<PaymentItemBean>()
/**
 * Discount tips per biller id, read by applyDiscountTexts to label preset amounts; insertion order
 * is kept.
 */
val amountDiscountMap = LinkedHashMap<String, List<ElectricitytemTipsBean>>()
/**
 * Category sent to every query, used for the customer-id hint and tracking, and compared in
 * submitPayment to pick the "Electricity_click_Next" event.
 */
@JvmField val categoryId: String = "1"
/**
 * Scoped to the host activity, so its channelData is shared with other fragments of that activity.
 */
val homeViewModel: BillPaymentHomeViewModel by activityViewModels()

/**
 * Spinner shown beside the customer number while an account check runs; created on first use,
 * which needs an attached context, and stopped in onDestroyView.
 */
val mProgressDrawable by lazy {
    CircularProgressDrawable(requireContext()).apply {
        centerRadius = getDp(10).toFloat()
        strokeWidth = getDp(2).toFloat()
        setColorSchemeColors(Color.WHITE)
    }
}

val mAmountAdapter by lazy {
    BillAmountGridAdapter()
}

/**
 * Empty string when the binding or the input's number is null, so callers can test length without
 * null checks.
 */
val customerNumber: String
    get() = binding?.modelInputCustomer?.number ?: ""

/**
 * Registers an observer on each result stream of the view model, all tied to the fragment's
 * lifecycle, and returns 0 rather than a layout resource; the view itself comes from
 * inflateBinding.
 */
override fun getLayoutId(): Int {

    homeViewModel.channelData.observe(this, SwitchingObserver(this, 0))

    mViewModel?.categoryLiveData?.let { liveData ->
        val handler = BillerResultHandler(this)
        liveData.observe(this) { handler.invoke(it) }
    }
    mViewModel?.billerLiveData?.let { liveData ->
        val handler = ElectricityResultHandler(liveData, this, 0)
        liveData.observe(this) { handler.invoke(it) }
    }
    androidx.camera.core.impl.utils.executor.CommonHelpers.observeLiveData(this, mViewModel?.billerListResult, this,
        ElectricityHomeResponseHandler(this, 2), CallbackDispatcher(7), false, null, 224)
    androidx.camera.core.impl.utils.executor.CommonHelpers.observeLiveData(this, mViewModel?.electricityItemListResult, this,
        ElectricityHomeResponseHandler(this, 3), CallbackDispatcher(8), false, null, 224)
    mViewModel?.tvTipsResult?.let { liveData ->
        val handler = ElectricityResultHandler(liveData, this, 1)
        liveData.observe(this) { handler.invoke(it) }
    }
    mViewModel?.transactionLimitResult?.let { liveData ->
        val handler = BillerResultHandler(this, this, 1)
        liveData.observe(this) { handler.invoke(it) }
    }
    mViewModel?.lastBillerResult?.let { liveData ->
        val handler = BillerResultHandler(this, this, 2)
        liveData.observe(this) { handler.invoke(it) }
    }
    androidx.camera.core.impl.utils.executor.CommonHelpers.observeLiveData(this, mViewModel?.familyAccountResult, this,
        ElectricityHomeResponseHandler(this, 0), CallbackDispatcher(4), true, null, 224)
    androidx.camera.core.impl.utils.executor.CommonHelpers.observeLiveData(this, mViewModel?.transactionLinkResult, this,
        ElectricityHomeResponseHandler(this, 1), CallbackDispatcher(5), true, null, 224)
    // The history links open the transaction history page, as the NG bill payment screen does;
    // on error the page still opens, with an empty payload.
    mViewModel?.transHistoryLinkResult?.observe(this) { state ->
        when (state) {
            is LoadingState -> showLoadingDialog(true, true)
            is SuccessResult<*> -> {
                showLoadingDialog(false, true)
                // The payload's data is read as a list and may be null; Gson then serializes the
                // empty string instead, so the page receives a JSON string literal rather than an
                // array.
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

    mViewModel?.itemTipsResult?.let { liveData ->
        val handler = ResultHandler(0)
        liveData.observe(this) { handler.invoke(it) }
    }
    return 0
}

override fun initData() {

    // Each ad view gets its slot id from a string resource before being made visible.
    binding?.adMidBill?.setSlotId(getString(CoreR.string.billpayment_ele_mid_ad), true)
    binding?.adBottomBill1?.setSlotId(getString(CoreR.string.billpayment_ele_bottom1_ad), true)
    binding?.adBottomBill2?.setSlotId(getString(CoreR.string.billpayment_ele_bottom2_ad), true)

    binding?.adMidBill?.visible(true)
    binding?.adBottomBill1?.visible(true)
    binding?.adBottomBill2?.visible(true)

    // Transaction limit, channel prefill and biller list are requested here; prefill passes
    // reQuery false, so a biller matched from an already loaded list does not auto-select its
    // first payment item.
    mViewModel?.queryTransactionLimitAmountByCategoryId(categoryId)
    loadChannelData(false)

    mViewModel?.queryBillerListByCategoryId(categoryId, false, false)
    // The interstitial shown depends on the bill type mapped from the category; any other mapped
    // value shows none.
    val otherBillType: String? = TypeTransformLookup.categoryIdOf(categoryId)
    if ("96" == otherBillType) {
        val betTingInterstitial1 = findInterstitialAd(getString(CoreR.string.betting_home_page_pop_slot_id))
        betTingInterstitial1?.show(requireActivity())
    } else if ("17" == otherBillType) {
        val tvInterstitial1 = findInterstitialAd(getString(CoreR.string.tv_home_page_pop_slot_id))
        tvInterstitial1?.show(requireActivity())
    }

    val handler = getUIHandler()
    val decorView: View? = activity?.window?.decorView
    // Posting to the decor view defers the task until the UI thread has finished the current work
    // and the window's view is attached.
    decorView?.post(DeferredPostTask(handler, this, this, 0))
}

/**
 * Runs the base setup first, then router injection and event bus registration; the registration is
 * undone in onDestroyView.
 */
override fun setupViewModel(): Int {
    super.setupViewModel()
    ARouter.getInstance().inject(this)
    EventBus.getDefault().register(this)
    binding?.llContent?.setOnClickListener(ElectricityHomeClickListener(
        this, 0))
    binding?.titleBar?.setTitle(getString(R.string.qt_electricity))
    binding?.titleBar?.backImageView?.setOnClickListener(ElectricityHomeClickListener(
        this, 3))
    binding?.titleBar?.rightImageView1?.setImageResource(CoreR.drawable.core_bill_history_default)
    binding?.titleBar?.rightImageView1?.setOnClickListener(ElectricityHomeClickListener(
        this, 4))
    // Preset amounts are laid out three per row; the adapter's click listener fills the amount
    // input.
    binding?.rvPaymentItemAmount?.layoutManager = GridLayoutManager(context, 3)
    binding?.rvPaymentItemAmount?.addItemDecoration(RechargeGridItemDecoration())
    binding?.rvPaymentItemAmount?.adapter = mAmountAdapter
    mAmountAdapter.setOnItemClickListener(ElectricityAmountClickListener(
        this))
    binding?.llSaveToBeneficiary?.visible(true)
    binding?.tevSelectBiller?.setOnClickListener(ElectricityHomeClickListener(
        this, 1))
    binding?.tevSelectPaymentItem?.setOnClickListener(ElectricityHomeClickListener(
        this, 5))
    binding?.inputAmount?.setCurrencySymbol(BaseApplication.getCurrencySymbol())
    binding?.modelInputCustomer?.titleTv?.text = getString(BillUtils.getCustomerIdHintRes(categoryId))
    // The customer number input takes at most 32 characters through the two filters, which take
    // effect once build() is called.
    binding?.modelInputCustomer?.setFilter(
        ModeInputFilter(0),
        MaxLengthInputFilter(32)
    )?.build()
    binding?.modelInputCustomer?.numberEdit?.setSingleLine()
    // The keyboard's action key is set to Done and routed to ImeDoneActionListener, and the
    // single-line setting stops Enter from inserting a new line.
    binding?.modelInputCustomer?.numberEdit?.imeOptions = EditorInfo.IME_ACTION_DONE
    binding?.modelInputCustomer?.numberEdit?.setOnEditorActionListener(ImeDoneActionListener(this, 2))
    binding?.modelInputCustomer?.setErrorListener(ElectricityErrorListener(
        this))
    binding?.modelInputCustomer?.contactIv?.setOnClickListener(ElectricityHomeClickListener(
        this, 2))
    binding?.modelInputCustomer?.setFocusListener(FocusChangeListener(
        this, 1))
    activity?.let {
        // The second callback runs checkCustomerAccount, so the account is checked again whenever
        // that keyboard change fires, not only on item selection.
        it.softKeyBoardChangeListener({ height -> CallbackDispatcher(6).invoke(height) }, { checkCustomerAccount() })
    }
    // Nothing is selected yet at this point, so this leaves the submit button disabled until the
    // form is filled.
    updateSubmitEnabled()
    binding?.inputAmount?.setTextInputListener(ElectricityAmountClickListener(
        this))
    binding?.inputAmount?.setActionButtonListener(
        ElectricityHomeClickListener(
            this, 6
        ))
    // Attaches the mapped transaction type to the activity's auto-tracking properties.
    val map = hashMapOf<String, Any>(
        "element_trans_type" to TypeTransformLookup.categoryIdOf(categoryId))
    AutoTrackUtil.trackActivityProperties(requireActivity(), map)

    return 0
}

override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only an OK result for request code 101 is used; its extras fill, in order, the biller id,
    // payment item id, customer id and amount (0 when absent), with fromSaved false and reQuery
    // true.
    if (Activity.RESULT_OK == resultCode && 101 == requestCode) {
        data?.apply {
            applyPrefill(getStringExtra("extra_data_1"),
                getStringExtra("extra_data_2"),
                getStringExtra("customerId"),
                getLongExtra("amount", 0L),
                false,
                true)
        }
    }
}

/**
 * Pending prefill ids and preset amount are cleared before applying, so the new biller is not
 * overridden by an earlier prefill, and the typed number is cleared when switching billers.
 */
override fun onBillerClick(position: Int, biller: BillerListItemBean?) {
    StatisticsUtil.getInstance().trackClickElement("ElectriCityClick", "SeLectBillerClick", biller?.billerName ?: "")
    mPaymentItemId = null
    mBillerId = null
    mPresetAmount = 0L
    applyBiller(biller, true, false)
    // The item is set to null before its name is cleared, so applyPaymentItemName does not show
    // the previous item's remark.
    mPaymentItem = null
    applyPaymentItemName("")
}

override fun onDestroyView() {
    super.onDestroyView()
    // Unregistering here pairs with the registration in setupViewModel, so the event bus holds no
    // reference to a destroyed view.
    EventBus.getDefault().unregister(this)
    mProgressDrawable.stop()
}

/**
 * A null item is ignored; otherwise pending prefill state is cleared and the item is applied with
 * the account check enabled.
 */
override fun onPaymentItemClick(paymentItem: PaymentItemBean?) {
    paymentItem?.apply {
        StatisticsUtil.getInstance().trackClickElement("ElectriCityClick", "PaymentItemrClick", paymentItem.paymentItemId ?: "")
        mPaymentItemId = null
        mBillerId = null
        mPresetAmount = 0L
        applyPaymentItem(this, false)
    }
}

override fun onResume() {
    super.onResume()
    // Coupons are reloaded on every resume, so returning from another screen refreshes them.
    mCouponItem?.loadCoupons()
}

override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QtFragmentBillPaymentHomeElectricityBinding {
    return QtFragmentBillPaymentHomeElectricityBinding.inflate(inflater, container, false)
}

/**
 * Builds the no-network holder: its fields get the body container, a two-line message joined by a
 * newline, and an initializer bound to this fragment.
 */
override fun createNetworkHolder(): NetWorkHolder {
    val holder = NetWorkHolder(requireContext())
    holder.__preparedStmtOfDeleteBySearchText = binding?.flBody
    holder.__updateAdapterOfBillerSearchRecord =
        getString(CoreR.string.core_no_network) + "\n" + getString(CoreR.string.core_no_network_common_tips)
    holder.__insertAdapterOfBillerSearchRecord = ElectricityHomeInitializer(this, 0)
    return holder
}

/**
 * Creates an empty channel bean when none exists, then prefills the form from the bean's biller,
 * item, customer and amount fields; skipCheck is passed on as reQuery.
 */
fun loadChannelData(skipCheck: Boolean) {
    if (mChannelData == null) {
        mChannelData = ChannelDataItemBean()
    }
    mChannelData?.apply {
        applyPrefill(this.billerId, this.paymentItemId, this.customerId, this.businessAmount, false,
            skipCheck)
    }
}

/*预填充*/
fun applyPrefill(billerId: String?, paymentItemId: String?, customerId: String?,
                 amount: Long?, fromSaved: Boolean, reQuery: Boolean
) {
    // The ids are kept as pending values before any list is consulted, so a biller list result
    // that arrives later can still be matched against them.
    mBillerId = billerId
    mPaymentItemId = paymentItemId
    customerId?.apply {
        binding?.modelInputCustomer?.numberEdit?.setText(this)
    }
    // The amount must be non-null here; a positive one is shown at once and remembered for
    // editable items.
    val presetAmount = amount!!
    mPresetAmount = presetAmount
    if (presetAmount > 0) {
        binding?.inputAmount?.setAmount(CommonUtils.formatAmount(presetAmount))
        clearAmountError()
    }
    //查询biller，然后查询payment item，然后预填充
    mBillerId?.apply {
        // With no billers loaded the list is requested again; otherwise the pending id is matched
        // here and the first match is applied, clearing the number only for a saved prefill.
        if (billers.isEmpty()) {
            mViewModel?.queryBillerListByCategoryId(categoryId, false, reQuery)
        } else {
            for (i in billers.indices) {
                if (this == billers[i].billerId) {
                    applyBiller(billers[i], clearNumber = fromSaved, selectFirst = reQuery)
                    break
                }
            }
        }
    }
    // With an item id the item is selected; otherwise the item, preset and amount are cleared.
    // Example: a prefill with amount 500 and no item id writes 500 into the field, then this
    // branch empties it and resets mPresetAmount to 0.
    if (!TextUtils.isEmpty(mPaymentItemId)) {
        mPaymentItemId?.apply {
            selectPaymentItemById(mBillerId, this)
        }
    } else {
        mPaymentItem = null
        mPresetAmount = 0L
        applyPaymentItemName("")
        binding?.inputAmount?.setAmount("")
    }
}

/**
 * Returns true only when the loaded items belong to this biller and one has the given id. If the
 * loaded items are for another biller, or none are loaded, it requests that biller's items and
 * tips and returns false; a null biller id does nothing.
 */
fun selectPaymentItemById(billerId: String?, paymentItemId: String?): Boolean {
    if (billerId != null) {
        // The first item's biller id stands for the whole list, so items are assumed to come from
        // a single biller.
        if (paymentItems.isNotEmpty() && paymentItems[0].billerId == billerId) {
            var i = 0
            val len = paymentItems.size
            while (i < len) {
                if (!TextUtils.isEmpty(paymentItems[i].paymentItemId)
                    && paymentItems[i].paymentItemId == paymentItemId
                ) {
                    applyPaymentItem(paymentItems[i], false)
                    return true
                }
                i++
            }
        } else {
            mViewModel?.queryElectricityItemListByBillerId(billerId, false, false)
            mViewModel?.queryTvTipsListByBillerId(billerId)
        }
    }
    return false
}

fun applyBiller(biller: BillerListItemBean?, clearNumber: Boolean, selectFirst: Boolean) {
    // Nothing is applied once the activity is finishing or gone, or when the biller is null.
    if (!AppCommonUtils.isActivityAlive(requireActivity())) {
        return
    }
    if (biller == null) {
        return
    }
    // A switch needs a previous biller with a different id; a first selection or re-selecting the
    // same biller keeps the typed number.
    if (mBiller != null && biller.billerId != mBiller?.billerId) {
        if (clearNumber) {
            //切换biller清除已输入号码以及预填充数据
            binding?.modelInputCustomer?.numberEdit?.setText("")
            resetAmountGrid()
        }
    }
    mBiller = biller
    binding?.billerTipsInfo?.showBillerTips(biller.billerId, mBiller?.billerName)
    // The short name is shown when present, otherwise the full name; the same text goes into the
    // unavailable message.
    val billerName = if (!TextUtils.isEmpty(biller.shortName)) biller.shortName else biller.billerName
    binding?.tevSelectBiller?.setItemValue(billerName)
    val status = biller.status
    // Only status 1 counts as available; a null or any other value shows the error, clears the
    // number, and hides and disables the inputs for the item, customer and amount.
    if (status == null || status != 1) {
        binding?.tevSelectBiller?.showError(getString(R.string.qt_service_temporarily_unavailable_3,
            billerName))
        binding?.modelInputCustomer?.numberEdit?.setText("")
        binding?.llCheckCustomer?.visible(false)
        binding?.llSaveToBeneficiary?.visible(false)
        binding?.tevSelectBiller?.isEnabled = false
        binding?.tevSelectPaymentItem?.isEnabled = false
        binding?.modelInputCustomer?.visible(false)
        binding?.llAmountLabel?.visible(false)
    } else {
        binding?.tevSelectBiller?.isEnabled = true
        binding?.tevSelectPaymentItem?.isEnabled = true
        binding?.modelInputCustomer?.visible(true)
        binding?.llAmountLabel?.visible(true)
    }
    // The logo loads with 8 dp rounded corners and a placeholder until the image arrives.
    binding?.tevSelectBiller?.startIv?.apply {
        Glide.with(this@BillPaymentElectricityHomeFragment)
            .load(biller.institutionLogo)
            .apply(RequestOptions().transform(RoundedCorners(getDp(8))))
            .placeholder(CustomViewR.drawable.cv_jalrevo_logo_6)
            .into(this)
    }

    // The biller's own input title overrides the category's default title when it is not empty.
    binding?.modelInputCustomer?.titleTv?.let { titleTv ->
        var text: String? = getString(BillUtils.getCustomerIdHintRes(categoryId))
        if (!TextUtils.isEmpty(mBiller?.inputTitle)) {
            text = mBiller?.inputTitle
        }
        titleTv.text = text
    }
    val hint = if (!TextUtils.isEmpty(mBiller?.inputTips))
        mBiller?.inputTips ?: "" else getString(R.string.qt_enter_account_number)
    binding?.modelInputCustomer?.setHint(hint)

    // The grid and amount are reset for every applied biller, even the same one again, because the
    // item list is re-requested.
    resetAmountGrid()

    // selectFirst is passed to the item query; the tips request runs for the same biller.
    biller.billerId?.apply {
        mViewModel?.queryElectricityItemListByBillerId(this, false, selectFirst)
        mViewModel?.queryTvTipsListByBillerId(this)
    }
    updateSubmitEnabled()
}

/*应用缴费项*/
fun applyPaymentItem(paymentItem: PaymentItemBean?, skipCheck: Boolean) {
    if (paymentItem == null) {
        return
    }
    // Resetting first empties the old grid and amount, so nothing from the previous item remains
    // when the new item has no price list.
    resetAmountGrid()
    mPaymentItem = paymentItem
    applyPaymentItemName(paymentItem.paymentItemName)
    val amount = paymentItem.amount
    // A positive item amount is shown before deciding whether it can be edited.
    if (amount > 0) {
        binding?.inputAmount?.setAmount(CommonUtils.formatAmount(amount))
    }
    // isAmountFixed equal to 0 together with a positive amount is the only case that locks the
    // field; a zero amount leaves it editable.
    if (paymentItem.isAmountFixed == 0 && paymentItem.amount > 0) {
        //使用缴费项金额，不可更改
        binding?.inputAmount?.setEnabled(false)
        binding?.inputAmount?.setLocked(true)
        binding?.tvAmountLabelTitle?.setText(getString(R.string.qt_item_amount))
    } else {
        // For editable amounts a positive preset from prefill replaces the item's amount and
        // clears any error.
        val presetAmount = mPresetAmount
        if (presetAmount > 0) {
            binding?.inputAmount?.setAmount(CommonUtils.formatAmount(presetAmount))
            clearAmountError()
        }
        binding?.inputAmount?.setEnabled(true)
        binding?.inputAmount?.setLocked(false)
        val itemPrices = paymentItem.itemPrices
        // A non-empty price list switches the title to "select amount", attaches discount texts
        // and shows the grid; an empty or null list hides it.
        if (itemPrices != null && itemPrices.isNotEmpty()) {
            binding?.tvAmountLabelTitle?.setText(getString(R.string.qt_select_amount))
            applyDiscountTexts(paymentItem.itemPrices)
            mAmountAdapter.setList(paymentItem.itemPrices)
            binding?.rvPaymentItemAmount?.show()
        } else {
            binding?.tvAmountLabelTitle?.setText(getString(R.string.qt_amount))
            mAmountAdapter.setList(null)
            binding?.rvPaymentItemAmount?.gone()
        }
    }
    mMinAmount = paymentItem.minAmount
    // Zero maximum means unlimited: Long.MAX_VALUE is written back into the item itself, so later
    // reads of the item see it too.
    if (paymentItem.maxAmount == 0L) {
        paymentItem.maxAmount = Long.MAX_VALUE
    }
    mMaxAmount = paymentItem.maxAmount
    // skipCheck is true when a check result applies the item, which stops that result from
    // starting another check.
    if (!skipCheck) {
        checkCustomerAccount()
    }
}

/**
 * The cashback line is hidden first, then shown with mPaymentItem's remark when it is not empty,
 * so callers must set mPaymentItem before calling.
 */
fun applyPaymentItemName(itemName: String) {
    binding?.tevSelectPaymentItem?.setItemValue(itemName)
    binding?.tvPaymentItemCashback?.visibility = View.GONE
    mPaymentItem?.apply {
        if (TextUtils.isEmpty(remark)) {
            binding?.tvPaymentItemCashback?.visibility = View.GONE
        } else {
            binding?.tvPaymentItemCashback?.visibility = View.VISIBLE
            binding?.tvPaymentItemCashback?.text = mPaymentItem?.remark
        }
    }
    updateSubmitEnabled()
}

/**
 * Dropping focus together with the error keeps the input from showing a stale error while still
 * being edited.
 */
fun clearAmountError() {
    binding?.inputAmount?.clearFocus()
    binding?.inputAmount?.setError("")
}

/**
 * Clears the price list, selection (-1 means none), amount and error; any exception is printed and
 * ignored so callers continue.
 */
fun resetAmountGrid() {
    try {
        mAmountAdapter.setList(null)
        mAmountAdapter.selectedPosition = -1
        mAmountAdapter.notifyDataSetChanged()
        binding?.inputAmount?.setAmount("")
        binding?.inputAmount?.setError("")
        clearAmountError()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}

/**
 * Works only when the current biller (empty id if none) has a map entry, and leaves the texts
 * untouched otherwise. Example: tips [{priceId "P1", "5% off"}] and items "p1" and "P2" give "5%
 * off" and an empty text, since ids are compared ignoring case.
 */
fun applyDiscountTexts(entities: List<PaymentAmountItemBean>) {
    val disCountTexts = amountDiscountMap[mBiller?.billerId ?: ""]
    if (disCountTexts != null) {
        for (item in entities) {
            if (disCountTexts.isEmpty()) {
                item.discountText = ""
                continue
            }
            val discountItem = disCountTexts.firstOrNull() {
                item.priceId.equals(
                    it.priceId,
                    ignoreCase = true
                )
            }
            if (discountItem == null) {
                item.discountText = ""
            } else {
                item.discountText = discountItem.discountText
            }
        }
    }
}

/**
 * Shows one of three states under the customer number: verifying with the spinner, an error from
 * errorInfo, or the verified name. It may then switch to the payment item type the result reports.
 */
fun showCustomerCheckState(result: QueryElectricCustomerIdIsExitBean?, isChecking: Boolean, showErrorOrTips: Boolean) {
    binding?.modelInputCustomer?.setErrorMessage("")
    if (isChecking) {
        binding?.llCheckCustomer?.visible(true)
        binding?.ivCheckCustomer?.setImageDrawable(mProgressDrawable)
        binding?.tvCheckCustomer?.text = getString(R.string.qt_verifying_account_loading)
        if (!mProgressDrawable.isRunning) {
            mProgressDrawable.start()
        }
    } else {
        mProgressDrawable.stop()
        if (!TextUtils.isEmpty(result?.errorInfo)) {
            binding?.llCheckCustomer?.visible(false)
            binding?.modelInputCustomer?.setErrorMessage(result?.errorInfo)
        } else {
            val customerName = result?.customerName
            val customerId = result?.customerId
            // The name is shown only when the result's customer id equals the current number
            // ignoring case, so a result for a number typed earlier stays hidden.
            if (customerName != null
                && customerId != null
                && customerId.equals(binding?.modelInputCustomer?.number, ignoreCase = true)
            ) {
                binding?.llCheckCustomer?.visible(true)
                // A non-null but empty name falls back to the generic verified text.
                val successText = if (TextUtils.isEmpty(customerName)) getString(R.string.qt_verifying_success) else customerName
                binding?.tvCheckCustomer?.text = successText
                binding?.ivCheckCustomer?.setImageResource(CustomViewR.drawable.cv_select_circle_purple)
            } else {
                binding?.llCheckCustomer?.visible(false)
            }
            val actualPaymentItemType = result?.actualPaymentItemType
            // When the actual item type equals the requested one there is nothing to switch, and
            // no tips are shown.
            if (actualPaymentItemType != null && actualPaymentItemType == result?.paymentItemType) {
                return
            }
            // Otherwise the first loaded item of the actual type is looked up; it is applied only
            // when valid is true, and any tips are toasted even when it is not.
            if (result != null && actualPaymentItemType != null) {
                var paymentItem: PaymentItemBean? = null
                for (item in paymentItems) {
                    if (actualPaymentItemType == item.paymentItemType) {
                        paymentItem = item
                        break
                    }
                }
                if (paymentItem != null) {
                    if (result.valid == true) {
                        applyPaymentItem(paymentItem, showErrorOrTips)
                    }
                    val tips = result.tips
                    if (tips != null) {
                        com.facebook.imagepipeline.nativecode.AppToolkit.showToast(tips)
                        return
                    }
                }
            }
        }
    }
}

/**
 * The action button follows isFormValid; callers must call this after any change to the biller,
 * item, number or amount.
 */
fun updateSubmitEnabled() {
    binding?.inputAmount?.let {
        val isEnabled = isFormValid
        it.actionButton?.isEnabled = isEnabled
    }
}

/**
 * Needs a biller name, item name, number and amount text, plus a positive parsed amount. Example:
 * "0.00" passes the text test but parses to 0, so the form is invalid.
 */
val isFormValid: Boolean
    get() {
        if (TextUtils.isEmpty(binding?.tevSelectBiller?.getItemValue())) {
            return false
        }
        return if (TextUtils.isEmpty(binding?.tevSelectPaymentItem?.getItemValue())) {
            false
        } else if (TextUtils.isEmpty(binding?.modelInputCustomer?.number)) {
            false
        } else if (TextUtils.isEmpty(binding?.inputAmount?.getAmountString())) {
            false
        } else (binding?.inputAmount?.longAmount ?: 0L) > 0L
    }

fun checkCustomerAccount() {
    // A number under five characters, or no biller or item, skips the query. Example: "1234"
    // resets the check state, shows save-to-beneficiary because text exists, and hides the
    // outstanding line.
    if (TextUtils.isEmpty(customerNumber)
        || customerNumber.length < customerIdMinLength
        || mBiller == null
        || mPaymentItem == null
    ) {
        showCustomerCheckState(null, false, false)
        binding?.llSaveToBeneficiary?.visible(!TextUtils.isEmpty(customerNumber))
        binding?.tvOutstanding?.visible(false)
        return
    }
    // Example key: number 12345678, category 1, biller B01, item P9 gives "12345678_1_B01_P9";
    // missing ids become empty segments.
    val cacheKey =
        "${customerNumber}_${categoryId}_${mBiller?.billerId ?: ""}_${mPaymentItem?.paymentItemId ?: ""}"
    if (customerCheckCache.containsKey(cacheKey)) {
        onCustomerCheckResult(cacheKey, customerCheckCache[cacheKey])
    } else {
        // The spinner is shown before the request is considered, and only logged-in users send the
        // query.
        showCustomerCheckState(null, true, false)
        mViewModel?.let { viewModel ->
            val customerId = customerNumber
            val billerId = mBiller?.billerId
            val billerName = mBiller?.billerName
            val paymentItemId = mPaymentItem?.paymentItemId
            val paymentItemType = mPaymentItem?.paymentItemType
            if (BaseApplication.hasLogin()) {
                // Key the result is matched against in onCustomerCheckResult
                val queryKey = "${customerId}_${categoryId}_${billerId}_${paymentItemId}"
                // An active earlier query is cancelled, so only the newest inputs can produce a
                // result from this job.
                val runningJob = viewModel.accountQueryJob
                if (runningJob != null && runningJob.isActive) {
                    AppLogger.log("QueryFamilyAccountIsExit cancel", 3)
                    viewModel.accountQueryJob?.cancel(null)
                }
                val requestName = "queryElectricAccountIsExitByCategoryId$queryKey"
                val resultLiveData = viewModel.billerLiveData
                resultLiveData.requestData = queryKey
                // The request key also carries the country locale, so queries with the same inputs
                // under different locales stay separate.
                val requestKey = "${requestName}_${BaseApplication.getCountryLocale()}"
                // The job runs in the view model's scope and is kept on the view model so the next
                // check can cancel it.
                viewModel.accountQueryJob = viewModel.viewModelScope.launch {
                    ElecItemsRefresher(resultLiveData, requestKey, billerId.orEmpty(), billerName.orEmpty(),
                        customerId, paymentItemId.orEmpty(), paymentItemType.orEmpty()).refreshElecItems()
                }
            }
        }
    }
}

/**
 * The key is rebuilt from the current inputs and compared ignoring case with the key of the
 * checked inputs. Only a match stores the result, shows the beneficiary and arrears lines, and
 * updates the check state.
 */
fun onCustomerCheckResult(checkedCustomerKey: String, bean: QueryElectricCustomerIdIsExitBean?) {
    val cacheKey =
        "${customerNumber}_${categoryId}_${mBiller?.billerId ?: ""}_${mPaymentItem?.paymentItemId ?: ""}"
    if (cacheKey.equals(checkedCustomerKey, ignoreCase = true)) {
        mCustomerCheckResult = bean
        // Save-to-beneficiary shows only when familyAccountExist is explicitly false; null hides
        // it.
        binding?.llSaveToBeneficiary?.visible(bean?.familyAccountExist == false)
        binding?.tvOutstanding?.visible((bean?.debtAmount ?: 0L) > 0)
        // Positive arrears are shown as the label followed by the amount formatted in bold.
        if ((bean?.debtAmount ?: 0L) > 0) {
            binding?.tvOutstanding?.setText(SpanUtils()
                .append(getString(R.string.qt_current_arrears))
                .append(" ")
                .append(CommonUtils.formatCurrency(bean?.debtAmount ?: 0L, false))
                .setBold()
                .create())
        }
    } else {
        // A result for other inputs is dropped so submitPayment cannot validate against another
        // customer's arrears.
        mCustomerCheckResult = null
        binding?.llSaveToBeneficiary?.visible(true)
        binding?.tvOutstanding?.visible(false)
        clearAmountError()
    }
    if (cacheKey.equals(checkedCustomerKey, ignoreCase = true)) {
        showCustomerCheckState(bean, false, true)
    }
    isFormValid
}

/**
 * Billers are handed over after show(), so the dialog receives the list already loaded by the
 * fragment.
 */
fun showBillerDialog() {
    val dialog = PickBillerNewDialog(requireActivity(), "1")
    dialog.businessName = BillUtils.getCategoryLabel(context, categoryId)
    dialog.setCallBack(this)
    dialog.show()
    dialog.setBillers(billers)
}

fun showPaymentItemDialog() {
    val dialog = PickPaymentItemDialog(requireActivity())
    dialog.hideScrollBar = true
    dialog.setCallBack(this)
    // Favorites are enabled only on NG and for the listed category ids.
    val isNg = BaseApplication.isNG()
    dialog.bFavorite = isNg && ("2" == categoryId || "13" == categoryId || "12" == categoryId
            || "14" == categoryId || "26" == categoryId || "27" == categoryId || "28" == categoryId
            || "29" == categoryId || "30" == categoryId || "31" == categoryId)
    // The bouquet title is used only for category "2".
    if ("2" == categoryId) {
        dialog.titleItemlName = getString(R.string.qt_bouquet)
    }
    dialog.show()
    dialog.setBiller(mBiller)
    dialog.setPaymentItems(paymentItems)
}

fun submitPayment() {
    // Logged-out users go to sign-up or login and no order is built.
    if (!BaseApplication.hasLogin()) {
        AppCommonUtils.openSignUpOrLogin(null, null)
        return
    }
    if (TextUtils.isEmpty(customerNumber)) {
        binding?.modelInputCustomer?.setErrorMessage(getString(R.string.qt_please_enter_user_id))
        return
    }

    // No biller means a silent return; an unavailable biller shows the error on the selector
    // instead.
    val biller = mBiller ?: return
    val status = biller.status
    if (status == null || status != 1) {
        binding?.tevSelectBiller?.showError(getString(R.string.qt_service_temporarily_unavailable_3,
            biller.billerName))
        return
    }
    if ("2" == categoryId) {
        StatisticsUtil.getInstance().trackClick("TV_click_Next")
    } else if ("1" == categoryId) {
        StatisticsUtil.getInstance().trackClick("Electricity_click_Next")
    }

    binding?.inputAmount?.let {
        // Locked amounts come from the payment item and skip all range and arrears checks.
        if (!it.locked) {
            val amount = it.longAmount
            if (amount <= 0) {
                ToastUtils.showLong(getString(R.string.qt_msg_amount_above_desc, CommonUtils.formatCurrency(0L, false)))
                return
            }

            // The minimum is the largest of the base, biller and item minimums. Example: 0, 100
            // and 500 give 500, so 300 shows "above 500".
            val minAmount = Math.max(
                mMinAmountBase,
                Math.max(
                    mBiller?.minAmount ?: 0L,
                    mMinAmount
                )
            )
            //Should be above x
            if (amount < minAmount) {
                binding?.inputAmount?.setError(
                    getString(R.string.qt_msg_amount_above_desc,
                        CommonUtils.formatCurrency(
                            minAmount,
                            false
                        )))
                return
            }
            //如果签约时没有设置最大允许金额时，设置默认最大金额
            if (maxAmountCap == 0L) {
                maxAmountCap = Long.MAX_VALUE
            }

            if (mBiller?.maxAmount == 0L) {
                mBiller?.maxAmount = Long.MAX_VALUE
            }
            if (mMaxAmount == 0L) {
                mMaxAmount = Long.MAX_VALUE
            }

            var maxAmount = Math.min(
                maxAmountCap,
                Math.min(
                    mBiller?.maxAmount ?: Long.MAX_VALUE/*没限制则给一个最大值*/,
                    mMaxAmount
                )
            )
            // A maximum below the minimum is raised to it, so the range is never empty. Example:
            // minimum 500 and maximum 200 become 500, and an amount of 500 passes.
            maxAmount = maxAmount.coerceAtLeast(minAmount)
            //Should be below x
            if (amount > maxAmount) {
                binding?.inputAmount?.setError(
                    getString(R.string.qt_msg_amount_below_desc,
                        CommonUtils.formatCurrency(
                            maxAmount,
                            false
                        )))
                return
            }
            // The amount must cover the current arrears
            val checkResult = mCustomerCheckResult
            // Arrears are enforced only when the matching check set debtValidation true; an amount
            // below the arrears shows the arrears as the minimum and stops.
            if (checkResult?.debtValidation == true) {
                if (amount < (checkResult.debtAmount ?: 0L)) {
                    val latestResult = mCustomerCheckResult
                    if (latestResult?.debtValidation == true) {
                        val inputAmount = binding?.inputAmount?.longAmount ?: 0L
                        if (inputAmount < (latestResult.debtAmount ?: 0L)) {
                            val amountTips =
                                CommonUtils.formatCurrency(latestResult.debtAmount ?: 0L, false) + " (Current Arrears)"
                            binding?.inputAmount?.setError(
                                getString(R.string.qt_msg_amount_above_desc,
                                    amountTips))
                        }
                    }
                    return
                }
            }
        }
    }

    // Fill missing payment item fields from the selected biller
    if (mPaymentItem != null) {
        mPaymentItem?.billerId =
            if (TextUtils.isEmpty(mPaymentItem?.billerId)) mBiller?.billerId else mPaymentItem?.billerId
        mPaymentItem?.billerName =
            if (TextUtils.isEmpty(mPaymentItem?.billerName)) mBiller?.billerName else mPaymentItem?.billerName
        mPaymentItem?.institutionLogo =
            if (TextUtils.isEmpty(mPaymentItem?.institutionLogo)) mBiller?.institutionLogo else mPaymentItem?.institutionLogo
        mPaymentItem?.customerField1 =
            if (TextUtils.isEmpty(mPaymentItem?.customerField1)) mBiller?.customerField1 else mPaymentItem?.customerField1
    }
    // Built only after every check passed; the amount is read again from the input.
    val body = CreateTellerOrderReq()
    body.businessAmount = binding?.inputAmount?.longAmount ?: 0L
    body.customerId = customerNumber
    // The customer label is the biller's user-id tips when set, otherwise the category's hint
    // text.
    body.customerDisplayName = if (!TextUtils.isEmpty(
            mBiller?.userIdTips)
    ) mBiller?.userIdTips ?: "" else getString(
        BillUtils.getCustomerIdHintRes(categoryId))
    body.transType = TypeTransformLookup.categoryIdOf(categoryId)
    body.businessType = TypeTransformLookup.businessTypeOfCategory(categoryId)
    body.billerName = mPaymentItem?.billerName
    // The item's biller id wins, then the current biller's; with neither, a toast asks for a
    // biller and nothing is sent.
    if (!TextUtils.isEmpty(mPaymentItem?.billerId)) {
        body.billerId = mPaymentItem?.billerId
    } else {
        if (!TextUtils.isEmpty(mBiller?.billerId)) {
            body.billerId = mBiller?.billerId
        } else {
            showFragmentToast(this, getString(R.string.qt_select_biller_to_pay))
            return
        }
    }
    body.categoryId = categoryId
    body.paymentItemId = mPaymentItem?.paymentItemId
    body.icon = mPaymentItem?.institutionLogo
    body.paymentItemName = mPaymentItem?.paymentItemName
    body.dataBundleItemName = body.paymentItemName
    // familyAccountCheck is always true here, and outSourceId is sent as held, even when null.
    body.familyAccountCheck = true
    body.outSourceId = mOutSourceId
    mViewModel?.let { viewModel ->
        val orderResult = viewModel.familyAccountResult
        // The request body is stored on the result live data so its observer can read the order
        // that was sent.
        orderResult.requestData = body
        com.facebook.imagepipeline.nativecode.AppToolkit.runLoadingRequest(viewModel, CreateOtherBillOrderRequest(body, null), orderResult, 0L)
    }
}

@Subscribe(threadMode = ThreadMode.MAIN)
fun onReceivePushMessage(messageEvent: MessageEvent?) {
}

/**
 * Shows the order's outstanding-bill tips on the outstanding line under the customer number; empty
 * tips hide the line.
 */
fun showOutstandingTips(tips: String?) {
    binding?.tvOutstanding?.text = tips ?: ""
    binding?.tvOutstanding?.visible(!TextUtils.isEmpty(tips))
}

/**
 * A notice dialog with [title] and [message], closed by its [confirmText] button; a [cancelText]
 * button is added only when one is given.
 */
fun showAlertDialog(title: String, message: String, confirmText: String, cancelText: String?) {
    // A detached fragment has no context, so no dialog is shown then.
    val ctx = context ?: return
    common.AppUtils2.createDialog(
        ctx,
        title = title,
        content = message,
        positiveText = confirmText,
        negativeText = cancelText
    )
}

companion object {
    @JvmField
    val PAGE_INDEX = 0
}
}
