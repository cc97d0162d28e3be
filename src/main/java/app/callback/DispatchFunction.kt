/*
 * Runs one of many unrelated screen actions for a single callback value, picking the action by the
 * caseIndex fixed at construction, so one class can serve as many small listeners. Each branch
 * casts target to the object it acts on and p1 to the value it expects; pairing an index with the
 * wrong target or argument type throws ClassCastException when invoked. The class keeps no state
 * of its own: branches read and write fields on the target, such as selection indexes, bindings, a
 * back-press timestamp or a UI state flow. Most branches return Unit, but case 1 returns an
 * Observable and case 25 a Boolean.
 */
package app.callback

import app.account.res.ResourceIds
import android.content.pm.PackageInfo
import android.content.res.ColorStateList
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ad.MeAssetsView
import app.bankcard.ui.BankCardViewHolder
import app.ui.click.ClickDispatcher
import com.chad.library.adapter.base.entity.SectionEntity
import com.didiglobal.booster.instrument.ShadowToast
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsCheckBox
import com.jalrevo.lib.liveness.result.LiveIDResult
import com.jalrevo.lib.liveness.viewmodel.FaceViewModel
import com.jalrevo.lib.liveness.viewmodel.SelfieViewModel
import com.galviza.jalrevo.account.ui.activity.AccountActivateSuccessActivity
import com.galviza.jalrevo.betting.bean.BettingQuickILotHomeBean
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity
import com.galviza.jalrevo.betting.ui.activity.BettingQuickBetCreateOrderActivity
import com.galviza.jalrevo.betting.ui.fragment.BettingWithdrawHomeFragment
import com.galviza.jalrevo.cash_in.bean.response.WithdrawHomeEntranceBean
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.cash_in.ui.activity.instruction.InterBankCashInInstructionActivity
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.core.bean.rsp.LifeBillHomeGroupBean
import com.galviza.jalrevo.core.bean.rsp.LifeBillHomeItemBean
import com.galviza.jalrevo.core.bean.verify.VerifyQuestionNodeBean
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.databinding.CoreSafetyAssessmentQaQuestionFragmentBinding
import com.galviza.jalrevo.core.ui.fragment.verify.CheckSafetyAssessmentQAQuestionFragment
import com.galviza.jalrevo.core.ui.widget.BrowseCountdownView
import com.galviza.jalrevo.credit.bean.req.CLOpenAccountReq
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.OcSignStatusResp
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment
import com.galviza.jalrevo.credit.ui.fragment.OpenAccountBaseFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLCashBorrowFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeSuccFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLShortCashBorrowFragment
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.r2c.ui.activity.Recharge2CashRecordActivity
import com.galviza.jalrevo.teller.bean.resp.BettingWithdrawRecentUserIDResp
import com.galviza.jalrevo.teller.databinding.QtAirtimeShareRecordBinding
import com.galviza.jalrevo.teller.databinding.QtFragmentBaseBillerHistoryBinding
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeElectricityBinding
import com.galviza.jalrevo.teller.databinding.QtFragmentHomeWithdrawBettingBinding
import com.galviza.jalrevo.teller.ui.adapter.BillerCouponListAdapter
import com.galviza.jalrevo.teller.ui.fragment.BaseBillerFragment
import com.galviza.jalrevo.teller.ui.fragment.BaseBillerHistoryFragment
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.teller.ui.view.ModelGiftCardItem
import com.galviza.jalrevo.ui.activity.BillPaymentEditActivity
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.view.ModelPalmPrizeBanner
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import app.common.prefs.AppUtils2
import drawable.DrawableUtils
import app.click.GroupItemViewHolder
import app.click.PremiumBenefitsHolder
import icons.jalrevo.IconResources
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import app.liveness.selfie.CaptureResultCode
import app.liveness.selfie.SelfieUiState
import logging.Logger2
import app.credit.item.LoanItemProvider
import app.cache.CreditRepository
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.ui.verify.IconStyleAction
import app.ui.verify.SafetyQaOptionCheckedListener
import viewutil.ViewUtils as ViewUtil

