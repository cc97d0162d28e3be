/*
 * Handles the result of two kinds of account-tier requests for JalreVoLevelV2Activity, and the
 * constructor's mode picks which kind. With mode 0 it takes a tier-3 pre-check result: on success
 * it hands the data to the activity, and on failure it logs a statistics event and may show an
 * error dialog. With any other mode it takes real-name auth info and stores it on the activity.
 * When the flag is true, that info drives navigation for a tapped action; otherwise it renders the
 * page. Rendering inflates two view stubs on first use and caches their holders in the activity's
 * statsHelper, exposureTracker and clickTracker fields. It then fills the current-level card, sets
 * up the upgrade button and ads, saves the tier on the global user object, and fills the
 * three-tier benefit table.
 */
package account.callbacks

import app.account.res.DrawableRes2
import app.account.res.StringIds
import app.resourceids.ViewIds
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp
import com.galviza.jalrevo.account.bean.rsp.PreCheckApplyTier3Rsp
import com.galviza.jalrevo.account.databinding.AcLayoutJalrevoCurrentLevelBinding
import com.galviza.jalrevo.account.databinding.AcLayoutJalrevoLevelBenefitBinding
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelV2Activity
import com.galviza.jalrevo.account.ui.viewmodel.JalreVoLevelViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.util.ActivityUtils
import app.resources9.ResourceIds
import common.AppUtils2
import account.kyc.CurrentLevelViewHolder
import account.kyc.KycLinkIdViewHolder
import account.kyc.LevelBenefitBinder
import app.account.login.ActionClickListener as ViewClickListener
import router.RouterUtils
import app.event.EventPoster
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.setVisibleOrGone
import java.lang.ref.WeakReference

/**
 * Implements Function2 so an instance can be passed wherever a (Boolean?, CommonBeanResult)
 * callback is expected. It keeps no state of its own and reads and writes all shared state through
 * the activity's public fields. The mode is fixed at construction: 0 means pre-check results, and
 * every other value means auth-info results.
 */
