/*
 * Routes one callback to one of many behaviours chosen by the integer kind fixed at construction,
 * with p1 read as a different type in each branch. Kinds 0 and 1 receive an inflated View and fill
 * its banner ad or more-services section. Kind 2 shows a renewal confirm dialog, and kind 3
 * toggles the loading dialog. The remaining kinds receive ResultState wrappers from requests and
 * update the fragment's shared state: the operator selection, the booked-order banner, the amount
 * extras cache, the group-purchase section, the operator list and the privilege section. Only
 * kinds 0 to 2 stop early when the fragment's UI is inactive.
 */
package airtime.topup

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import airtime.purchase.GroupPurchaseViewHolder
import app.clicklisteners.DispatchingClickListener
import app.credit.callback2.HomeClickListener
import app.resources2.ViewIds
import app.resources9.StringIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.gone
import app.view.setVisibleOrGone
import ads.DrawableUtils
import com.horcrux.svg.ScreenHelpers
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.airtime.bean.AirtimeExtraItemInfoBean
import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp
import com.galviza.jalrevo.airtime.bean.rsp.DowntimeOrderListBean
import com.galviza.jalrevo.airtime.bean.rsp.GroupPurchaseRsp
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.airtime.ui.view.ModelAirtimeGoupPurchaseSaleView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.rsp.BillerRenewalBodyBean
import com.galviza.jalrevo.core.bean.rsp.QueryMobileWalletTypeByPhoneRsp
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.input.OperatorSelectImpl
import com.galviza.jalrevo.teller.ui.dialog.BillerRenewalItemDialog
import com.galviza.jalrevo.teller.ui.view.ModelBillerMoreService
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils

