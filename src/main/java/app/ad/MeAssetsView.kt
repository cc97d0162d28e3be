/*
 * Drives the assets card on the Me page: it inflates its layout from a ViewStub, then shows the
 * total balance, a secondary operation amount, a tier-upgrade banner and up to two recent
 * transactions. bindAssetInfo is the main entry point and re-renders all of these, including the
 * transactions stored earlier by setTransactions. setBalanceHidden and updateNetworkState adjust
 * overlays on top of what bindAssetInfo drew. The shared pref "main_sp_show_balance" decides
 * masking: when it is true real amounts show, otherwise they become "****", and tapping the eye
 * icon flips it and rebinds. If the stub is not found, binding stays null and no views are ever
 * touched.
 */
package app.ad

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import app.callback.ActionClickListener2
import app.callback.DispatchFunction
import app.callback.MultiActionClickListener
import app.common.prefs.AppUtils2
import app.event.EventPoster
import app.image.ImageRequestOptions
import router.RouterUtils as RouteNavigator
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import app.view.gone
import app.view.setVisibleOrGone
import app.view.styledText
import app.view.visible
import com.mikepenz.iconics.IconicsDrawable
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.databinding.MainLayoutHomeMePageAssetsBinding
import com.galviza.jalrevo.main.export.bean.rsp.MeTabTotalAssetInfo
import com.galviza.jalrevo.main.export.bean.rsp.TransactionHistoryBean
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import icons.jalrevo.IconResources
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale

/**
 * Also serves as the click listener for the eye icon, the amount, the title and both
 * transaction-history entry points; onClick dispatches on the view id.
 */