/**
 * target and caseIndex never change after construction, and each invoke call runs only the branch
 * that caseIndex selects. Implementing Function1 lets an instance be passed wherever a Kotlin
 * (Any?) -> Any? lambda is expected.
 */
class DispatchFunction(val target: Any, val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // The when is an expression and its value is the return value, so each branch's last
        // expression is what the caller receives; case 25 and the default branch can also leave
        // early with return.
        return when (caseIndex) {
            0 -> {
                val param = p1 as OcHomeFinanceViewModel
                val fragmentRef = target as LoanHomeFragment
                fragmentRef.viewModel = param
                Unit
            }
            1 -> {
                // Both paths return an Observable: either the account-open request or an empty
                // stream that completes without emitting, so the result can be chained the same
                // way in either case.
                val signStatusResp = p1 as OcSignStatusResp
                val fragment = target as OpenAccountBaseFragment
                val initData = fragment.initData
                // && binds tighter than ||, so the submit path runs when sceneType is 1 whatever
                // the sign response says, or when the response succeeded with data.type 0.
                // Example: sceneType 2, success true, type 0 submits; sceneType 2, success true,
                // type 1 opens the protocol page. A null initData or null data makes its
                // comparison false.
                if (initData?.sceneType == 1 ||
                    signStatusResp.isSuccess && signStatusResp.data?.type == 0
                ) {
                    Logger2.log(fragment.TAG, 3, "protocol is signed, just call submit")
                    val api = CreditRepository.ApiInstanceHolder.getInstance().creditService
                    val applyId = fragment.applyId
                    // appCount stays 0 when the package manager is null, when it returns a null or
                    // empty list, or when the query throws; otherwise it is the list size, so 143
                    // entries give 143.
                    var appCount = 0
                    try {
                        val packageInfos: List<PackageInfo>? =
                            BaseApplication.getContext().getPackageManager()
                                ?.getInstalledPackages(0)
                        if (packageInfos != null && !packageInfos.isEmpty()) {
                            appCount = packageInfos.size
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val appList = appCount
                    val productCode = fragment.productCode
                    val loanProductType = fragment.loanProductType
                    val channel = fragment.channel
                    val remark = fragment.remark
                    // Arguments are positional, so their order must match the CLOpenAccountReq
                    // constructor. subscribeOn(Schedulers.io()) puts the subscription on the IO
                    // scheduler; choosing the thread that observes the result is left to the
                    // caller.
                    api.openVelleLix(
                        CLOpenAccountReq(
                            channel,
                            applyId,
                            remark,
                            appList,
                            false,
                            false,
                            productCode,
                            loanProductType
                        )
                    ).subscribeOn(Schedulers.io())
                } else {
                    // The protocol page is started as a side effect, and the empty Observable lets
                    // a downstream chain complete without any submit.
                    fragment.startApplyPage("/credit_score/cl_last_protocol_activity")
                    Observable.empty<Any>()
                }
            }
            2 -> {
                val drawable = p1 as IconicsDrawable
                // The icon branches size the drawable in dp before tinting it; this one uses 16 dp
                // and the primary text color. The !! throws NullPointerException if the view has
                // no context.
                DrawableUtils.setSizeDp(drawable, 16)
                val meAssetsView = target as MeAssetsView
                AppUtils2.setIconColorInt(
                    drawable,
                    ContextCompat.getColor(
                        meAssetsView.context!!,
                        ColorRes2.ppColorTextPrimary
                    )
                )
                Unit
            }
            3 -> {
                // Cases 3 and 5 run the same steps on two borrow fragments: the chosen position
                // becomes selectedIndex and the plan at that position becomes repaymentPlanData.
                // Both are set before updateRepaymentView runs, so anything it reads from them is
                // already updated.
                val index = p1 as Int?
                val validIndex = if (index != null) index else -1
                val fragment = target as CLCashBorrowFragment
                fragment.selectedIndex = validIndex
                val primaryList = fragment.primaryList
                // The element is cast to CLRepaymentPlanData, so primaryList must hold a plan at
                // every position that can be selected.
                fragment.repaymentPlanData = primaryList[validIndex] as CLRepaymentPlanData
                fragment.updateRepaymentView()
                Unit
            }
            4 -> {
                // Receives the seconds left; for example 5 sets the label to "Borrow Now(5)s".
                // Nothing is changed when confirmButton is null.
                val seconds = p1 as Long?
                val btnUpgradeRef = target as CLInstallmentUpGradeSuccFragment
                val btnView = btnUpgradeRef.confirmButton as TextView?
                btnView?.setText("Borrow Now(" + seconds + ")s")
                Unit
            }
            5 -> {
                val index = p1 as Int?
                val validIndex = if (index != null) index else -1
                // Same steps as case 3, applied to the short-term borrow fragment.
                val fragment = target as CLShortCashBorrowFragment
                fragment.selectedIndex = validIndex
                val primaryList = fragment.primaryList
                fragment.repaymentPlanData = primaryList[validIndex] as CLRepaymentPlanData
                fragment.updateRepaymentView()
                Unit
            }
            6 -> {
                val visible = p1 as Boolean
                val holder = target as GroupItemViewHolder
                // The bubble fades out on every call, whatever the value of visible.
                // The bubble is the placeholder image the holder keeps until a module replaces it.
                val bubbleView = holder.holder as AppCompatImageView?
                bubbleView?.let {
                    ViewUtil.animateVisibility(
                        it,
                        false,
                        CoreResourceRefs.core_anim_fade_out
                    )
                }
                // After the bubble step, true fades the banner in, while false hides it at once
                // through ViewUtil.gone, with no fade-out.
                val banner = holder.container as ModelPalmPrizeBanner?
                if (visible) {
                    banner?.let {
                        ViewUtil.animateVisibility(
                            it,
                            true,
                            CoreResourceRefs.core_anim_fade_in
                        )
                    }
                } else {
                    banner?.let {
                        ViewUtil.gone(it)
                    }
                }
                Unit
            }
            7 -> {
                val visible = p1 as Boolean
                val holder = target as PremiumBenefitsHolder
                // The bubble fades out on every call, whatever the value of visible.
                // The bubble is the placeholder image the holder keeps until a module replaces it.
                val bubbleView = holder.holder as AppCompatImageView?
                bubbleView?.let {
                    ViewUtil.animateVisibility(
                        it,
                        false,
                        CoreResourceRefs.core_anim_fade_out
                    )
                }
                // True shows itemView, updates the image margin, then fades benefitsView in; false
                // hides itemView and updates the margin, but leaves benefitsView as it was.
                if (visible) {
                    val infoView = holder.itemView
                    infoView?.let {
                        ViewUtil.setVisibleOrGone(
                            it,
                            true
                        )
                    }
                    // updateImageMargin runs after the visibility change and gets the same flag, even
                    // when infoView is null.
                    holder.updateImageMargin(infoView, true)
                    val benefitsView = holder.benefitsView
                    benefitsView?.let {
                        ViewUtil.animateVisibility(
                            it,
                            true,
                            CoreResourceRefs.core_anim_fade_in
                        )
                    }
                } else {
                    val infoView = holder.itemView
                    infoView?.let {
                        ViewUtil.setVisibleOrGone(
                            it,
                            false
                        )
                    }
                    holder.updateImageMargin(infoView, false)
                }
                Unit
            }
            8 -> {
                val propData = p1 as BettingQuickILotHomeBean
                val activity = target as BettingHomeActivity
                // Nothing is bound when quickBetView is null.
                activity.quickBetView?.bindData(propData)
                Unit
            }
            9 -> {
                // The cast only checks that the value is a String; its content is unused, and the
                // screen just finishes.
                p1 as String
                val activity = target as BettingQuickBetCreateOrderActivity
                activity.finish()
                Unit
            }
            10 -> {
                val resp = p1 as BettingWithdrawRecentUserIDResp?
                val fragmentRef = target as BettingWithdrawHomeFragment

                // The customer id field is filled only when both the response and its data are
                // non-null; otherwise it keeps its current number.
                resp?.data?.let { userId ->
                    val binding = fragmentRef.binding as QtFragmentHomeWithdrawBettingBinding?
                    binding?.viewBettingCustomerId?.number = userId
                }
                Unit
            }
            11 -> {
                val iconicsDrawable = p1 as IconicsDrawable
                val adapterRef = target as LoanItemProvider

                // 20 dp and the primary text color, with the color resolved through colorInt and
                // the provider's context.
                DrawableUtils.setSizeDp(iconicsDrawable, 20)
                // The tint is set as a ColorStateList built from one color. The size is set
                // before it.
                AppUtils2.setIconColorInt(
                    iconicsDrawable,
                    colorInt(ColorRes2.ppColorTextPrimary, adapterRef.context)
                )
                Unit
            }
            12 -> {
                val iconicsDrawable = p1 as IconicsDrawable
                val activityRef = target as WithdrawInputAmountActivity
                // 12 dp and the primary color; the activity itself serves as the context.
                DrawableUtils.setSizeDp(iconicsDrawable, 12)
                AppUtils2.setIconColorInt(
                    iconicsDrawable,
                    colorInt(ColorRes2.ppColorPrimary, activityRef)
                )
                Unit
            }
            13 -> {
                val iconicsDrawable = p1 as IconicsDrawable
                val activityRef = target as InterBankCashInInstructionActivity
                // 20 dp and the primary color, resolved through ContextCompat.getColor with the
                // activity as context.
                DrawableUtils.setSizeDp(iconicsDrawable, 20)
                AppUtils2.setIconColorInt(
                    iconicsDrawable,
                    ContextCompat.getColor(activityRef, ColorRes2.ppColorPrimary)
                )
                Unit
            }
            14 -> {
                val iconicsDrawable = p1 as IconicsDrawable
                val adapterRef = target as BillerCouponListAdapter
                // 16 dp and the normal text color, resolved with the adapter's context.
                DrawableUtils.setSizeDp(iconicsDrawable, 16)
                AppUtils2.setIconColorInt(
                    iconicsDrawable,
                    colorInt(ColorRes2.ppColorTextNormal, adapterRef.context)
                )
                Unit
            }
            15 -> {
                // A null question leaves the fragment untouched. Otherwise the question is stored
                // first, and the view is rebuilt only if the binding exists, so with a null
                // binding the question is kept but nothing is drawn.
                val questionNode = p1 as VerifyQuestionNodeBean?

                if (questionNode != null) {
                    val fragmentRef = target as CheckSafetyAssessmentQAQuestionFragment
                    fragmentRef.question = questionNode
                    val binding = fragmentRef.binding as CoreSafetyAssessmentQaQuestionFragmentBinding?
                    if (binding != null) {
                        binding.tvQuestionTitle.setText(questionNode.questionTitle)
                        binding.tvQuestionContent.setText(questionNode.questionContent)
                        val container = binding.llQuestionContainer
                        // The first child stays; the previous question's option rows are removed
                        while (container.getChildCount() > 1) {
                            // Removing at index 1 again and again shifts later children down. For
                            // example, 4 children take three removals and leave only the first.
                            container.removeViewAt(1)
                        }
                        val checkBoxList = fragmentRef.optionCheckBoxes
                        // The list is cleared at the same time as the old rows are removed, so
                        // after the loop it holds exactly one box per option, in option order.
                        checkBoxList.clear()
                        val options = questionNode.optionDTOList
                        if (options != null) {
                            for (option in options) {
                                val context = fragmentRef.requireContext()
                                // Each option becomes a horizontal row; -1 and -2 are the
                                // platform's MATCH_PARENT and WRAP_CONTENT, so the row spans the
                                // container's width and wraps its height.
                                val optionLayout = LinearLayout(context)
                                optionLayout.setOrientation(LinearLayout.HORIZONTAL)
                                optionLayout.setLayoutParams(
                                    ViewGroup.LayoutParams(
                                        -1,
                                        -2
                                    )
                                )
                                optionLayout.setGravity(Gravity.TOP)
                                optionLayout.setPadding(
                                    getDp(8),
                                    getDp(12),
                                    getDp(8),
                                    getDp(12)
                                )
                                val checkBox = IconicsCheckBox(context)
                                // The tag holds the option number. The pre-selection loop below
                                // compares selectedOptionId with it using ==, which calls equals,
                                // so an id matches only a tag equal to it.
                                checkBox.setTag(option.optionNumber)
                                checkBox.setBackground(null)
                                checkBox.setLayoutParams(
                                    LinearLayout.LayoutParams(
                                        -2,
                                        -2
                                    )
                                )
                                checkBox.setTextColor(
                                    colorInt(
                                        ColorRes2.ppColorTextPrimary,
                                        context
                                    )
                                )
                                val checkedDrawable =
                                    IconicsDrawable(context, IconResources.pay_CircleFill)
                                checkedDrawable.apply(IconStyleAction(context, 0))
                                checkBox.checkedIcon = checkedDrawable
                                val uncheckedDrawable =
                                    IconicsDrawable(context, IconResources.pay_CircleOutline)
                                uncheckedDrawable.apply(IconStyleAction(context, 1))
                                checkBox.uncheckedIcon = uncheckedDrawable
                                // Each box gets its own listener instance, which holds the
                                // fragment, the option and the box itself.
                                checkBox.setOnCheckedChangeListener(
                                    SafetyQaOptionCheckedListener(
                                        fragmentRef,
                                        option,
                                        checkBox
                                    )
                                )
                                val optionTextView = TextView(context)
                                optionTextView.setText(option.optionContent)
                                val textLayoutParams =
                                    LinearLayout.LayoutParams(0, -2, 1.0f)
                                textLayoutParams.leftMargin = getDp(8)
                                optionTextView.setLayoutParams(textLayoutParams)
                                optionTextView.setTextColor(
                                    colorInt(
                                        ColorRes2.ppColorTextPrimary,
                                        context
                                    )
                                )
                                optionTextView.setTextSize(16.0f)
                                optionTextView.setGravity(Gravity.TOP)
                                // A tap on the text is handed to a ClickDispatcher that holds this
                                // row's checkbox.
                                optionTextView.setOnClickListener(ClickDispatcher(checkBox, 18))
                                optionLayout.addView(checkBox as View)
                                optionLayout.addView(optionTextView as View)
                                // The box joins checkBoxList in the same pass in which its row
                                // joins the container, which keeps list order and row order the
                                // same.
                                checkBoxList.add(checkBox)
                                container.addView(optionLayout)
                            }
                        }
                        val selectedOptionId = questionNode.selectedOptionId
                        val btnNext = binding.nextBtn
                        // Next is enabled whenever a selected id is stored, after the first box
                        // with a matching tag is checked; with no stored id, Next starts disabled.
                        if (selectedOptionId != null) {
                            var preSelectedOption: IconicsCheckBox? = null
                            for (item in checkBoxList) {
                                val checkBox = item as IconicsCheckBox
                                if (checkBox.getTag() == selectedOptionId) {
                                    preSelectedOption = checkBox
                                    break
                                }
                            }
                            preSelectedOption?.setChecked(true)
                            btnNext.setEnabled(true)
                        } else {
                            btnNext.setEnabled(false)
                        }
                    }
                }
                Unit
            }
            16 -> {
                // The cast accepts null but throws for a non-Int value; the value is then ignored
                // and each delivery just calls updateNetworkView.
                p1 as Int?
                val entranceAdapter = target as BaseBillerFragment<*, *>
                entranceAdapter.updateNetworkView()
                Unit
            }
            17 -> {
                // The cast only checks the type; the message text is not used here.
                p1 as String

                val fragmentRef = target as BaseBillerHistoryFragment<*>
                // The request failed (p1 is its message): the list's load-more shows its failed
                // state before the pull-to-refresh spinner is stopped.
                fragmentRef.getAdapter().loadMoreModule.loadMoreFail()
                // Steps the page counter back by one but never below 1: pageIndex 3 becomes 2, and
                // pageIndex 1 stays 1.
                if (fragmentRef.pageIndex > 1) {
                    fragmentRef.pageIndex--
                }

                val binding =
                    fragmentRef.binding as QtFragmentBaseBillerHistoryBinding?
                binding?.srlHistory?.setRefreshing(false)
                Unit
            }
            18 -> {
                // The Int is checked by the cast and then ignored; each delivery clears focus from
                // both inputs.
                p1 as Int
                val fragmentRef = target as BillPaymentElectricityHomeFragment

                val binding =
                    fragmentRef.binding as QtFragmentBillPaymentHomeElectricityBinding?
                binding?.modelInputCustomer?.numberEdit?.clearFocus()
                val binding2 =
                    fragmentRef.binding as QtFragmentBillPaymentHomeElectricityBinding?
                binding2?.inputAmount?.clearFocus()

                Unit
            }
            19 -> {
                val entrance = p1 as WithdrawHomeEntranceBean
                val fragmentRef = target as WithdrawV2Fragment

                // entranceBean is stored on every call. The tip is set only when stampDutySwitch
                // is exactly true, so null or false leave it unchanged and the lazy view is not
                // created in that case.
                fragmentRef.entranceBean = entrance
                if (entrance.stampDutySwitch == true) {
                    val tvStampDutyTip =
                        fragmentRef.stampDutyTipLazy.value as TextView?
                    tvStampDutyTip?.setText(entrance.stampDutyMinAmountTip)
                }
                Unit
            }
            20 -> {
                val msg = p1 as String
                // The message is shown before loading is turned off; the loading callback is
                // optional and is skipped when null.
                ToastUtils.showLong(msg)
                val setLoadingLambda = (target as ModelAvailableCouponAndPointItem).onLoadingChanged
                setLoadingLambda?.invoke(false)
                Unit
            }
            21 -> {
                val iconicsDrawable = p1 as IconicsDrawable

                val itemRef = target as ModelGiftCardItem
                DrawableUtils.setSizeDp(iconicsDrawable, 16)
                val color = ContextCompat.getColor(itemRef.context, ColorRes2.ppColorTextNormal)
                AppUtils2.setIconColorInt(iconicsDrawable, color)
                Unit
            }
            22 -> {
                val error = p1 as Throwable
                val explicitError = LiveIDResult.Error(error)
                val faceViewModel = target as FaceViewModel
                // result is set before the UI state changes, so once the state shows Error, result
                // already holds the failure.
                faceViewModel.result = explicitError
                // Retry until the error state is set without losing a concurrent update
                while (true) {
                    val atomicRoot: MutableStateFlow<SelfieUiState> = faceViewModel.uiState
                    val stateValue: SelfieUiState = atomicRoot.value
                    val newState: SelfieUiState = stateValue.copy(
                        processingState = CaptureResultCode.Error,
                        errorMessage = null
                    )
                    // compareAndSet compares with equals, so the loop retries only when another
                    // writer changed the value in between. The copy keeps every other field and
                    // clears errorMessage.
                    if (atomicRoot.compareAndSet(stateValue, newState)) break
                }
                Unit
            }
            23 -> {
                val error = p1 as Throwable
                val explicitError = LiveIDResult.Error(error)
                val selfieViewModel = target as SelfieViewModel
                // Same sequence as case 22, on the selfie view model: result first, then the
                // retried state update.
                selfieViewModel.result = explicitError
                // Retry until the error state is set without losing a concurrent update
                while (true) {
                    val atomicRoot: MutableStateFlow<SelfieUiState> = selfieViewModel.uiState
                    val stateValue: SelfieUiState = atomicRoot.value
                    val newState: SelfieUiState = stateValue.copy(
                        processingState = CaptureResultCode.Error,
                        errorMessage = null
                    )
                    if (atomicRoot.compareAndSet(stateValue, newState)) break
                }
                Unit
            }
            24 -> {
                val iconicsDrawable = p1 as IconicsDrawable
                val described = target as BrowseCountdownView

                // 12 dp and the primary color, resolved with the countdown view's context.
                DrawableUtils.setSizeDp(iconicsDrawable, 12)
                val color =
                    ContextCompat.getColor(described.context, ColorRes2.ppColorPrimary)
                AppUtils2.setIconColorInt(iconicsDrawable, color)
                Unit
            }
            25 -> {
                val sectionEntity = p1 as SectionEntity
                val menuRef = target as HomePageMenuData

                // Returns whether the delivered section belongs to this menu, comparing names
                // without case: an item by billCategoryName, a group by title. Example: menu
                // "Water" with an item named "water" returns true. A null menu name gives false on
                // every path.
                if (sectionEntity is LifeBillHomeItemBean) {
                    val menuName = menuRef.billCategoryName
                    if (menuName != null && menuName.equals(sectionEntity.billCategoryName, true)) {
                        return true
                    }
                }
                // An item that did not match reaches this check and gets false unless it is also a
                // LifeBillHomeGroupBean; any other section type also gives false.
                if (sectionEntity is LifeBillHomeGroupBean) {
                    val menuName = menuRef.billCategoryName
                    menuName != null && menuName.equals(sectionEntity.title, true)
                } else {
                    false
                }
            }
            26 -> {
                // The cast only checks the type; the callback object itself is not used.
                p1 as OnBackPressedCallback
                val homeActivity = target as HomeActivity
                Logger2.log(
                    homeActivity.TAG,
                    3,
                    com.horcrux.svg.ScreenHelpers.concatBoolean("addOnBackPressedCallback: ", homeActivity.isTaskRoot)
                )
                // A second back press within two seconds exits
                if (homeActivity.createTime != 0L &&
                    System.currentTimeMillis() - homeActivity.createTime <= 2000L
                ) {
                    // As task root, only this activity finishes, with its exit transition;
                    // otherwise every activity is finished with the slide-out animation.
                    if (homeActivity.isTaskRoot) {
                        homeActivity.finishAfterTransition()
                    } else {
                        ActivityUtils.finishAllActivities(
                            0,
                            CoreResourceRefs.core_anim_slide_bottom_out
                        )
                    }
                } else {
                    // createTime holds the time of the last unanswered press, and 0 means none
                    // yet. Example: a press at 10,000 ms is stored; a second at 11,500 ms is 1,500
                    // ms later, at most 2,000, so the app exits; one at 12,500 ms shows the toast
                    // again and becomes the new stored time.
                    homeActivity.createTime = System.currentTimeMillis()
                    ShadowToast.show(Toast.makeText(homeActivity, "Click again to exit", Toast.LENGTH_SHORT))
                }
                Unit
            }
            27 -> {
                p1 as String

                val adapterRef = target as Recharge2CashRecordActivity
                // The request failed (p1 is its message): the list's load-more shows its failed
                // state before the pull-to-refresh spinner is stopped.
                adapterRef.adapter.loadMoreModule.loadMoreFail()
                val binding = adapterRef.binding as QtAirtimeShareRecordBinding?
                binding?.srlHistory?.setRefreshing(false)
                Unit
            }
            28 -> {
                val iconicsDrawable = p1 as IconicsDrawable

                // 20 dp and the primary text color, resolved with the item view's context.
                DrawableUtils.setSizeDp(iconicsDrawable, 20)
                val holderRef = target as BankCardViewHolder
                AppUtils2.setIconColorInt(
                    iconicsDrawable,
                    colorInt(
                        ColorRes2.ppColorTextPrimary,
                        holderRef.itemView.context
                    )
                )

                Unit
            }
            else -> {
                // Any caseIndex outside 0 to 28, including negatives, lands here. The cast only
                // checks the type of the back callback.
                p1 as OnBackPressedCallback

                val activity = target as AccountActivateSuccessActivity
                val currentFragment =
                    activity.getSupportFragmentManager()
                        .findFragmentById(ResourceIds.fragmentContainer)
                // The is-check comes first, so goBack is called only on a fragment that implements
                // CustomActionCallback. When it returns true, the press is handled and nothing
                // else happens; any other fragment, or none, falls through.
                if (currentFragment is CustomActionCallback && currentFragment.goBack(null)) {
                    return Unit
                }
                // When no fragment handles the press, back from this screen opens home and then
                // closes this activity.
                AppCommonUtils.gotoHome(null)
                activity.finish()
                Unit
            }
        }
    }
}
