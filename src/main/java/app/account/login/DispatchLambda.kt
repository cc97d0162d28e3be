/*
 * Routes many unrelated callbacks through a single object. Each instance pairs an untyped target
 * with an integer kind, and invoke picks the branch for that kind, casting both the target and the
 * incoming value to the types that branch expects. The same instance can act as a Kotlin function,
 * as a LiveData Observer (onChanged forwards to invoke) or as a click listener (onClick hands off
 * to LogInConfirmPinClickListener). The branches set up icons, pre-fill a login form, steer
 * navigation, rebuild the rewards tab modules, or build a credit request. A target that does not
 * match the kind fails with ClassCastException at the first cast, so callers must build each
 * instance with matching values.
 */
package app.account.login

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.account.res.ResourceIds as AccountIds
import airtimeres.AirtimeIds
import app.common.prefs.AppUtils2
import app.tint.setIconColorInt
import app.util.ProviderHolder
import country.extractCountryCode
import app.util.CommonUtils
import app.cache.CreditRepository
import app.resources7.ColorIds as CreditColors
import app.callback.AdListenerDispatcher
import app.callback.DispatchFunction as PrizeBannerListener
import app.callback.SwitchingTextWatcher
import app.common.filters.MaxLengthInputFilter
import app.common.filters.RegexInputFilter
import app.icons.DrawableUtils
import account.kyc.KycLinkIdViewHolder
import logging.Logger2
import app.resources12.DrawableIds
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.click.GroupItemViewHolder
import app.click.PlainItemViewHolder
import app.click.PremiumBenefitsHolder
import app.click.RewardsCouponHolder
import picker.PickerDialog
import app.home.card.ReferEarnCardViewHolder
import app.update.LocationManager2
import app.theme.ColorRes2 as ThemeColors
import app.view.hide
import viewext.setMarginsWithDefaults
import app.view.setVisibleOrGone
import app.view.showContextToast
import app.view.showFragmentToast
import app.view.styledText
import com.mikepenz.iconics.IconicsDrawable
import com.jalrevo.lib.ui.form.PpFormVertical
import com.jalrevo.lib.ui.picker.picker.HoursMinutesPickerView
import com.jalrevo.lib.ui.picker.picker.TimePickerView
import com.jalrevo.lib.ui.picker.picker.TimePickerView.Companion.loadMonthItems
import com.jalrevo.lib.ui.picker.picker.date.OptionsPickerFragment
import com.jalrevo.lib.ui.picker.wheel.interfaces.IPickerViewData
import com.jalrevo.lib.ui.text.ImageTextView
import com.tencent.mmkv.MMKV
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.adsdk.widgets.banner.BannerAdView
import com.galviza.jalrevo.account.ui.fragment.login.LogInConfirmPinFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3Step1Fragment
import com.galviza.jalrevo.airtime.ui.AutoTopupOverlayActivity
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.bean.req.CLOpenAccountReq
import com.galviza.jalrevo.credit.bean.resp.OcSignStatusResp
import com.galviza.jalrevo.credit.ui.activity.PayShopHomeActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenAccountBaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.export.bean.req.ClearRewardCacheReq
import com.galviza.jalrevo.main.export.bean.rsp.HomeRewardsClaimClickEvent
import com.galviza.jalrevo.main.export.bean.rsp.QueryModuleRankResp
import com.galviza.jalrevo.send_money.ui.activity.schedule_transfer.ScheduleTransferCreateResultActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.CreateBankShortcutActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.send_money.ui.dialog.BankPhoneCallDialog
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferHomeFragment
import com.galviza.jalrevo.ui.activity.welcome.WelcomeNewUserActivity
import com.galviza.jalrevo.ui.adapter.rewards.RewardsBannerAdapter
import com.galviza.jalrevo.ui.fragment.BankCardFragment
import com.galviza.jalrevo.ui.fragment.HomeFinanceFragment
import com.galviza.jalrevo.ui.fragment.HomeMeFragment
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2
import com.galviza.jalrevo.ui.view.ModelPalmPrizeBanner
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * Holds no state beyond target and kind, so one instance can be reused for any number of
 * emissions. Kinds 0 to 28 each have their own branch, and any other kind value falls to the else
 * branch, which expects an OcSignStatusResp.
 */
