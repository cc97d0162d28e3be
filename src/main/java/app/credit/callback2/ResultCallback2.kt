/*
 * Turns ResultState values into UI updates on one of several screens, chosen by kind. Each
 * instance pairs a target (an activity, a fragment or a coroutine continuation) with kind. invoke
 * casts both the argument and the target to the types that kind expects, so a mismatched pair
 * fails with ClassCastException. For kinds 0 to 7, a LoadingState is ignored, a SuccessResult is
 * unpacked and applied to the target's views, adapters or view model, an ErrorResult shows a
 * toast, stops a refresh or hides a section, and any other ResultState subtype throws
 * NoWhenBranchMatchedException. Any other kind treats the argument as a Throwable and resumes the
 * target continuation.
 */
package app.credit.callback2

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.viewModelScope
import app.clicklisteners.DispatchingClickListener
import app.credit.loan.GoldLevelQuery
import app.valrebex.ui.ActionClickListener
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.resources8.LayoutIds
import app.resources8.ViewIds as SendMoneyViewIds
import app.sendmoney.bankaccount.SwitchFunction
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.view.gone
import app.view.setVisibleOrGone
import app.view.showContextToast
import app.view.visible
import com.galviza.jalrevo.airtime.bean.ScheduleTopUpFAQResp
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemBean
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemRsp
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpEditTaskFragment
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpGuideFragment
import com.galviza.jalrevo.core.bean.CommonListResult
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.ui.widget.CashBoxTrialCashEntryLayout
import com.galviza.jalrevo.credit.ui.activity.okcard.OcGoldCardUpgradeActivity
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.resp.RecipientResp
import com.galviza.jalrevo.send_money.bean.resp.TransferToJalreVoHomeConfigResp
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeRecentlyFragment
import com.galviza.jalrevo.send_money.viewmodel.TransferToJalreVoContactViewModel
import com.galviza.jalrevo.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import jalrevo.send_money.callbacks.BannerEntranceClickListener
import jalrevo.send_money.callbacks.contactsLoader
import com.galviza.jalrevo.send_money.utils.OnSectionListener
import kotlinx.coroutines.launch

/**
 * kind picks the branch in invoke and fixes what target must be: 0 needs an
 * OcGoldCardUpgradeActivity, 1 to 7 need the fragment cast in that branch, and any other value
 * needs a CancellableContinuation<Unit>.
 */
class ResultCallback2(val target: Any?, val kind: Int) : Function1<Any?, Unit> {

    /**
     * Fixes kind to 0 and stores the second argument as target; host is not stored.
     */
    constructor(host: OcGoldCardUpgradeActivity, target: OcGoldCardUpgradeActivity) : this(target, 0)

