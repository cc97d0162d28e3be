/*
 * Runs a bill payment screen for one category, held in categoryId. In setup it wires the title
 * bar, the biller and payment item pickers, the customer id and amount inputs, the notice text and
 * a banner slot chosen by categoryId. On data load it queries the category's transaction limit,
 * its biller list and, for logged-in users, its service state. View model results come back
 * through the observers registered in getLayoutId. Routed values such as billerId, paymentItemId,
 * customer id and amount pass through applyBillDetails, which picks the matching biller and
 * payment item from the cached lists, or queries a list when the cache does not match. The
 * selection paths shown here end in updateSubmitButtonState, which decides whether Next is
 * enabled.
 */
package com.galviza.jalrevo.teller.ui.fragment

import app.callback.AdListenerDispatcher
import ads.DrawableUtils
import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.impl.StringHelpers
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.billpayment.home.BillPaymentClickListener
import app.billpayment.home.BillPaymentHomeQueryHandler
import app.billpayment.home.BillPaymentHomeResultHandler
import app.billpayment.home.ErrorVisibilityListener
import app.billpayment.home.NumberInputListener
import app.billpayment.home.ResultHandler
import app.billpayment.home.SwitchingObserver
import app.resources5.StringIds
import app.sorting.BillUtils
import app.sorting.TypeTransformLookup
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.req.QueryServiceStateByCategoryIdReq
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Layout2
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.ChannelDataItemBean
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.databinding.QtActivityBillPaymentHomeNgBinding
import com.galviza.jalrevo.teller.ui.dialog.PickBillerDialog
import com.galviza.jalrevo.teller.ui.dialog.PickPaymentItemDialog
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeNGViewModel
import com.galviza.jalrevo.teller.viewmodel.BillPaymentHomeViewModel
import com.galviza.jalrevo.util.ActivityUtils
import app.teller.CallbackDispatcher
import app.resources9.DrawableIds as CoreDrawables
import app.resources9.ResourceIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.common.filters.MaxLengthInputFilter
import app.common.error.BillerSearchRecordDaoImpl
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.teller.ClickDispatcher
import app.resources2.StringResources
import teller.flow.QueryServiceStateRequest

/**
 * Bill payment home page: pick a biller and a payment item, enter the customer id and the amount.
 */
