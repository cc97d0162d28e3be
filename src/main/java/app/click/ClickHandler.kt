/*
 * Handles clicks for many unrelated screens through one listener class, where the integer case id
 * picks the branch and three untyped slots supply the objects that branch casts and acts on. Each
 * branch is self-contained: it casts owner, payload and extra to the types it expects, then tracks
 * an event, shows a dialog or popup, toggles views, launches a coroutine or navigates by route or
 * intent. The branches share no state except what the passed objects already hold, such as a view
 * model, a Ref flag or a fragment's argument Bundle. A wrong type in any slot for the chosen case
 * throws ClassCastException at click time, so the creator of each listener must match the slots to
 * the case id.
 */
package app.click

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.event.EventPoster as AccountChecker
import app.account.res.ResourceIds as AccountIds
import app.account.res.StringIds as AccountStrings
import app.callback.UiActionFunction
import app.callback3.CouponClaimTask
import app.callback3.DelayedItemViewHide
import app.cashbox.CreateCashBoxCouponOrder
import app.clicklisteners.DispatchingClickListener
import app.credit.ActivityPopupWindow
import app.credit.item.InstallmentLoanItemProvider
import app.credit.item.LoanItemProvider
import app.credit.item.SimpleLoanProductItemProvider
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.drawee.DrawableUtils
import icons.jalrevo.IconResources as PayIcon
import app.resources7.DrawableIds as InterestDrawables
import app.resources7.ResourceIds as InterestStrings
import app.liveness3.VoiceToggleCoroutine
import app.liveness4.voiceToggleCoroutine
import app.managemoneyres.MoneyStrings
import app.model.MapMarker2
import app.drawee.AppUtils2
import app.palmzone.ClaimTaskRewardRequest
import app.resources9.AnimIds
import app.resources.StringIds
import app.task.ReleasableHolder
import app.theme.ColorRes2
import app.util.CommonUtils
import app.util.IntentFactory
import util.JsonUtils
import app.util.StatisticsUtil
import app.view.animateVisibility
import app.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.liveness.cache.ICacheService
import com.jalrevo.lib.liveness.ui.LivenessActivity
import com.jalrevo.lib.liveness.v2.LivenessActivityV2
import com.skydoves.balloon.Balloon
import com.galviza.jalrevo.account.bean.rsp.SecurityVerifyMethod
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.account.ui.fragment.login.LogInSelectVerifyMethodFragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment
import com.galviza.jalrevo.airtime.ui.view.DailyFlashSalesView
import com.galviza.jalrevo.betting.ui.adapter.BettingCouponAdapter
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.CommonErrorResult
import com.galviza.jalrevo.core.bean.rsp.QueryCouponClaimData
import com.galviza.jalrevo.core.dialog.PickMonthDateDialogFragment
import com.galviza.jalrevo.core.interfaces.ILoanCreditService
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponItemView
import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponListItemView
import com.galviza.jalrevo.credit.bean.ProductContentInfo
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponData
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLBorrowCouponAdapter
import com.galviza.jalrevo.credit.ui.dialog.CLHomeLoanCommonDialogFragment
import com.galviza.jalrevo.credit.ui.dialog.QuotaDescPopup
import com.galviza.jalrevo.credit.view.ProductContentListAdapter
import com.galviza.jalrevo.credit.view.ProductContentListView
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogFragment
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.custom_view.dialog.DialogButton
import com.galviza.jalrevo.custom_view.dialog.MessageStyle
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneTasksRspV2
import com.galviza.jalrevo.main.export.bean.rsp.WelcomeCouponBean
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.ui.activity.ValreBexLazyProvider
import com.galviza.jalrevo.valrebex.ui.activity.PlanDetailActivity
import com.galviza.jalrevo.valrebex.ui.adapter.NewUserFixedProductListAdapter
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxNewUserUseCouponDialogFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxCampaignViewModel
import com.galviza.jalrevo.raldarel.bean.rsp.ShopHomeByMemberIdResp
import com.galviza.jalrevo.raldarel.ui.atm.MapPage
import com.galviza.jalrevo.raldarel.ui.atm.NearbyAgent2Page
import com.galviza.jalrevo.send_money.bean.RecipientBeanV2
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexOnboardingFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactFavoriteFragment
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.ui.dialog.RulesDialog
import com.galviza.jalrevo.ui.activity.welcome.WelcomeBackActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared click listener; [caseId] selects the action and [owner], [payload]
 * and [extra] carry the objects that action works on.
 */