    /**
     * Each branch for kinds 0 to 7 returns before the end, so the continuation code after the when
     * runs only for other kinds.
     */
    override fun invoke(p1: Any?): Unit {
        when (kind) {
            0 -> {
                // The ResultState cast comes before the loading check, so an argument that is not
                // a ResultState throws even while loading.
                val result = p1 as com.galviza.jalrevo.core.base.ResultState<*>
                // Loading emissions change nothing, so the confirm dialog keeps its state until a
                // final result arrives.
                if (result !is com.galviza.jalrevo.core.base.LoadingState) {
                    val activity = target as OcGoldCardUpgradeActivity
                    if (result is com.galviza.jalrevo.core.base.SuccessResult<*>) {
                        val it = result.data as com.galviza.jalrevo.credit.bean.resp.OcUpgradeGoldCardResp
                        // Success needs both the response's own success flag and data equal to
                        // true. For example, isSuccess true with data false or null takes the else
                        // path, which re-shows the confirm status and toasts respMsg.
                        if (it.isSuccess() && it.data == true) {
                            // If confirmDialog is null, the safe call skips the dismissal, but the
                            // level query below still runs.
                            activity.confirmDialog?.dismiss()
                            val model = activity.viewModel as com.galviza.jalrevo.credit.viewmodel.OcGoldCardUpgradeViewModel
                            // After a confirmed upgrade, the gold level is queried again with
                            // GoldLevelQuery(1, null) into upgradeError. This call is skipped
                            // on every failure path.
                            com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                                model, GoldLevelQuery(1, null), model.upgradeError, 0L, false, false, 28
                            )
                        } else {
                            val dialog = activity.confirmDialog
                            // On failure the dialog stays open and showConfirmStatus is called on
                            // it before the server message is toasted.
                            dialog?.showConfirmStatus()
                            showContextToast(activity, it.respMsg)
                        }
                    } else if (result is com.galviza.jalrevo.core.base.ErrorResult) {
                        val it = result.error
                        val dialog = activity.confirmDialog
                        dialog?.showConfirmStatus()
                        // The toast shows result.error directly, not a response message, while the
                        // dialog handling matches the failure path above.
                        showContextToast(activity, it)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            1 -> {
                val result = p1 as com.galviza.jalrevo.core.base.ResultState<*>
                if (result !is com.galviza.jalrevo.core.base.LoadingState) {
                    if (result is
                            com.galviza.jalrevo.core.base.SuccessResult<*>
                    ) {
                        // Generic arguments are erased, so this cast checks only that the payload
                        // is a CommonListResult.
                        val r = result.data as CommonListResult<
                                RecipientBeanV2>
                        // When isSuccess is false, nothing is shown and no toast appears; control
                        // drops to the final return.
                        if (r.isSuccess) {
                            r.data?.let { data ->
                                val fragment = target as TransferToJalreVoContactAllFragment
                                // Clearing before refilling makes each result replace the list
                                // instead of appending to it. A null data.list leaves the list
                                // empty.
                                fragment.contactsList.clear()
                                data.list?.let {
                                    fragment.contactsList.addAll(it)
                                }
                                // The side index bar is visible only when at least one contact was
                                // loaded; an empty list hides it.
                                val hasContacts = fragment.contactsList.isNotEmpty()
                                fragment.sideBarView?.setVisibleOrGone(hasContacts)
                                // addSectionHeaders receives the contacts as OnSectionListener
                                // items plus a lambda that passes each letter to
                                // SwitchFunction(15). The merged list is then filtered back to
                                // RecipientBeanV2, so only entries of that type reach the adapter.
                                fragment.adapter.setList(
                                    androidx.camera.core.impl.utils.executor.CommonHelpers.addSectionHeaders(
                                        fragment.contactsList.filterIsInstance<OnSectionListener>().toMutableList<OnSectionListener?>(),
                                        { letter -> SwitchFunction(15).invoke(letter) as Any }
                                    ).filterIsInstance<RecipientBeanV2>()
                                )
                                // The contacts loader is started only when memberId is non-empty
                                // and a TransferToJalreVoContactViewModel exists. Otherwise
                                // nothing is launched.
                                if (!TextUtils.isEmpty(fragment.memberId)) {
                                    (fragment.viewModel as TransferToJalreVoContactViewModel?)?.viewModelScope?.let {
                                        // Launching in viewModelScope ties contactsLoader to the
                                        // view model's lifetime: the job is cancelled when that
                                        // view model is cleared.
                                        it.launch { contactsLoader(fragment) }
                                    }
                                }
                            }
                            return Unit
                        }
                    } else if (result is com.galviza.jalrevo.core.base.ErrorResult) {
                        // Errors only toast; contactsList and the adapter keep what they held
                        // before.
                        ToastUtils.showLong(result.error)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            2 -> {
                val result = p1 as com.galviza.jalrevo.core.base.ResultState<*>
                if (result !is com.galviza.jalrevo.core.base.LoadingState) {
                    if (result is
                            com.galviza.jalrevo.core.base.SuccessResult<*>
                    ) {
                        val r = result.data as CommonListResult<
                                RecipientBeanV2>
                        if (r.isSuccess) {
                            r.data?.let { data ->
                                val fragment = target as TransferToJalreVoContactFavoriteFragment
                                // This uses the same replace-on-success rule as the all-contacts
                                // branch, but the adapter gets contactsList directly, with no
                                // section headers, side bar or loader.
                                fragment.contactsList.clear()
                                data.list?.let {
                                    fragment.contactsList.addAll(it)
                                }
                                fragment.contactsList.isEmpty()
                                fragment.adapter.setList(fragment.contactsList)
                            }
                            return Unit
                        }
                    } else if (result is com.galviza.jalrevo.core.base.ErrorResult) {
                        ToastUtils.showLong(result.error)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            3 -> {
                val result = p1 as com.galviza.jalrevo.core.base.ResultState<*>
                if (result !is com.galviza.jalrevo.core.base.LoadingState) {
                    // The target is cast before the result type is checked, so both the success
                    // and the error paths can reach the refresh indicator.
                    val fragment = target as TransferToJalreVoHomeFavoriteFragment
                    if (result is com.galviza.jalrevo.core.base.SuccessResult<*>) {
                        val r = result.data as RecipientResp
                        // Refreshing stops on every successful delivery, whether or not the
                        // response itself succeeded.
                        fragment.swipeRefreshLayout?.isRefreshing = false
                        if (r.isSuccess) {
                            // Null and empty data both count as no favourites, and an unsuccessful
                            // response also shows the empty view. None of these paths clears the
                            // adapter.
                            if (r.data == null || r.data!!.isEmpty()) {
                                fragment.showEmptyView()
                            } else {
                                fragment.adapter.setList(r.data)
                            }
                        } else {
                            fragment.showEmptyView()
                        }
                    } else if (result is com.galviza.jalrevo.core.base.ErrorResult) {
                        // An error only stops the refresh; no empty view and no toast are shown.
                        fragment.swipeRefreshLayout?.isRefreshing = false
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            4 -> {
                val result = p1 as com.galviza.jalrevo.core.base.ResultState<*>
                if (result !is com.galviza.jalrevo.core.base.LoadingState) {
                    if (result is com.galviza.jalrevo.core.base.SuccessResult<*>) {
                        val resp = result.data as com.galviza.jalrevo.core.bean.CommonBeanResult<
                                TransferToJalreVoHomeConfigResp>
                        // An unsuccessful response or null data ends the branch with no toast and
                        // no view changes.
                        if (resp.isSuccess) {
                            resp.data?.let {
                                val fragment = target as TransferToJalreVoHomeFragment
                                // The config is kept on the fragment and pushed into the search
                                // view model's LiveData. Setting value directly requires the main
                                // thread.
                                fragment.config = it
                                fragment.searchViewModel.searchResultLiveData.value = it
                                // trialCashEntry is inflated from its ViewStub at most once; later
                                // results reuse the stored view. If the stub or the inner layout
                                // cannot be found, the field stays null and the safe calls below
                                // do nothing.
                                it.financeInfo?.let { fi ->
                                    if (fragment.trialCashEntry == null) {
                                        fragment.trialCashEntry = fragment.requireView()
                                            .findViewById<ViewStub>(SendMoneyViewIds.vs_cashbox_trial_cash)
                                            ?.inflate()
                                            ?.findViewById<CashBoxTrialCashEntryLayout>(SendMoneyViewIds.layout_cashbox_trial_cash)
                                    }
                                    // A null showType counts as 0. Only a positive value binds and
                                    // shows the entry: for example, 1 shows it, while 0 or -1
                                    // hides it.
                                    if ((fi.showType ?: 0) > 0) {
                                        fragment.trialCashEntry?.bindTrialCash(fi, "Transfer", fragment.isDarkMode())
                                        fragment.trialCashEntry?.visible()
                                    } else {
                                        fragment.trialCashEntry?.gone()
                                    }
                                }

                                // firstLoad is cleared before the URL is checked, so the
                                // no-recipient picture is considered only on the first successful
                                // config, even if its URL is empty then.
                                if (fragment.firstLoad) {
                                    fragment.firstLoad = false
                                    if (!TextUtils.isEmpty(it.noRecipientLocalContactPic)) {
                                        fragment.loadNoRecipientPic(it.noRecipientLocalContactPic)
                                    }
                                }

                                val ble = it.ble
                                // The left help icon is set up only when show is true and both pic
                                // and jumpUrl are non-empty. Otherwise the icon is left as it was,
                                // not hidden.
                                if (ble?.show == true) {
                                    if (!TextUtils.isEmpty(ble.pic) && !TextUtils.isEmpty(ble.jumpUrl)) {
                                        fragment.binding?.ivHelpLeft?.visible()
                                        CommonUtils.loadImageWithDarkFilter(fragment.binding?.ivHelpLeft, ble.pic, fragment.isDarkMode())
                                        // The click listener receives the same ble entry whose
                                        // picture was just loaded.
                                        fragment.binding?.ivHelpLeft?.setOnClickListener(DispatchingClickListener(20, fragment, ble))
                                    }
                                }

                                val list = it.bannerEntranceList
                                // The banner row needs at least two entries and only the first two
                                // are used. For example, a list of three shows items 0 and 1,
                                // while a list of one, or none, hides the row.
                                if (list.isNullOrEmpty().not() && list!!.size >= 2) {
                                    fragment.binding?.llBannerButtons?.visible()
                                    val left = list[0]
                                    // A null entry or a missing binding view skips that side only,
                                    // and the row stays visible.
                                    left?.let { l ->
                                        fragment.binding?.ivBannerButtonLeft?.let { l1 ->
                                            CommonUtils.loadImageWithFallback(l1, l.pic, l.darkPic)
                                            l1.visible()
                                            // BannerEntranceClickListener gets 0 for the left slot
                                            // and 1 for the right slot.
                                            l1.setOnClickListener(BannerEntranceClickListener(l, fragment, 0))
                                        }
                                    }
                                    val right = list[1]
                                    right?.let { r ->
                                        fragment.binding?.ivBannerButtonRight?.let { r1 ->
                                            CommonUtils.loadImageWithFallback(r1, r.pic, r.darkPic)
                                            r1.visible()
                                            r1.setOnClickListener(BannerEntranceClickListener(r, fragment, 1))
                                        }
                                    }
                                } else {
                                    fragment.binding?.llBannerButtons?.gone()
                                }

                                // A null recentlyScheduleTransfer leaves whatever the fragment
                                // showed before; showScheduleNextOrder is called only when a value
                                // exists.
                                it.recentlyScheduleTransfer?.let {
                                    fragment.showScheduleNextOrder(it)
                                }
                            }
                        }
                    } else if (result is com.galviza.jalrevo.core.base.ErrorResult) {
                        ToastUtils.showLong(result.error)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            5 -> {
                val result = p1 as com.galviza.jalrevo.core.base.ResultState<*>
                if (result !is com.galviza.jalrevo.core.base.LoadingState) {
                    // As in the favourites branch, the refresh indicator is cleared on any final
                    // result.
                    val fragment = target as TransferToJalreVoHomeRecentlyFragment
                    if (result is com.galviza.jalrevo.core.base.SuccessResult<*>) {
                        val r = result.data as RecipientResp
                        fragment.swipeRefreshLayout?.isRefreshing = false
                        if (r.isSuccess) {
                            // Null data becomes an empty list, so the adapter is reset on every
                            // successful response.
                            val list = r.data ?: ArrayList()
                            fragment.adapter.setList(list)
                            if (list.isEmpty()) {
                                // An empty recent list posts MessageEvent(528) on the default
                                // EventBus before the empty view is shown, so subscribers are
                                // notified even though this fragment shows nothing.
                                EventBus.getDefault().post(
                                    MessageEvent(528)
                                )
                                fragment.showEmptyView()
                            } else {
                                // A new footer is inflated and set on each non-empty result. With
                                // a null parent, the root view's layout params are not taken from
                                // any container.
                                val footView = fragment.layoutInflater.inflate(LayoutIds.sm_item_foot_view_all, null)
                                footView.setOnClickListener(FragmentClickListener(fragment, 9))
                                fragment.adapter.setFooterView(footView)
                            }
                        } else {
                            fragment.showEmptyView()
                        }
                    } else if (result is com.galviza.jalrevo.core.base.ErrorResult) {
                        fragment.swipeRefreshLayout?.isRefreshing = false
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            6 -> {
                val result = p1 as com.galviza.jalrevo.core.base.ResultState<*>
                if (result !is com.galviza.jalrevo.core.base.LoadingState) {
                    // The target is cast before the result type is checked, because the error path
                    // also hides rlServer.
                    val fragment = target as ScheduleTopUpEditTaskFragment
                    if (result is com.galviza.jalrevo.core.base.SuccessResult<*>) {
                        val resp = result.data as com.galviza.jalrevo.core.bean.CommonBeanResult<
                                ScheduleTopUpAmountItemRsp>
                        if (resp.isSuccess) {
                            // rlServer is shown on success and hidden on both failure and error,
                            // so its visibility tracks whether amount data loaded.
                            fragment.binding?.rlServer?.visible()
                            fragment.amountItemRsp = resp.data
                            // The default mode prefers weekly items, then monthly items, then 1.
                            // For example, an empty week list with a non-empty month list gives 2,
                            // and both empty gives 1. An existing task overrides this below.
                            when {
                                fragment.amountItemRsp?.week.isNullOrEmpty().not() -> {
                                    fragment.mDateMode = 1
                                }

                                resp.data?.month.isNullOrEmpty().not() -> {
                                    fragment.mDateMode = 2
                                }

                                else -> {
                                    fragment.mDateMode = 1
                                }
                            }
                            // With no task, only the default mode set above applies and no amount
                            // is preselected here.
                            fragment.task?.let { task ->
                                val amountItems: List<ScheduleTopUpAmountItemBean>? = if (task.timeType == 1) {
                                    fragment.amountItemRsp?.week
                                } else {
                                    fragment.amountItemRsp?.month
                                }
                                if (task.timeType == 1) {
                                    fragment.mDateMode = 1
                                    // weekly values above 10000 carry an offset of 10000
                                    val timeValue = task.timeValue ?: -1
                                    // Examples: a timeValue of 10003 gives index 3, 5 stays 5, and
                                    // null gives -1.
                                    fragment.mDateIndex = if (timeValue > 10000) timeValue - 10000 else timeValue
                                } else {
                                    fragment.mDateMode = 2
                                    // Monthly values are used as stored, and null becomes -1.
                                    fragment.mDateIndex = task.timeValue ?: -1
                                }
                                // A match needs a non-null itemId equal to the task's billId or
                                // itemId, so two null ids never match.
                                amountItems?.find {
                                    it.itemId != null && (it.itemId == task.billId || it.itemId == task.itemId)
                                }?.let { item ->
                                    fragment.selectedAmountItem = item
                                    // When a match is found, both selectedAmountItem and
                                    // amountItem hold it, the adapter highlights its index, and
                                    // rlM is hidden.
                                    fragment.amountItem = item
                                    fragment.amountAdapter.setSelectedPosition(amountItems.indexOf(item))
                                    fragment.binding?.rlM?.gone()
                                } ?: run {
                                    // Without a match, the first item is selected but amountItem
                                    // is left unchanged. rlM is shown even when the list is empty.
                                    if (amountItems.isNullOrEmpty().not()) {
                                        fragment.selectedAmountItem = amountItems!![0]
                                        fragment.amountAdapter.setSelectedPosition(0)
                                    }
                                    fragment.binding?.rlM?.visible()
                                }

                            }
                        } else {
                            fragment.binding?.rlServer?.gone()
                        }
                    } else if (result is com.galviza.jalrevo.core.base.ErrorResult) {
                        // An error hides the server section the same way an unsuccessful response
                        // does, with no toast.
                        fragment.binding?.rlServer?.gone()
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            7 -> {
                val result = p1 as com.galviza.jalrevo.core.base.ResultState<*>
                if (result !is com.galviza.jalrevo.core.base.LoadingState) {
                    if (result is com.galviza.jalrevo.core.base.SuccessResult<*>) {
                        // The nullable cast lets a null payload skip the FAQ setup. The response's
                        // success flag is not read; any non-empty faqVOS list is shown.
                        val info = result.data as com.galviza.jalrevo.core.bean.CommonBeanResult<
                                ScheduleTopUpFAQResp>?
                        info?.data?.faqVOS?.takeIf { it.isNotEmpty() }?.let { faqs ->
                            val fragment = target as ScheduleTopUpGuideFragment
                            fragment.faqAdapter.apply {
                                // A new header is inflated and set on every result. The arrow's
                                // ActionClickListener receives info together with the fragment.
                                val header = LayoutInflater.from(fragment.requireContext()).inflate(
                                    LayoutRes.qt_airtime_schedule_faq_header, null
                                )
                                header.findViewById<View>(ViewIds.ivArrowRight)
                                    .setOnClickListener(ActionClickListener(info, 18, fragment, false))
                                setHeaderView(header)
                            }
                            // Null entries are dropped before setList, so the positions given to
                            // the item click listener index this filtered list.
                            fragment.faqAdapter.setList(faqs.filterNotNull())
                            fragment.faqAdapter.setOnItemClickListener(HandlerWrapper(fragment, 22))
                        }
                    } else if (result is com.galviza.jalrevo.core.base.ErrorResult) {
                        ToastUtils.showLong(result.error)
                    } else {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
        }
        // Reached for any kind outside 0 to 7. p1 must be a Throwable or this cast throws, and the
        // continuation is then resumed with Result.success(Unit). The throwable itself is not
        // passed to the continuation.
        val e = p1 as Throwable
        (target as kotlinx.coroutines.CancellableContinuation<Unit>)
            .resumeWith(Result.success(Unit))
        return Unit
    }
}