class MeAssetsView(view: View?) :
    View.OnClickListener {

    /**
     * Taken from the inflated root in bindViews. It stays null when the stub was not found, and
     * then the context-dependent block in bindAssetInfo is skipped.
     */
    var context: Context? = null

    private var rootView: View? = null
    private var binding: MainLayoutHomeMePageAssetsBinding? = null
    /**
     * Holds the last list passed to setTransactions. bindAssetInfo re-renders from it, so a mask
     * toggle updates the rows without reloading data.
     */
    private val transactions: MutableList<TransactionHistoryBean?> by lazy { mutableListOf() }

    /**
     * One holder per transaction-row stub, in layout order, so holder i shows transactions[i]; no
     * more rows are shown than there are holders.
     */
    private val itemHolders = mutableListOf<ViewStubHolder>()

    /**
     * Kept so the eye toggle can rebind and so clicks on the amount can read its link; it is null
     * until bindAssetInfo runs.
     */
    var assetInfo: MeTabTotalAssetInfo? = null
    private var upgradeBanner: KycUpgradeEntry? = null
    /**
     * Set only through setBalanceHidden; bindAssetInfo reads it afterwards to re-apply the loading
     * overlay and the arrow.
     */
    @JvmField
    var balanceHidden = false

    /**
     * When view is null or has no layoutAssetsStub, bindViews never runs, and binding, context and
     * rootView stay null.
     */
    init {
        val stub = view?.findViewById<ViewStub?>(R.id.layoutAssetsStub)
        stub?.inflate()?.let { bindViews(it) }
    }

    private fun bindViews(root: View) {
        val binding = MainLayoutHomeMePageAssetsBinding.bind(root)
        context = root.context
        rootView = root
        this.binding = binding

        binding.ivEye.setOnClickListener(this)
        binding.tvAmount.setOnClickListener(this)
        binding.tvTitle.setOnClickListener(this)
        binding.tvTransHistory.setOnClickListener(this)
        binding.ivArrow.setOnClickListener(this)

        CommonUtils.applyFontByName(binding.tvAmount, "fonts/JalreVoNum-Bold.ttf")

        upgradeBanner = KycUpgradeEntry(binding.layoutUserLevelStub, binding.layoutAssets)

        // The rows are only wrapped here; each stub inflates lazily the first time
        // renderTransactions has an item for it.
        arrayOf(binding.transItem1Stub, binding.transItem2Stub).forEach { stub ->
            itemHolders.add(ViewStubHolder(stub))
        }
    }

    /**
     * While hidden is true, the loading view covers the amount and the eye is gone. The arrow
     * shows only when not hidden and the show-balance pref is true. The method ends by re-applying
     * network state, so the offline placeholder still wins.
     */
    fun setBalanceHidden(hidden: Boolean) {
        binding?.let { setVisibleOrGone(it.loadingView, hidden) }
        val showing = !hidden
        val showReset = showing && AppUtils2.getBooleanPref(
            "main_sp_show_balance", false
        )
        binding?.let { setVisibleOrGone(it.ivAmountArrow, showReset) }
        binding?.let { setVisibleOrGone(it.ivEye, showing) }
        balanceHidden = hidden
        this.updateNetworkState(!NQEManager.isNetworkOffline())
    }

    fun setRootVisible(visible: Boolean) {
        rootView?.let { setVisibleOrGone(it, visible) }
    }

    /**
     * Shows the no-network group when offline and fills its tip only if the tip is empty, which
     * keeps any text set elsewhere; both amounts become "--". Going online hides the group but
     * does not restore the amounts; a later bindAssetInfo does that.
     */
    fun updateNetworkState(isNetworkAvailable: Boolean) {
        val binding = binding
        binding?.groupNotNetwork?.let { setVisibleOrGone(it, !isNetworkAvailable) }

        if (!isNetworkAvailable) {
            val resetTimes = binding?.tvNetworkTips?.text

            if (TextUtils.isEmpty(resetTimes) && binding != null) {
                binding.tvNetworkTips.setText(R.string.main_not_network_amount_tips)
            }
        }

        if (!isNetworkAvailable) {
            if (binding != null) {
                binding.tvAmount.text = "--"
            }
            if (binding != null) {
                binding.tvAmount2.textView?.text = "--"
            }
        }
    }

    /**
     * Copies the list into the stored one so it survives later rebinds; a null or empty list
     * clears it and hides the history card.
     */
    fun setTransactions(list: List<TransactionHistoryBean?>?) {
        transactions.clear()
        if (!list.isNullOrEmpty()) {
            transactions.addAll(list)
        }
        renderTransactions(transactions)
    }

    /**
     * A null or empty list hides the whole history section. Otherwise a view event is tracked on
     * every call, including each rebind.
     */
    fun renderTransactions(list: List<TransactionHistoryBean?>?) {
        val binding = this.binding
        if (list.isNullOrEmpty()) {
            binding?.let { setVisibleOrGone(it.layoutTransHistory, false) }
            return
        }

        binding?.let { setVisibleOrGone(it.layoutTransHistory, true) }
        StatisticsUtil.getInstance().trackClick("Me_TxnHistory_View")

        val items = list ?: emptyList()
        // With one item, row 0 is filled and row 1 is hidden; a null entry at an index also hides
        // its row.
        itemHolders.forEachIndexed { index, holder ->
            val item = items.getOrNull(index)
            if (item == null) {
                holder.contentView?.let { setVisibleOrGone(it, false) }
                return@forEachIndexed
            }

            // The first use of a row inflates its stub and caches its child views; tapping
            // anywhere on the row opens the history page.
            if (holder.contentView == null) {
                holder.contentView = holder.stub?.let { inflateStub(it) }
                holder.contentView?.let {
                    holder.iconView = it.findViewById(R.id.ivIcon)
                    holder.titleView = it.findViewById(R.id.tvDesc)
                    holder.subtitleView = it.findViewById(R.id.tvAmount)
                    holder.valueView = it.findViewById(R.id.tvTime)
                    holder.hintView = it.findViewById(R.id.tvStatus)
                    it.setOnClickListener {
                        RouteNavigator.navigate("/main/trans_history")
                    }
                }
            }

            // True means real values show: the amount field gets displayAmount, otherwise "****".
            val hidden = AppUtils2.getBooleanPref("main_sp_show_balance", false)
            holder.contentView?.let { setVisibleOrGone(it, true) }

            holder.titleView?.text = item.transTypeDesc
            holder.subtitleView?.text = if (hidden) item.displayAmount else "****"

            val updateTime = item.updateTime
            // The pattern gives an abbreviated English month, the day, then 12-hour time with an
            // AM/PM marker, whatever the device locale.
            val timeText: CharSequence? = SimpleDateFormat(
                "MMM dd, h:mm aa", Locale.ENGLISH
            ).format(updateTime)

            holder.valueView?.text = timeText
            // "Pending" is treated as "Processing" only when picking the colour; the label below
            // shows the status as received.
            var orderStatus = item.orderStatus
            if ("Pending".equals(orderStatus, ignoreCase = true)) {
                orderStatus = "Processing"
            }
            holder.hintView?.text = item.orderStatus ?: ""

            val interceptedStatus = orderStatus ?: ""
            val statusContext = holder.contentView?.context
            // Matching ignores case, and an unknown or null status gets the primary text colour.
            // For example, "successful" gets the success colour, and "Pending" the warning colour.
            val color = when (true) {
                "Waiting to receive".equals(interceptedStatus, ignoreCase = true),
                "Waiting to pay".equals(interceptedStatus, ignoreCase = true) ->
                    colorInt(ColorRes.ppColorWarning, statusContext)

                "Pending".equals(interceptedStatus, ignoreCase = true),
                "Processing".equals(interceptedStatus, ignoreCase = true) ->
                    colorInt(ColorRes.ppColorWarning, statusContext)

                "Successful".equals(interceptedStatus, ignoreCase = true) ->
                    colorInt(ColorRes.ppColorSuccess, statusContext)

                "Failed".equals(interceptedStatus, ignoreCase = true),
                "Declined".equals(interceptedStatus, ignoreCase = true) ->
                    colorInt(ColorRes.ppColorError, statusContext)

                "Cancelled".equals(interceptedStatus, ignoreCase = true),
                "Expired".equals(interceptedStatus, ignoreCase = true),
                "Closed".equals(interceptedStatus, ignoreCase = true) ->
                    colorInt(ColorRes.ppColorTextDisable, statusContext)

                "Refunded".equals(interceptedStatus, ignoreCase = true) ->
                    colorInt(ColorRes.ppColorPrimary, statusContext)

                else -> colorInt(ColorRes.ppColorTextPrimary, statusContext)
            }

            // A resolved colour of -1 falls back to the normal text colour.
            if (color != -1) {
                holder.hintView?.setTextColor(color)
            } else {
                holder.hintView?.setTextColor(
                    colorInt(
                        ColorRes.ppColorTextNormal,
                        holder.contentView?.context
                    )
                )
            }

            // A company icon URL takes priority, with the type-based resource as its default.
            // Otherwise the type-based URI loads, with that resource as the placeholder.
            if (!TextUtils.isEmpty(item.companyIconUrl)) {
                CommonUtils.loadImageWithDefault(
                    holder.iconView, item.companyIconUrl ?: "", item.iconIdByTransType
                )
            } else {
                CommonUtils.loadImageWithOptions(
                    holder.iconView, item.iconUriByTransType, ImageRequestOptions.placeholderOf(item.iconIdByTransType)
                )
            }
        }
    }

    /**
     * Returns null rather than throwing when inflation fails and no inflated view is found;
     * callers then skip wiring that view.
     */
    private fun inflateStub(stub: ViewStub): View? {
        return try {
            stub.inflate()
        } catch (e: Exception) {
            // The stub may already be replaced; look up the view it inflated instead.
            val parent = stub.parent as? ViewGroup ?: return null
            val inflatedId = stub.inflatedId
            if (inflatedId != View.NO_ID) parent.findViewById(inflatedId) else null
        }
    }

    /**
     * Content shows only when the info is non-null, the user is logged in and EventPoster does not
     * ask to hide assets; otherwise the card resets to "--" with its extras hidden. Both paths end
     * by re-applying the loading overlay, the arrow and the network state, in that order, so the
     * offline "--" overrides any amount set here.
     */
    fun bindAssetInfo(assetInfo: MeTabTotalAssetInfo?) {
        this.assetInfo = assetInfo
        val binding = binding
        val kycBanner = upgradeBanner
        if (assetInfo != null && BaseApplication.hasLogin() && !EventPoster.shouldHideAssets()) {
            // This is the same pref the eye toggle flips: true shows values, false masks them.
            val hide = AppUtils2.getBooleanPref("main_sp_show_balance", false)

            context?.let { context ->
                binding?.ivEye?.visible()
                binding?.let {
                    // The pay_Show icon is used while values are visible, and pay_Hide while they
                    // are masked.
                    val icon = if (hide) {
                        IconicsDrawable(context, IconResources.pay_Show)
                    } else {
                        IconicsDrawable(context, IconResources.pay_Hide)
                    }
                    icon.apply { DispatchFunction(this@MeAssetsView, 2).invoke(this) }
                    it.ivEye.setImageDrawable(icon)
                }

                binding?.bottomGroup?.visible()
                binding?.llMonthlyOverview?.visibility =
                    if (AppConfig.isMonthlyOverviewEnabled()) View.VISIBLE else View.GONE
                binding?.llMonthlyOverview?.setOnClickListener(ActionClickListener2(8))

                binding?.tvTitle1?.text = assetInfo.operationTitle
                var content = assetInfo.operationContent
                // Masking applies only to non-empty content. Empty content keeps the image visible
                // and shows the "To be update" text instead.
                if (!hide && !content.isNullOrEmpty()) {
                    binding?.tvAmount2?.imageView?.gone()
                    content = "****"
                } else {
                    binding?.tvAmount2?.imageView?.visible()
                }
                binding?.let { currentBinding ->
                    currentBinding.tvAmount2.textView?.let { textView ->
                        val amountText = if (TextUtils.isEmpty(content)) {
                            "To be update".styledText(
                                context = currentBinding.root.context,
                                fontSize = 18,
                                typeFace = Typeface.create("sans-serif-medium", Typeface.NORMAL)
                            )
                        } else {
                            // Any non-empty content, the "****" mask included, is drawn at size 18
                            // with a strike-through.
                            content.orEmpty().styledText(
                                context = currentBinding.root.context,
                                fontSize = 18,
                                strikeThrough = true
                            )
                        }
                        textView.text = amountText
                    }
                }
                if (!TextUtils.isEmpty(assetInfo.operationButtonContent)) {
                    // The listener is attached only when button content exists, and it is
                    // removed on later binds without it.
                    binding?.tvAmount2?.setOnClickListener(MultiActionClickListener(3, context, assetInfo))
                } else {
                    binding?.tvAmount2?.setOnClickListener(null)
                }
            }

            binding?.let { currentBinding ->
                val totalAssets = assetInfo.totalAssets
                val fallbackText = assetInfo.fallbackText
                // A null total counts as 0, so it prints as a formatted zero, while a negative
                // total prints "--". A non-empty fallbackText replaces the number entirely.
                val money = totalAssets ?: 0L
                currentBinding.tvAmount.text = if (hide) {
                    if (!TextUtils.isEmpty(fallbackText)) {
                        SpanUtils().append(fallbackText!!)
                            .setFontFamily("sans-serif").create()
                    } else {
                        val amount = if (money >= 0L) CommonUtils.formatCurrency(money, true) else "--"
                        amount!!
                    }
                } else {
                    "****"
                }
            }

            // The banner state is recomputed on every bind. No user, tier 0 or tier 3 hides it;
            // any other tier stores the link and the level, inflates the banner once, then shows
            // it.
            if (kycBanner != null) {
                val user = BaseApplication.get().user

                val link = assetInfo.authAndroidLinkUrl
                if (user != null) {
                    if (user.isTier0User || user.isTier3User) {
                        kycBanner.applyVisibility(false)
                    } else {
                        kycBanner.targetRoute = link
                        kycBanner.currentLevel = user.mobileMoneyAccountTier
                        // anchorView doubles as the inflated flag, so listeners are wired only on
                        // the first successful inflation.
                        if (kycBanner.anchorView == null) {
                            val upgradeView = inflateStub(kycBanner.stub)
                            kycBanner.anchorView = upgradeView
                            if (upgradeView != null) {
                                kycBanner.levelView = upgradeView.findViewById(R.id.tvUpgrade)
                                kycBanner.upgradeButton = upgradeView.findViewById(R.id.btnUpgrade)
                                kycBanner.animationView = upgradeView.findViewById(R.id.ivUpgrade)
                                kycBanner.upgradeButton?.setOnClickListener(kycBanner)
                                kycBanner.levelView?.setOnClickListener(kycBanner)
                                // The animation starts only on that first inflation, not on later
                                // binds.
                                kycBanner.animationView?.let { animation ->
                                    animation.repeatCount = 5
                                    animation.setAnimation(R.raw.main_upgrade)
                                    animation.playAnimation()
                                }
                            }
                        }
                        kycBanner.applyVisibility(true)

                        // Tier "2" targets "Tier 3" and tier "1" targets "Tier 2"; any other tier
                        // string yields null, which hides the banner just shown.
                        val targetLevel = when {
                            "2" == user.mobileMoneyAccountTier ->
                                "Tier 3"

                            "1" == user.mobileMoneyAccountTier ->
                                "Tier 2"

                            else -> null
                        }

                        if (targetLevel.isNullOrEmpty()) {
                            kycBanner.applyVisibility(false)
                        } else {
                            if ("2" == user.mobileMoneyAccountTier) {
                                // For example, tier "2" gives "Upgrade to Tier 3 for unlimited
                                // limits", with "Tier 3" highlighted in the primary colour at 12dp
                                // medium.
                                kycBanner.levelView?.let { levelView ->
                                    val spannable =
                                        SpannableString("Upgrade to $targetLevel for unlimited limits")
                                    CommonUtils.highlightMatches(
                                        spannable,
                                        targetLevel,
                                        colorInt(ColorRes.ppColorPrimary, kycBanner.anchorView?.context),
                                        getDp(12f),
                                        "sans-serif-medium"
                                    )
                                    levelView.text = spannable
                                }
                            } else if ("1" == user.mobileMoneyAccountTier) {
                                kycBanner.levelView?.let { levelView ->
                                    val spannable =
                                        SpannableString("Upgrade to $targetLevel for higher limit")
                                    CommonUtils.highlightMatches(
                                        spannable,
                                        targetLevel,
                                        colorInt(ColorRes.ppColorPrimary, kycBanner.anchorView?.context),
                                        getDp(12f),
                                        "sans-serif-medium"
                                    )
                                    levelView.text = spannable
                                }
                            }

                            // The view event, carrying the current tier, fires on every bind that
                            // shows the banner.
                            val data = HashMap<String?, String?>()
                            data["currentLevel"] =
                                user.mobileMoneyAccountTier
                            StatisticsUtil.getInstance().trackClickWithDetails("Me_KYCUpgrade_View", data)
                        }
                    }
                } else {
                    kycBanner.applyVisibility(false)
                }
            }
            // Re-renders the stored rows so their masking follows the current pref.
            renderTransactions(transactions)
        } else {
            binding?.ivEye?.gone()
            binding?.let { it.tvAmount.text = "--" }
            binding?.bottomGroup?.gone()
            binding?.llMonthlyOverview?.visibility = View.GONE

            // The root stays visible, showing "--", for a logged-in user with no info yet, and is
            // hidden when logged out.
            setRootVisible(BaseApplication.hasLogin())
            kycBanner?.applyVisibility(false)
            // Hides the history card without clearing the stored list, so a later bind with info
            // shows it again.
            renderTransactions(null)
        }

        binding?.let { setVisibleOrGone(it.loadingView, balanceHidden) }
        val showReset = !balanceHidden && AppUtils2.getBooleanPref("main_sp_show_balance", false)

        binding?.let { setVisibleOrGone(it.ivAmountArrow, showReset) }
        this.updateNetworkState(!NQEManager.isNetworkOffline())
    }

    /**
     * Ids not listed below are ignored.
     */
    override fun onClick(v: View?) {
        if (v == null) return
        val id = v.id
        when (id) {
            R.id.tvAmount,
            R.id.tvTitle
                -> {
                // An empty link falls back to the in-app assets route; otherwise an intent is
                // built from the link.
                if (TextUtils.isEmpty(assetInfo?.totalAssetsAndroidLinkUrl)) {
                    RouteNavigator.navigate("/main/my_assets_page")
                } else {
                    ActivityUtils.startActivity(
                        IntentFactory.createIntent(
                            rootView?.context,
                            assetInfo?.totalAssetsAndroidLinkUrl
                        )
                    )
                }
            }

            R.id.ivEye -> {
                // Flips the pref, then rebinds with the last info so the amount, the icon, the
                // operation text and the rows all switch together; with no info yet, only the pref
                // changes.
                AppUtils2.putBooleanPref(
                    "main_sp_show_balance",
                    !AppUtils2.getBooleanPref("main_sp_show_balance", false)
                )
                assetInfo?.let { bindAssetInfo(it) }
                CommonUtils.postEventCode(519)
            }

            R.id.tvTransHistory, R.id.ivArrow -> {
                StatisticsUtil.getInstance().trackClick("Me_TxnHistory_Click")
                RouteNavigator.navigate("/main/trans_history")
            }

            else -> {}
        }
    }

}
