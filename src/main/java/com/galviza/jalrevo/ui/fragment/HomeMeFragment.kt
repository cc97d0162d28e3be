/*
 * Renders the "Me" tab of the home screen: the user header, the total-asset card, the guest and
 * unverified-user panels, the business, KYC-notice and quick-access cards, and the floating and
 * top adverts. Most sections sit behind ViewStubs and are wrapped in holder objects. A holder is
 * created lazily the first time a getter or a response needs it, and onDestroyView clears every
 * holder field so the next view builds fresh ones. onResume and EventBus events ask the presenter
 * or the parent HomeFragment to reload data, and the results come back through the
 * HomeFragmentContract.IView callbacks, each of which first stops the pull-to-refresh spinner.
 * Which sections show is decided again on each refresh from BaseApplication.hasLogin() and
 * EventPoster.isUnverifiedUser().
 */
package com.galviza.jalrevo.ui.fragment

import app.data.UserSessionManager
import app.callback.ActionClickListener2
import app.callback.MultiActionClickListener
import ads.DrawableUtils
import app.resources12.StringResources
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.text.ClickDispatcher
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.StatusBarView
import com.galviza.jalrevo.custom_view.async.AsyncViewStub
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.custom_view.utils.hexToColorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.databinding.MainLayoutHomeMePageUserInfoBinding
import com.galviza.jalrevo.main.databinding.MainLayoutMePageKycNoticeBinding
import com.galviza.jalrevo.main.export.bean.rsp.MeTabTotalAssetInfo
import com.galviza.jalrevo.main.export.bean.rsp.QueryHomeAccountInfoRsp
import com.galviza.jalrevo.main.export.bean.rsp.SlideMenuListRsp
import com.galviza.jalrevo.ui.mvp.contract.HomeFragmentContract
import com.galviza.jalrevo.util.ImageUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.event.EventPoster
import app.update.LocationManager2
import com.galviza.jalrevo.main.export.bean.rsp.TransactionHistoryBean
import app.home.ui.HomeMeClickListener
import app.home.ui.HomeMeMenuRefresher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger2
import me.jessyan.autosize.internal.CancelAdapt
import app.ad.AdClickListener
import app.ad.AdContainerHolder
import app.ad.AdLoadCoroutine
import app.ad.AdViewHolder
import app.ad.ContainerRef
import app.ad.MeAssetsView
import app.ad.MeClickHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.prefs.AppUtils2
import app.home2.HomeFragmentPresenter
import app.callbacks3.CallbackDispatcher
import app.billpayment.home.DeferredPostTask
import app.account.login.DispatchLambda
import app.datepicker.VerifyClickListener
import app.view.animateVisibility
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible

/**
 * Acts as the view side of HomeFragmentContract and is hosted by a parent HomeFragment, which it
 * casts to whenever it needs account data reloaded. Implementing CancelAdapt tells the
 * AndroidAutoSize library to skip its density adaptation for this screen.
 */