class ClickHandler(
    @JvmField val owner: Any?,
    @JvmField val caseId: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
) : View.OnClickListener {
    /**
     * Dispatches on caseId alone, so ids without a branch, including 15 and anything above 28,
     * fall into the final else and are treated as a coupon-row expand toggle.
     */
    override fun onClick(view: View) {
        when (caseId) {
            0 -> {
                // Nothing happens when the holder has no view model yet, so a click before it is
                // set is silently dropped.
                val viewModel = (owner as RewardTasksProgressHolder).viewModel
                if (viewModel != null) {
                    val taskNum = (payload as PalmZoneTasksRspV2.RewardsBean).taskNum
                    val cycleId = (extra as PalmZoneTasksRspV2).rewardSpecialMemberCycleId
                    // When the account still needs extra profile data, the user is sent to fill it
                    // in and the reward claim is not sent at all.
                    if (AccountChecker.isExtraInfoRequired()) {
                        AppUtils2.jumpToPath("/account/add_extra")
                    } else {
                        // Sends the claim for this task number and cycle; the result is delivered
                        // into the view model's claimRewardData.
                        AppToolkit.runRequest(
                            viewModel,
                            ClaimTaskRewardRequest(taskNum, cycleId, null),
                            viewModel.claimRewardData,
                            0L,
                            false,
                            false,
                            28
                        )
                    }
                }
            }

            1 -> {
                val bettingCouponAdapter = owner as BettingCouponAdapter
                // The adapter's listener is optional; with none set the click does nothing. The
                // position is read at click time, so it reflects the row's current binding.
                bettingCouponAdapter.clickListener?.onCouponClick(
                    payload as BillerCouponItemBean,
                    (extra as BaseViewHolder).bindingAdapterPosition
                )
            }

            2 -> {
                val newUserFixedProductListAdapter = owner as NewUserFixedProductListAdapter
                val productBean = extra as ProductBean
                // Status 7 and 1 both show a sold-out tip that differs only in when the product
                // returns ("tomorrow" versus "today 9:00am"); any other status opens plan creation
                // for the product.
                when (productBean.productStatus) {
                    7 -> {
                        val holder = payload as NewUserFixedProductListAdapter.ViewHolder
                        val dialog = CommonTipsDialogHelper.createDialog(
                            "Oops!",
                            holder.itemView.context.resources.getString(
                                MoneyStrings.mm_product_sell_out_desc,
                                productBean.showName,
                                "tomorrow"
                            ),
                            "Ok"
                        )
                        // The cast requires the row's context to be an AppCompatActivity, because
                        // the dialog needs its supportFragmentManager.
                        val activity = holder.itemView.context as AppCompatActivity
                        dialog.show(activity.supportFragmentManager, "showCommonTipsDialog")
                    }

                    1 -> {
                        val holder = payload as NewUserFixedProductListAdapter.ViewHolder
                        val dialog = CommonTipsDialogHelper.createDialog(
                            "Oops!",
                            holder.itemView.context.resources.getString(
                                MoneyStrings.mm_product_sell_out_desc,
                                productBean.showName,
                                "today 9:00am"
                            ),
                            "Ok"
                        )
                        val activity = holder.itemView.context as AppCompatActivity
                        dialog.show(activity.supportFragmentManager, "showCommonTipsDialog")
                    }

                    else -> {
                        // Passes product_id and duration_day as extras; a null productId is sent
                        // as 0.
                        ARouter.getInstance().build("/manage_money/create_plan_activity")
                            .withLong(
                                "product_id",
                                newUserFixedProductListAdapter.run { productBean.productId }
                                    ?: 0L
                            )
                            .withLong(
                                "duration_day",
                                newUserFixedProductListAdapter.run { productBean.durationDay }
                            )
                            .navigation()
                    }
                }
            }

            3 -> {
                val affectedView = owner as LinearLayout
                val activityPopupWindow1 = extra as ActivityPopupWindow
                val textView = payload as TextView
                // Toggles the extra section: a visible layout is hidden and the label switches to
                // "more" with a down arrow, otherwise it is shown with "less" and an up arrow, so
                // the label always names the next action.
                if (affectedView.visibility == View.VISIBLE) {
                    affectedView.visibility = View.GONE
                    textView.text =
                        activityPopupWindow1.activity.getString(InterestStrings.cs_interest_more)
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        InterestDrawables.cs_oc_interest_down_arrow_icon,
                        0
                    )
                } else {
                    affectedView.visibility = View.VISIBLE
                    textView.text =
                        activityPopupWindow1.activity.getString(InterestStrings.cs_interest_less)
                    textView.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        InterestDrawables.cs_oc_interest_up_arrow_icon,
                        0
                    )
                }
            }

            4 -> {
                val viewModel =
                    (owner as CashBoxNewUserUseCouponDialogFragment).viewModel as CashBoxCampaignViewModel
                // Creates the coupon order from the coupon string; the result lands in
                // couponOrderResult.
                AppToolkit.runRequest(
                    viewModel,
                    CreateCashBoxCouponOrder(payload as String, viewModel, null),
                    viewModel.couponOrderResult,
                    0L,
                    false,
                    false,
                    28
                )
                // The loading dialog and hiding of the button area happen only when the host
                // activity is a BaseActivity; otherwise the request still runs without any visible
                // feedback.
                if ((owner as CashBoxNewUserUseCouponDialogFragment).activity is BaseActivity) {
                    ((owner as CashBoxNewUserUseCouponDialogFragment).activity as BaseActivity).showLoadingDialog(
                        true
                    )
                    (extra as ConstraintLayout).setVisibility(View.INVISIBLE)
                }
            }

            5 -> {
                // getLocationOnScreen fills this two-slot array with the view's x and y in screen
                // pixels.
                val location = IntArray(2)
                val imageView = owner as ImageView
                val rect = imageView
                rect.getLocationOnScreen(location)
                val activityPopupWindow = QuotaDescPopup(
                    (payload as InstallmentLoanItemProvider).context,
                    (extra as ProductContentInfo).tempQuotaDesc
                )
                // Gravity 0 places the popup at absolute screen coordinates: 18dp left of the icon
                // and directly under it. With the icon at (200, 500), height 40 and density 3, the
                // popup goes to (146, 540).
                activityPopupWindow.showAtLocation(
                    rect,
                    0,
                    location[0] - SizeUtils.dp2px(18.0f),
                    location[1] + rect.height
                )
            }

            6 -> {
                with(owner as ProductContentInfo) {
                    // Account type 14 is tracked as a business loan click; null or any other type
                    // counts as a personal loan.
                    if (accountType == null || accountType != 14) {
                        StatisticsUtil.getInstance().trackClickEvent(
                            ClickEvent("PersonalLoanIncreaseLimit")
                                .add("loanProduct", loanProduct)
                        )
                    } else {
                        StatisticsUtil.getInstance().trackClickEvent(
                            ClickEvent("BusinessLoanIncreaseLimit")
                                .add("loanProduct", loanProduct)
                        )
                    }
                    // The fallback action in extra runs only when openUrl reports that the link
                    // could not be opened.
                    if (!LoanItemProvider.openUrl(androidLink2)) {
                        (extra as UiActionFunction).invoke()
                    }
                }
            }

            7 -> {
                with(owner as SimpleLoanProductItemProvider) {
                    val contentInfoClickListener =
                        payload as ProductContentInfo
                    // Records the click for this item before any routing below happens.
                    ProductContentListView.addClickEvent(contentInfoClickListener)
                    contentInfoClickListener.apply {
                        // Only account type 13 gets the extra apply or borrow event, and only for
                        // the three known statuses; other statuses track nothing here.
                        if (accountType != null && accountType == 13) {
                            if (status == "needApply") {
                                StatisticsUtil.getInstance()
                                    .trackClickEvent(ClickEvent("CreditPayApply"))
                            } else if ((status == "canBorrow") || (status == "borrowed")) {
                                StatisticsUtil.getInstance()
                                    .trackClickEvent(ClickEvent("CreditPayBorrow"))
                            }
                        }
                        // A non-empty card link wins over every status and is opened directly.
                        if (!TextUtils.isEmpty(androidLinkCard)) {
                            IntentFactory.jump(androidLinkCard, null, null)
                        } else {
                            // With no card link, needApply, borrowed and canBorrow go to the
                            // adapter's apply listener with this content info; every other status
                            // follows the item's generic jump path.
                            if (TextUtils.equals(
                                    "needApply",
                                    status
                                ) || TextUtils.equals("borrowed", status)
                                || TextUtils.equals(
                                    "canBorrow",
                                    status
                                )
                            ) {
                                (extra as BaseViewHolder).bindingAdapter
                                    .run { this as ProductContentListAdapter }.onApplyClickListener?.onApplyClick(
                                        this
                                    )
                            } else {
                                // Falls back to the generic route built from path, type and
                                // params.
                                IntentFactory.jump(jumpPath, jumpType, jumpParams)
                            }
                        }
                    }
                }
            }

            8 -> {
                val viewHolder = owner as BaseViewHolder
                val adapter = payload as BaseProviderMultiAdapter<*>
                val provider = extra as BaseItemProvider<Any?>
                // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound, so the
                // click is ignored rather than indexing the data list.
                val bindingAdapterPosition = viewHolder.bindingAdapterPosition
                if (bindingAdapterPosition != -1) {
                    // Data indices exclude header rows: adapter position 3 with one header maps to
                    // data[2].
                    val position = bindingAdapterPosition - adapter.headerLayoutCount
                    provider.onClick(viewHolder, view, adapter.data[position], position)
                }
            }

            9 -> {
                val shopBean = payload as ShopHomeByMemberIdResp.NearbyShopListBean
                // Navigation starts only when both coordinates are positive and the view is
                // non-null; takeIf turns a false result into null, so let is skipped. A shop at
                // latitude 0.0 never opens navigation.
                shopBean.run { latitude > 0.0 && longitude > 0.0 }.takeIf {
                    it && (owner as View?) != null
                }?.let {
                    val agentPage = extra as MapPage
                    CommonUtils.openNavigation(
                        agentPage,
                        shopBean.latitude,
                        shopBean.longitude
                    )
                }
            }

            10 -> {
                val marker = payload as MapMarker2
                // Same guard as the shop branch, applied to the marker's lat and lon before
                // handing them to the nearby-agent page.
                marker.run { lat > 0.0 && lon > 0.0 }.takeIf {
                    it && (owner as View?) != null
                }?.let {
                    val nearbyAgent2Page = extra as NearbyAgent2Page
                    CommonUtils.openNavigation(
                        nearbyAgent2Page,
                        marker.lat,
                        marker.lon
                    )
                }
            }

            11 -> {
                val liveNessActivity = owner as LivenessActivity
                // The voice toggle work is launched in the activity's lifecycleScope, so it is
                // cancelled when the activity is destroyed.
                liveNessActivity.lifecycleScope.run {
                    (extra as ICacheService).run {
                        val cacheService = this
                        launch { VoiceToggleCoroutine(payload as ImageView, liveNessActivity, cacheService) }
                    }
                }
            }

            12 -> {
                val livenessActivityV2 = owner as LivenessActivityV2
                // Same as the previous branch but for the V2 liveness screen and its own toggle
                // function.
                livenessActivityV2.lifecycleScope.run {
                    (extra as ICacheService).run {
                        val cacheService = this
                        launch { voiceToggleCoroutine(payload as ImageView, livenessActivityV2, cacheService) }
                    }
                }
            }

            13 -> {
                (payload as CommonErrorResult).let {
                    // The owner map receives the ignore-button text and link before it is
                    // reported, so the tracked event carries both.
                    val params = owner as HashMap<String, Any?>
                    params.put(
                        "IgnoreBtnText",
                        it.ignoreBtnText
                    )
                    params.put(
                        "IgnoreJumpUrl",
                        it.ignoreBtnAndroidLink
                    )
                    StatisticsUtil.getInstance()
                        .trackClickWithDetails("PopUp_IgnoreBtn_Click", params as Map<String, String>)
                    (extra as Activity).run {
                        // createIntent can yield null for a link it cannot resolve; then no
                        // activity is started but the click is still tracked.
                        IntentFactory.createIntent(this, it.ignoreBtnAndroidLink)?.run {
                            ActivityUtils.startActivity(this)
                        }
                    }
                }
            }

            14 -> {
                val modelClaimCouponItemView = owner as ModelClaimCouponItemView
                // The loading state is shown before any work starts, and a separate coroutine is
                // launched to hide it again; with no lifecycleScope that hide coroutine is not
                // started.
                modelClaimCouponItemView.showLoading(true)
                modelClaimCouponItemView.lifecycleScope?.launch(
                    block = { DelayedItemViewHide(modelClaimCouponItemView, null)() }
                )
                val couponItemData =
                    payload as QueryCouponClaimData
                // A missing act number or coupon code is sent as an empty string rather than null.
                val actNo = couponItemData.actNo ?: ""
                val couponCode = couponItemData.couponCode ?: ""
                val lifecycleScope1 = modelClaimCouponItemView.lifecycleScope
                val couponClaimTask = CouponClaimTask(
                    null,
                    modelClaimCouponItemView,
                    actNo,
                    couponCode,
                    extra as ModelClaimCouponListItemView,
                    couponCode
                )
                // The claim runs on the IO dispatcher so network work stays off the main thread.
                val job = lifecycleScope1.launch(
                    Dispatchers.IO,
                    block = couponClaimTask
                )
                // The job is kept in the item view's jobs list so the view retains a handle on the
                // running claim.
                modelClaimCouponItemView.jobs.add(job)
            }

            16 -> {
                (owner as CLHomeLoanCommonDialogFragment).run {
                    // The dialog is dismissed first on every path, before deciding where to go.
                    dismiss()
                    // The boolean flag chooses between the two destinations: true uses the stored
                    // link, false opens the LoanFlexi page.
                    if ((payload as Ref.BooleanRef).element) {
                        val linkRef = extra as Ref.ObjectRef<*>
                        // An empty or null link returns to the home screen's finance tab;
                        // otherwise the default borrow flow starts with that link.
                        if (TextUtils.isEmpty(linkRef.element as CharSequence?)) {
                            ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
                        } else {
                            // Needs the dialog to still be attached; with no activity the borrow
                            // flow is skipped.
                            activity?.run {
                                val service = ScreenHelpers.navigateNonNull(
                                    "/credit_score/loan_credit_service",
                                    "null cannot be cast to non-null type com.galviza.jalrevo.core.interfaces.ILoanCreditService"
                                ) as ILoanCreditService
                                // Amount and jump link keep their defaults (null).
                                app.device.CommonUtils.startBorrowDefault(
                                    service,
                                    supportFragmentManager,
                                    linkRef.element as String?
                                )
                            }
                        }
                    } else {
                        AppUtils2.goToRnPage(null, "LoanFlexi")
                    }
                }
            }

            17 -> {
                val productBean = owner as ProductBean
                val planDetailActivity = payload as PlanDetailActivity
                // autoRenewal 0 marks a plan that cannot renew, so the switch is reset to gray and
                // a toast explains why; no dialog is shown.
                if (productBean.autoRenewal == 0) {
                    planDetailActivity.switchView?.setImageResource(DrawableIds.cv_switch_close_gray)
                    ToastUtils.showShort(
                        "Sorry, this is a limited-purchase fixed savings plan and doesn't allow auto renewal.",
                        *arrayOf<Any>()
                    )
                } else {
                    // The current state picks both title and message: disabling shows the maturity
                    // date in "dd MMM yyyy" English format, enabling shows a fixed text.
                    val renewalEnabled = planDetailActivity.renewalEnabled
                    CommonTipsDialogHelper.createDialog(
                        MessageStyle(
                            if (renewalEnabled) {
                                "Do you want to disable Auto-Renewal?"
                            } else {
                                "Do you want to Enable Auto-Renewal?"
                            }
                        ),
                        MessageStyle(
                            if (renewalEnabled) {
                                (extra as LinearLayout).resources.getString(
                                    MoneyStrings.mm_saving_auto_renewal_close,
                                    TimeUtils.millis2String(
                                        productBean.maturityDate,
                                        SimpleDateFormat(
                                            "dd MMM yyyy",
                                            Locale.ENGLISH
                                        )
                                    )
                                )
                            } else {
                                (extra as LinearLayout).resources.getString(MoneyStrings.mm_auto_enable)
                            },
                            14.0f,
                            ColorRes2.ppColorTextNormal
                        ),
                        DialogButton(
                            planDetailActivity.getString(StringIds.core_cancel),
                            { ValreBexLazyProvider(1).invoke() }
                        ),
                        DialogButton(
                            planDetailActivity.getString(StringIds.core_confirm),
                            { UiActionFunction(10, planDetailActivity, productBean).invoke() }
                        )
                    ).show(planDetailActivity.supportFragmentManager, "showCommonTipsDialog")
                }
            }

            // The "action_dismiss" tag suppresses the callback; any other tag, including null,
            // passes extra to the callback if one was supplied.
            18 -> {
                if ("action_dismiss" != owner as String?) {
                    (payload as Function1<String?, Unit>?)?.invoke(extra as String?)
                }
            }

            19 -> {
                (owner as LogInSelectVerifyMethodFragment).run {
                    val securityVerifyMethod =
                        payload as SecurityVerifyMethod
                    // 2 selects SMS, 5 face and 9 email; any other method does nothing.
                    when (securityVerifyMethod.verifyMethod) {
                        2 -> {
                            LogInSelectVerifyMethodFragment.trackVerifyMethodClick("sms")
                            // The fragment's own arguments Bundle is changed and passed on; when
                            // it is null nothing is navigated.
                            arguments?.run {
                                // The Bundle is reused across choices, so the email is cleared
                                // here so it does not carry over from an earlier email pick.
                                putString("_email", null)
                                navController
                                    ?.navigate(
                                        AccountIds.fragment_login_input_sms,
                                        this
                                    )
                            }
                        }

                        5 -> {
                            LogInSelectVerifyMethodFragment.trackVerifyMethodClick("face")
                            // The scene comes from the method's JSON extension info and is stored
                            // only when present.
                            val scene = JsonUtils.getJsonInt(
                                securityVerifyMethod.extendInfo,
                                "scene"
                            )
                            arguments?.run {
                                if (scene != null) {
                                    putInt("extra_type", scene)
                                }
                                // Face login is told not to require an OTP step.
                                putBoolean("_need_otp", false)
                                putString("_email", null)
                                navController
                                    ?.navigate(
                                        AccountIds.fragment_login_with_face,
                                        this
                                    )
                            }
                        }

                        9 -> {
                            LogInSelectVerifyMethodFragment.trackVerifyMethodClick("email")
                            arguments?.run {
                                // The email is written both to the Bundle and to the hosting
                                // LogInActivity when it is one, then the same SMS input screen is
                                // reused.
                                val email = extra as String?
                                putString("_email", email)
                                (activity as? LogInActivity)?.email = email
                                navController
                                    ?.navigate(
                                        AccountIds.fragment_login_input_sms,
                                        this
                                    )
                            }
                        }

                        else -> {
                        }
                    }
                }
            }

            20 -> {
                // The holder's item view is used only for its context when building the intent.
                val anchorView =
                    (owner as ReleasableHolder).itemView as View
                val welcomeCouponBean = payload as WelcomeCouponBean
                val intent = IntentFactory.createIntent(
                    anchorView.context,
                    welcomeCouponBean.androidUrl
                )
                StatisticsUtil.getInstance().trackClickEvent(
                    ClickEvent("olduserPagecouponClick")
                        .add("coupon", welcomeCouponBean.title)
                )
                // The welcome-back screen is finished after the intent starts, so back does not
                // return to it.
                ActivityUtils.startActivity(intent)
                (extra as WelcomeBackActivity).finish()
            }

            21 -> {
                StatisticsUtil.getInstance().trackEvent("SignUp_click_Invitation_Code")
                with(owner as SignUpStep1Fragment) {
                    val codeEdit = this.invitationCodeEdit
                    val codeLabel = payload as TextView
                    val arrowIcon = extra as IconicsImageView?
                    if (codeEdit != null && codeEdit.isVisible()) {
                        // When the field is open, the click collapses it; an entered code is kept
                        // visible in the label as "label: code" in the primary color.
                        val invitationCode = getInvitationCode()
                        if (TextUtils.isEmpty(invitationCode)) {
                            codeLabel.setText(AccountStrings.ac_invitation_code)
                        } else {
                            codeLabel.text = SpanUtils().append(AccountStrings.ac_invitation_code.string(context))
                                .append(": ")
                                .append(invitationCode!!)
                                .setForegroundColor(ColorRes2.ppColorPrimary.colorInt(context))
                                .create()
                        }
                        this.invitationCodeEdit?.animateVisibility(
                            false,
                            AnimIds.core_anim_fade_out
                        )
                        if (arrowIcon != null) {
                            // If the fragment has no context the lambda yields null and the arrow
                            // drawable is cleared.
                            arrowIcon.setImageDrawable(
                                context?.let {
                                    DrawableUtils.createIconDrawable(
                                        it,
                                        PayIcon.pay_Arrowdown,
                                        null,
                                        ColorRes2.ppColorTextPrimary,
                                        16.0f,
                                        0.0f)
                                })
                        }
                    } else {
                        // When the field is closed, the click expands it, resets the label to its
                        // plain text and points the arrow up.
                        codeLabel.setText(AccountStrings.ac_invitation_code)
                        this.invitationCodeEdit?.animateVisibility(
                            true,
                            AnimIds.core_anim_fade_in
                        )
                        if (arrowIcon != null) {
                            arrowIcon.setImageDrawable(
                                context?.let {
                                    DrawableUtils.createIconDrawable(
                                        it,
                                        PayIcon.pay_ArrowUp,
                                        null,
                                        ColorRes2.ppColorTextPrimary,
                                        16.0f,
                                        0.0f)
                                })
                        }
                    }
                }
            }

            22 -> {
                (owner as PickMonthDateDialogFragment).run {
                    // Dismisses with state loss allowed, so a click after state is saved does not
                    // throw.
                    dismissAllowingStateLoss()
                    // The month wheel's index is zero-based, so the first entry of
                    // CommonUtils.months is reported as month 1. The year text must be a whole
                    // number: intValueExact throws ArithmeticException on a fractional value.
                    dateListener?.run {
                        onDateSelected(
                            CommonUtils.months.indexOf((payload as WheelView<*>).selectionItem) + 1,
                            BigDecimal((extra as WheelView<*>).selectionItem as String).intValueExact()
                        )
                    }
                }
            }

            23 -> {
                // The flag is set before leaving, so its owner can see that the top-up was
                // clicked.
                with(owner as Ref.BooleanRef) {
                    this.element = true
                    StatisticsUtil.getInstance()
                        .trackClickEvent(
                            ClickEvent("keke_auth_accounttopup_click")
                                .add(
                                    "app",
                                    "native"
                                )
                        )
                }
                with(payload as String) {
                    // An empty link only tracks the click and does not navigate.
                    if (this.length != 0) {
                        IntentFactory.createIntent(
                            (extra as CalvaBexOnboardingFragment).requireContext(),
                            this
                        )?.run {
                            ActivityUtils.startActivity(this)
                        }
                    }
                }
            }

            24 -> {
                (owner as Balloon).dismiss()
                (payload as BankAccountBeneficiaryFragment).run {
                    val builder = Builder(context)
                    builder.title = MessageDialog.trimText("Delete the Beneficiray?")
                    builder.message = "Deleted will no longer show up in beneficiaries"
                    builder.setNegativeButton(StringIds.core_cancel, null)
                    // The negative button has no listener; deletion runs only from the positive
                    // button, which dispatches with case 9 and the recipient.
                    builder.setPositiveButton(
                        StringIds.core_delete,
                        DispatchingClickListener(
                            9,
                            this,
                            extra as RecipientListResp.RecipientBean
                        )
                    )
                    builder.show()
                }
            }

            25 -> {
                (owner as Balloon).dismiss()
                (payload as BankAccountFavoriteFragment).run {
                    val builder = Builder(context)
                    builder.title = MessageDialog.trimText("Delete the Beneficiary?")
                    builder.message = "Deleted will no longer show up in beneficiaries"
                    builder.setNegativeButton(StringIds.core_cancel, null)
                    // Same confirmation as above; the positive button dispatches with case 10 and
                    // a recipient that may be null.
                    builder.setPositiveButton(
                        StringIds.core_delete,
                        DispatchingClickListener(
                            10,
                            this,
                            extra as RecipientListResp.RecipientBean?
                        )
                    )
                    builder.show()
                }
            }

            26 -> {
                (owner as Balloon).dismiss()
                (payload as TransferToJalreVoContactAllFragment).run {
                    val builder = Builder(context)
                    builder.title = MessageDialog.trimText("Delete the Beneficiray?")
                    builder.message = "Deleted will no longer show up in beneficiaries"
                    builder.setNegativeButton(StringIds.core_cancel, null)
                    // Positive button dispatches with case 18 for a contact from the all-contacts
                    // list.
                    builder.setPositiveButton(
                        StringIds.core_delete,
                        DispatchingClickListener(
                            18,
                            this,
                            extra as RecipientBeanV2
                        )
                    )
                    builder.show()
                }
            }

            27 -> {
                (owner as Balloon).dismiss()
                (payload as TransferToJalreVoContactFavoriteFragment).run {
                    val builder = Builder(context)
                    builder.title = MessageDialog.trimText("Delete the Beneficiray?")
                    builder.message = "Deleted will no longer show up in beneficiaries"
                    builder.setNegativeButton(StringIds.core_cancel, null)
                    // Positive button dispatches with case 19 for a contact from the favorites
                    // list.
                    builder.setPositiveButton(
                        StringIds.core_delete,
                        DispatchingClickListener(
                            19,
                            this,
                            extra as RecipientBeanV2
                        )
                    )
                    builder.show()
                }
            }

            28 -> {
                (owner as DailyFlashSalesView).run {
                    // A missing title or content is shown as an empty string rather than null.
                    RulesDialog(
                        context,
                        payload as String? ?: "",
                        (extra as String?) ?: ""
                    ).show()
                }
            }

            else -> {
                (owner as CLBorrowCouponData).run {
                    // expend holds the row's expanded state; null is treated as collapsed, so the
                    // first click expands the row.
                    if (expend == true) {
                        // The flag is updated before the views so it matches what is drawn once
                        // the branch finishes.
                        expend = false
                        (payload as CLBorrowCouponAdapter).run {
                            CLBorrowCouponAdapter.updateArrowIcon(
                                (extra as CLBorrowCouponAdapter.CLBorrowCouponViewHolder).expandIcon,
                                false
                            )
                        }.run {
                            (extra as CLBorrowCouponAdapter.CLBorrowCouponViewHolder).expandLayout.setVisibility(
                                View.GONE
                            )
                        }
                    } else {
                        // Sets the row to expanded, then flips the arrow up and shows the detail
                        // layout.
                        expend = true
                        (payload as CLBorrowCouponAdapter).run {
                            CLBorrowCouponAdapter.updateArrowIcon(
                                (extra as CLBorrowCouponAdapter.CLBorrowCouponViewHolder).expandIcon,
                                true
                            )
                        }.run {
                            (extra as CLBorrowCouponAdapter.CLBorrowCouponViewHolder).expandLayout.setVisibility(
                                View.VISIBLE
                            )
                        }
                    }
                }
            }
        }
    }
}
