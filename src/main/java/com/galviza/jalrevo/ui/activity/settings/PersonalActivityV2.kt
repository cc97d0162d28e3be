/*
 * Shows the signed-in user's profile screen and keeps it current. Each resume asks the presenter
 * to reload personal info, and handlePersonalInfo stores the User and passes it to bindUserInfo.
 * On its first pass bindUserInfo inflates each row from its ViewStub; later passes only refresh
 * the texts. Member info arrives separately through handleMemberInfo, which styles the email row
 * and fills the last-login line, and it creates the email row itself, so it works whichever
 * callback comes first. The row holder fields are the only guard against inflating a stub twice,
 * since ViewStub.inflate throws once the stub has left its parent.
 */
package com.galviza.jalrevo.ui.activity.settings

import app.resources9.ResourceIds as CoreStrings
import drawables.DrawableUtils
import icons.jalrevo.IconResources
import app.finance.hot.HotContentHolder
import app.ui.darkmode.PersonalProfileClickListener
import app.resources12.LayoutIds
import app.resources12.DrawableIds as MainDrawables
import app.resources12.StringResources
import app.resources12.ViewIds
import app.util.StatisticsUtil
import app.home2.PersonalActivityPresenter
import app.ad.MeClickHandler
import app.drawee.ControllerConfig
import router.RouterUtils as PageRouter
import app.remoteconfig.SettingsStore
import app.update.LocationManager2
import app.resources9.ResourceIds
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.util.AppCommonUtils
import app.view.gone
import app.view.setVisibleOrGone
import app.view.showToastDialog
import app.view.visible

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.growingio.android.debugger.DeferredStartRunnable
import com.mikepenz.iconics.view.IconicsTextView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.MemberInfo
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.databinding.MainLayoutPersonalUserInfoBinding
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxClickListener
import com.galviza.jalrevo.ui.mvp.contract.PersonalActivityContract
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.TimeUtils

import java.text.SimpleDateFormat

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.io.MultiTypeHolder

/**
 * ARouter registers the activity under this path so other screens can open it by path instead of
 * by class.
 */
@Route(
    path = "/main/personal_info",
    name = "\u4e2a\u4eba\u4fe1\u606f/My Profile"
)
class PersonalActivityV2 : BaseMVPActivity<PersonalActivityPresenter>(), PersonalActivityContract.View {

    companion object {
        /**
         * Fallback account-mobile mode, and also the threshold: only modes above it show the
         * account-mobile row in bindUserInfo.
         */
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun getAccountMobileMode(): Int {
            return try {
                SettingsStore.instance().number.toInt()
            } catch (e: Exception) {
                DEFAULT_VALUE
            }
        }
    }

    /**
     * Seeded from the application in setupView and replaced by each handlePersonalInfo. Both
     * handleCheckUpdateNameLimit and handleMemberInfo read it, and a null value counts as not
     * verified and as having no email.
     */
    var user: User? = null
    /**
     * Created once in bindUserInfo. Until then handleMemberInfo skips the last-login block
     * entirely.
     */
    var userInfoHolder: MeClickHandler? = null
    private var nickNameItem: HotContentHolder? = null
    private var fullNameItem: HotContentHolder? = null
    private var genderItem: HotContentHolder? = null
    /**
     * Created by hideEmailItemIfNeeded, which both handleMemberInfo and bindUserInfo call, so the
     * first of them to run inflates it.
     */
    private var emailItem: ControllerConfig? = null
    private var birthdayItem: HotContentHolder? = null
    private var addressItem: HotContentHolder? = null
    private var mobileItem: HotContentHolder? = null
    private var accountMobileItem: HotContentHolder? = null
    private var kycLevelRow: MultiTypeHolder? = null
    private var friendItem: HotContentHolder? = null
    var accountMgrItem: HotContentHolder? = null
    private var professionItem: HotContentHolder? = null
    /**
     * Built on first use in setupView and handed to the deferred runnable, so that work is tied to
     * the main thread.
     */
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    override fun getLayoutId() = LayoutIds.main_personal_activity_v2