public class HomeMeFragment : BaseMVPFragment<HomeFragmentPresenter>(),
        HomeFragmentContract.IView,
        CancelAdapt {
    
    /** The tab's root view, inflated in onCreateView; every later view and stub lookup starts here. */
    lateinit var submitButton: View

    /**
     * Every data callback resets isRefreshing on this layout, so the spinner stops whichever
     * response arrives first, even an empty one.
     */
    private var swipeRefreshLayout: VerticalSwipeRefreshLayout? = null
    
    var marqueeView: MarqueeViewV2? = null

    var balanceText: String? = null

    var titleView: TextView? = null

    /**
     * Header holder built once in refreshUserInfo; its silentFlag holds the inflated header view
     * and its binding holds the typed child views.
     */
    private var userInfoHolder: MeClickHandler? = null
    
    /**
     * The explicit JVM name keeps this property's generated getter from clashing with the
     * getTotalAssetHolder() function below, which has the same JVM signature.
     */
    @get:JvmName("getTotalAssetHolderProperty") var totalAssetHolder: MeAssetsView? = null
    
    /**
     * Created only for a logged-in, unverified user (see getUnVerifyHolder); it may stay null for
     * the whole life of the view.
     */
    private var unVerifyHolder: VerifyClickListener? = null
    
    /**
     * Wraps the guest "no balance" panel; it is created by getGuestAssetsHolder and is read
     * directly (without creating it) when a logged-in user hides it.
     */
    private var guestAssetsHolder: LocationManager2? = null
    
    private var myBusinessHolder: AdViewHolder? = null
    
    /**
     * Holds the inflated KYC notice, its binding, the last bound menu data and whether the notice
     * was dismissed today.
     */
    private var kycHolder: AdClickListener? = null
    
    var slideMenuContainer: ContainerRef? = null
    
    private var quickAccessHolder: AdContainerHolder? = null
    
    /**
     * Set in onResume and cleared in onPause, so event type 273 only triggers reloads while the
     * tab is in the foreground.
     */
    private var isResumed: Boolean = false
    
    /**
     * Last asset info received, cached so that event 519 and refreshAssetsVisibility can rebind it
     * without a new request.
     */
    var totalAssetInfo: MeTabTotalAssetInfo? = null
    
    /**
     * onCreateView inflates the same layout itself, so a change to the layout id must be made in
     * both places.
     */
    public override fun getLayoutId(): Int {
        return R.layout.main_fragment_home_me_tab
    }
    
    /**
     * Exposes the fragment's lifecycleScope through the contract; coroutines started in it are
     * cancelled when the fragment's lifecycle is destroyed, not when only its view is.
     */
    public override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }
    
    /**
     * Copies the balance account id from the account response onto the cached User and then asks
     * UserSessionManager to refresh its cache with that user.
     */
    public override fun handleHomeAccountInfo(
        response: QueryHomeAccountInfoRsp?
    ) {
        // Done before the null checks so that a failed or empty response still stops the spinner.
        swipeRefreshLayout?.isRefreshing = false
        if (response == null){
            return
        }
        var accountAmountVo: QueryHomeAccountInfoRsp.AccountInfoBean? = response.accountInfo
        if (accountAmountVo == null){
            return
        }
        var user: User? = BaseApplication.getInstance().getUser()
        var briefnessAccountAmount: QueryHomeAccountInfoRsp.AccountInfoBean.BriefnessAccountAmountBean? = accountAmountVo.briefnessAccountAmount
        var accountId: String? = if (briefnessAccountAmount == null) null else briefnessAccountAmount.accountId
        // The id is copied only when it is non-empty and a user exists, so an empty id never
        // overwrites a stored one.
        if (!TextUtils.isEmpty(accountId) && user != null) {
            var briefnessAccountAmount: QueryHomeAccountInfoRsp.AccountInfoBean.BriefnessAccountAmountBean? = accountAmountVo.briefnessAccountAmount
            user.setBalanceAccountId(if (briefnessAccountAmount == null) null else briefnessAccountAmount.accountId)
        }
        // Reached whenever accountInfo is present, including when no id was copied or the user is
        // null.
        UserSessionManager.refreshUserCache(user)
    }
    
    /**
     * Stores the asset info and then shows it to a verified user or hides the asset card for an
     * unverified one.
     */
    public override fun handleMeTabTotalAssetInfo(
        info: MeTabTotalAssetInfo?
    ) {
        swipeRefreshLayout?.isRefreshing = false
        // The balance is unhidden on every response, before the verification branch runs.
        totalAssetHolder?.setBalanceHidden(false)
        // Cached before the branch, so an unverified user's data is still kept for a later
        // refreshAssetsVisibility or event 519.
        this.totalAssetInfo = info
        if (!EventPoster.isUnverifiedUser()) {
            // Going through the getter creates the asset card on first use, which also fades out
            // the placeholder image.
            var totalAssetHolder_: MeAssetsView? = getTotalAssetHolder()
            if (totalAssetHolder_ != null){
                totalAssetHolder_.bindAssetInfo(info)
            }
            
            var unVerifyHolder_: VerifyClickListener? = getUnVerifyHolder()
            if (unVerifyHolder_ != null){
                unVerifyHolder_.setClickEnabled(false)
            }
            
        } else {
            // For an unverified user the unverified panel becomes clickable and the asset card, if
            // it was ever built, is hidden; a null card means nothing is done.
            var unVerifyHolder_2: VerifyClickListener? = getUnVerifyHolder()
            if (unVerifyHolder_2 != null){
                unVerifyHolder_2.setClickEnabled(true)
            }
            
            totalAssetHolder?.setRootVisible(false)
        }
    }
    
    /**
     * Builds three optional sections from one menu response: the business card, the KYC notice and
     * the quick-access row. Each section is built only for a logged-in user whose response carries
     * data for it; otherwise a section built earlier is hidden. A null response only stops the
     * spinner.
     */
    public override fun showSlideMenuList(
        response: SlideMenuListRsp?
    ) {
        swipeRefreshLayout?.isRefreshing = false
        if (response != null) {
            val businessMenuData: SlideMenuListRsp.BusinessMenuData? = response.businessMenu
            when {
                businessMenuData != null -> {
                    when {
                        BaseApplication.hasLogin() -> {
                            // The holder is created from its ViewStub only once; later responses
                            // reuse it.
                            if (myBusinessHolder == null) {
                                val stub = submitButton.findViewById(R.id.fhm_my_business_stub) as ViewStub
                                myBusinessHolder = AdViewHolder(stub)
                            }
                            val holder: AdViewHolder? = myBusinessHolder
                            if (holder != null) {
                                val root: View? = holder.rootView
                                // Rebinding is skipped when the new data equals the bound data, so
                                // a repeated identical response leaves the card untouched.
                                if (root != null && businessMenuData != holder.businessMenuData) {
                                    holder.businessMenuData = businessMenuData
                                    // The click dispatcher is rebuilt with the new data, so a
                                    // click always acts on the latest menu entry.
                                    holder.actionView?.setOnClickListener(ClickDispatcher(businessMenuData, 7))
                                    var icon: String? = businessMenuData.iconUrl
                                    var main_my_business: Int = R.drawable.main_my_business
                                    CommonUtils.loadImageWithPlaceholder(holder.iconView, icon, main_my_business)
                                    var textView: TextView? = holder.titleView
                                    if (textView != null) {
                                        var title: String? = businessMenuData.title
                                        // A null title falls back to the literal "My Business"; an
                                        // empty title is shown as empty.
                                        textView.text = if (title == null) {
                                            "My Business"
                                        } else {
                                            title
                                        }
                                    }
                                    var context: Context? = root.context
                                    if (context != null) {
                                        var typeface: Typeface? = null
                                        // A font-loading failure is swallowed and the text keeps
                                        // its default typeface.
                                        try {
                                            typeface = ResourcesCompat.getFont(context, R.font.lib_ui_palmpaynum_bold_ttf)
                                        } catch (e: Exception) {
                                        }
                                        // In SpanUtils, style calls apply to the most recently
                                        // appended text, so the colour and typeface affect only
                                        // the masked content and not the "Account: " prefix.
                                        val spanUtils: SpanUtils = ScreenHelpers.newSpan("Account: ")
                                            .append(AppCommonUtils.formatPhoneMasked(businessMenuData.content, false))
                                            .setForegroundColor(ContextCompat.getColor(context, R.color.ppColorTextPrimary))
                                        if (typeface != null) {
                                            spanUtils.setTypeface(typeface)
                                        }
                                        holder.remarkView?.text = spanUtils.create()
                                    }
                                    var isEmpty: Boolean = TextUtils.isEmpty(businessMenuData.superscriptPictureUrl)
                                    var view: ImageView? = holder.adImageView
                                    // The superscript image is shown and loaded only when its URL
                                    // is non-empty; otherwise it is hidden so an image from older
                                    // data does not linger.
                                    if (!isEmpty) {
                                        view?.visible()
                                        CommonUtils.loadRemoteImage(view, businessMenuData.superscriptPictureUrl)
                                    } else if (view != null) {
                                        view.gone()
                                    }
                                }
                            }
                        }
                        else -> {
                            myBusinessHolder?.rootView?.setVisibleOrGone(false)
                        }
                    }
                }
                else -> {
                    myBusinessHolder?.rootView?.setVisibleOrGone(false)
                }
            }
            val priorityMenuData: SlideMenuListRsp.ExtraMenuData? = response.priorityMenu
            // The KYC notice needs both priority menu data and a logged-in user; otherwise the
            // else branch below hides any notice already built.
            if (priorityMenuData != null && BaseApplication.hasLogin()) {
                if (kycHolder == null) {
                    val stub = submitButton.findViewById(R.id.fhm_kyc_stub) as ViewStub
                    val noticeHolder = AdClickListener()
                    // Inflation happens only on this first pass, because a ViewStub can be
                    // inflated only once; after that the holder keeps the view.
                    var view: View? = stub.inflate()
                    noticeHolder.view = view
                    view?.let { view ->
                        val btnKyc = ViewBindings.findChildViewById<PpButton>(view, R.id.btnKyc)
                        if (btnKyc != null) {
                            // The root is cast straight to CardView and is passed twice, once as
                            // the binding root and once as cvKycNotice, the card that gets
                            // recoloured below.
                            val cardView = view as CardView
                            val ivClose = ViewBindings.findChildViewById<IconicsImageView>(view, R.id.ivClose)
                            if (ivClose != null) {
                                val ivIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivIcon)
                                if (ivIcon != null) {
                                    val tvKycMessage = ViewBindings.findChildViewById<TextView>(view, R.id.tvKycMessage)
                                    if (tvKycMessage != null) {
                                        val tvKycTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvKycTitle)
                                        if (tvKycTitle != null) {
                                            val binding = MainLayoutMePageKycNoticeBinding(
                                                cardView,
                                                btnKyc,
                                                cardView,
                                                ivClose,
                                                ivIcon,
                                                tvKycMessage,
                                                tvKycTitle,
                                            )
                                            noticeHolder.kycNoticeBinding = binding
                                        } else {
                                            // Each missing child stops binding with an exception
                                            // naming the resource id, so a layout that lacks one
                                            // of these ids fails at once instead of leaving
                                            // half-built views.
                                            val missingId = view.resources.getResourceName(R.id.tvKycTitle)
                                            throw NullPointerException("Missing required view with ID: $missingId")
                                        }
                                    } else {
                                        val missingId = view.resources.getResourceName(R.id.tvKycMessage)
                                        throw NullPointerException("Missing required view with ID: $missingId")
                                    }
                                } else {
                                    val missingId = view.resources.getResourceName(R.id.ivIcon)
                                    throw NullPointerException("Missing required view with ID: $missingId")
                                }
                            } else {
                                val missingId = view.resources.getResourceName(R.id.ivClose)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            }
                        } else {
                            val missingId = view.resources.getResourceName(R.id.btnKyc)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }
                    }
                    if (view != null) {
                        view.setOnClickListener(noticeHolder)
                    }
                    
                    // showNotice is true when the stored long under this preference key falls on
                    // today, and it is read only once, when the holder is created.
                    noticeHolder.showNotice = TimeUtils.isToday(AppUtils2.getLongPref(0L, "main_sp_close_security_center"))
                    kycHolder = noticeHolder
                }
                
                val holder: AdClickListener? = kycHolder
                if (holder != null) {
                    // While showNotice is true the notice stays hidden, whatever the response
                    // contains.
                    if (holder.showNotice) {
                        holder.view?.setVisibleOrGone(false)
                    } else {
                        var extraMenu: SlideMenuListRsp.ExtraMenuData? = holder.extraMenuData
                        // Data equal to what is already bound causes no rebinding and no
                        // visibility change, so the notice keeps its current state.
                        if (extraMenu != priorityMenuData) {
                            holder.extraMenuData = priorityMenuData
                            var binding: MainLayoutMePageKycNoticeBinding? = holder.kycNoticeBinding
                            if (binding != null) {
                                val cardView = binding.cvKycNotice
                                // The background colour is chosen for the card's current dark or
                                // light mode; a null value falls back to the
                                // ppColorAssisBackground resource.
                                val backgroundColor = priorityMenuData.getBackgroundColor(AppCommonUtils.isViewDarkMode(cardView))
                                if (backgroundColor != null) {
                                    // hexToColorInt is given the same resource as a fallback, so a
                                    // hex string it cannot parse still yields a usable colour.
                                    val cardBackgroundColor = backgroundColor.hexToColorInt(cardView.context, R.color.ppColorAssisBackground)
                                    cardView.setCardBackgroundColor(cardBackgroundColor)
                                } else {
                                    val cardBackgroundColor = R.color.ppColorAssisBackground.colorInt(cardView.context)
                                    cardView.setCardBackgroundColor(cardBackgroundColor)
                                }
                            }
                            val view2 = holder.view
                            val textColor = priorityMenuData.getTextColor(AppCommonUtils.isViewDarkMode(view2))
                            // The same text colour is reused below for the title, the message, the
                            // button text and the button's outline, with the fixed hex value as
                            // the fallback in both branches.
                            val textColorInt = if (textColor != null) {
                                textColor.hexToColorInt(view2?.context, "#9B5D00")
                            } else {
                                Color.parseColor("#9B5D00")
                            }
                            binding?.let { binding ->
                                binding.tvKycTitle.apply {
                                    text = priorityMenuData.menuName
                                    setTextColor(textColorInt)
                                }
                                binding.tvKycMessage.apply {
                                    text = priorityMenuData.showMsg
                                    setTextColor(textColorInt)
                                }
                                binding.ivIcon.run {
                                    val icon = priorityMenuData.getIcon(AppCommonUtils.isViewDarkMode(this))
                                    // The icon is also picked per dark or light mode, and the
                                    // image view is hidden when no URL is available.
                                    if (!TextUtils.isEmpty(icon)) {
                                        visible()
                                        CommonUtils.loadRemoteImage(this, icon)
                                    } else {
                                        gone()
                                    }
                                }
                                binding.btnKyc.run {
                                    // The holder itself is the button's click listener, as it is
                                    // for the whole card view set above.
                                    setOnClickListener(holder)
                                    setTextColor(textColorInt)
                                    text = priorityMenuData.button
                                    // Rounded outline in the text colour as the button background
                                    background = 12f.getDp().toFloat().let { radius ->
                                        try {
                                            // Draws a 67dp by 24dp bitmap with a 1dp border in the
                                            // text colour and 12dp corners; if bitmap creation or
                                            // drawing throws, the background is set to null.
                                            Bitmap.createBitmap(67f.getDp(), 24f.getDp(), Bitmap.Config.ARGB_8888)
                                                .also { bitmap ->
                                                    ImageUtils.addCornerBorder(bitmap, 1f.getDp(), textColorInt, radius, true)
                                                }
                                                .let { bitmap -> BitmapDrawable(context.resources, bitmap) }
                                        } catch (e: Exception) {
                                            null
                                        }
                                    }
                                }
                                binding.ivClose.apply {
                                    // The close icon shows only when the menu allows closing, and
                                    // its dispatcher gets the holder so a close can reach its
                                    // state.
                                    setVisibleOrGone(priorityMenuData.canClose)
                                    setOnClickListener(ClickDispatcher(holder, 8))
                                }
                            }
                            // Here showNotice is always false because of the branch above, so
                            // visibility follows needDisplay alone.
                            val z = priorityMenuData.needDisplay && !holder.showNotice
                            holder.view?.setVisibleOrGone(z)
                        }
                    }
                }
            } else {
                kycHolder?.view?.setVisibleOrGone(false)
            }
            val quickAccessDTO: List<SlideMenuListRsp.QuickAccessDTO?>? = response.quickAccessDTO
            // Quick access needs a non-null list and a logged-in user; an empty list still
            // rebuilds the row, leaving the container empty.
            if (quickAccessDTO != null && BaseApplication.hasLogin()) {
                if (quickAccessHolder == null) {
                    val stub = submitButton.findViewById(R.id.fhm_my_quick_access_stub) as ViewStub
                    quickAccessHolder = AdContainerHolder(stub)
                }
                val holder: AdContainerHolder? = quickAccessHolder
                if (holder != null) {
                    // This view event is tracked on every response, even when the cards are not
                    // rebuilt.
                    StatisticsUtil.getInstance().trackView("Me_QuickAccessCard_View")
                    var homeTotalSize = quickAccessDTO.size
                    var itemsSize = holder.items?.size
                    // Skip rebuilding the cards when every item is unchanged
                    var same = false
                    // Example: two items [A, B] against stored [A, B] gives same = true at i=0 and
                    // true at i=1, so the rebuild is skipped; stored [A, C] ends false. A size
                    // mismatch, or no stored list, leaves same false and forces a rebuild.
                    if (homeTotalSize == itemsSize) {
                        quickAccessDTO.forEachIndexed { i, dto ->
                            same = (i == 0 || same) && dto == holder.items?.get(i)
                            Logger2.log("isSameData", 3, "come1")
                        }
                    }
                    if (!same) {
                        val container: ViewGroup? = holder.container
                        // Old cards are removed before the new list is stored and inflated, so the
                        // container never holds cards from two responses.
                        container?.removeAllViews()
                        holder.items = quickAccessDTO
                        quickAccessDTO.forEachIndexed { i, dto ->
                            val params = HashMap<String, String?>().apply {
                                this["memberid"] = BaseApplication.getInstance().getUser().memberId
                                dto?.title?.let { name ->
                                    this["content"] = name
                                }
                            }
                            // Fired once per item, and only when the row is rebuilt.
                            StatisticsUtil.getInstance().trackClickWithDetails("Me_QucikAccess_View", params)
                            var context = holder.rootView?.context
                            // Inflated without a parent; layout params are set by hand below
                            // before the view is added.
                            var itemView = LayoutInflater.from(context).inflate(R.layout.main_quick_info_item, null, false)
                            var tvTitle: TextView? = itemView.findViewById<TextView>(R.id.tvTitle)
                            var tvContent: TextView? = itemView.findViewById<TextView>(R.id.tvContent)
                            var tvRemark: TextView? = itemView.findViewById<TextView>(R.id.tvRemark)
                            var ivLogo: ImageView? = itemView.findViewById<ImageView>(R.id.ivLogo)
                            CommonUtils.loadRemoteImage(ivLogo, dto?.icon)
                            dto?.title?.let { title ->
                                if (!TextUtils.isEmpty(title)) {
                                    tvTitle?.text = title
                                }
                            }
                            dto?.firstContent?.let { firstContent ->
                                if (!TextUtils.isEmpty(firstContent)) {
                                    tvContent?.text = firstContent
                                }
                            }
                            // When a second line exists, the content is cut to one line and the
                            // remark view is made visible to hold it.
                            dto?.secondContent?.let { secondContent ->
                                if (!TextUtils.isEmpty(secondContent)) {
                                    tvContent?.maxLines = 1
                                    tvRemark?.visibility = View.VISIBLE
                                    tvRemark?.text = secondContent
                                }
                            }
                            
                            val height = 96f.getDp()
                            
                            // Zero width with weight 1 shares the row equally; with three items
                            // each gets about a third of the space, less the margins.
                            val layoutParams = LinearLayout.LayoutParams(0, height, 1F)
                            
                            // Only non-last items get the 8dp end margin; with three items, the
                            // first two get it and the last ends flush.
                            if (i < quickAccessDTO.size - 1) {
                                layoutParams.setMarginEnd(8.getDp())
                            }
                            
                            itemView.layoutParams = layoutParams
                            
                            itemView.setOnClickListener(MultiActionClickListener(2, dto, holder))
                            container?.addView(itemView)
                        }
                    }
                }
            } else {
                quickAccessHolder?.rootView?.setVisibleOrGone(false)
            }
            // Runs after all the synchronous view work above, on a background dispatcher inside
            // lifecycleScope, so it is cancelled with the fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.Default) { HomeMeMenuRefresher(response, this@HomeMeFragment, response).refresh() }
        }
    }
    
    override fun createPresenter(): HomeFragmentPresenter {
        return HomeFragmentPresenter()
    }
    
    /**
     * Always returns 0.
     */
    fun getContentPaddingTop(): Int {
        return 0
    }
    
    /**
     * Posts a DeferredPostTask to the decor view so it runs after the next layout pass, and
     * returns 0 at once without waiting; nothing is posted if the fragment has no activity.
     */
    fun fixStatusBarPadding(): Int {
        var handler: Handler = Handler(Looper.getMainLooper())
        var window: Window? = activity?.window
        var view: View? = window?.decorView
        view?.post(DeferredPostTask(handler, this, this, 17))
        return 0
    }
    
    /**
     * Inflates the root, wires the refresh layout and menu container, registers for EventBus
     * events, and then prepares either the guest panel or, for an unverified user, the unverified
     * panel and the logout button.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        submitButton = inflater.inflate(R.layout.main_fragment_home_me_tab, container, false)
        swipeRefreshLayout = submitButton.findViewById<VerticalSwipeRefreshLayout>(R.id.refreshLayout)
        // The container reference also holds the hosting activity, which may be null if the
        // fragment is detached.
        slideMenuContainer = ContainerRef(activity, submitButton.findViewById<LinearLayout>(R.id.viewContainer))
        // Registration is undone in onDestroyView.
        EventBus.getDefault().register(this)
        // A guest gets the guest panel created and shown; a logged-in unverified user gets the
        // unverified panel enabled and a logout button; a verified user gets neither here.
        if (!BaseApplication.hasLogin()) {
            
            var guestAssetsHolder_: LocationManager2? = getGuestAssetsHolder()
            if (guestAssetsHolder_ != null) {
                var content: View? = guestAssetsHolder_.content as View?
                if (content != null) {
                    content.setVisibleOrGone(true)
                }
            }
        } else if (EventPoster.isUnverifiedUser()) {
            var unVerifyHolder_: VerifyClickListener? = getUnVerifyHolder()
            if (unVerifyHolder_ != null){
                unVerifyHolder_.setClickEnabled(true)
            }
            
            // Any exception while inflating the logout stub is swallowed, and the screen is shown
            // without the button.
            try {
                val rootView: View? = submitButton
                if (rootView != null) {
                    val stub: ViewStub? = rootView.findViewById<ViewStub>(R.id.logoutStub)
                    var root: View? = stub?.inflate()
                    root?.findViewById<View>(R.id.btnLogOut)?.setOnClickListener(HomeMeClickListener(this, 0))
                }
            } catch (e: Exception) {
            }
            
        }
        
        // A pull-to-refresh gesture is routed through CallbackDispatcher with this fragment.
        var swipeRefreshLayout_: SwipeRefreshLayout? = swipeRefreshLayout
        if (swipeRefreshLayout_ != null) {
            swipeRefreshLayout_.setOnRefreshListener(CallbackDispatcher(this, 22))
        }
        
        return submitButton
    }
    
    /**
     * Releases the marquee and unregisters from EventBus, then clears every view holder. The
     * holders point into the old view tree, so clearing them makes the lazy getters rebuild
     * against the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        var marqueeView_: MarqueeViewV2? = marqueeView
        if (marqueeView_ != null) {
            marqueeView_.release()
        }
        // Pairs with the register call in onCreateView; without it the bus would keep delivering
        // events to a fragment whose view is gone.
        EventBus.getDefault().unregister(this)
        slideMenuContainer = null
        marqueeView = null
        userInfoHolder = null
        totalAssetHolder = null
        unVerifyHolder = null
        guestAssetsHolder = null
        myBusinessHolder = null
        kycHolder = null
        quickAccessHolder = null
    }
    
    /**
     * Delivered on the main thread, so every branch may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageEvent(
        event: MessageEvent
    ) {
        when (event.eventType) {
            // Event type 407 reloads account info through the parent HomeFragment with true as its
            // argument.
            407 -> {
                (getParentFragment() as HomeFragment?)?.apply {
                    queryHomeAccountInfo(true)
                }
            }
            273 -> {
                
                // Event type 273 is ignored while paused; when resumed it reloads account info and
                // the total asset info.
                if (isResumed) {
                    (getParentFragment() as HomeFragment?)?.apply {
                        queryHomeAccountInfo(false)
                    }
                    
                    presenter?.queryMeTabTotalAssetInfo()
                }
            }
            
            309 -> {
                presenter?.queryMenuList()
            }
            
            // Event type 4 rebuilds the user header and recomputes which asset panels show.
            4 -> {
                
                refreshUserInfo()
                refreshAssetsVisibility()
            }
            
            519 -> {
                // Event type 519 rebinds the cached asset info and creates the asset card if it
                // does not exist yet.
                getTotalAssetHolder()?.bindAssetInfo(totalAssetInfo)
            }
        }
    }
    
    override fun onPause() {
        super.onPause()
        isResumed = false
    }
    
    /**
     * Delivered on the main thread; only a push whose message type is "1001" triggers a reload of
     * account info through the parent fragment.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onReceivePushMessage(
        pushMessage: PushMessage?
    ) {
        // Returns early when the message or its content is null.
        if (pushMessage?.content  == null) {
            return
        }
        
        if (("1001" == pushMessage?.content?.messageType)) {
            (getParentFragment() as HomeFragment?)?.apply {
                queryHomeAccountInfo(false)
            }
            
        }
    }
    
    /**
     * Each resume marks the tab as active and requests the menu list, account info, the latest
     * transaction and the total assets, then updates the asset panels from whatever is already
     * cached.
     */
    public override fun onResume() {
        super.onResume()
        isResumed = true
        
        presenter?.queryMenuList()
        
        (getParentFragment() as HomeFragment?)?.apply {
            queryHomeAccountInfo(false)
        }
        
        presenter?.queryLastTransactionHistory()
        
        presenter?.queryMeTabTotalAssetInfo()
        
        refreshAssetsVisibility()
    }
    
    /**
     * Passes the records to the asset card. A missing card is created only when the list is
     * non-empty, so an empty or null result never builds it.
     */
    override fun queryLastTransactionHistoryOk(records: List<*>?) {
        swipeRefreshLayout?.isRefreshing = false
        if (totalAssetHolder == null && records != null && !records.isEmpty()) {
            var totalAssetHolder_: MeAssetsView? = getTotalAssetHolder()
            if (totalAssetHolder_ != null){
                // The list is cast without checking its element type.
                totalAssetHolder_.setTransactions(records as List<TransactionHistoryBean?>)
            }
        } else {
            // Reached when the card already exists or the list is null or empty; with no card,
            // this does nothing.
            totalAssetHolder?.setTransactions(records as List<TransactionHistoryBean?>?)
        }
    }
    
    /**
     * Builds the header once from its stub, starts a background load for a logged-in user, then
     * binds name, avatar, level and buttons for the current login and tier state.
     */
    public fun refreshUserInfo() {
        
        if (userInfoHolder == null) {
            val scope: LifecycleCoroutineScope = lifecycleScope
            val stub: ViewStub? = submitButton.findViewById<ViewStub>(R.id.userInfoStub)
            val holder = MeClickHandler(0)
            holder.scope = scope
            // If inflation throws, the exception is swallowed, the holder is still stored with no
            // binding, and later calls do not try to build it again.
            try {
                holder.silentFlag = stub?.inflate()
            } catch (e: Exception) {
            }
            val rootView: View? = holder.silentFlag as View?
            if (rootView != null) {
                val imageViewAvatar = ViewBindings.findChildViewById<ImageView>(rootView, R.id.imageViewAvatar)
                if (imageViewAvatar != null) {
                    val ivLevel = ViewBindings.findChildViewById<AppCompatImageView>(rootView, R.id.ivLevel)
                    if (ivLevel != null) {
                        val ivNew = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivNew)
                        if (ivNew != null) {
                            val ivScan = ViewBindings.findChildViewById<IconicsImageView>(rootView, R.id.ivScan)
                            if (ivScan != null) {
                                val ivSettings = ViewBindings.findChildViewById<IconicsImageView>(rootView, R.id.ivSettings)
                                if (ivSettings != null) {
                                    val tvLevel = ViewBindings.findChildViewById<IconicsTextView>(rootView, R.id.tvLevel)
                                    if (tvLevel != null) {
                                        val tvName = ViewBindings.findChildViewById<TextView>(rootView, R.id.tvName)
                                        if (tvName != null) {
                                            val tvSignUpLogin = ViewBindings.findChildViewById<IconicsTextView>(rootView, R.id.tvSignUpLogin)
                                            if (tvSignUpLogin != null) {
                                                val layout = rootView as ConstraintLayout
                                                holder.binding = MainLayoutHomeMePageUserInfoBinding(
                                                    layout,
                                                    imageViewAvatar,
                                                    ivLevel,
                                                    ivNew,
                                                    ivScan,
                                                    ivSettings,
                                                    tvLevel,
                                                    tvName,
                                                    tvSignUpLogin,
                                                )
                                                // All six header controls share the holder as their
                                                // click listener.
                                                ivSettings.setOnClickListener(holder)
                                                ivScan.setOnClickListener(holder)
                                                imageViewAvatar.setOnClickListener(holder)
                                                tvName.setOnClickListener(holder)
                                                tvLevel.setOnClickListener(holder)
                                                tvSignUpLogin.setOnClickListener(holder)
                                            } else {
                                                val missingId = rootView.resources.getResourceName(R.id.tvSignUpLogin)
                                                throw NullPointerException("Missing required view with ID: $missingId")
                                            }
                                        } else {
                                            val missingId = rootView.resources.getResourceName(R.id.tvName)
                                            throw NullPointerException("Missing required view with ID: $missingId")
                                        }
                                    } else {
                                        val missingId = rootView.resources.getResourceName(R.id.tvLevel)
                                        throw NullPointerException("Missing required view with ID: $missingId")
                                    }
                                } else {
                                    val missingId = rootView.resources.getResourceName(R.id.ivSettings)
                                    throw NullPointerException("Missing required view with ID: $missingId")
                                }
                            } else {
                                val missingId = rootView.resources.getResourceName(R.id.ivScan)
                                throw NullPointerException("Missing required view with ID: $missingId")
                            }
                        } else {
                            val missingId = rootView.resources.getResourceName(R.id.ivNew)
                            throw NullPointerException("Missing required view with ID: $missingId")
                        }
                    } else {
                        val missingId = rootView.resources.getResourceName(R.id.ivLevel)
                        throw NullPointerException("Missing required view with ID: $missingId")
                    }
                } else {
                    val missingId = rootView.resources.getResourceName(R.id.imageViewAvatar)
                    throw NullPointerException("Missing required view with ID: $missingId")
                }
            }
            userInfoHolder = holder
        }
        
        val loadHolder: MeClickHandler? = userInfoHolder
        // The load runs on the IO dispatcher in the holder's scope, which is the fragment's
        // lifecycleScope set when the holder was built.
        if (loadHolder != null && BaseApplication.hasLogin()) {
            val scope: LifecycleCoroutineScope? = loadHolder.scope as LifecycleCoroutineScope?
            scope?.launch(Dispatchers.IO) { AdLoadCoroutine(loadHolder).load() }
        }
        
        val holder: MeClickHandler? = userInfoHolder
        if (holder != null) {
            var hasLogin_: Boolean = BaseApplication.hasLogin()
            var binding: MainLayoutHomeMePageUserInfoBinding? = holder.binding as MainLayoutHomeMePageUserInfoBinding?
            
            when {
                hasLogin_ -> {
                    var user: User? = BaseApplication.get().getUser()
                    user?.let { user ->
                        
                        when {
                            // An empty avatar URL shows the default avatar instead of leaving the
                            // previous image.
                            !TextUtils.isEmpty(user.avatar) -> {
                                CommonUtils.loadAvatar(binding?.imageViewAvatar, user.avatar)
                            }
                            else -> {
                                binding?.imageViewAvatar?.setImageResource(CustomViewR.drawable.cv_avatar_default)
                            }
                        }
                        
                        when {
                            binding != null -> {
                                val rootView: View? = holder.silentFlag as View?
                                val userName = if (!TextUtils.isEmpty(user.displayName) && !user.isTier0User) {
                                    rootView?.context?.getString(R.string.core_hi, user.displayName)
                                } else {
                                    R.string.main_hi_palmpayer.string(rootView?.context)
                                }
                                
                                binding.tvName.run {
                                    text = userName
                                }
                                
                                binding.tvLevel.setVisibleOrGone(!TextUtils.isEmpty(user.userLevel))
                                
                                binding.tvSignUpLogin.gone()
                                binding.tvName.apply {
                                    visible()
                                }
                                
                                // Scan, settings and level icon are shown only to users who are
                                // not tier 0.
                                binding.ivScan.setVisibleOrGone(!user.isTier0User)
                                binding.ivSettings.setVisibleOrGone(!user.isTier0User)
                                binding.ivLevel.setVisibleOrGone(!user.isTier0User)
                                
                                when {
                                    // A tier-0 user sees only the sign-up/login text, set to the
                                    // generic greeting and with its compound drawables cleared;
                                    // the level and name are hidden.
                                    user.isTier0User -> {
                                        binding.tvLevel.gone()
                                        binding.tvSignUpLogin.apply {
                                            visible()
                                        }
                                        binding.tvName.gone()
                                        binding.tvSignUpLogin.run {
                                            text = R.string.main_hi_palmpayer.string(rootView?.context)
                                            setCompoundDrawables(null, null, null, null)
                                        }
                                    }
                                    else -> {
                                        when {
                                            // Every branch for users who are not tier 0 shows the
                                            // same userLevel text.
                                            user.isTier3User -> {
                                                binding.tvLevel.text = user.userLevel
                                            }
                                            else -> {
                                                when {
                                                    user.isTier2User -> {
                                                        binding.tvLevel.text = user.userLevel
                                                    }
                                                    else -> {
                                                        binding.tvLevel.text = user.userLevel
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    // A guest gets the holder's view state reset and the default avatar.
                    holder.applyViewState()
                    binding?.imageViewAvatar?.setImageResource(CustomViewR.drawable.cv_avatar_default)
                }
            }
        }
    }
    
    /**
     * Decides which asset area shows: the guest panel for a guest, nothing for an unverified user,
     * and the asset card for a verified user, bound with cached data or with null.
     */
    public fun refreshAssetsVisibility() {
        val isLoggedIn = BaseApplication.hasLogin()
        
        when {
            !isLoggedIn -> {
                (getGuestAssetsHolder()?.content as View?)?.setVisibleOrGone(true)
                
                totalAssetHolder?.setRootVisible(false)
                
                getUnVerifyHolder()?.setClickEnabled(false)
            }
            else -> {
                (guestAssetsHolder?.content as View?)?.setVisibleOrGone(false)
                
                val isNotVerifyAccount = EventPoster.isUnverifiedUser()
                getUnVerifyHolder()?.setClickEnabled(isNotVerifyAccount)
                
                when {
                    isNotVerifyAccount -> {
                        totalAssetHolder?.setRootVisible(false)
                        // The placeholder image is hidden as well, so an unverified user sees
                        // neither totals nor placeholder.
                        submitButton?.findViewById<ImageView>(R.id.ivAssetsHolder)?.gone()
                    }
                    totalAssetInfo != null -> {
                        // With cached data, the card is created if needed, shown and bound.
                        getTotalAssetHolder()?.apply {
                            setRootVisible(true)
                            bindAssetInfo(totalAssetInfo)
                        }
                    }
                    else -> {
                        // Without data, only an existing card is shown and bound with null; no
                        // card is created.
                        totalAssetHolder?.apply {
                            setRootVisible(true)
                            bindAssetInfo(null)
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Creates the guest panel once, then hides the top bar, the asset placeholder, the top advert
     * stub and the status bar view.
     */
    public fun getGuestAssetsHolder(): LocationManager2? {
        if (guestAssetsHolder == null) {
            val rootView: View? = submitButton
            val holder = LocationManager2(2, false)
            if (rootView != null) {
                // Making a not-yet-inflated ViewStub visible inflates it, which is what puts the
                // guest container into the tree for the lookup below.
                rootView.findViewById<ViewStub>(R.id.layoutGuestAssetsStub)?.setVisibleOrGone(true)
                val view: View? = rootView.findViewById<View>(R.id.mbi_no_balance_container)
                if (view != null) {
                    holder.content = view
                    val colorInt = R.color.ppColorTextPrimary.colorInt(view.context)
                    view.findViewById<ImageView>(R.id.ivSecJalrevo)?.setColorFilter(colorInt)
                    // The main logo is tinted only in dark mode, while the secondary logo is
                    // tinted in both modes.
                    if (AppCommonUtils.isDarkMode()) {
                        view.findViewById<ImageView>(R.id.ivJalrevo)?.setColorFilter(colorInt)
                    }
                    val button: PpButton? = view.findViewById<PpButton>(R.id.rtvGetNow)
                    if (button != null) {
                        // A number remembered from an earlier login shows "Login"; otherwise the
                        // button reads "Sign Up".
                        button.text = if (!TextUtils.isEmpty(AppCommonUtils.getLastLoginNumber())) "Login" else "Sign Up"
                        button.setOnClickListener(ActionClickListener2(7))
                    }
                }
            }
            // Assigned even if the container was not found, so the panel is never looked for again
            // and its content stays null.
            guestAssetsHolder = holder
            
            var totalAssetView: FrameLayout? = submitButton?.findViewById<FrameLayout>(R.id.topBarContainer)
            if (totalAssetView != null){
                totalAssetView.gone()
            }
            
            var ivAssetsHolder: ImageView? = submitButton?.findViewById<ImageView>(R.id.ivAssetsHolder)
            if (ivAssetsHolder != null){
                ivAssetsHolder.gone()
            }
            
            var asyncTopAdView: AsyncViewStub? = submitButton?.findViewById<AsyncViewStub>(R.id.asyncTopAdView)
            if (asyncTopAdView != null){
                asyncTopAdView.gone()
            }
            
            var totalAssetView2: StatusBarView? = submitButton?.findViewById<StatusBarView>(R.id.statusBarView)
            if (totalAssetView2 != null){
                totalAssetView2.gone()
            }
            
        }
        
        
        return guestAssetsHolder
    }
    
    
    /**
     * Creates the asset card from the root view once and fades out the placeholder image on that
     * first creation only.
     */
    public fun getTotalAssetHolder(): MeAssetsView? {
        if (totalAssetHolder == null) {
            totalAssetHolder = MeAssetsView(submitButton)
            
            var ivAssetsHolder: ImageView? = submitButton?.findViewById<ImageView>(R.id.ivAssetsHolder)
            if (ivAssetsHolder != null){
                ivAssetsHolder.animateVisibility(false, R.anim.core_anim_fade_out)
            }
            
        }
        
        return totalAssetHolder
    }
    
    
    /**
     * Creates the unverified panel only for a logged-in, unverified user; in any other state it
     * returns whatever holder already exists, which may be null.
     */
    public fun getUnVerifyHolder(): VerifyClickListener? {
        if (BaseApplication.hasLogin()) {
            var isNotVerifyAccount = EventPoster.isUnverifiedUser()
            if (isNotVerifyAccount && unVerifyHolder == null) {
                val stub = submitButton.findViewById(R.id.unVerifyUserStub) as ViewStub
                unVerifyHolder = VerifyClickListener(stub)
            }
        }
        
        return unVerifyHolder
    }
    
    
    companion object {
        
        /**
         * Entry point called with the fragment: refreshes the header, shows the floating advert,
         * resets the header for a guest, and inflates the top advert stub.
         */
        @JvmStatic
        fun showTopAd(fragment: HomeMeFragment) {
            // submitButton is lateinit, so this must run only after onCreateView has assigned it.
            if (fragment.submitButton == null) {
                return
            }
            
            fragment.refreshUserInfo()
            
            var isVisible = false
            var dragContainer: ViewStub? = fragment.submitButton.findViewById<ViewStub>(R.id.dragViewStub)
            if (dragContainer != null) {
                // Setting the drag stub visible inflates it, which makes the floatAdView lookup
                // below find the advert view.
                dragContainer.setVisibility(View.VISIBLE)
                val floatAdView = fragment.submitButton.findViewById<SingleAdView>(R.id.floatAdView)
                DrawableUtils.prepareView(floatAdView)
                // The slot id comes from a string resource, so it depends on the fragment's
                // context.
                floatAdView?.setSlotId(fragment.getString(StringResources.main_ad_home_me_float_ad_slot_id))
            }
            
            var hasLogin: Boolean = BaseApplication.hasLogin()
            when {
                !hasLogin -> {
                    var userInfoHolder: MeClickHandler? = fragment.userInfoHolder
                    if (userInfoHolder != null){
                        userInfoHolder.applyViewState()
                    }
                    
                }
            }
            
            var rootView: View? = fragment.submitButton
            if (rootView != null) {
                var asyncTopAdView: AsyncViewStub? = rootView.findViewById<AsyncViewStub>(R.id.asyncTopAdView)
                if (asyncTopAdView != null) {
                    var parentFragment: HomeFragment? = fragment.getParentFragment() as HomeFragment?
                    if (parentFragment != null) {
                        // The disabled flag is read from AppConfig once and cached on the parent
                        // fragment, so later calls reuse the first answer.
                        if (parentFragment.cachedFlag == null) {
                            parentFragment.cachedFlag = AppConfig.isTopAdDisabled()
                        }
                        var cachedFlag_2: Boolean? = parentFragment.cachedFlag
                        // The advert becomes visible only when top ads are not disabled; without a
                        // parent fragment it stays hidden.
                        if (!cachedFlag_2!!) {
                            isVisible = true
                        }
                    }
                    // The stub is inflated whichever way the flag goes, with isVisible deciding
                    // its visibility, and the inflated result is passed to DispatchLambda with
                    // this fragment.
                    asyncTopAdView.inflate2(isVisible) { DispatchLambda(fragment, 21).invoke(it) }
                }
            }
        }
    }
}