class DispatchLambda(
    private val target: Any?,
    private val kind: Int,
) : Function1<Any?, Any?>, Observer<Any?>, View.OnClickListener {

    /**
     * Every emitted value goes straight into invoke, so the kind chosen at construction decides
     * how each emission is handled.
     */
    override fun onChanged(value: Any?) {
        invoke(value)
    }

    // The confirm-PIN screen's back (0), next (1) and eye (2) buttons.
    override fun onClick(v: View) {
        // A new listener is built on every click and the kind is passed on unchanged. The target
        // must be a LogInConfirmPinFragment whatever the kind, or the cast throws.
        LogInConfirmPinClickListener(target as LogInConfirmPinFragment, kind).onClick(v)
    }

    /**
     * Most branches return Unit. Kinds 2, 5, 6, 9, 10 and 13, and the else branch, return a value
     * instead: a Boolean, a String, a match group, picker data or an Observable. Callers that use
     * the result must know which kind they built.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // Sizes the icon at 20dp and tints it with the primary text colour resolved from
                // the fragment's context. requireContext throws if the fragment is not attached
                // when the drawable is set up.
                val drawable = value as IconicsDrawable
                DrawableUtils.setIconSizeDp(drawable, 20)
                drawable.setIconColorInt(
                    colorInt(
                        ThemeColors.ppColorTextPrimary,
                        (target as LogInConfirmPinFragment).requireContext(),
                    ))
                Unit
            }
            1 -> {
                val view = value as View
                // Runs on the inflated mobile-input view. It stores the form on the fragment,
                // limits and styles the input, pre-fills it from the first source that has a
                // value, and then raises the keyboard.
                val fragment = target as LogInInputMobileFragment
                val inputForm = view.findViewById<PpFormVertical>(AccountIds.inputMobile)
                fragment.mobileInputForm = inputForm
                // Caps input at 50 characters and adds a regex-based filter. Every later step goes
                // through the safe-called fragment.mobileInputForm, so a view without this form
                // turns the rest of the branch into no-ops.
                inputForm?.setInputFilters(
                    arrayOf<InputFilter>(
                        MaxLengthInputFilter(50),
                        RegexInputFilter(" \uffe5[]*{}\u3010\u3011\n"),
                    ),
                )
                fragment.mobileInputForm?.editText?.setTextSize(22f)
                fragment.mobileInputForm?.setHintText(
                    "Please enter Phone Number/Email".styledText(fragment.context, fontSize = 16),
                )
                fragment.mobileInputForm?.setEditTextWatcher(SwitchingTextWatcher(fragment, 27))
                // defaultLocal starts as the device's local phone number. The block below blanks
                // it unless the number's country locale matches the stored default language.
                var defaultLocal = LocationManager2.getInstance().getLocalPhone()
                if (!TextUtils.isEmpty(defaultLocal)) {
                    val localPhone = LocationManager2.getInstance().getLocalPhone()
                    val countryCodeLocale = if (!TextUtils.isEmpty(localPhone)) {
                        // Example: a local number whose extracted country code maps to a country
                        // with locale "en" is kept only when key_default_language is "en",
                        // compared ignoring case. A lookup miss gives a null locale, which clears
                        // the number.
                        ProviderHolder.holder.getCountryByCode(localPhone.extractCountryCode().toInt())?.locale
                    } else {
                        null
                    }
                    val defaultLang = (LocationManager2.getInstance().mmkv as MMKV)
                        .getString("key_default_language", null)
                    // Keep the local number only when its country matches the chosen language
                    if (TextUtils.isEmpty(countryCodeLocale) || !countryCodeLocale.equals(defaultLang, true)) {
                        defaultLocal = ""
                    }
                }
                // Pre-fill priority, in order: a login name that differs from the last mobile
                // number; the last mobile number; the number typed earlier in the activity; the
                // saved account number; the filtered local number. Only the first non-empty one is
                // written.
                val loginName = fragment.logInActivity?.logInReq?.loginName
                val lastMobileNo = fragment.logInActivity?.logInReq?.mobileNo
                val accountNo = AppUtils2.getStringPref("account_sp_last_login_accountno")
                // When the login name equals the last mobile number, this branch is skipped and
                // the next one shows that number through formatMobile instead of as raw text.
                if (!TextUtils.isEmpty(loginName) && !loginName.equals(lastMobileNo)) {
                    fragment.mobileInputForm?.setEditContent(loginName)
                } else if (!TextUtils.isEmpty(lastMobileNo)) {
                    fragment.mobileInputForm?.setEditContent(CommonUtils.formatMobile(lastMobileNo))
                } else if (!TextUtils.isEmpty(fragment.logInActivity?.inputNumber)) {
                    fragment.mobileInputForm?.setEditContent(CommonUtils.formatMobile(fragment.logInActivity?.inputNumber))
                } else if (!TextUtils.isEmpty(accountNo)) {
                    // The account number, like the login name, is written without formatting. The
                    // phone-number sources all pass through CommonUtils.formatMobile.
                    fragment.mobileInputForm?.setEditContent(accountNo)
                } else if (!TextUtils.isEmpty(defaultLocal)) {
                    fragment.mobileInputForm?.setEditContent(CommonUtils.formatMobile(defaultLocal))
                }
                fragment.mobileInputForm?.editText?.let { editText ->
                    val inputMgr = editText.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Focus is requested before showSoftInput because the input method manager
                    // shows the keyboard for a focused view. The 0 flag passes no extra show
                    // options.
                    editText.requestFocus()
                    inputMgr.showSoftInput(editText, 0)
                }
                Unit
            }
            2 -> {
                // True when the referent has already been collected, or when it is exactly this
                // activity. The check uses identity (===), not equals.
                val wr = value as WeakReference<*>
                wr.get() == null || wr.get() === (target as Activity)
            }
            3 -> {
                (target as ArrayList<String>).add(value as String)
                Unit
            }
            4 -> {
                // Back handling for the welcome screen. It logs the task-root state at level 3. As
                // task root it finishes only itself with a transition; otherwise it finishes every
                // activity through ActivityUtils.
                target as WelcomeNewUserActivity
                Logger2.log(
                    target.TAG,
                    3,
                    "addOnBackPressedCallback: ${target.isTaskRoot()}",
                )
                if (target.isTaskRoot()) {
                    target.finishAfterTransition()
                } else {
                    ActivityUtils.finishAllActivities()
                }
                Unit
            }
            5 -> {
                // Turns one collection element into a string. An element that is the collection
                // itself prints as "(this Collection)" instead of recursing. A null element prints
                // "null", because toString is called on Any?.
                val coll = target as AbstractCollection<*>
                if (value === coll) "(this Collection)" else value.toString()
            }
            6 -> {
                // Returns the match group at the given index. Index 0 is the whole match, and a
                // group that did not take part in the match yields null.
                val groups = target as MatchGroupCollection
                groups[value as Int]
            }
            7 -> {
                // Same 20dp sizing and primary text tint as kind 0, but the colour is resolved
                // against the sign-up PIN fragment's context.
                val drawable = value as IconicsDrawable
                DrawableUtils.setIconSizeDp(drawable, 20)
                drawable.setIconColorInt(
                    colorInt(
                        ThemeColors.ppColorTextPrimary,
                        (target as SignUpStepInputPinV2Fragment).requireContext(),
                    ))
                Unit
            }
            8 -> {
                val drawable = value as IconicsDrawable
                // 16dp icon tinted with the primary colour, using the result activity itself as
                // the context.
                DrawableUtils.setIconSizeDp(drawable, 16)
                drawable.setIconColorInt(
                    colorInt(ThemeColors.ppColorPrimary, target as ScheduleTransferCreateResultActivity))
                Unit
            }
            9 -> {
                (target as HoursMinutesPickerView).minutesModels
            }
            10 -> {
                (target as TimePickerView).loadMonthItems()
            }
            11 -> {
                val position = value as Int
                val helper = target as PickerDialog
                // The dialog is dismissed after the callback has run.
                helper.onPicked(position)
                helper.dismiss()
                Unit
            }
            12 -> {
                target as UpgradeTier3Step1Fragment
                val idx = value as Int
                // selectedIndex is set before selectIdType runs, so any read of it inside that
                // method already sees the new index.
                target.selectedIndex = idx
                target.selectIdType(idx)
                Unit
            }
            13 -> {
                val idx = value as Int
                val fragment = target as OptionsPickerFragment
                (fragment.options[idx] as IPickerViewData).childList
            }
            14 -> {
                target as CreateBankShortcutActivity
                val accountType = value as Long
                // Only account type 3 closes the screen. The Long is narrowed with toInt before
                // the comparison, so 3L finishes the activity while 0L or 4L leaves it open.
                if (accountType.toInt() == 3) {
                    target.finish()
                }
                Unit
            }
            15 -> {
                val claimClickEvent = value as HomeRewardsClaimClickEvent
                target as RewardsBannerAdapter
                // The adapter holds its fragment through a weak reference. If the fragment is gone
                // or has no presenter, the click is dropped and no cache is cleared.
                target.fragmentRef?.get()?.let { fragment ->
                    val req = ClearRewardCacheReq().apply {
                        // The request copies the clicked event's content type and show type into
                        // ClearRewardCacheReq before it is handed to the presenter.
                        contentType = claimClickEvent.takeContentType()
                        showType = claimClickEvent.taskShowType()
                    }
                    fragment.presenter?.clearRewardsResultCache(req)
                }
                Unit
            }
            16 -> {
                val drawable = value as IconicsDrawable
                // 12dp icon tinted with the primary colour, resolved against the transfer input
                // activity.
                DrawableUtils.setIconSizeDp(drawable, 12)
                drawable.setIconColorInt(
                    colorInt(
                        ThemeColors.ppColorPrimary,
                        target as TransferToJalreVoInputAmountActivity,
                    ))
                Unit
            }
            17 -> {
                val button = value as String
                (target as KycLinkIdViewHolder).trackKycClick(button)
                Unit
            }
            18 -> {
                val drawable = value as IconicsDrawable
                DrawableUtils.setIconSizeDp(drawable, 20)
                drawable.setIconColorInt(
                    colorInt(
                        ThemeColors.ppColorButtonTextWhite,
                        (target as BankPhoneCallDialog).context,
                    ))
                Unit
            }
            19 -> {
                val message = value as String
                (target as BankCardFragment).showFragmentToast(message)
                Unit
            }
            20 -> {
                (target as HomeFinanceFragment).onRefresh()
                Unit
            }
            21 -> {
                (target as HomeMeFragment).apply {
                    // Finds the marquee in the inflated view, then assigns its slot and an ad
                    // listener paired with the fragment. If the view has no marquee, the safe
                    // calls skip both.
                    marqueeView = (value as View).findViewById<MarqueeViewV2>(ViewIds.topTextAd)
                    marqueeView?.setSlotId("YOUR_AD_SLOT_ID")
                    marqueeView?.adListener = AdListenerDispatcher(this, 13)
                }
                Unit
            }
            22 -> {
                target as HomePalmZoneTabV2
                // Rebuilds the rewards tab from a module list. The container is cleared only when
                // the list is non-empty. Each known module name then has its holder created at
                // most once, kept in a field on the fragment, and shown or hidden. Names not
                // listed here are skipped.
                val respResults = value as List<QueryModuleRankResp>
                if (respResults.isNotEmpty()) {
                    target.binding?.moduleContainer?.removeAllViews()
                }
                respResults.forEach { resp ->
                    when (resp.moduleName) {
                        "palmPrize" -> {
                            // A missing moduleEnable counts as enabled, here and in every module
                            // below. A module is hidden only when the response explicitly sends
                            // false.
                            val shouldShow = resp.moduleEnable ?: true
                            // The banner holder is built only while the field is null. Later
                            // responses reuse it and only reload or hide it.
                            if (shouldShow && target.prizeBannerHolder == null) {
                                val container = target.binding?.moduleContainer
                                target.isPremium()
                                val holder = GroupItemViewHolder(0)
                                holder.holder = holder.addImageView(container, DrawableIds.main_reward_lucky_wish_skeleton_bg)
                                val itemView = holder.replaceOrAddView(container, LayoutIds.main_home_rewards_tab_palmprize_stub)
                                holder.itemView = itemView
                                val banner = itemView?.findViewById<ModelPalmPrizeBanner>(ViewIds.modelPalmPrizeBanner)
                                holder.container = banner
                                // With no skeleton image, prizes load right away. Otherwise the
                                // banner starts hidden and gets a click listener paired with the
                                // holder.
                                if ((holder.holder as AppCompatImageView?) == null) {
                                    banner?.loadPrizes()
                                } else {
                                    banner?.hide()
                                    banner?.onItemClickListener = PrizeBannerListener(holder, 6)
                                }
                                target.prizeBannerHolder = holder
                            }
                            if (shouldShow) {
                                (target.prizeBannerHolder?.container as ModelPalmPrizeBanner?)?.loadPrizes()
                            } else {
                                // Disabling hides the item view and tells the holder about it. The
                                // holder stays stored, so a later enabled response reuses it.
                                target.prizeBannerHolder?.let { holder ->
                                    val itemView = holder.itemView
                                    itemView?.setVisibleOrGone(false)
                                    holder.onVisibilityChanged(itemView, false)
                                }
                            }
                        }
                        "referEarn" -> {
                            val shouldShow = resp.moduleEnable ?: true
                            if (shouldShow) {
                                // The refer-earn card is created lazily, and its config is queried
                                // again on every enabled response. Visibility is synced in both
                                // cases. If the container was null, the controller stays null and
                                // nothing is shown.
                                if (target.progressController == null) {
                                    target.progressController =
                                        target.binding?.moduleContainer?.let { ReferEarnCardViewHolder(it, target) }
                                }
                                target.viewModel?.queryModuleConfig()
                            }
                            target.progressController?.let { holder ->
                                holder.root?.setVisibleOrGone(shouldShow)
                                holder.onVisibilityChanged(holder.root, shouldShow)
                            }
                        }
                        "bannerBottom" -> {
                            val shouldShow = resp.moduleEnable ?: true
                            // The middle-ad stub is inflated and then added to the container
                            // explicitly. With no container, the holder is still stored but with a
                            // null item view, so later visibility toggles do nothing.
                            if (shouldShow && target.popupHolder == null) {
                                val container: ViewGroup? = target.binding?.moduleContainer
                                val holder = PlainItemViewHolder(0)
                                val itemView = if (container != null) {
                                    holder.inflateView(container, LayoutIds.main_home_rewards_tab_middle_ad_stub, null)
                                        ?.also { container.addView(it) }
                                } else {
                                    null
                                }
                                holder.itemView = itemView
                                val middleAdView = itemView?.findViewById<SingleAdView>(ViewIds.middleAdview)
                                middleAdView?.setAdListenerInternal(AdListenerDispatcher(holder, 2))
                                target.popupHolder = holder
                            }
                            target.popupHolder?.itemView?.setVisibleOrGone(shouldShow)
                        }
                        "permiumBenefits" -> {
                            val shouldShow = resp.moduleEnable ?: true
                            // The premium flag is captured when the holder is created. Later
                            // responses reuse that stored flag for the benefits view's dark style.
                            if (shouldShow && target.benefitsHolder == null) {
                                target.benefitsHolder =
                                    PremiumBenefitsHolder(target.binding?.moduleContainer, target.isPremium())
                            }
                            if (shouldShow) {
                                target.benefitsHolder?.let { holder ->
                                    holder.benefitsView?.apply {
                                        isDark = holder.isPremium
                                        refreshBenefits()
                                    }
                                }
                            } else {
                                target.benefitsHolder?.let { holder ->
                                    val itemView = holder.itemView
                                    itemView?.setVisibleOrGone(false)
                                    holder.onVisibilityChanged(itemView, false)
                                }
                            }
                        }
                        "pointsCoupon" -> {
                            val shouldShow = resp.moduleEnable ?: true
                            if (shouldShow) {
                                // The coupon holder is created once, with the fragment's lifecycle
                                // scope and view model. Tab info and the rewards banner are
                                // queried again on every enabled response.
                                if (target.rewardsController == null) {
                                    target.rewardsController = RewardsCouponHolder(
                                        target.binding?.moduleContainer,
                                        target.lifecycleScope,
                                        target.viewModel,
                                    )
                                }
                                target.viewModel?.queryHomeRewardsTabInfo()
                                target.viewModel?.queryRewardsBanner()
                            }
                            target.rewardsController?.apply {
                                inflatedView?.setVisibleOrGone(shouldShow)
                                onVisibilityChanged(inflatedView, shouldShow)
                                // Hiding also cancels the holder's animation; showing does not
                                // restart any animation here.
                                if (!shouldShow) {
                                    cancelAnimation()
                                }
                            }
                        }
                        "adBanner" -> {
                            val shouldShow = resp.moduleEnable ?: true
                            if (shouldShow && target.bannerAdHolder == null) {
                                val container: ViewGroup? = target.binding?.moduleContainer
                                val holder = GroupItemViewHolder(0)
                                val itemView = if (container != null) {
                                    holder.inflateView(container, LayoutIds.main_home_rewards_tab_banner_stub, null)
                                        ?.also { container.addView(it) }
                                } else {
                                    null
                                }
                                holder.itemView = itemView
                                val topBannerView = itemView?.findViewById<BannerAdView>(ViewIds.topBannerView)
                                holder.container = topBannerView
                                topBannerView?.adListener = AdListenerDispatcher(holder, 3)
                                target.bannerAdHolder = holder
                            }
                            target.bannerAdHolder?.itemView?.setVisibleOrGone(shouldShow)
                        }
                        "task" -> {
                            // The task module only forwards the enable flag, with true as the
                            // second argument.
                            target.setTasksVisible(resp.moduleEnable ?: true, true)
                        }
                    }
                }
                // Apply the default margins to the first module
                target.binding?.let { binding ->
                    val container: ViewGroup? = binding.moduleContainer.takeIf { it.childCount > 0 }
                    container?.getChildAt(0)?.setMarginsWithDefaults(0)
                }
                Unit
            }
            23 -> {
                val drawable = value as IconicsDrawable
                target as ImageTextView
                // Sets both pixel dimensions of the icon to the view's imageSize. No tint is
                // applied.
                drawable.sizeXPx = target.imageSize
                drawable.sizeYPx = target.imageSize
                Unit
            }
            24 -> {
                val drawable = value as IconicsDrawable
                // Same 20dp sizing as kind 0, but tinted with the assist text colour resolved from
                // the schedule-transfer fragment.
                DrawableUtils.setIconSizeDp(drawable, 20)
                drawable.setIconColorInt(
                    colorInt(
                        ThemeColors.ppColorTextAssist,
                        (target as ScheduleTransferHomeFragment).requireContext(),
                    ))
                Unit
            }
            25 -> {
                val message = value as String
                target as AutoTopupOverlayActivity
                // Shows a short toast. The activity cast only checks the target type; the toast
                // itself does not use the activity.
                ToastUtils.showShort(message)
                Unit
            }
            26 -> {
                target as ScheduleTopUpHomeActivity
                val list = value as List<*>
                // An empty list leads to the guide destination, and a non-empty one to the
                // manager. Each navigate is skipped when that destination is already current, so
                // repeated emissions do not push it onto the back stack again.
                if (list.isEmpty()) {
                    if (target.navController?.currentDestination?.id != AirtimeIds.fragmentGuide) {
                        target.navController?.navigate(AirtimeIds.fragmentGuide)
                    }
                } else if (target.navController?.currentDestination?.id != AirtimeIds.fragmentManager) {
                    target.navController?.navigate(AirtimeIds.fragmentManager)
                }
                Unit
            }
            27 -> {
                val msg = value as String
                target as PayShopHomeActivity
                target.showContextToast(msg)
                Unit
            }
            28 -> {
                val drawable = value as IconicsDrawable
                // 12dp icon tinted with the credit main colour, resolved against the input-amount
                // activity.
                DrawableUtils.setIconSizeDp(drawable, 12)
                drawable.setIconColorInt(
                    colorInt(
                        CreditColors.cs_main_color,
                        target as PayShopInputAmountActivity,
                    ))
                Unit
            }
            else -> {
                // Fallback for every kind not listed above. It checks the signing status, then
                // either redirects to the last-protocol page and returns an empty Observable, or
                // builds the open-account request.
                val resp = value as OcSignStatusResp
                target as CLOpenAccountBaseActivity
                // Scene type 1 skips the status check entirely. Any other scene, including a null
                // initResult, needs a successful response whose data is non-null with type 0.
                // Example: sceneType 2 with data type 0 passes on to the submit step, while data
                // type 1 redirects.
                if (target.initResult?.sceneType != 1) {
                    if (!resp.isSuccess) {
                        target.navigateToPage("/credit_score/cl_last_protocol_activity")
                        // The empty Observable completes without emitting, so a subscriber gets no
                        // item and no open-account request is built.
                        return Observable.empty<Any>()
                    }
                    val data = resp.data
                    if (data == null) {
                        target.navigateToPage("/credit_score/cl_last_protocol_activity")
                        return Observable.empty<Any>()
                    }
                    if (data.type != 0) {
                        target.navigateToPage("/credit_score/cl_last_protocol_activity")
                        return Observable.empty<Any>()
                    }
                }
                Logger2.log(
                    target.TAG,
                    3,
                    "protocol is signed, just call submit",
                )
                val service = CreditRepository.instance.service
                // appInstall is the number of installed packages reported by the package manager.
                // It stays 0 when the list is null or empty, or when the query throws; in that
                // case the exception is only printed.
                var appInstall = 0
                try {
                    val packageManager = BaseApplication.getContext().packageManager
                    val packages: List<PackageInfo>? = packageManager?.getInstalledPackages(0)
                    if (!packages.isNullOrEmpty()) {
                        appInstall = packages.size
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // subscribeOn only sets the io scheduler for the subscription. The Observable is
                // returned for the caller to subscribe to.
                service.openVelleLix(
                    CLOpenAccountReq(
                        target.channelCode,
                        target.loanProductType,
                        target.applyEnterPoint,
                        appInstall,
                        false,
                        false,
                        target.externalApplyId,
                        archiveId = target.archiveId,
                    ),
                ).subscribeOn(Schedulers.io())
            }
        }
    }
}
