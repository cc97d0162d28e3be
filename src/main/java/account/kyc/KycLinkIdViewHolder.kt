/*
 * Drives the linked-ID card inflated from a ViewStub. It shows whether NIN and BVN are verified,
 * reveals or copies the numbers, and routes taps to the verification, details or NIN-photo flows.
 * bindAuthInfo draws the card from a RealNameAuthInfoRsp and adds click listeners to some views
 * that init does not cover. onClick then dispatches by view id. Revealing a number or opening
 * details needs userRawIdNo. When it is null, the wanted step is stored in pendingAction and
 * openVerifyAccount starts the verification screen. The ninVisible and bvnVisible flags decide
 * what later binds display.
 */
package account.kyc

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import app.account.res.DrawableRes2
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.callbacks3.CallbackDispatcher
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.util.StatisticsUtil as Analytics
import app.util.IntentFactory
import app.drawee.AppUtils2
import app.view.gone
import app.view.setVisibleOrGone
import app.view.showContextToast
import app.view.styledText
import app.view.visible
import com.alibaba.android.arouter.launcher.ARouter
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp
import com.galviza.jalrevo.account.bean.rsp.UserRawIdNo
import com.galviza.jalrevo.account.databinding.AcLayoutJalrevoLinkIdBinding
import com.galviza.jalrevo.account.ui.activity.UpdateNinPhotoActivity
import com.galviza.jalrevo.account.ui.dialog.KycDetailsDialog
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.utils.colorInt
import icons.jalrevo.IconResources
import java.lang.ref.WeakReference

/**
 * A null viewStub inflates nothing, so binding and context stay null and every later view update
 * quietly does nothing. The activity is kept directly and also through activityRef, which
 * openVerifyAccount checks before launching.
 */
