/*
 * Turns the results of add-money page requests into screen updates. The handler is built with a
 * type code that fixes which response it expects: 0 the corner badge image, 1 the funding method
 * list, 2 the header tier data, 3 the trial cash entry, and any other value the cash-in guidance
 * banner. Each call casts its argument to ResultState and ignores the loading state. An error is
 * shown in a long toast. On success the payload is cast to the response type for that code and
 * written into the activity's binding, adapter or views.
 */
package app.view.binding

import android.text.TextUtils
import android.view.View
import app.resources4.ViewIdRes
import app.theme.ColorRes2
import app.teller.ClickDispatcher
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.util.TextHighlightUtils
import app.view.gone
import app.view.visible
import com.galviza.jalrevo.cash_in.bean.response.CashInGuidanceConfigBean
import com.galviza.jalrevo.cash_in.bean.response.FundMethodListResp
import com.galviza.jalrevo.cash_in.bean.response.FundViewBean
import com.galviza.jalrevo.cash_in.bean.response.QueryFundActivityIconRsp
import com.galviza.jalrevo.cash_in.ui.activity.instruction.AddMoneyHomeActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.CashBoxTrialCashEntryResp
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.main.export.bean.rsp.MeTabTotalAssetInfo
import com.galviza.jalrevo.util.ToastUtils

/**
 * One instance serves one kind of request, so type must match the payload the caller passes in. A
 * payload of another kind fails at its cast with a ClassCastException rather than being skipped.
 */