    /**
     * lifecycleScope cancels any coroutine started through it when the activity is destroyed.
     */
    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    /**
     * Has three outcomes. On success the name change opens a URL or a router path, chosen by the
     * user's verification flags. The named response code shows a confirm dialog with the server
     * message. Any other failure shows a toast dialog for 3000 ms.
     */
    override fun handleCheckUpdateNameLimit(response: CommonResult) {
        if (response.isSuccess) {
            // The comparisons with true are needed because user is nullable. A null user, or one
            // with all four flags false, takes the router path.
            if (user?.isAuthenticated == true || user?.isTier2User == true || user?.isTier3User == true
                || user?.isMobileRealNameAuth == true
            ) {
                AppCommonUtils.openUrl("/#/modify/information")
            } else {
                PageRouter.goToRnPageOrPath("/account/edit_name")
            }
        } else if ("CFRONT_800118" == response.respCode) {
            val excStr = response.respMsg
            // For this code a null message shows nothing at all: no dialog and no toast.
            if (excStr != null) {
                val dialog = common.AppUtils2.createDialog(
                    this,
                    titleRes = CoreStrings.core_title_attention,
                    content = excStr,
                    positiveTextRes = CoreStrings.core_confirm
                )
                dialog.show()
            }
        } else {
            showToastDialog(response.respMsg, delayTime = 3000L)
        }
    }

    override fun handleMemberInfo(rsp: MemberInfo) {
        // The email row must exist before any branch below styles it.
        hideEmailItemIfNeeded()
        // Status "1" shows a green security icon and the user's email in the assist colour. Status
        // "2" shows a yellow warning icon and the server description in the warning colour. Any
        // other status, null included, shows the description or "Add Email", hides the icon and
        // shows the right icon. Only that last branch touches the right icon.
        when (rsp.mailAuthstatus) {
            "1" -> {
                emailItem?.let {
                    val icon = app.util4.AppUtils2.createIconDrawable(this, IconResources.pay_Security, null, colorInt(ResourceIds.ppColorSuccess, this), 16f)
                    val iconView = it.iconView
                    iconView?.setVisibility(View.VISIBLE)
                    iconView?.setImageDrawable(icon)
                }
                // If the user or the email is null, the row keeps whatever text it had before.
                user?.email?.let { email ->
                    emailItem?.contentView?.text = email
                }
                emailItem?.contentView?.setTextColor(ContextCompat.getColor(this, ResourceIds.ppColorTextAssist))
            }
            "2" -> {
                // A null description leaves the previous content text in place while the warning
                // styling is still applied.
                if (rsp.mailAuthDesc != null) {
                    emailItem?.let {
                        it.contentView?.text = rsp.mailAuthDesc
                    }
                }
                emailItem?.let {
                    val icon = DrawableIds.cv_icon_warning_yellow
                    val iconView = it.iconView
                    iconView?.setVisibility(View.VISIBLE)
                    iconView?.setImageResource(icon)
                }
                emailItem?.contentView?.setTextColor(ContextCompat.getColor(this, ResourceIds.ppColorWarning))
            }
            else -> {
                emailItem?.let {
                    it.contentView?.text =
                        if (TextUtils.isEmpty(rsp.mailAuthDesc)) {
                            "Add Email"

                        } else {
                            rsp.mailAuthDesc
                        }
                }



                emailItem?.let {
                    it.contentView?.setTextColor(ContextCompat.getColor(this, ResourceIds.ppColorTextAssist))
                }
                emailItem?.let {
                    val iconView = it.iconView
                    iconView?.setVisibility(View.GONE)
                }
                emailItem?.let {
                    val rightIcon = it.rightIconView
                    rightIcon?.setVisibility(View.VISIBLE)
                }
            }
        }
        val userInfoOpRSP = userInfoHolder
        if (userInfoOpRSP != null) {
            val lastLoginTime = rsp.lastLoginTime
            // Stays 0 when the stored value is missing or can't be parsed. That makes the clamp
            // below fall through to rsp.lastLoginTime.
            var lastLoginTimeLong = 0L
            val userInfo = userInfoOpRSP.binding as MainLayoutPersonalUserInfoBinding?
            var isInitLastLoginTime = false
            // A positive server time shows the last-login line and hides the account-number group.
            // Zero or less does the reverse, so exactly one of the two is visible.
            if (lastLoginTime > 0) {
                try {
                    // The stored value holds login times separated by "||"
                    val strLoginTime = SPUtils.getInstance().getString(AppConfig.getLastLoginTimeKey())
                    // Kotlin split with a String delimiter matches the text literally, not as a
                    // regex. A null stored string throws at the !! and the catch swallows it, as
                    // it does a non-numeric first part.
                    val loginTime = strLoginTime!!.split("||").toMutableList()
                    if (loginTime.isNotEmpty()) {
                        if (!TextUtils.isEmpty(loginTime[0])) {
                            lastLoginTimeLong = loginTime[0].toLong()
                        }
                        // Two or more parts mean the stored first time is used as is. With a
                        // single part it still goes through the clamp below.
                        if (loginTime.size > 1) {
                            isInitLastLoginTime = true
                        }
                    }
                } catch (e: Exception) {
                }
                if (!isInitLastLoginTime) {
                    // Example: stored "1700" (one part) with currentLoginTime 1600 gives 1600.
                    // Stored "1500" gives rsp.lastLoginTime. Stored "1700||1600" skips this step
                    // and shows 1700.
                    lastLoginTimeLong = if (lastLoginTimeLong > rsp.currentLoginTime) {
                        rsp.currentLoginTime
                    } else {
                        rsp.lastLoginTime
                    }
                }
                userInfo?.tvLastLogin?.visible()
                // The time is formatted with the pattern dd/MM/yyyy HH:mm:ss, and SimpleDateFormat
                // built this way uses the default locale and time zone. The result fills the
                // main_last_login_time string.
                userInfo?.tvLastLogin?.text = (userInfoOpRSP.context as Context?)?.getString(
                    StringResources.main_last_login_time,
                    TimeUtils.millis2String(lastLoginTimeLong, SimpleDateFormat("dd/MM/yyyy HH:mm:ss"))
                )
                userInfo?.groupAccountNo?.setVisibleOrGone(false)
            } else {
                userInfo?.tvLastLogin?.gone()
                userInfo?.groupAccountNo?.setVisibleOrGone(true)
            }
        }
    }