class KycLinkIdViewHolder(
    viewStub: ViewStub?,
    private val activity: BaseActivity?,
) : View.OnClickListener {
    /**
     * Stays null until init inflates the stub. Every access uses a safe call, so a holder built
     * without a stub never touches views.
     */
    @JvmField var binding: AcLayoutJalrevoLinkIdBinding? = null

    /** [BaseActivity] w/ [WeakReference] */
    val activityRef: WeakReference<BaseActivity>? = activity?.let { WeakReference(activity) }

    /**
     * Assigned by bindAuthInfo. Its empty bvn, idNum or idImg fields send clicks to the verify or
     * photo flows instead of the details dialog.
     */
    var realNameAuthInfo: RealNameAuthInfoRsp? = null
    /**
     * Never assigned in this class. While it is null, the reveal and details taps go through
     * openVerifyAccount first.
     */
    var userRawIdNo: UserRawIdNo? = null

    // NIN

    var ninVisible: Boolean = false

    // BVN
    @JvmField var bvnVisible: Boolean = false
    /**
     * Only assigned here, always just before openVerifyAccount is called. It holds the step the
     * user tapped for.
     */
    var pendingAction: (() -> Unit)? = null
    /**
     * Taken from the inflated root view. It stays null if there was no stub, which turns off
     * icons, toasts and styled text.
     */
    @JvmField var context: Context? = null

    companion object {
        /**
         * Empty or null text only shows the nothing-to-copy toast. Callers pass a missing number
         * as "" so that it lands on this path. Otherwise the clip is labelled with the string for
         * labelResId and a copied toast follows. With a null context, nothing is copied or shown.
         */
        @JvmStatic
        fun copyToClipboard(context: Context?, labelResId: Int, text: String?) {
            if (TextUtils.isEmpty(text)) {
                context?.let {
                    showContextToast(
                        it,
                        it.getString(StringIds.ac_guardian_copy_nothing)
                    )
                }
                return
            }
            // The safe cast yields null if the service is not a ClipboardManager. In that case no
            // clip is set, but the copied toast still appears.
            val manager = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            manager?.setPrimaryClip(
                ClipData.newPlainText(
                    context?.getString(labelResId),
                    text
                )
            )
            context?.let {
                showContextToast(
                    it,
                    it.getString(StringIds.ac_copied)
                )
            }
        }
    }

    init {
        // A ViewStub can be inflated only once, so each stub can back a single holder.
        val rootView = viewStub?.inflate()
        if (rootView != null) {
            context = rootView.context

            // ViewBinding 通过 findViewById 找到所有 ID，缺少时抛出异常
            binding = AcLayoutJalrevoLinkIdBinding.bind(rootView)

            // init registers only these five listeners. tvNinNo and tvBvnNo get theirs only in the
            // unverified branches of bindAuthInfo, and tvNinPhoto gets its listener on every bind.
            binding?.ivNinHide?.setOnClickListener(this)
            binding?.ivBvnHide?.setOnClickListener(this)
            binding?.tvAccountDetails?.setOnClickListener(this)
            binding?.tvLinkedIdTitle?.setOnClickListener(this)
            binding?.tvBvnVerify?.setOnClickListener(this)
        }
    }

    /**
     * Opens KycDetailsDialog when userRawIdNo is present. Otherwise it defers itself behind
     * account verification.
     */
    fun showKycDetails() {
        if (userRawIdNo != null) {
            trackKycClick("details")
            KycDetailsDialog(
                context,
                activity,
                realNameAuthInfo,
                userRawIdNo
            ) {
                // The dialog reports its own button clicks under the same tracking event.
                trackKycClick(it)
            }.show()
        } else {
            // The saved lambda calls showKycDetails again. It reaches the dialog only if
            // userRawIdNo has been set by the time it runs.
            pendingAction = { showKycDetails() }
            openVerifyAccount()
        }
    }

    /**
     * Always sends Tier and Button. Idtype is added only when exactly one ID exists. For example,
     * bvn "123" with an empty idNum sends Tier, Idtype=bvn and Button. With both IDs present,
     * Idtype is left out.
     */
    fun trackKycClick(button: String) {
        val event = ClickEvent("MyProfile_Account Level_ButtonClick")
        event.add(
            "Tier",
            realNameAuthInfo?.mobileMoneyAccountTier
        )
        if (!TextUtils.isEmpty(realNameAuthInfo?.bvn)
            && !TextUtils.isEmpty(realNameAuthInfo?.idNum)
        ) {
            event.add("Button", button)
            Analytics.getInstance().trackClickEvent(event)
            return
        }

        if (!TextUtils.isEmpty(realNameAuthInfo?.bvn)) {
            event.add("Idtype", "bvn")
        } else if (
            !TextUtils.isEmpty(realNameAuthInfo?.idNum)
        ) {
            event.add("Idtype", "nin")
        }
        event.add("Button", button)
        Analytics.getInstance().trackClickEvent(event)
    }

    /**
     * Does nothing if the weakly held activity is gone or has no startActivityLauncher. The intent
     * itself is built from the strongly held activity.
     */
    fun openVerifyAccount() {
        val activity = activityRef?.get()
        if (activity != null) {
            val launcher = activity.startActivityLauncher
            if (launcher != null) {
                val postcard = ARouter.getInstance().build("/account/verifyAccount")
                val intent = IntentFactory.buildIntent(this.activity, postcard)
                intent.putExtra("extra_type", "queryKycInfo")
                launcher.launch(
                    intent,
                    CallbackDispatcher(this, 10)
                )
            }
        }
    }

    /**
     * needCopy true shows the copy icon and false the hide icon. Nothing changes without a
     * context.
     */
    fun setBvnIcon(needCopy: Boolean) {
        context?.let { ctx ->
            binding?.ivBvnHide?.icon =
                IconicsDrawable(
                    ctx, if (needCopy) {
                        IconResources.pay_Copy
                    } else {
                        IconResources.pay_Hide
                    }
                )
        }
    }

    fun setNinIcon(needCopy: Boolean) {
        context?.let { ctx ->
            binding?.ivNinHide?.icon =
                IconicsDrawable(
                    ctx, if (needCopy) {
                        IconResources.pay_Copy
                    } else {
                        IconResources.pay_Hide
                    }
                )
        }
    }

    /**
     * Stores info first so that later clicks see it. Then it draws the NIN and BVN rows
     * independently. An empty or null ID greys out its label, shows "Unverified" and offers the
     * verify action.
     */
    fun bindAuthInfo(info: RealNameAuthInfoRsp?) {
        realNameAuthInfo = info

        val nin = info?.idNum
        val bvn = info?.bvn

        // NIN
        if (TextUtils.isEmpty(nin)) {
            // Unverified NIN: the eye icon is hidden, and tvNinPhoto is reused as a plain verify
            // button. Its click handler then sees the empty idNum and goes to the add-extra path.
            binding?.tvNinPhoto?.setVisibleOrGone(false)
            binding?.ivNinHide?.setVisibleOrGone(false)
            binding?.tvNin?.isEnabled = false
            binding?.tvNin?.setCompoundDrawablesWithIntrinsicBounds(
                DrawableRes2.ac_nin_not_verified,
                0, 0, 0
            )
            binding?.tvNinNo?.text = "Unverified".styledText(
                context,
                colorInt(ColorRes2.ppColorTextNormal, context),
            )
            binding?.tvNinNo?.setOnClickListener(this)
            binding?.tvNinPhoto?.text = AmountFormatter.getStringById(StringIds.ac_verify)
            binding?.tvNinPhoto?.setVisibleOrGone(true)
        } else {
            binding?.tvNin?.isEnabled = true
            binding?.tvNin?.setCompoundDrawablesWithIntrinsicBounds(
                DrawableRes2.ac_nin_verified,
                0, 0, 0
            )
            // When revealed, shows userRawIdNo's number after formatPhoneNumber; otherwise it
            // shows info.idNum. The safe call before styledText means a null value sets the text
            // to null.
            binding?.tvNinNo?.text = (
                if (ninVisible) {
                    AppCommonUtils.formatPhoneNumber(
                        userRawIdNo?.authIdNum
                    )
                } else nin
                )?.styledText(
                context,
                bold = true
            )
            binding?.ivNinHide?.setVisibleOrGone(true)
            setNinIcon(ninVisible)
            // A verified NIN without an idImg offers the NIN-photo upload. Once a photo exists,
            // the button is hidden.
            if (TextUtils.isEmpty(info?.idImg)) {
                binding?.tvNinPhoto?.text =
                    AmountFormatter.getStringById(StringIds.ac_verify_nin_photo)
                binding?.tvNinPhoto?.setVisibleOrGone(true)
            } else {
                binding?.tvNinPhoto?.setVisibleOrGone(false)
            }
        }
        // Registered on every bind, whichever branch ran, so the button responds whenever it is
        // visible.
        binding?.tvNinPhoto?.setOnClickListener(this)

        // BVN
        if (TextUtils.isEmpty(bvn)) {
            // The BVN row mirrors the NIN row but has no photo step. tvBvnVerify is the only extra
            // action, shown just while bvn is empty.
            binding?.tvBvn?.isEnabled = false
            binding?.tvBvn?.setCompoundDrawablesWithIntrinsicBounds(
                DrawableRes2.ac_nin_not_verified,
                0, 0, 0
            )
            binding?.tvBvnNo?.text = "Unverified".styledText(
                context,
                colorInt(ColorRes2.ppColorTextNormal, context),
            )
            binding?.ivBvnHide?.setVisibleOrGone(false)
            binding?.tvBvnNo?.setOnClickListener(this)
            binding?.tvBvnVerify?.text = AmountFormatter.getStringById(StringIds.ac_verify)
            binding?.tvBvnVerify?.visible()
        } else {
            binding?.tvBvn?.isEnabled = true
            binding?.tvBvn?.setCompoundDrawablesWithIntrinsicBounds(
                DrawableRes2.ac_nin_verified,
                0, 0, 0
            )
            binding?.tvBvnNo?.text = (
                if (bvnVisible) {
                    AppCommonUtils.formatPhoneNumber(
                        userRawIdNo?.bvn
                    )
                } else bvn
                )?.styledText(
                context,
                bold = true
            )
            binding?.ivBvnHide?.setVisibleOrGone(true)
            binding?.tvBvnVerify?.gone()
            setBvnIcon(bvnVisible)
        }

        // Repeats the branch result: tvBvnVerify is visible exactly when bvn is empty.
        binding?.tvBvnVerify?.setVisibleOrGone(TextUtils.isEmpty(bvn))
    }

    /**
     * Views whose id is not listed fall through the when and are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.ivBvnHide -> {
                // A tap that AmountFormatter.isRapidClick() flags returns before any tracking or
                // state change.
                if (AmountFormatter.isRapidClick()) {
                    return
                }
                Analytics.getInstance().trackClick(
                    "KycHomeBvnHideClick"
                )
                trackKycClick("showBVN")
                // The first tap reveals the BVN and switches the icon to copy. Every later tap
                // copies userRawIdNo.bvn, because bvnVisible is never set back to false here.
                if (userRawIdNo != null) {
                    if (bvnVisible) {
                        copyToClipboard(
                            context = context,
                            labelResId = StringIds.ac_bvn,
                            text = userRawIdNo?.bvn ?: ""
                        )
                    } else {
                        bvnVisible = true
                        setBvnIcon(true)
                    }
                    // bvnVisible is true after either branch above, so the text becomes
                    // userRawIdNo.bvn, or "" when it is null. This text is not passed through
                    // formatPhoneNumber or styledText.
                    binding?.tvBvnNo?.text = if (bvnVisible) {
                        userRawIdNo?.bvn ?: ""
                    } else realNameAuthInfo?.bvn

                } else {
                    // Performs the reveal step once verification has supplied the raw number. If
                    // userRawIdNo is still null, the text becomes "".
                    pendingAction = {
                        bvnVisible = true
                        setBvnIcon(true)
                        binding?.tvBvnNo?.text = userRawIdNo?.bvn ?: ""
                    }
                    openVerifyAccount()
                }
            }

            // Same reveal-then-copy cycle as the BVN icon, using authIdNum and ninVisible.
            ResourceIds.ivNinHide -> {
                if (AmountFormatter.isRapidClick()) {
                    return
                }
                Analytics.getInstance().trackClick(
                    "KycHomeNinHideClick"
                )
                trackKycClick("showNIN")
                if (userRawIdNo != null) {
                    if (ninVisible) {
                        copyToClipboard(
                            context = context,
                            labelResId = StringIds.ac_nin,
                            text = userRawIdNo?.authIdNum ?: ""
                        )
                    } else {
                        ninVisible = true
                        setNinIcon(true)
                    }
                    binding?.tvNinNo?.text = if (ninVisible) {
                        userRawIdNo?.authIdNum ?: ""
                    } else realNameAuthInfo?.idNum

                } else {
                    pendingAction = {
                        ninVisible = true
                        setNinIcon(true)
                        binding?.tvNinNo?.text = userRawIdNo?.authIdNum ?: ""
                    }
                    openVerifyAccount()
                }
            }

            // With no BVN on record, the tap goes to the add-extra route. Otherwise it opens the
            // details dialog, or verification first if userRawIdNo is missing.
            ResourceIds.tvBvnVerify,
            ResourceIds.tvBvnNo,
            -> {
                if (TextUtils.isEmpty(realNameAuthInfo?.bvn)) {
                    Analytics.getInstance().trackClick(
                        "KycHomeBvnClick"
                    )
                    trackKycClick("verifybvn")
                    AppUtils2.jumpToPath(
                        "/account/add_extra"
                    )
                    return
                }
                showKycDetails()
            }
            // Checks run in order: no NIN goes to add-extra, and a NIN without a photo opens the
            // photo upload. When both exist, only the click statistic is sent.
            ResourceIds.tvNinPhoto -> {
                Analytics.getInstance().trackClick(
                    "KycHomeNinPhotoClick"
                )

                if (TextUtils.isEmpty(realNameAuthInfo?.idNum)) {
                    trackKycClick("verifynin")
                    AppUtils2.jumpToPath(
                        "/account/add_extra"
                    )
                    return
                }

                if (TextUtils.isEmpty(realNameAuthInfo?.idImg)) {
                    trackKycClick("verifyninphoto")
                    UpdateNinPhotoActivity.start(
                        v!!.context,
                        if (TextUtils.isEmpty(userRawIdNo?.authIdNum)) {
                            realNameAuthInfo?.idNum
                        } else {
                            userRawIdNo?.authIdNum
                        }
                    )
                    return
                }
            }

            // Reached only if a listener was set, which happens in the unverified NIN branch of
            // bindAuthInfo.
            ResourceIds.tvNinNo -> {
                if (TextUtils.isEmpty(realNameAuthInfo?.idNum)) {
                    Analytics.getInstance().trackClick(
                        "KycHomeNinClick"
                    )
                    trackKycClick("verifynin")
                    AppUtils2.jumpToPath(
                        "/account/add_extra"
                    )
                    return
                }
                showKycDetails()
            }

            // Both views share the rapid-click guard, then open details or verification.
            ResourceIds.tvLinkedIdTitle,
            ResourceIds.tvAccountDetails,
            -> {
                if (AmountFormatter.isRapidClick()) {
                    return
                }
                showKycDetails()
            }
        }
    }
}