class JalreVoLevelCallback(
    val activity: JalreVoLevelV2Activity,
    val mode: Int
) : Function2<Boolean?, CommonBeanResult<*>, Unit> {
    /**
     * The flag means different things per mode. In mode 0 it reaches onPreCheckResult and decides
     * whether a failure dialog appears. In the auth-info mode, true means the user tapped the
     * action and false or null means a plain page refresh.
     */
    override fun invoke(flag: Boolean?, result: CommonBeanResult<*>) {
        when (mode) {
            0 -> {
                if (result.isSuccess) {
                    // A null flag is treated as true here. The data is cast unchecked, so a
                    // successful result must carry a PreCheckApplyTier3Rsp or this line throws
                    // ClassCastException.
                    activity.onPreCheckResult(flag ?: true, result.data as PreCheckApplyTier3Rsp)
                } else {
                    // Every failure is logged with the server's respMsg as the error code, whether
                    // or not a dialog follows.
                    StatisticsUtil.getInstance().trackClickEvent(
                        EventPoster.createEvent("JalreVo_T3UpdateResults", "Result", "fail")
                            .add("ErrorCode", result.respMsg)
                    )
                    // Only an explicit false shows the dialog; true and null fail silently after
                    // logging. The dialog text is the same respMsg that was logged above.
                    if (flag == false) {
                        AppUtils2.createDialog(
                            activity, titleRes = ResourceIds.core_oops,
                            content = result.respMsg, positiveTextRes = ResourceIds.core_confirm
                        )
                    }
                }
            }

            else -> {
                if (result.isSuccess) {
                    // Stored before the flag is checked, so both the action path and the refresh
                    // path leave the activity holding the latest successful auth info. A failed
                    // result keeps the previous value.
                    activity.realNameAuthInfo = result.data as RealNameAuthInfoRsp?
                }
                // Loading on the upgrade button stops for every auth-info result, success or
                // failure, tap or refresh.
                activity.binding?.tvUpgrade?.setLoading(false)
                if (flag == true) {
                    // 点击action
                    if (result.isSuccess) {
                        // A non-empty jumpPath from the server takes priority over all tier-based
                        // routing below.
                        val jumpPath = (result.data as RealNameAuthInfoRsp?)?.jumpPath
                        if (!TextUtils.isEmpty(jumpPath)) {
                            ActivityUtils.startActivity(
                                IntentFactory.buildIntent(activity, jumpPath)
                            )
                        } else {
                            // The tier comes from the global user object, not from this response.
                            // It is the value the refresh path writes near the end of this method.
                            val account = BaseApplication.get().user.mobileMoneyAccountTier
                            // Tier "1" opens the upgrade route and tier "2" goes through the
                            // tier-3 pre-check. Any other tier value, including null, does nothing
                            // on tap.
                            if ("1" == account) {
                                var jumpSource = activity.intent.getStringExtra(
                                    "jump_source"
                                ) ?: "MP_KYC_LEVEL"
                                // getStringExtra can return an empty string, which the elvis
                                // operator above does not replace. This check maps an empty extra
                                // to the same default source.
                                if (jumpSource.isNullOrEmpty()) {
                                    jumpSource = "MP_KYC_LEVEL"
                                }
                                RouterUtils.jumpToPathWithKeyValue(
                                    "/account/upgrade",
                                    "jump_source",
                                    jumpSource
                                )
                            } else if ("2" == account) {
                                StatisticsUtil.getInstance().trackClick("KYC_KycVerify_Click")
                                // A cached pre-check result is replayed straight into
                                // onPreCheckResult with false, which skips the network call. When
                                // nothing is cached, a fresh level query is requested instead.
                                val checkResult = activity.preCheckResult
                                if (checkResult == null) {
                                    (activity.viewModel as JalreVoLevelViewModel).requestLevelQuery(false)
                                } else {
                                    activity.onPreCheckResult(false, checkResult)
                                }
                            }
                        }
                    }
                } else {
                    // A refresh with null data renders nothing and skips all the steps below,
                    // including the global tier update.
                    val authInfo = result.data as RealNameAuthInfoRsp?
                    if (authInfo != null) {
                        // The current-level card is inflated from the first view stub only once.
                        // Later refreshes find statsHelper set and reuse its binding.
                        if (activity.statsHelper == null) {
                            val stub = activity.binding?.firstViewStub
                            activity.intent.getBooleanExtra("extra_flag", false)
                            val holder = CurrentLevelViewHolder()
                            // The stub is nullable, so view can be null. In that case the holder
                            // is stored with no root view, context or binding, and the fill code
                            // below becomes a no-op through the safe calls.
                            val view = stub?.inflate()
                            holder.rootView = view
                            WeakReference(activity)
                            if (view != null) {
                                holder.context = view.context
                                // Look up every required child, remembering the id of the one being checked
                                var missingId = ViewIds.groupTier
                                val bound = run bind@{
                                    val groupTier = ViewBindings.findChildViewById<Group>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.guideline
                                    // Some children, such as this guideline, the state background,
                                    // the space and the state text, are only checked for presence
                                    // and are not passed into the binding.
                                    ViewBindings.findChildViewById<Guideline>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.ivBg
                                    val ivBg = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.ivDailyLimitTips
                                    val ivDailyLimitTips =
                                        ViewBindings.findChildViewById<IconicsImageView>(view, missingId)
                                            ?: return@bind false
                                    missingId = ViewIds.ivStateBg
                                    ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.ivTier
                                    val ivTier = ViewBindings.findChildViewById<ImageView>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.layoutState
                                    val layoutState = ViewBindings.findChildViewById<Group>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.space
                                    ViewBindings.findChildViewById<Space>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.tvAmount1
                                    val tvAmount1 = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.tvAmount2
                                    val tvAmount2 = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.tvDailyLimit
                                    val tvDailyLimit = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.tvMaxBalance
                                    val tvMaxBalance = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.tvQuota
                                    val tvQuota = ViewBindings.findChildViewById<IconicsTextView>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.tvState
                                    ViewBindings.findChildViewById<IconicsTextView>(view, missingId)
                                        ?: return@bind false
                                    missingId = ViewIds.tvTier
                                    val tvTier = ViewBindings.findChildViewById<TextView>(view, missingId)
                                        ?: return@bind false
                                    // The root view is cast to ConstraintLayout, so a layout with
                                    // a different root type throws ClassCastException here instead
                                    // of the missing-view error.
                                    holder.binding = AcLayoutJalrevoCurrentLevelBinding(
                                        view as ConstraintLayout,
                                        groupTier, ivBg, ivDailyLimitTips, ivTier, layoutState,
                                        tvAmount1, tvAmount2, tvDailyLimit, tvMaxBalance, tvQuota,
                                        tvTier
                                    )
                                    // The listener is attached once, when the binding is created,
                                    // so repeated refreshes do not add it again.
                                    tvQuota.setOnClickListener(ViewClickListener(25))
                                    true
                                }
                                if (!bound) {
                                    throw NullPointerException(
                                        "Missing required view with ID: " +
                                            view.resources.getResourceName(missingId)
                                    )
                                }
                            }
                            // The holder is assigned even when no view was inflated, so a later
                            // refresh will not try to inflate this stub a second time.
                            activity.statsHelper = holder
                        }
                        // The link-id holder is also created only once. It receives the third
                        // stub, which may be null, and the activity.
                        if (activity.exposureTracker == null) {
                            activity.exposureTracker = KycLinkIdViewHolder(
                                activity.binding?.thirdViewStub,
                                activity
                            )
                        }
                        val currentLevel = activity.statsHelper
                        // The card is filled only when limitT1 and currentTierLimit are both
                        // present. The button, tier storage and table steps after this block still
                        // run without them.
                        if (currentLevel != null && authInfo.limitT1 != null && authInfo.currentTierLimit != null) {
                            val binding = currentLevel.binding
                            // A null tier gives "Unverified", and "2" gives "Tier 2". For any tier
                            // other than 1 to 3, the else branch of the when below overwrites this
                            // text with a string resource.
                            binding?.tvTier?.text =
                                if (authInfo.mobileMoneyAccountTier == null) "Unverified" else "Tier ${authInfo.mobileMoneyAccountTier}"
                            // These visibility calls reset the card to its verified layout. Only
                            // the unknown-tier branch switches it back to the state layout.
                            binding?.groupTier?.setVisibleOrGone(true)
                            binding?.ivTier?.setVisibleOrGone(true)
                            binding?.tvAmount1?.setVisibleOrGone(true)
                            binding?.tvAmount2?.setVisibleOrGone(true)
                            binding?.layoutState?.setVisibleOrGone(false)
                            // The response's top-level limit wins when it is positive; otherwise
                            // the current tier's limit is used, and 0 is the last fallback. For
                            // example, transactionLimit 0 with currentTierLimit.transactionLimit
                            // 50000 shows 50000 without decimals, while 20000 with 50000 shows
                            // 20000.
                            val transactionLimit: Long =
                                authInfo.transactionLimit.takeIf { it > 0L }
                                    ?: authInfo.currentTierLimit?.transactionLimit ?: 0L
                            binding?.tvAmount1?.text = CommonUtils.formatCurrencyNoDecimals(
                                transactionLimit,
                                true
                            )
                            // A null balance limit is shown as the "unlimited" string. The string
                            // is read through the holder's context, which stays null if the card
                            // view was never inflated.
                            binding?.tvAmount2?.text = authInfo.currentTierLimit?.balanceLimit.let {
                                if (it == null) {
                                    currentLevel.context?.getString(StringIds.ac_unlimited_2)
                                } else {
                                    CommonUtils.formatCurrencyNoDecimals(it, true)
                                }
                            }
                            // The quota text starts hidden on every refresh. Only tier 3 with
                            // canShowDefault turns it back on.
                            binding?.tvQuota?.setVisibleOrGone(false)
                            when (authInfo.mobileMoneyAccountTier) {
                                "1" -> {
                                    // Tiers 1 and 2 differ only in their badge and background
                                    // images.
                                    binding?.ivTier?.setImageResource(DrawableIds.cv_tier_1)
                                    binding?.ivBg?.setImageResource(DrawableRes2.ac_bg_tier_1)
                                }

                                "2" -> {
                                    binding?.ivTier?.setImageResource(DrawableIds.cv_tier_2)
                                    binding?.ivBg?.setImageResource(DrawableRes2.ac_bg_tier_2)
                                }

                                "3" -> {
                                    // canShowDefault controls two things together: whether the
                                    // quota text shows, and whether the full or short tier-3
                                    // background is used.
                                    binding?.tvQuota?.setVisibleOrGone(authInfo.canShowDefault)
                                    binding?.ivTier?.setImageResource(DrawableIds.cv_tier_3)
                                    binding?.ivBg?.setImageResource(
                                        if (authInfo.canShowDefault)
                                            DrawableRes2.ac_bg_tier_3
                                        else DrawableRes2.ac_bg_tier_3_short
                                    )
                                    // The daily-limit tips icon appears, and gets a click handler
                                    // carrying the holder and this auth info, only when
                                    // limitUpCopywriter has text. Otherwise it is hidden. A new
                                    // listener replaces the old one on each refresh.
                                    if (!TextUtils.isEmpty(
                                            authInfo.limitUpCopywriter
                                        )
                                    ) {
                                        binding?.ivDailyLimitTips?.setVisibleOrGone(true)
                                        binding?.ivDailyLimitTips?.setOnClickListener(
                                            ActionClickListener(
                                                29,
                                                currentLevel,
                                                authInfo
                                            )
                                        )
                                    } else {
                                        binding?.ivDailyLimitTips?.setVisibleOrGone(false)
                                    }
                                }

                                else -> {
                                    // Any tier that is not "1", "2" or "3", null included,
                                    // switches the card to the unverified state. Amounts, badge
                                    // and tier group are hidden, and the tier-1 background is
                                    // reused.
                                    binding?.tvTier?.text =
                                        CommonUtils.getStringById(ResourceIds.core_unverified)
                                    binding?.tvAmount1?.setVisibleOrGone(false)
                                    binding?.tvAmount2?.setVisibleOrGone(false)
                                    binding?.ivTier?.setVisibleOrGone(false)
                                    binding?.groupTier?.setVisibleOrGone(false)
                                    binding?.layoutState?.setVisibleOrGone(true)
                                    binding?.ivBg?.setImageResource(DrawableRes2.ac_bg_tier_1)
                                }
                            }
                        }
                        // The link-id holder is refreshed with the whole response on every
                        // non-null refresh, whatever the tier.
                        activity.exposureTracker?.bindAuthInfo(authInfo)
                        // 显示对应Button及广告位
                        when (authInfo.mobileMoneyAccountTier) {
                            "1" -> {
                                // Tier 1 and any unrecognized tier both show an enabled upgrade
                                // button and refresh the ad views. Tier 2 leaves the button alone
                                // and starts a level query with true. Tier 3 hides both the button
                                // and the corner ad.
                                activity.binding?.tvUpgrade?.isEnabled = true
                                activity.binding?.tvUpgrade?.setVisibleOrGone(true)
                                activity.refreshAdViews()
                            }

                            "2" -> {
                                (activity.viewModel as JalreVoLevelViewModel).requestLevelQuery(true)
                            }

                            "3" -> {
                                // At tier 3 there is no higher level, so no upgrade entry or
                                // corner ad is shown.
                                activity.binding?.tvUpgrade?.setVisibleOrGone(false)
                                activity.binding?.cornerAd?.setVisibleOrGone(false)
                            }

                            else -> {
                                activity.binding?.tvUpgrade?.isEnabled = true
                                activity.binding?.tvUpgrade?.setVisibleOrGone(true)
                                activity.refreshAdViews()
                            }
                        }
                        // Only a non-empty tier overwrites the stored user tier, so a response
                        // missing the tier keeps the value that the tap path above reads.
                        if (!TextUtils.isEmpty(authInfo.mobileMoneyAccountTier)) {
                            BaseApplication.get().user.mobileMoneyAccountTier =
                                authInfo.mobileMoneyAccountTier
                        }
                        // The benefit table is built only when tier-1 limits exist. Its list
                        // always receives three entries in tier order, so list[0], list[1] and
                        // list[2] match the tier 1, 2 and 3 rows.
                        if (authInfo.limitT1 != null) {
                            val list = ArrayList<RealNameAuthInfoRsp.TierLimit>()
                            // The names are written into the response objects themselves. The safe
                            // calls skip naming a missing tier-2 or tier-3 limit, but that entry
                            // is still added to the list.
                            authInfo.limitT1?.name = "Tier 1"
                            list.add(authInfo.limitT1)
                            authInfo.limitT2?.name = "Tier 2"
                            list.add(authInfo.limitT2)
                            authInfo.limitT3?.name = "Tier 3"
                            list.add(authInfo.limitT3)

                            // The benefit table is inflated from the second stub once and cached
                            // in clickTracker. As with the card above, the binder is stored even
                            // if the stub was null, which leaves it without a binding.
                            if (activity.clickTracker == null) {
                                val stub = activity.binding?.secondViewStub
                                val benefit = LevelBenefitBinder()
                                if (stub != null) {
                                    val view = stub.inflate()
                                    if (view != null) {
                                        // Look up every required child, remembering the id of the one being checked
                                        var missingId = ViewIds.glDailyLimit
                                        val bound = run bind@{
                                            ViewBindings.findChildViewById<Guideline>(view, missingId)
                                                ?: return@bind false
                                            missingId = ViewIds.glDailyLimit1
                                            ViewBindings.findChildViewById<Guideline>(view, missingId)
                                                ?: return@bind false
                                            missingId = ViewIds.glDailyLimit2
                                            ViewBindings.findChildViewById<Guideline>(view, missingId)
                                                ?: return@bind false
                                            missingId = ViewIds.glDailyLimit3
                                            ViewBindings.findChildViewById<Guideline>(view, missingId)
                                                ?: return@bind false
                                            missingId = ViewIds.ivTier1Selected
                                            val ivTier1Selected =
                                                ViewBindings.findChildViewById<IconicsImageView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.ivTier2Selected
                                            val ivTier2Selected =
                                                ViewBindings.findChildViewById<IconicsImageView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.ivTier3Selected
                                            val ivTier3Selected =
                                                ViewBindings.findChildViewById<IconicsImageView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.layoutTier1
                                            val layoutTier1 =
                                                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.layoutTier2
                                            val layoutTier2 =
                                                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.layoutTier3
                                            val layoutTier3 =
                                                ViewBindings.findChildViewById<ConstraintLayout>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvHeaderDailyLimit
                                            val tvHeaderDailyLimit =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvHeaderLevel
                                            val tvHeaderLevel =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvHeaderMaxBalance
                                            val tvHeaderMaxBalance =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvTier1
                                            val tvTier1 = ViewBindings.findChildViewById<TextView>(view, missingId)
                                                ?: return@bind false
                                            missingId = ViewIds.tvTier1Amount1
                                            val tvTier1Amount1 =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvTier1Amount2
                                            val tvTier1Amount2 =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvTier1NextLevel
                                            val tvTier1NextLevel =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvTier2
                                            val tvTier2 = ViewBindings.findChildViewById<TextView>(view, missingId)
                                                ?: return@bind false
                                            missingId = ViewIds.tvTier2Amount1
                                            val tvTier2Amount1 =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvTier2Amount2
                                            val tvTier2Amount2 =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvTier2NextLevel
                                            val tvTier2NextLevel =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvTier3
                                            val tvTier3 = ViewBindings.findChildViewById<TextView>(view, missingId)
                                                ?: return@bind false
                                            missingId = ViewIds.tvTier3Amount1
                                            val tvTier3Amount1 =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvTier3Amount2
                                            val tvTier3Amount2 =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvTier3NextLevel
                                            val tvTier3NextLevel =
                                                ViewBindings.findChildViewById<TextView>(view, missingId)
                                                    ?: return@bind false
                                            missingId = ViewIds.tvTitle
                                            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                                                ?: return@bind false
                                            // The root view is cast to ConstraintLayout, and the
                                            // children are passed in the order the binding's
                                            // constructor expects.
                                            benefit.binding = AcLayoutJalrevoLevelBenefitBinding(
                                                view as ConstraintLayout,
                                                ivTier1Selected, ivTier2Selected, ivTier3Selected,
                                                layoutTier1, layoutTier2, layoutTier3,
                                                tvHeaderDailyLimit, tvHeaderLevel, tvHeaderMaxBalance,
                                                tvTier1, tvTier1Amount1, tvTier1Amount2, tvTier1NextLevel,
                                                tvTier2, tvTier2Amount1, tvTier2Amount2, tvTier2NextLevel,
                                                tvTier3, tvTier3Amount1, tvTier3Amount2, tvTier3NextLevel,
                                                tvTitle
                                            )
                                            // Only the six amount fields get the numeric font from
                                            // assets, and this happens once, when the binding is
                                            // created.
                                            CommonUtils.setTypefaceFromAsset(tvTier1Amount1, "fonts/JalreVoNum-Regular.ttf")
                                            CommonUtils.setTypefaceFromAsset(tvTier1Amount2, "fonts/JalreVoNum-Regular.ttf")
                                            CommonUtils.setTypefaceFromAsset(tvTier2Amount1, "fonts/JalreVoNum-Regular.ttf")
                                            CommonUtils.setTypefaceFromAsset(tvTier2Amount2, "fonts/JalreVoNum-Regular.ttf")
                                            CommonUtils.setTypefaceFromAsset(tvTier3Amount1, "fonts/JalreVoNum-Regular.ttf")
                                            CommonUtils.setTypefaceFromAsset(tvTier3Amount2, "fonts/JalreVoNum-Regular.ttf")
                                            true
                                        }
                                        if (!bound) {
                                            throw NullPointerException(
                                                "Missing required view with ID: " +
                                                    view.resources.getResourceName(missingId)
                                            )
                                        }
                                    }
                                }
                                activity.clickTracker = benefit
                            }
                            // When the binder has no binding, every safe call below does nothing
                            // and only bindLimit receives nulls for its views.
                            activity.clickTracker?.let {
                                val level = authInfo.mobileMoneyAccountTier
                                val binding = it.binding
                                if (list.size < 3) {
                                    binding?.rootLayout?.setVisibleOrGone(false)
                                } else {
                                    binding?.rootLayout?.setVisibleOrGone(true)
                                    // This local mode shadows the constructor's mode. It maps tier
                                    // "1" to 1, "2" to 2, and anything else to -1.
                                    val mode = when (level) {
                                        "1" -> 1
                                        "2" -> 2
                                        else -> -1
                                    }
                                    // For each row, the level comparison marks the user's current
                                    // tier. The last argument compares mode with a fixed index, so
                                    // with level "1" only the tier-2 row gets true, and with level
                                    // "2" only the tier-3 row does.
                                    it.bindLimit(
                                        binding?.layoutTier1, binding?.ivTier1Selected,
                                        binding?.tvTier1, binding?.tvTier1NextLevel,
                                        binding?.tvTier1Amount1, binding?.tvTier1Amount2,
                                        list[0], level == "1",
                                        mode == 0
                                    )
                                    it.bindLimit(
                                        binding?.layoutTier2, binding?.ivTier2Selected,
                                        binding?.tvTier2, binding?.tvTier2NextLevel,
                                        binding?.tvTier2Amount1, binding?.tvTier2Amount2,
                                        list[1], level == "2",
                                        mode == 1
                                    )
                                    // At level "3", mode is -1, so this row's last argument is
                                    // false and only the level comparison marks it as current.
                                    it.bindLimit(
                                        binding?.layoutTier3, binding?.ivTier3Selected,
                                        binding?.tvTier3, binding?.tvTier3NextLevel,
                                        binding?.tvTier3Amount1, binding?.tvTier3Amount2,
                                        list[2], level == "3",
                                        mode == 2
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