open class BillPaymentHomeNGFragment :
	BaseBillerFragment<BillPaymentHomeNGViewModel, QtActivityBillPaymentHomeNgBinding>(),
	PickBillerDialog.CallBack, PickPaymentItemDialog.CallBack {

	companion object {
		const val DEFAULT_INDEX = 0
	}

	/**
	 * Amount from routing or channel data. It is cleared to 0 when the user picks a biller or item
	 * in a dialog. selectPaymentItem writes it back into the field when it is positive and the
	 * item does not lock the amount.
	 */
	@JvmField
	var amount = 0L

	/**
	 * Payment item id from routing or channel data. applyBillDetails looks it up in paymentItems,
	 * and both dialog callbacks clear it.
	 */
	@JvmField
	var paymentItemId: String? = null

	/**
	 * Biller id from routing or channel data. applyBillDetails matches it against billers, and
	 * both dialog callbacks clear it.
	 */
	@JvmField
	var billerId: String? = null

	@JvmField
	var pendingAmount = 0L

	/**
	 * Copied from the selected payment item in selectPaymentItem.
	 */
	@JvmField
	var minAmount = 0L

	@JvmField
	var pendingCustomerId: String? = null

	/**
	 * Source for applyChannelData. When it is still null there, an empty bean is created so that
	 * applyBillDetails runs with that bean's default fields.
	 */
	@JvmField
	var channelData: ChannelDataItemBean? = null

	/** Currently selected biller and payment item state. */
	var selectedBiller: BillerListItemBean? = null
	/**
	 * Set by selectPaymentItem. It is cleared by onBillerClick and by applyBillDetails when no
	 * item id is given, and showRemark reads it to fill the remark badge.
	 */
	var selectedPaymentItem: PaymentItemBean? = null

	/** ViewModel shared with the host activity. */
	private val billPaymentHomeViewModel: BillPaymentHomeViewModel by activityViewModels()

	/** Category id for the current bill type. */
	var categoryId: String = "0"

	/** Cached billers and payment items for the current category. */
	val billers = ArrayList<BillerListItemBean>()
	/**
	 * billers is searched by billerId in applyBillDetails, which queries the list when it is
	 * empty. findAndSelectPaymentItem treats paymentItems as belonging to a biller only when the
	 * first entry's billerId matches; otherwise it queries that biller's items.
	 */
	val paymentItems = ArrayList<PaymentItemBean>()

	/** Amount limit, Long.MAX_VALUE when unset. */
	var maxAmountLimit: Long = Long.MAX_VALUE

	/** Max amount of the selected payment item (Long.MAX_VALUE = unlimited). */
	var maxAmount: Long = Long.MAX_VALUE

	/**
	 * Sets up view models and lifecycle observers for page data.
	 */
	override fun getLayoutId(): Int {
		// Each observer is bound to the fragment itself as lifecycle owner rather than to its
		// view, so LiveData keeps it attached until the fragment is destroyed.
		billPaymentHomeViewModel.channelData.observe(this, SwitchingObserver(this, 1))
		viewModel?.transactionLinkResult?.observe(
			this, Observer(BillPaymentHomeQueryHandler(this, 1))
		)
		// The biller list, payment item list and order creation results share the same helper and
		// trailing arguments. Only createOrderResult passes true for the boolean.
		CommonHelpers.observeLiveData(
			this, viewModel?.billerListResult, this,
			BillPaymentHomeResultHandler(this, 2), CallbackDispatcher(11), false, null, 224
		)
		CommonHelpers.observeLiveData(
			this, viewModel?.paymentItemListResult, this,
			BillPaymentHomeResultHandler(this, 0), CallbackDispatcher(9), false, null, 224
		)
		viewModel?.transactionLimitResult?.observe(
			this, Observer(BillPaymentHomeQueryHandler(this, this))
		)
		viewModel?.lastBillerResult?.observe(
			this, Observer(BillPaymentHomeQueryHandler(this, 0))
		)
		CommonHelpers.observeLiveData(
			this, viewModel?.createOrderResult, this,
			BillPaymentHomeResultHandler(this, 1), CallbackDispatcher(10), true, null, 224
		)
		viewModel?.billerByCategoryResult?.observe(
			this, Observer(ResultHandler(1))
		)
		return 0
	}

	/**
	 * Initializes the biller state, loads lists for the category and shows the category's pop-up ad.
	 */
	override fun initData() {
		// The service state request runs only for logged-in users. Its categoryId field takes a
		// list, so the single current category is wrapped in a one-element list.
		viewModel?.let { vm ->
			// Query the service state of the category for logged-in users.
			if (BaseApplication.hasLogin()) {
				val req = QueryServiceStateByCategoryIdReq()
				val list = ArrayList<String>(1)
				list.add(categoryId)
				req.categoryId = list
				AppToolkit.runRequest(vm, QueryServiceStateRequest(req, null), vm.serviceStateResult, 0L, false, false, 28)
			}
		}
		viewModel?.queryTransactionLimitAmountByCategoryId(categoryId)
		// Channel data is applied before the biller list query below. If billers is still empty at
		// that point, applyBillDetails cannot select a biller and issues its own list query
		// instead.
		applyChannelData(false)
		viewModel?.queryBillerListByCategoryId(categoryId, false, false)

		// A pop-up interstitial is looked up only for the two transType values below, each with
		// its own slot id. When findInterstitialAd returns null, nothing is shown.
		val transType = TypeTransformLookup.categoryIdOf(categoryId)
		if ("96" == transType) {
			DrawableUtils.findInterstitialAd(
				getString(ResourceIds.betting_home_page_pop_slot_id)
			)?.show(requireActivity())
		} else if ("17" == transType) {
			DrawableUtils.findInterstitialAd(
				getString(ResourceIds.tv_home_page_pop_slot_id)
			)?.show(requireActivity())
		}
	}

	override fun setupViewModel(): Int {
		super.setupViewModel()
		// Injection runs before any field is read further down in this method.
		ARouter.getInstance().inject(this)
		// This registration is paired with the unregister in onDestroyView. EventBus rejects a
		// subscriber class that has no @Subscribe method, and onReceivePushMessage provides one.
		EventBus.getDefault().register(this)

		// The same transType is passed to the coupon view and to the history button's click
		// dispatcher.
		val transType = TypeTransformLookup.categoryIdOf(categoryId)
		binding?.availCoupons?.setTransType(transType)

		// Title
		binding?.titleBar?.setTitle(
			BillUtils.getCategoryLabel(context, categoryId)
		)
		binding?.titleBar?.backImageView?.setOnClickListener(BillPaymentClickListener(this, 0))

		binding?.titleBar?.rightImageView1?.setImageResource(
			CoreDrawables.core_bill_history_default
		)
		binding?.titleBar?.rightImageView1?.setOnClickListener(
			ClickDispatcher(12, this, transType)
		)

		// Biller picker
		binding?.inputBiller?.setOnClickListener(BillPaymentClickListener(this, 1))
		binding?.inputPaymentItem?.setOnClickListener(BillPaymentClickListener(this, 2))

		binding?.editTextPayAmount?.setCurrencySymbol(BaseApplication.getCurrencySymbol())

		binding?.modelInputCustomer?.titleTv?.text =
			getString(BillUtils.getCustomerIdHintRes(categoryId))

		// Customer ids are capped at 32 characters.
		binding?.modelInputCustomer?.setFilter(arrayOf<InputFilter>(MaxLengthInputFilter(32)))?.build()

		binding?.llSaveToBeneficiary?.visibility = View.VISIBLE

		binding?.modelInputCustomer?.setErrorListener(ErrorVisibilityListener(this))
		binding?.modelInputCustomer?.showClearIv(false)
		binding?.modelInputCustomer?.contactIv?.setOnClickListener(
			BillPaymentClickListener(this, 3)
		)
		binding?.modelInputCustomer?.setOnNumberInputListener(NumberInputListener(this))

		// Called here while the inputs are still empty, so Next starts disabled.
		updateSubmitButtonState()

		// amount input
		binding?.editTextPayAmount?.setTextInputListener(app.callbacks.ClickDispatcher(this, 23))
		binding?.textViewNext?.setOnClickListener(
			BillPaymentClickListener(this, 4)
		)

		// One property map is attached both to the activity and to the Next button, so tracking
		// for both carries the same element_trans_type.
		val properties = HashMap<String, Any>()
		properties["element_trans_type"] =
			TypeTransformLookup.categoryIdOf(categoryId)
		AutoTrackUtil.trackActivityProperties(requireActivity(), properties)
		AutoTrackUtil.trackViewProperties(binding?.textViewNext, properties)

		// Listed categories get a localized notice text and fire a view event as the text is
		// built. Any other category passes an empty string to setNoticeData.
		val adNoticeText = when (categoryId) {
			"1" -> {
				getString(ResourceIds.billpayment_ele_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_Electricity") }
			}

			"2" -> {
				getString(ResourceIds.tv_super_league_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_TV") }
			}

			"5" -> {
				getString(ResourceIds.billpayment_internet_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_Internet") }
			}

			"13" -> {
				getString(ResourceIds.billpayment_religious_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_Religious") }
			}

			"14" -> {
				getString(ResourceIds.billpayment_edu_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_Education") }
			}

			"21" -> {
				getString(ResourceIds.billpayment_cowry_card_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_Cowry_card") }
			}

			"26" -> {
				getString(ResourceIds.billpayment_online_shopping_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_online_shopping") }
			}

			"27" -> {
				getString(ResourceIds.billpayment_event_ticket_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_event_ticket") }
			}

			"28" -> {
				getString(ResourceIds.billpayment_dues_and_service_charge_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_dues_and_service_charge") }
			}

			"29" -> {
				getString(ResourceIds.billpayment_credit_and_loans_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_credit_and_loans") }
			}

			"30" -> {
				getString(ResourceIds.billpayment_commerce_retail_trade_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_commerce_retail_trade") }
			}

			"31" -> {
				getString(ResourceIds.billpayment_associations_and_societies_text_ad)
					.also { StatisticsUtil.getInstance().trackView("View_associations_and_societies") }
			}

			else -> {
				""
			}
		}
		binding?.billNoticeItem?.setNoticeData(categoryId, adNoticeText)

		// Each listed category has its own banner slot, and an unlisted one hides the banner. The
		// default categoryId "0" selects the water slot.
		when (categoryId) {
			"0" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.water_home_page_banner_slot_id), true
				)
			}

			"1" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.elec_home_page_banner_slot_id), true
				)
			}

			"2" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.tv_home_page_banner_slot_id), true
				)
			}

			"5" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.internet_home_page_banner_slot_id), true
				)
			}

			"12" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.transpoart_home_page_banner_slot_id), true
				)
			}

			"13" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.religious_home_page_banner_slot_id), true
				)
			}

			"14" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.education_home_page_banner_slot_id), true
				)
			}

			"15" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.goverment_home_page_banner_slot_id), true
				)
			}

			"16" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.invoice_home_page_banner_slot_id), true
				)
			}

			"17" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.travel_hotel_home_page_banner_slot_id), true
				)
			}

			"18" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.financial_home_page_banner_slot_id), true
				)
			}

			"19" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.bankone_mfbs_home_page_banner_slot_id), true
				)
			}

			"20" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.products_services_home_page_banner_slot_id), true
				)
			}

			"21" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.cowry_card_home_page_banner_slot_id), true
				)
			}

			"26" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.online_shopping_home_page_banner_slot_id), true
				)
			}

			"27" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.event_ticket_home_page_banner_slot_id), true
				)
			}

			"28" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.dues_and_service_charge_home_page_banner_slot_id), true
				)
			}

			"29" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.credit_and_loans_home_page_banner_slot_id), true
				)
			}

			"30" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.commerce_retail_trade_home_page_banner_slot_id), true
				)
			}

			"31" -> {
				binding?.adBanner?.setSlotId(
					getString(ResourceIds.associations_and_societies_home_page_banner_slot_id), true
				)
			}

			else -> binding?.adBanner?.visibility = View.GONE
		}
		// The listener is set even when the banner was hidden above.
		binding?.adBanner?.setAdListener(AdListenerDispatcher(this, 7))
		return 0
	}

	// Receive messages on the main thread.
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onReceivePushMessage(messageEvent: MessageEvent?) {
	}

	/**
	 * Inflates the view binding of the page.
	 */
	override fun inflateBinding(
		inflater: LayoutInflater,
		container: ViewGroup?
	): QtActivityBillPaymentHomeNgBinding {
		// attachToParent is false because the fragment host adds the returned root view itself.
		return QtActivityBillPaymentHomeNgBinding.inflate(inflater, container, false)
	}

	/**
	 * Builds the holder shown when there is no network.
	 */
	override fun createNetworkHolder(): BillerSearchRecordDaoImpl? {
		// The root layout, the no-network text and the retry action are stored in the holder's
		// fields under their existing names.
		return BillerSearchRecordDaoImpl(requireContext()).apply {
			__preparedStmtOfDeleteBySearchText = binding?.clRoot
			// The two strings are joined with a newline, so the message shows as two lines.
			__updateAdapterOfBillerSearchRecord = StringHelpers.concat(
				getString(ResourceIds.core_no_network), "\n",
				getString(ResourceIds.core_no_network_common_tips)
			)
			// Retry reloads the category's billers, as the TV screen's holder does.
			__insertAdapterOfBillerSearchRecord = {
				viewModel?.queryBillerListByCategoryId(categoryId, true, false)
			}
		}
	}

	/** Returns the customer number entered by the user. */
	fun getCustomerNumber(): String {
		// Returns an empty string when the binding or the input is missing, which
		// updateSubmitButtonState treats as no customer id.
		return binding?.modelInputCustomer?.number ?: ""
	}

	/** Resolves prompt text for the selected payment item with sensible fallbacks. */
	fun getPromptText(paymentItem: PaymentItemBean?): String? {
		// Precedence is the item's promptText, then the biller's userIdTips, then the category's
		// customer id hint. selectBiller passes null, so before an item is chosen only the biller
		// tips or the category hint can appear.
		var title: String? = getString(BillUtils.getCustomerIdHintRes(categoryId))
		if (paymentItem != null && !TextUtils.isEmpty(paymentItem.promptText)) {
			title = paymentItem.promptText
		} else if (!TextUtils.isEmpty(selectedBiller?.userIdTips)) {
			title = selectedBiller?.userIdTips
		}
		return title
	}

	/**
	 * Selects the input biller and optionally resets related payment fields.
	 *
	 * @param biller biller data to display
	 * @param shouldResetInput clear customer number and amount when biller changes
	 * @param forceReload passed on to the payment item query
	 */
	fun selectBiller(biller: BillerListItemBean?, shouldResetInput: Boolean, forceReload: Boolean) {
		// requireActivity throws when the fragment is detached, and a dead activity returns early
		// before any view or query work.
		if (!AppCommonUtils.isActivityAlive(requireActivity())) {
			return
		}
		if (biller == null) return
		// Inputs are cleared only when a different biller replaces an existing one and
		// shouldResetInput is true. applyBillDetails passes refreshPayItems, which is false from
		// channel data and onActivityResult, so routed customer ids and amounts survive;
		// onBillerClick passes true.
		if (selectedBiller != null && biller.billerId != selectedBiller?.billerId && shouldResetInput) {
			binding?.modelInputCustomer?.number = ""
			binding?.editTextPayAmount?.setAmount("")
		}
		selectedBiller = biller
		binding?.inputBiller?.setItemValue(biller.billerName)
		// Only status 1 marks the biller available. A null or any other value shows it as
		// unavailable and raises the toast below.
		binding?.inputBiller?.available = biller.status != null && biller.status == 1
		if (biller.status == null || biller.status != 1) {
			showUnavailableToast(biller.billerName ?: "")
		}
		// The logo gets 4 dp rounded corners and a placeholder while it loads.
		binding?.inputBiller?.startIv?.let { imageView ->
			Glide.with(this).load(biller.institutionLogo)
				.apply(
					RequestOptions()
						.transform(RoundedCorners(getDp(4)))
				)
				.placeholder(DrawableIds.cv_jalrevo_logo_6)
				.into(imageView)
		}
		// The prompt is reset without an item because the item list is reloaded for the new
		// biller.
		binding?.modelInputCustomer?.titleTv?.text = getPromptText(null)
		binding?.modelInputCustomer?.setHint(getPromptText(null) ?: "")

		// Reload payment items for the new biller.
		viewModel?.queryPaymentItemList(categoryId, biller.billerId, false, forceReload)
	}

	/**
	 * Opens the biller picker dialog for the current category.
	 */
	fun showBillerPicker() {
		val dialog = PickBillerDialog(requireActivity())
		dialog.businessName = (
			BillUtils.getCategoryLabel(context, categoryId)
		)
		dialog.setCallBack(this)
		dialog.show()
		// The dialog is shown first and then given the cached billers.
		dialog.setBillers(billers)
	}

	/**
	 * Shows a toast indicating the biller is temporarily unavailable.
	 */
	fun showUnavailableToast(name: String) {
		val fragmentActivity = requireActivity()
		val text = getString(
			StringResources.qt_service_temporarily_unavailable_3,
			name
		)
		val dialog = ToastDialog(fragmentActivity, Layout2.cv_toast_dialog)
		// The same ToastDialog instance is passed both as the target and as an extra argument to
		// each helper.
		ScreenHelpers.setToastContent(dialog, text, null, dialog, 0)
		ScreenHelpers.showToastWithIcon(dialog, null, dialog, 4000L)
	}

	/**
	 * Opens the payment item picker for the selected biller.
	 */
	fun showPaymentItemPicker() {
		val paymentItemDialog = PickPaymentItemDialog(requireActivity())
		paymentItemDialog.setCallBack(this)
		// Favorites are turned on only on NG builds for the listed categories. Category "2" also
		// gets the bouquet title below.
		paymentItemDialog.bFavorite = (
			BaseApplication.isNG() && (categoryId == "2" ||
				categoryId == "13" ||
				categoryId == "12" || categoryId == "14"
				|| categoryId == "26" || categoryId == "27"
				|| categoryId == "28"
				|| categoryId == "29" || categoryId == "30"
				|| categoryId == "31")
		)
		if (categoryId == "2") {
			paymentItemDialog.titleItemlName = getString(StringIds.qt_bouquet)
		}
		paymentItemDialog.show()
		paymentItemDialog.setBiller(selectedBiller)
		paymentItemDialog.setPaymentItems(paymentItems)
	}

	/** Enables the submit button only when biller, item, id, and amount are valid. */
	fun updateSubmitButtonState() {
		// Next is disabled first, and each failed check returns early, leaving it disabled.
		binding?.textViewNext?.isEnabled = false
		if (TextUtils.isEmpty(binding?.inputBiller?.getItemValue())) return
		if (TextUtils.isEmpty(binding?.inputPaymentItem?.getItemValue())) return
		if (TextUtils.isEmpty(getCustomerNumber())) return
		if (TextUtils.isEmpty(binding?.editTextPayAmount?.amountString)) return
		// An amount string such as "0" passes the empty check but converts to 0 cents, which keeps
		// Next disabled.
		if (CommonUtils.doubleToCents(binding?.editTextPayAmount?.doubleAmount ?: 0.0) <= 0) return

		binding?.textViewNext?.isEnabled = true
	}

	/**
	 * Maps routing data into biller, amount, and customer fields.
	 */
	fun applyBillDetails(
		billerId: String?,
		paymentItemId: String?,
		customerId: String?,
		amount: Long?,
		refreshPayItems: Boolean,
		forceReload: Boolean
	) {
		this.billerId = billerId
		this.paymentItemId = paymentItemId
		customerId?.let {
			binding?.modelInputCustomer?.number = it
		}
		this.amount = amount!!
		// A zero or negative amount leaves the amount field as it is.
		if (this.amount > 0) {
			binding?.editTextPayAmount?.setAmount(CommonUtils.formatAmount(this.amount))
		}

		// A billerId with no match in a non-empty list leaves the current biller unchanged. An
		// empty list triggers a query instead.
		this.billerId?.let {
			if (billers.isNotEmpty()) {
				for (bean in billers) {
					if (bean.billerId == it) {
						selectBiller(bean, refreshPayItems, forceReload)
						break
					}
				}
			} else {
				viewModel?.queryBillerListByCategoryId(categoryId, false, forceReload)
			}
		}

		// Without an item id, the item selection, amount, remark and amount field are all cleared.
		if (!TextUtils.isEmpty(this.paymentItemId)) {
			this.paymentItemId?.let {
				findAndSelectPaymentItem(this.billerId, it)
			}
		} else {
			selectedPaymentItem = null
			this.amount = 0L
			showRemark("")
			binding?.editTextPayAmount?.setAmount("")
		}
		updateSubmitButtonState()
	}

	/**
	 * Selects the payment item that matches the id, queueing a fetch if needed.
	 */
	fun findAndSelectPaymentItem(billerId: String?, paymentItemId: String?): Boolean {
		// Returns true only when an item is found and selected. It returns false for a null
		// billerId, for a list that belongs to another biller (after queuing that biller's items),
		// or for no id match.
		billerId?.let {
			if (paymentItems.isNotEmpty() && paymentItems[0].billerId == it) {
				for (index in paymentItems.indices) {
					val item = paymentItems[index]
					// Items with an empty paymentItemId never match.
					if (!TextUtils.isEmpty(item.paymentItemId) && item.paymentItemId == paymentItemId) {
						selectPaymentItem(item)
						return true
					}
				}
			} else {
				viewModel?.queryPaymentItemList(categoryId, it, false, false)
			}
		}
		return false
	}

	/**
	 * Uses channel data to populate inputs, selecting biller/payment item as available.
	 */
	fun applyChannelData(forceReload: Boolean) {
		if (channelData == null) {
			channelData = ChannelDataItemBean()
		}
		channelData?.let { data ->
			applyBillDetails(
				data.billerId,
				data.paymentItemId,
				data.customerId,
				data.businessAmount,
				false,
				forceReload
			)
		}
	}

	/** Shows the payment item name and the selected item's remark, if any. */
	fun showRemark(text: String?) {
		// The badge is hidden first so that it stays hidden when no item is selected.
		binding?.inputPaymentItem?.setItemValue(text)
		binding?.qabCashbackIv?.visibility = View.GONE
		selectedPaymentItem?.let {
			if (TextUtils.isEmpty(it.remark)) {
				binding?.qabCashbackIv?.visibility = View.GONE
			} else {
				binding?.qabCashbackIv?.visibility = View.VISIBLE
				binding?.qabCashbackIv?.text = selectedPaymentItem?.remark
			}
		}
	}

	/**
	 * Selects the payment item, updates UI fields and amount limits.
	 */
	fun selectPaymentItem(paymentItem: PaymentItemBean?) {
		if (paymentItem == null) return
		selectedPaymentItem = paymentItem
		showRemark(paymentItem.paymentItemName)

		binding?.modelInputCustomer?.titleTv?.text = getPromptText(paymentItem)
		binding?.modelInputCustomer?.setHint(getPromptText(paymentItem) ?: "")

		// A positive item amount pre-fills the field.
		if (paymentItem.amount > 0) {
			binding?.editTextPayAmount?.setAmount(CommonUtils.formatAmount(paymentItem.amount))
		}

		// The field is disabled and locked when isAmountFixed is 0 and the item amount is
		// positive.
		if (paymentItem.isAmountFixed == 0 && paymentItem.amount > 0) {
			// Lock the amount input to the item's amount.
			binding?.editTextPayAmount?.setEnabled(false)
			binding?.editTextPayAmount?.setLocked(true)

		} else {
			// Otherwise a positive routed amount overrides the pre-fill. For example, an item
			// amount of 500 with isAmountFixed 1 and a routed amount of 800 shows 800, and the
			// field stays editable.
			if (amount > 0) {
				binding?.editTextPayAmount?.setAmount(CommonUtils.formatAmount(amount))
			}
			binding?.editTextPayAmount?.setEnabled(true)
			binding?.editTextPayAmount?.setLocked(false)
		}

		minAmount = paymentItem.minAmount
		// A maxAmount of 0 means unlimited. Long.MAX_VALUE is written back into the item bean
		// itself, so later reads of that item see it too.
		if (paymentItem.maxAmount == 0L) {
			paymentItem.maxAmount = Long.MAX_VALUE
		}
		maxAmount = paymentItem.maxAmount
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only an OK result for request 101 that carries data is applied, with forceReload true.
		// Missing string extras arrive as null, and a missing amount arrives as 0, which leaves
		// the amount field untouched.
		if (resultCode == Activity.RESULT_OK && requestCode == 101 && data != null) {
			applyBillDetails(
				data.getStringExtra("extra_data_1"),
				data.getStringExtra("extra_data_2"),
				data.getStringExtra("customerId"),
				data.getLongExtra("amount", 0L),
				false,
				true
			)
		}
	}

	/**
	 * Applies the user-selected biller from the dialog.
	 */
	override fun onBillerClick(biller: BillerListItemBean?) {
		if (biller == null || !ActivityUtils.isValidActivityContext(activity)) {
			return
		}
		// Routed values are cleared first so that selectBiller and later steps do not reapply
		// them. The item is then cleared after selectBiller, so showRemark hides the badge.
		paymentItemId = null
		billerId = null
		amount = 0L
		selectBiller(biller, true, false)
		selectedPaymentItem = null
		showRemark("")
		updateSubmitButtonState()
	}

	/**
	 * Applies the user-selected payment item from the dialog.
	 */
	override fun onPaymentItemClick(paymentItem: PaymentItemBean?) {
		if (!ActivityUtils.isValidActivityContext(activity)) {
			return
		}
		if (paymentItem != null) {
			// Clearing amount to 0 stops selectPaymentItem from writing a routed amount over the
			// item's own amount.
			paymentItemId = null
			billerId = null
			amount = 0L
			selectPaymentItem(paymentItem)
			updateSubmitButtonState()
		}
	}

	override fun onResume() {
		super.onResume()
		// Coupons are reloaded on every resume.
		binding?.availCoupons?.loadCoupons()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Balances the registration made in setupViewModel.
		EventBus.getDefault().unregister(this)
	}
}