    override fun handlePersonalInfo(user: User) {
        // The user is stored before binding so that later handleMemberInfo and name-check
        // callbacks see the fresh value.
        this.user = user
        bindUserInfo(user)
        // Posted only after the rows have been rebound, so subscribers get the event once the
        // screen already reflects the new user.
        EventBus.getDefault().post(MessageEvent(4))
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(ResourceIds.ppColorBackgroundLight, this))
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun createPresenter(): IBasePresenter<*> {
        return PersonalActivityPresenter()
    }

    /**
     * Left empty; loading happens in onResume instead, so it repeats on every return to the
     * screen.
     */
    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Reloads every time the screen comes back to the foreground, so edits made on other
        // screens appear. Each result rebinds through handlePersonalInfo.
        presenter.loadPersonalInfo()
    }

    /**
     * Creates the email row at most once. It inflates the stub, sets the title, clears the
     * content, hides the icon, shows the arrow, hides the badge and sets the click handler. Later
     * calls find emailItem non-null and do nothing, so the status styling from handleMemberInfo is
     * never reset here.
     */
    private fun hideEmailItemIfNeeded() {
        if (emailItem == null) {
            val viewStub = findViewById<ViewStub>(ViewIds.emailItemStub)
            emailItem = ControllerConfig().also {
                it.root = viewStub?.inflate()
            }
            emailItem?.titleView?.text = getString(CoreStrings.core_email)
            emailItem?.contentView?.text = ""
            emailItem?.let {
                val iconView = it.iconView
                iconView?.setVisibility(View.GONE)
            }
            emailItem?.let {

                val rightIcon = it.arrowView
                rightIcon?.setVisibleOrGone(true)

            }
            emailItem?.let {
                val rightIcon = it.badgeView
                rightIcon?.setVisibleOrGone(false)
            }
            emailItem?.let {
                it.root?.setOnClickListener(CashBoxClickListener(26))
            }
        }
    }

    /**
     * A null user returns before any view is touched. Each block creates its row on the first call
     * only. Nickname, full name, gender, birthday, mobile, KYC and account-mobile texts refresh on
     * every call, while the address, friends, occupation and account-management rows are filled
     * only when they are created.
     */
    fun bindUserInfo(user: User?) {
        if (user == null) {
            return
        }

        if (accountMgrItem == null) {
            val viewStub = findViewById<ViewStub>(ViewIds.accountMgrItemStub)
            accountMgrItem = HotContentHolder(viewStub)
            accountMgrItem?.setTexts("Management of Accounts", "")

            accountMgrItem?.apply {
                // Picks the preferences file by this key and scopes the entry name per user
                // through getUserKey. It defaults to true, so the dot shows until a false value is
                // stored.
                val key = "main_sp_account_mgr_show"
                val sp = SPUtils.getInstance(app.common.prefs.AppUtils2.getSpName(key))
                val needShowRedDot =
                    sp.getBoolean(
                        LocationManager2.getInstance().getUserKey(key),
                        true
                    )
                root?.findViewById<View>(ViewIds.ivNewDot)?.setVisibleOrGone(isVisible = needShowRedDot)
            }
            accountMgrItem?.setHotContentVisible(false)

            accountMgrItem?.setOnClickListener(PersonalProfileClickListener(this, 5))
        }

        if (userInfoHolder == null) {
            val userInfoStub = findViewById<ViewStub>(ViewIds.userInfoStub)
            val userInfoOpRSP = MeClickHandler(1)
            // If inflation throws, root stays null and binding is never set. The holder is still
            // stored, so the stub isn't retried, and every later binding cast yields null and
            // skips the user-info updates.
            try {
                userInfoOpRSP.root = userInfoStub?.inflate()
            } catch (e: Exception) {
            }
            userInfoOpRSP.root?.let { root ->
                userInfoOpRSP.context = root.context
                val userInfo = MainLayoutPersonalUserInfoBinding.bind(root)
                userInfoOpRSP.binding = userInfo
                // On a premium site only the privacy-account action is shown; on any other site
                // only the copy action.
                val isCurrentSiteIsPremiumSite = AppConfig.isPremiumSite()
                userInfo.tvCopy.setOnClickListener(userInfoOpRSP)
                userInfo.tvCopy.setVisibleOrGone(!isCurrentSiteIsPremiumSite)
                userInfo.tvPrivacyAccount.setOnClickListener(userInfoOpRSP)
                userInfo.tvPrivacyAccount.setVisibleOrGone(isCurrentSiteIsPremiumSite)
            }
            userInfoHolder = userInfoOpRSP
            val avatarClickListener = PersonalProfileClickListener(this, 3)
            (userInfoOpRSP.binding as MainLayoutPersonalUserInfoBinding?)?.ivAvatar?.setOnClickListener(avatarClickListener)
        }

        // This is always true after the block above, but the binding inside the holder may still
        // be null.
        if (userInfoHolder != null) {
            val userInfo = userInfoHolder!!.binding as MainLayoutPersonalUserInfoBinding?
            userInfo?.let {
                val prettyName = it.tvTitle
                // An empty display name shows plain "Hi". Otherwise the name is inserted into the
                // core_hi string.
                prettyName.text = if (TextUtils.isEmpty(user.displayName)) {
                    "Hi"
                } else {
                    userInfoHolder?.root?.context?.getString(CoreStrings.core_hi, user.displayName)
                }
            }
            CommonUtils.loadCircleImage(userInfo?.ivAvatar, user.avatar, DrawableIds.cv_avatar_default)
            // The premium badge is shown and made clickable only for premium users and hidden
            // otherwise.
            if (user.isJalreVoPremium) {
                val premium = userInfo?.ivPremium

                userInfo?.ivPremium?.let {
                    premium?.setVisibleOrGone(true)
                }
                premium?.setOnClickListener(userInfoHolder)

                CommonUtils.loadImageRes(premium, MainDrawables.main_icon_premium)
            } else {
                val premium = userInfo?.ivPremium

                userInfo?.ivPremium?.let {
                    premium?.setVisibleOrGone(false)
                }
            }
            userInfo?.tvAccountNo?.text = user.formatAccountNumber
        }

        hideEmailItemIfNeeded()
        if (nickNameItem == null) {
            val viewStub = findViewById<ViewStub>(ViewIds.nickNameItemStub)
            nickNameItem = HotContentHolder(viewStub)
            nickNameItem?.setOnClickListener(
                PersonalProfileClickListener(
                    this,
                    4
                )
            )
        }
        nickNameItem?.setTexts(getString(StringResources.main_nick_name), user.nickName)

        if (fullNameItem == null) {
            val viewStub = findViewById<ViewStub>(ViewIds.fullNameItemStub)
            fullNameItem = HotContentHolder(viewStub)
            fullNameItem?.setOnClickListener(PersonalProfileClickListener(this, 1))
            fullNameItem?.setHotContentVisible(false)
            fullNameItem?.setContentVisible(true)
            // Reads the application's current user rather than the parameter, and only when the
            // row is first created. A later change in authentication neither adds nor removes the
            // info icon or its title click.
            if (BaseApplication.get().user.isAuthenticated) {
                fullNameItem?.let {
                    it.titleView?.apply {
                        // The third argument of setCompoundDrawables is the right-hand drawable.
                        // This puts the icon after the title text.
                        this.setCompoundDrawables(
                            null,
                            null,
                            DrawableUtils.createIconDrawable(
                                this@PersonalActivityV2,
                                IconResources.pay_InformationOutline,
                                colorRes = ResourceIds.ppColorTextAssist,
                                size = 14f
                            ),
                            null
                        )
                        this.setOnClickListener(
                            PersonalProfileClickListener(
                                this@PersonalActivityV2,
                                2
                            )
                        )
                    }
                }


            }
        }
        fullNameItem?.setTexts(getString(StringResources.main_full_name), user.fullName)

        if (genderItem == null) {
            val viewStub = findViewById<ViewStub>(ViewIds.genderItemStub)
            genderItem = HotContentHolder(viewStub).also {
                it.showTitle()
                it.hideRate()
                it.setContentVisible(true)
            }

        }
        genderItem?.setTexts(getString(CoreStrings.core_gender), user.displayGender)

        if (birthdayItem == null) {
            val viewStub = findViewById<ViewStub>(ViewIds.birthdayItemStub)
            birthdayItem = HotContentHolder(viewStub).also {
                it.showTitle()
                it.hideRate()
                it.setContentVisible(true)
            }

        }
        birthdayItem?.setTexts(
            getString(CoreStrings.core_date_of_birth),
            user.birthdayHide
        )

        if (addressItem == null) {
            val viewStub = findViewById<ViewStub>(ViewIds.addressItemStub)
            addressItem = HotContentHolder(viewStub).also {
                it.setTexts(
                    getString(CoreStrings.core_address),
                    ""
                )
            }
            addressItem?.setOnClickListener(CashBoxClickListener(25))
        }
        if (mobileItem == null) {
            val viewStub = findViewById<ViewStub>(ViewIds.mobileItemStub)
            mobileItem = HotContentHolder(viewStub).also {
                it.setContentVisible(true)
            }
        }
        // An empty account mobile shows the fixed text "To be updated" instead.
        mobileItem?.setTexts(
            getString(CoreStrings.core_mobile_number),
            if (!TextUtils.isEmpty(user.accountMobile)) {
                user.accountMobile
            } else {
                "To be updated"
            }
        )
        mobileItem?.hideRate()
        if (kycLevelRow == null) {
            val clPersonalKycLevelRow = findViewById<View>(ViewIds.clPersonalKycLevelRow)
            kycLevelRow = MultiTypeHolder(clPersonalKycLevelRow, 3)
            clPersonalKycLevelRow?.setOnClickListener(PersonalProfileClickListener(this, 6))
        }
        // The level text is hidden when userLevel is empty. The upgrade view is hidden only for
        // tier-3 users and shown for everyone else.
        kycLevelRow?.let {
            val levelStr = user.userLevel
            val levelView = it.d as IconicsTextView?
            if (TextUtils.isEmpty(levelStr)) {
                levelView?.gone()
            } else {
                levelView?.visible()
                levelView?.text = levelStr
            }
            val upgradeView = it.e as TextView?
            if (user.isTier3User) {
                upgradeView?.visibility = View.GONE
            } else {
                upgradeView?.visibility = View.VISIBLE
            }
        }
        val accountMobileMode = getAccountMobileMode()
        // The row appears only when the phone number is non-empty and the mode is above 0. If
        // either later fails, an existing row keeps its last texts.
        if (!TextUtils.isEmpty(user.phoneNumber) && accountMobileMode > DEFAULT_VALUE) {
            if (accountMobileItem == null) {
                val viewStub = findViewById<ViewStub>(ViewIds.accountMobileItemStub)
                accountMobileItem = HotContentHolder(viewStub)
                // The click handler is chosen once, from the mode at creation time. Mode 1 uses
                // CashBoxClickListener(22) and every other positive mode uses the profile
                // listener.
                if (getAccountMobileMode() == 1){

                    accountMobileItem?.setOnClickListener(CashBoxClickListener(22));
                }else{

                    accountMobileItem?.setOnClickListener(PersonalProfileClickListener(this, 0))
                }
                accountMobileItem?.setHotContentVisible(true)
                accountMobileItem?.setContentVisible(true)
            }
            // Example: mode 2 shows "Account Number" with the formatted account number. Mode 1 or
            // 3 shows "Account Mobile Number" with the phone number formatted by
            // formatNumberAfterPrefix.
            accountMobileItem?.setTexts(
                if (accountMobileMode == 2) "Account Number" else "Account Mobile Number",
                if (accountMobileMode == 2) user.formatAccountNumber else CommonUtils.formatNumberAfterPrefix(user.phoneNumber)
            )
        }
        if (friendItem == null) {
            val viewStub = findViewById<ViewStub>(ViewIds.friendItemStub)
            friendItem = HotContentHolder(viewStub).also {

                it.setTexts(getString(StringResources.main_friends), "")
                it.let {

                    val action = getString(StringResources.main_msg_friend)
                    // The description line is hidden when the string resource is empty, so no
                    // blank gap is left under the title.
                    if (TextUtils.isEmpty(action)) {
                        it.descView?.visibility = View.GONE
                    } else {
                        it.descView?.visibility = View.VISIBLE
                    }
                    it.descView?.text = action
                }


                it.let {
                    val rightIcon = it.tagView
                    rightIcon?.setVisibleOrGone(false)
                }

                it.setContentVisible(false)
            }
            friendItem?.setOnClickListener(CashBoxClickListener(24))
        }
        if (professionItem == null) {
            val viewStub = findViewById<ViewStub>(ViewIds.professionItemStub)
            professionItem = HotContentHolder(viewStub)
            professionItem?.setTexts("Occupation", "")
            professionItem?.let {
                val rightIcon = it.tagView
                rightIcon?.setVisibleOrGone(false)
            }
            professionItem?.setHotContentVisible(true)
            professionItem?.setContentVisible(false)
            professionItem?.setOnClickListener(CashBoxClickListener(23))
        }
    }

    /**
     * Seeds user from the application so the handlers have a value before the first load finishes.
     * It posts the deferred runnable to the decor view, which runs it on the main thread after the
     * current setup, and it tracks the screen view with the user's tier.
     */
    override fun setupView() {
        user = BaseApplication.getInstance().user
        val handler = mainHandler
        window.decorView.post(DeferredStartRunnable(handler, 13, this, false))
        Analytics.getInstance().track(
            ViewEvent("MyProfile_Show")
                .add("Tier", user?.mobileMoneyAccountTier)
        )
    }
}