// Handles the fragment's view-inflation and request-result callbacks, selected by kind.
class TopUpAirtimeCallback(
    val fragment: TopUpAirtimeByNgFragment,
    val kind: Int
) : Function1<Any?, Unit> {

    /**
     * The source fragment is ignored; only target is kept as the fragment this callback acts on.
     */
    constructor(source: TopUpAirtimeByNgFragment, target: TopUpAirtimeByNgFragment, kind: Int) : this(target, kind)

    /**
     * The caller must pass the p1 type that the kind expects, because each branch casts it
     * directly and a wrong type fails the cast at run time.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // A value that is not a View throws ClassCastException here, before any fragment
                // state is touched.
                val view = p1 as View
                fragment.apply {
                    // The return inside the inline apply exits invoke itself, so nothing is bound
                    // to the view once the UI is inactive.
                    if (!isUiActive) return
                    view.findViewById<SingleAdView>(ViewIds.atu_banner_ads_view).apply {
                        DrawableUtils.bindBannerAd(this)
                        // The slot id is read from the string resource airtime_home_bottom_slot_id
                        // after the banner has been bound.
                        setSlotId(getString(StringIds.airtime_home_bottom_slot_id))
                    }
                }
            }

            1 -> {
                val view = p1 as View
                fragment.apply {
                    if (!isUiActive) return
                    // The safe call makes this a no-op when the inflated layout has no
                    // moreServiceLayout; the "04" argument is passed through as it stands.
                    view.findViewById<ModelBillerMoreService>(ViewIds.moreServiceLayout)?.loadServices("04", true)
                }
            }

            2 -> {
                // The cast only checks CommonBeanResult; the BillerRenewalBodyBean type argument
                // is unchecked and is only relied on when data is read.
                val dataRsp = p1 as CommonBeanResult<BillerRenewalBodyBean>
                fragment.apply {
                    if (!isUiActive) return
                    // requireContext runs only after the isUiActive check above has passed.
                    val dialog = BillerRenewalItemDialog(requireContext())
                    // data may be null here, in which case the dialog gets no body to show.
                    dialog.data = dataRsp.data
                    dialog.setOnConfirmClickListener {
                        // On confirm the renewal's biller becomes the selected operator: its biller
                        // id is the operator's network code (as amount items' billerId matches
                        // network), and selecting it refreshes the input, amounts and tips.
                        selectOperatorByName(dataRsp.data?.billerId ?: dataRsp.data?.billerName)
                    }
                    // The dialog is shown only after its confirm listener is set, so a confirm tap
                    // always reaches the handler.
                    dialog.show()
                }
            }

            3 -> {
                val show = p1 as Boolean
                fragment.apply {
                    // Unlike kinds 0 to 2, this branch runs even when the UI is inactive.
                    showLoadingDialog(show)
                }
            }

            4 -> {
                // Loading states do nothing in this branch; only success and error results have an
                // effect.
                val result = p1 as ResultState<QueryMobileWalletTypeByPhoneRsp>
                fragment.apply {
                    when (result) {
                        is LoadingState -> {
                        }

                        is SuccessResult -> {
                            result.data.apply {
                                // The phone's network selects its operator (the first one when
                                // none matches). A failed lookup keeps the current operator.
                                // Loading states are ignored.
                                if (isSuccess()) {
                                    selectOperatorByName(operatorName)
                                }
                            }
                        }

                        is ErrorResult -> {
                            // An error result shows its message as a long toast and leaves the
                            // current selection as it is.
                            ToastUtils.showLong(result.error)
                        }
                    }
                }
            }

            5 -> {
                // The inner bean is nullable, so a successful response without data is handled the
                // same way as a failed one.
                val result = p1 as ResultState<CommonBeanResult<DowntimeOrderListBean?>>
                fragment.apply {
                    when (result) {
                        is LoadingState -> {
                        }

                        is SuccessResult -> {
                            result.data.apply {
                                if (isSuccess() && data != null) {
                                    // Clearing first makes the list replace the previous contents
                                    // rather than append to them; a null list leaves bookedOrders
                                    // empty.
                                    bookedOrders.clear()
                                    bookedOrders.addAll(data?.list ?: emptyList())

                                    // The banner is gated on the server total, but the text shows
                                    // the size of the list received. With a total of 0 nothing
                                    // here changes, so a banner inflated earlier stays as it was.
                                    val bookedCount = data?.total ?: 0L
                                    if (bookedCount > 0) {
                                        // A ViewStub has a parent only until it is inflated, so
                                        // the banner is inflated and its click listener attached
                                        // at most once. Later results reuse downtimeView.
                                        if (binding?.downtimeStub?.parent != null) {
                                            downtimeView = binding?.downtimeStub?.inflate()
                                            downtimeView?.setOnClickListener(TopUpClickListener(fragment, 2))
                                        }
                                        // If the stub was never inflated, downtimeView is null and
                                        // cornerCountTv stays null, so the text update below is
                                        // skipped.
                                        var cornerCountTv: TextView? = downtimeView?.findViewById(ViewIds.tv_downtime_order_number)


                                        // Builds three segments with sizes converted from dp to
                                        // pixels, giving text such as "You have 2 booked
                                        // transactions in progress" for a list of two orders.
                                        val countDesc = ScreenHelpers.newSpan("You have ")
                                            .setFontSize(SizeUtils.dp2px(12F))
                                            .append(bookedOrders?.size.toString())
                                            .setFontFamily("sans-serif-medium")
                                            .setFontSize(SizeUtils.dp2px(14F))
                                            .append(" booked transactions in progress")
                                            .setFontSize(SizeUtils.dp2px(12F))
                                            .create()

                                        cornerCountTv?.text = countDesc
                                    }
                                }
                            }
                        }

                        is ErrorResult -> {
                            ToastUtils.showLong(result.error)
                        }
                    }
                }
            }

            6 -> {
                // Errors and loading states are ignored in this branch; only a successful result
                // can change the cached extras.
                val result = p1 as ResultState<CommonBeanResult<AirtimeExtraItemInfoBean?>>
                fragment.apply {

                    when (result) {
                        is LoadingState -> {
                        }

                        is SuccessResult -> {
                            result.data.let {
                                // TextUtils.isEmpty treats null as empty, so a missing biller id
                                // also ends handling here.
                                if (!it.isSuccess() || TextUtils.isEmpty(it.data?.billerId)) {
                                    return@let
                                }
                                // A response is applied only if it belongs to the operator that is
                                // still selected, compared case-insensitively. For example, "ABC"
                                // matches "abc", while a late reply for an operator the user has
                                // since left is dropped.
                                if (it.data?.billerId.equals(selectedBean?.network, ignoreCase = true)) {
                                    // The non-null assertion holds because the empty check above
                                    // rejected a null biller id; the cache keeps the latest extras
                                    // for each biller.
                                    billerInfoMap[it.data?.billerId!!] = it.data
                                    // The amount adapter receives the special spot item and the
                                    // tips list from the same response that was just cached.
                                    amountAdapter?.updateSpecialItemAndCashback(it.data?.getAirtimeCustomizedSpotVO(), it.data?.getItemTipsList())
                                }
                            }
                        }

                        is ErrorResult -> {

                        }
                    }
                }
            }

            7 -> {
                // An error result leaves the group-purchase section exactly as it was.
                val result = p1 as ResultState<CommonBeanResult<GroupPurchaseRsp>>
                fragment.apply {

                    when (result) {
                        is LoadingState -> {
                        }

                        is SuccessResult -> {
                            result.data.let {
                                if (!it.isSuccess()) {
                                    return@let
                                }
                                // Counts as zero when data or its list is null, which sends
                                // control to the branch that hides the section.
                                val listSize = it.data?.list?.size ?: 0
                                if (listSize > 0) {
                                    groupPurchaseViewLazy.value?.apply {
                                        val modelGroupPurchaseParent = this
                                        val modelGroupPurchaseRsp = it.data
                                        val isDarkMode = isDarkMode()
                                        val modelGroupPurchaseListRsps = modelGroupPurchaseRsp?.list

                                        // One handler instance is shared by both item slots.
                                        val groupPurchaseItemHandler = GroupPurchaseItemHandler(fragment)
                                        this.binding?.apply {
                                            if (modelGroupPurchaseListRsps.isNullOrEmpty().not()) {
                                                // The right arrow is shown and clickable only when
                                                // the response carries a link. Its click is
                                                // dispatched with code 28, the parent view and the
                                                // whole response.
                                                if (!TextUtils.isEmpty(modelGroupPurchaseRsp?.link)) {
                                                    ivArrowRight?.setOnClickListener(
                                                        DispatchingClickListener(28, modelGroupPurchaseParent, modelGroupPurchaseRsp)
                                                    )
                                                    ivArrowRight?.setVisibleOrGone(true)
                                                } else {
                                                    ivArrowRight?.setVisibleOrGone(false)
                                                }
                                                //first
                                                val firstBean = modelGroupPurchaseListRsps?.getOrNull(0)
                                                with(ModelAirtimeGoupPurchaseSaleView) {
                                                    // The first item always goes into the first slot's
                                                    // views, whatever the number of items.
                                                    GroupPurchaseViewHolder(
                                                        firstCl, avaterLl, itemName, itemPriceValue
                                                    ).bindItem(
                                                        firstBean,
                                                        groupPurchaseItemHandler
                                                    )
                                                }
                                                // A view event carrying the item's activityId is
                                                // logged for each item slot that is filled.
                                                StatisticsUtil.getInstance()
                                                    .trackViewEvent(
                                                        ViewEvent("AirtimeGoupPurchaseSale").add("activityId", firstBean?.activityId)
                                                    )

                                                // The elvis operator binds tighter than the
                                                // comparison, so this reads as (size or 0) > 1. One
                                                // item shows the placeholder, and two or more fill
                                                // the second slot; items past the second are not
                                                // shown.
                                                if (modelGroupPurchaseListRsps?.size ?: 0 > 1) {
                                                    // The second slot and the placeholder are switched
                                                    // together so that exactly one of them is visible.
                                                    secCl?.setVisibleOrGone(true)
                                                    secPlaceholderCl?.setVisibleOrGone(false)
                                                    //second
                                                    val secondBean = modelGroupPurchaseListRsps?.getOrNull(1)
                                                    with(ModelAirtimeGoupPurchaseSaleView) {
                                                        GroupPurchaseViewHolder(
                                                            secCl, avaterSecondLl, itemSecondName, itemSecondPriceValue
                                                        ).bindItem(
                                                            secondBean,
                                                            groupPurchaseItemHandler
                                                        )
                                                    }
                                                    // The second item is logged under the same event
                                                    // name as the first.
                                                    StatisticsUtil.getInstance()
                                                        .trackViewEvent(
                                                            ViewEvent(
                                                                "AirtimeGoupPurchaseSale"
                                                            ).add("activityId", secondBean?.activityId)
                                                        )

                                                } else {
                                                    secCl?.setVisibleOrGone(false)
                                                    secPlaceholderCl?.setVisibleOrGone(true)
                                                    // The placeholder image name depends on dark mode
                                                    // and is turned into a remote URL by buildIconUrl
                                                    // before loading.
                                                    val placeholderImage = if (isDarkMode) "airtime_group_purchase_item_default_dark.png"
                                                    else "airtime_group_purchase_item_default.png"
                                                    CommonUtils.loadRemoteImage(
                                                        secPlaceholderIv,
                                                        CommonUtils.buildIconUrl(placeholderImage)
                                                    )
                                                    // The placeholder is logged under its own event
                                                    // name, without an activityId.
                                                    StatisticsUtil.getInstance()
                                                        .trackViewEvent(ViewEvent("AirtimeGoupPurchaseSaleHome"))
                                                    secPlaceholderIv?.setOnClickListener(HomeClickListener(15))
                                                }
                                                // The section is made visible only after its slots
                                                // have been bound.
                                                setVisibleOrGone(true)
                                            } else {
                                                setVisibleOrGone(false)
                                            }
                                        }
                                    }
                                } else {
                                    // An empty or missing list hides the section that may have
                                    // been shown by an earlier result.
                                    groupPurchaseViewLazy.value?.setVisibleOrGone(false)
                                }
                            }
                        }

                        is ErrorResult -> {

                        }
                    }
                }
            }

            8 -> {
                // Only a successful result with a non-empty list changes the operator input; every
                // other outcome leaves it untouched.
                val result = p1 as ResultState<QueryAirtimeV2Rsp>
                fragment.apply {

                    when (result) {
                        is LoadingState -> {
                        }

                        is SuccessResult -> {
                            result.data.let {
                                if (it.isSuccess()) {
                                    // Null data ends handling here; the empty check below covers
                                    // an empty list.
                                    val dataBeanList = it.data ?: return@let

                                    if (dataBeanList.isNotEmpty()) {
                                        // The input layout receives a mutable copy of the list,
                                        // while operatorList keeps the list as received.
                                        binding?.mobileInputLayout?.initModelMobileInputLayout(
                                            mActivity,
                                            dataBeanList.toMutableList(),
                                            operatorChangeListener,
                                            BaseApplication.getCountryLocale(),
                                            isDarkTheme = isDarkMode()
                                        )
                                        // operatorList is set after the input is initialised and
                                        // before any selection is made.
                                        operatorList = dataBeanList
                                        // With no preset operator, the first entry is selected
                                        // both in the input layout and in the fragment; otherwise
                                        // the selection is made by the preset name.
                                        if (TextUtils.isEmpty(getPresetOperator())) {
                                            binding?.mobileInputLayout?.updateSelectItem(dataBeanList[0])
                                            selectOperator(dataBeanList[0])
                                        } else {
                                            selectOperatorByName(getPresetOperator())
                                        }
                                    }
                                }
                            }
                        }

                        is ErrorResult -> {

                        }
                    }
                }
            }

            else -> {
                // This branch handles every kind not matched above, including negative values, and
                // reads p1 as a list result.
                val result = p1 as ResultState<CommonListResultV2<*>>
                fragment.apply {
                    when (result) {
                        is LoadingState -> {
                        }

                        is SuccessResult -> {
                            result.data.let {
                                if (it.isSuccess() && !it.data.isNullOrEmpty()) {
                                    // The check above has already rejected null, so this fallback
                                    // return is never taken.
                                    val data = it.data ?: return@let
                                    // success here means only that the operator is not locked; it
                                    // goes to updatePrivilege once the section is inflated.
                                    val success = (isOperatorLocked().not())
                                    // The callback stores the inflated view in privilegeView
                                    // before updatePrivilege runs, so the else branch can later
                                    // hide the section through it.
                                    this.binding?.listStub?.inflate2(!isCompactMode()) {
                                        privilegeView = it
                                        updatePrivilege(success, data)
                                    }
                                } else {
                                    // Once inflated, the stub has been replaced by the section.
                                    (privilegeView ?: binding?.listStub)?.gone()
                                }
                            }
                        }

                        is ErrorResult -> {
                        }
                    }
                }
            }
        }
        // The explicit return gives invoke its Function1 result, which is always Unit.
        return Unit
    }
}