class AddMoneyResultHandler(private val activity: AddMoneyHomeActivity, private val type: Int) : Function1<Any?, Unit> {
    /**
     * p1 must be a non-null ResultState, because a null or other value throws at the cast in every
     * branch. A loading state changes nothing on screen.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            0//角标图标
            -> {
                val resultState = p1 as ResultState<Any>
                when (resultState) {
                    is LoadingState -> {

                    }
                    is SuccessResult -> {
                        val resp = resultState.data as QueryFundActivityIconRsp
                        // A response that reports failure is dropped without a toast, and the
                        // corner view keeps the visibility it already had.
                        val result = resp.isSuccess()
                        if (result) {
                            val data = resp.data
                            if (data != null) {
                                val binding = activity.binding
                                if (binding != null) {
                                    // The image URL is taken only from the third element. A list
                                    // of size 3 or more supplies data[2], while a list of size 0
                                    // to 2 yields null, which hides the corner view.
                                    val imgUrl = if (data.size > 2) data[2] else null
                                    if (TextUtils.isEmpty(imgUrl)) {
                                        binding.cornerView.visibility = View.GONE
                                    } else {
                                        binding.cornerView.visibility = View.VISIBLE
                                    }
                                    // The load runs in both cases, including after the view was
                                    // hidden for a null or empty URL.
                                    CommonUtils.loadRemoteImage(binding.cornerView, imgUrl)
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        val exception = resultState.error
                        // An error only shows a toast and leaves the views already on screen as
                        // they were.
                        ToastUtils.showLong(exception)
                    }
                }
            }
            1//充值方式列表
            -> {
                val resultState = p1 as ResultState<Any>
                when (resultState) {
                    is LoadingState -> {

                    }

                    is SuccessResult -> {
                        val resp = resultState.data as CommonBeanResult<FundMethodListResp>
                        val result = resp.isSuccess()
                        if (result) {
                            val data = resp.data
                            if (data != null) {
                                val fundingAdapter = activity.fundingAdapter
                                // The adapter list is rebuilt in a fixed order: cash box methods,
                                // then bank methods, then pp methods. A null group adds nothing
                                // and null entries inside a group are dropped. For example, groups
                                // of 2 items, null, and 3 items with one null give a list of 4.
                                val list = mutableListOf<FundViewBean>()
                                list.addAll(data.cashBoxMethods?.filterNotNull() ?: emptyList())
                                list.addAll(data.bankMethods?.filterNotNull() ?: emptyList())
                                list.addAll(data.ppMethods?.filterNotNull() ?: emptyList())
                                // setList replaces the adapter's content, so a successful response
                                // with empty groups shows an empty list. A failed response or null
                                // data keeps the previous list.
                                fundingAdapter.setList(list)
                            }
                        }
                    }
                    is ErrorResult -> {
                        val exception = resultState.error
                        ToastUtils.showLong(exception)
                    }
                }
            }
            2//头部等级
            -> {
                val resultState = p1 as ResultState<Any>
                when (resultState) {
                    is LoadingState -> {

                    }
                    is SuccessResult -> {
                        val resp = resultState.data as CommonBeanResult<MeTabTotalAssetInfo>
                        val result = resp.isSuccess()
                        if (result) {
                            val data = resp.data
                            if (data != null) {
                                val binding = activity.binding
                                if (binding != null) {
                                    // The tier label's click listener is replaced on each
                                    // successful response and is handed code 5 with the latest
                                    // asset info. Before the first success the label keeps
                                    // whatever listener it had.
                                    val clickDispatcher = ClickDispatcher(
                                        5,
                                        data,
                                        binding.activity
                                    )
                                    binding.levelView.setOnClickListener(clickDispatcher)
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        val exception = resultState.error
                        ToastUtils.showLong(exception)
                    }
                }
            }
            3//体验金
            -> {
                val state = p1 as ResultState<Any>
                when (state) {
                    is LoadingState -> {

                    }
                    is SuccessResult -> {
                        // A failed response or null data leaves the trial entry as it was, unlike
                        // a showType of 0, which hides it.
                        val response = state.data as CommonBeanResult<CashBoxTrialCashEntryResp>
                        if (response.isSuccess) {
                            val data = response.data
                            if (data != null) {
                                // The entry view sits in the screen's layout and is looked up once.
                                // A missing showType counts as 0, which hides the entry. Any
                                // positive value shows the entry and binds it with the "Fund"
                                // source and the current dark-mode flag.
                                val showType = data.showType ?: 0
                                if (showType > 0) {
                                    activity.cashBoxTrialEntry?.bindTrialCash(
                                        data,
                                        "Fund",
                                        activity.isDarkMode()
                                    )
                                    activity.cashBoxTrialEntry?.visible()
                                } else {
                                    activity.cashBoxTrialEntry?.gone()
                                }
                            }
                        }
                    }
                    is ErrorResult -> {
                        val exception = state.error
                        ToastUtils.showLong(exception)
                    }
                }
            }
            else//充值引导
            -> {
                val state = p1 as ResultState<Any>
                when (state) {
                    is LoadingState -> {

                    }
                    is SuccessResult -> {
                        val response =
                            state.data as CommonBeanResult<CashInGuidanceConfigBean>
                        val configBean = response.data
                        // The banner shows only when the response succeeded, carries data and has
                        // non-empty text. Any other successful result hides the guidance layout.
                        if (response.isSuccess && configBean != null && !TextUtils.isEmpty(
                                configBean.text
                            )
                        ) {
                            // The view event is logged only when the activity has a scene, and it
                            // is tagged with that scene as element_name. A scene that is not a
                            // String throws at this cast.
                            val scene = activity.scene as String?
                            if (scene != null) {
                                Analytics.getInstance()
                                    .trackViewEvent(
                                        ViewEvent("AddMoney_Tips_View")
                                            .add("element_name", scene)
                                    )
                            }
                            val bean =
                                if (TextUtils.isEmpty(configBean.text)) null else configBean
                            if (bean != null) {
                                // The guidance views are read through .value with null-safe calls,
                                // so a null layout skips the visibility and click changes without
                                // an error.
                                activity.guidanceLayout.value?.visibility = View.VISIBLE
                                // The icon loads with the activity's current dark-mode flag.
                                CommonUtils.loadImageWithDarkFilter(
                                    activity.guidanceIcon.value,
                                    bean.icon,
                                    activity.isDarkMode()
                                )
                                val text = bean.text.orEmpty()
                                // When specialText is present, it is passed as a one-item list to
                                // be highlighted within text in the success color. A null
                                // specialText passes null.
                                TextHighlightUtils.highlightText(
                                    activity.guidanceText.value,
                                    text,
                                    bean.specialText?.let { listOf(it) },
                                    activity.resources.getColor(ColorRes2.ppColorSuccess)
                                )
                                // This dispatcher gets code 3 with the activity before configBean,
                                // which is the opposite argument order from the tier dispatcher,
                                // where the data comes before the activity.
                                activity.guidanceLayout.value?.setOnClickListener(
                                    ClickDispatcher(
                                        3,
                                        activity,
                                        configBean
                                    )
                                )
                            }
                        } else {
                            // Hiding covers failure, null data and empty text alike. An
                            // ErrorResult does not reach this line, so it leaves the banner as it
                            // is and only shows a toast.
                            activity.guidanceLayout.value?.visibility = View.GONE
                        }
                    }
                    is ErrorResult -> {
                        val exception = state.error
                        ToastUtils.showLong(exception)
                    }
                }
            }
        }
    }

}
