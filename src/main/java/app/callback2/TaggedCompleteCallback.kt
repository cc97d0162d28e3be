/*
 * Routes one completion result to a screen-specific handler chosen by the integer kind, and casts
 * both the stored target and the result array to the types that handler expects. File results are
 * opened or previewed. Boolean results trigger reloads, retries, loading indicators or permission
 * dialogs. String results pick a purchase or an identity-verification path. Most branches read
 * only the first element, so callers must pass at least one value for those kinds. The branches
 * cast target without checks, so a target of the wrong class throws ClassCastException once its
 * cast is reached.
 */
package app.callback2

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.account.login.LogInInputMobileClickListener
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.billpayment.home.NetworkNotConnectViewHolder
import app.common.error.BillerSearchRecordDaoImpl
import app.dialog3.DialogBuilders
import app.log.Logger
import app.resources9.ResourceIds as CoreStringIds
import app.signup.ui.FragmentClickListener
import app.util.AppCommonUtils
import app.view.logEvent
import com.galviza.jalrevo.account.ui.activity.JalreVoTier3ApplicationDetailActivity
import com.galviza.jalrevo.account.ui.dialog.KycDetailsDialog
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep1Fragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStepFace2Fragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepOtcFragment
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountOtpFragment
import com.galviza.jalrevo.cash_in.ui.activity.CashInReceiptActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.core.ui.activity.CoreTransactionReceiptActivity
import com.galviza.jalrevo.core.web.PWebActivity
import com.galviza.jalrevo.credit.ui.activity.PayShopTransReceiptActivity
import com.galviza.jalrevo.databundle.ui.activity.BuyFlashSaleActivity
import com.galviza.jalrevo.databundle.viewmodel.BuyBundleHomePageKeViewModel
import com.galviza.jalrevo.photograph.PhotoViewerActivity
import com.galviza.jalrevo.teller.bean.DataBundleWalletItemBean
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity
import com.galviza.jalrevo.ui.fragment.HomeFinanceFragment
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2
import com.galviza.jalrevo.ui.fragment.HomeSavingsUserV2Fragment
import com.galviza.jalrevo.ui.fragment.InvestGuideFragment
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.HomeSavingsViewModel
import com.galviza.jalrevo.viewmodule.LifeBillsHomeViewModel
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Completion callback shared by several screens; [kind] selects which handler
 * processes the result for [target].
 */
class TaggedCompleteCallback<T>(
    val target: Any?,
    /**
     * Selects the handler in [onComplete]; unknown values fall through to the pay-shop receipt handler.
     */
    val kind: Int
) : CompleteCallback<T> {

    /**
     * Each branch reads the vararg array with the element type its kind expects: File for the
     * receipt and photo branches, Boolean for the refresh and permission branches, and String for
     * the flash-sale and identity branches.
     */
    override fun onComplete(vararg o: T) {
        when (kind) {
            // Cash-in receipt: each file becomes a content uri through FileProvider, using an
            // authority derived from the activity itself, and is then opened in a viewer. An empty
            // array opens nothing.
            TAG_CASH_IN_RECEIPT_KT -> {
                (target as CashInReceiptActivity)
                (o as Array<File>)

                CashInReceiptActivity.DEFAULT_FLAG
                for (file in o) {
                    // A failure for one file is caught, so the loop still tries the rest. Such a
                    // failure can come from getUriForFile rejecting a path that is not covered by
                    // the provider, or from no app being able to view the file.
                    try {
                        openFileUri(
                            target,
                            FileProvider.getUriForFile(
                                BaseApplication.getContext(),
                                AppCommonUtils.getFileProviderAuthority(target),
                                file
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }
            TAG_BILLER_SEARCH_RECORD_DAO_IMPL -> {
                (target as BillerSearchRecordDaoImpl)
                o as Array<Boolean>

                // Only a false result triggers the retry; true does nothing, and a null retry
                // action is skipped. In the no-network role the retry action is kept in
                // __insertAdapterOfBillerSearchRecord (screens set it as insertAdapter).
                if (!o[0]) {
                    (target.__insertAdapterOfBillerSearchRecord as Function0<*>?)?.invoke()
                }
            }
            // Same handling as the previous branch, applied to the view holder's own field of that
            // name: only a false first element invokes the stored action.
            TAG_NETWORK_NOT_CONNECT_VIEW_HOLDER -> {
                (target as NetworkNotConnectViewHolder)
                o as Array<Boolean>

                if (!o[0]) {
                    (target.__insertAdapterOfBillerSearchRecord as Function0<*>?)?.invoke()
                }
            }
            // A false first element makes the life-bills screen run its three queries again. A
            // true element leaves the screen as it is, and in that case the target is never cast.
            TAG_LIFE_BILLS_HOME_ACTIVITY_KT -> {
                (o as Array<Boolean>)
                LifeBillsHomeActivity.DEFAULT_FLAGS
                // The three queries run in this order on the activity's view model, which is cast
                // to LifeBillsHomeViewModel each time. A view model of any other type throws.
                if (!o[0]) {
                    (target as LifeBillsHomeActivity).run {
                        (viewModel as LifeBillsHomeViewModel).queryFunList()
                        (viewModel as LifeBillsHomeViewModel).queryServiceStateByCategory()
                        (viewModel as LifeBillsHomeViewModel).queryBillHomeConfig()
                    }
                }
            }
            // The loading dialog is hidden first, whatever the result. A non-null file is then
            // shown in the photo viewer through a file uri, while a null first element only ends
            // the loading.
            TAG_JALREVO_TIER3_APPLICATION_DETAIL_ACTIVITY -> {
                JalreVoTier3ApplicationDetailActivity.Companion
                (o as Array<File?>)
                (target as JalreVoTier3ApplicationDetailActivity).run {
                    showLoadingDialog(false)
                    o[0]?.let { Uri.fromFile(it) }?.let {
                        // The intent is built against this activity, but it is started through
                        // ActivityUtils rather than by the activity.
                        val intent = Intent(this, PhotoViewerActivity::class.java)
                        intent.data = it
                        ActivityUtils.startActivity(intent)
                    }
                }
            }
            // The result value is never read. The page reloads on the calling thread, then
            // updateRedDotData runs on the IO dispatcher inside the activity's lifecycle scope, so
            // it is cancelled if the activity is destroyed first.
            TAG_PWEB_ACTIVITY_KT -> {
                (o as Array<Boolean>)
                (target as PWebActivity).run {
                    // If webView is null the reload is skipped, but the red-dot update still
                    // starts.
                    webView?.reload()
                    lifecycleScope.launch(Dispatchers.IO) {
                        updateRedDotData()
                    }
                }
            }
            TAG_KYC_DETAILS_DIALOG -> {
                // The dialog and the files are handed unchanged to KycDetailsDialog's own
                // companion handler, which does all the work.
                KycDetailsDialog.onFacePhotoFilesReceived(target as KycDetailsDialog, o as Array<File>)
            }
            // This receipt branch never opens the file. It logs at level 3, and only when the
            // first file is non-null does it show the save-to-gallery message as a long toast.
            TAG_CORE_TRANSACTION_RECEIPT_ACTIVITY -> {
                (o as Array<File?>)

                CoreTransactionReceiptActivity.defaultValue
                Logger.log((target as CoreTransactionReceiptActivity).TAG, 3, "do nothing with file")

                if (o[0] != null) {
                    ToastUtils.showLong(CoreStringIds.core_msg_save_receipt_to_gallery)
                }
            }

            TAG_BUY_FLASH_SALE_ACTIVITY -> {
                (o as Array<String?>)
                (target as BuyFlashSaleActivity).run {
                    // Without a recommended item the activity finishes and onComplete returns at
                    // once.
                    val i = recommendedItem ?: run {
                        finish()
                        // This return leaves onComplete itself, not just the run block, so nothing
                        // else in this branch runs.
                        return
                    }

                    // The recommended item's id and display fields are copied into a fresh bean,
                    // with institutionLogo taken from billerIcon. The price is not copied; it is
                    // passed to purchaseBundle separately.
                    var billerPackage = DataBundleWalletItemBean()
                    billerPackage.billerName = i.billerName
                    billerPackage.billerId = i.billerId
                    billerPackage.itemId = i.itemId
                    billerPackage.institutionLogo = i.billerIcon
                    billerPackage.itemName = i.itemName
                    billerPackage.validity = i.validity
                    billerPackage.volume = i.volume
                    billerPackage.volumeUnit = i.volumeUnit
                    billerPackage.discountPackageId = i.discountPackageId

                    // A purchase is requested only when both the first string and the item price
                    // are non-null. A null view model skips it without any message.
                    o[0]?.let {
                        i.price?.let { itemPrice ->
                            (viewModel as BuyBundleHomePageKeViewModel?)?.purchaseBundle(
                                billerPackage,
                                it,
                                itemPrice,
                                b = true,
                                from = "39"
                            )
                        }
                    }
                }
            }
            // After a failed face check, the first string picks the path. "face" sets the
            // back-block flag and goes back. "byhand" clears the face tokens and opens step 2. Any
            // other value, a null element or a null array does nothing.
            TAG_IDENTITY_VERIFICATION_STEP1_FRAGMENT -> {
                (o as Array<String?>?)
                IdentityVerificationStep1Fragment.DEFAULT_VALUE
                (target as IdentityVerificationStep1Fragment).run {
                    o.takeIf { it?.get(0) == "face" }?.let {
                        activity?.logEvent("FacialRecognitionFailedPopupFace")
                        // The flag is set before onBackPressed is called, so anything that reads
                        // it during that back press already sees true.
                        isBackBlocked = true
                        activity?.onBackPressed()
                        // return@run ends only the run block, which skips the "byhand" check
                        // below.
                        return@run
                    }
                    "byhand".takeIf { o?.get(0) == it }?.let {
                        activity?.logEvent("FacialRecognitionFailedPopupManual")
                        // Both request objects lose their faceToken, so the manual path carries no
                        // token from the face attempt.
                        identityVerificationActivity?.checkIdentifyReq?.faceToken = null
                        identityVerificationActivity?.addUserExtraInfoReq?.faceToken = null
                        navController?.navigate(
                            ResourceIds.fragment_identity_verification_step2
                        )
                    }
                }
            }
            // Mirrors identity step 1, with two differences: the back path is triggered by "id"
            // rather than "face", and it sets isVerifying instead of isBackBlocked. The same event
            // names are logged.
            TAG_IDENTITY_VERIFICATION_STEP_FACE2_FRAGMENT -> {
                (o as Array<String?>?)
                (target as IdentityVerificationStepFace2Fragment).run {
                    o.takeIf { it?.get(0) == "id" }?.let {
                        activity?.logEvent("FacialRecognitionFailedPopupFace")
                        isVerifying = true
                        activity?.onBackPressed()
                        return@run
                    }
                    "byhand".takeIf { o?.get(0) == it }?.let {
                        activity?.logEvent("FacialRecognitionFailedPopupManual")
                        // The token clearing goes through getIdentityActivity(), which is called
                        // once per request object.
                        getIdentityActivity()?.checkIdentifyReq?.faceToken = null
                        getIdentityActivity()?.addUserExtraInfoReq?.faceToken = null
                        navController?.navigate(
                            ResourceIds.fragment_identity_verification_step2
                        )
                    }
                }
            }

            // Login permission result: a null first element does nothing. true continues through
            // proceedAfterPermission. false clears permissionEnabled and then asks for the
            // permission again through a confirm dialog.
            TAG_LOG_IN_INPUT_MOBILE_FRAGMENT -> {
                (o as Array<Boolean?>)

                LogInInputMobileFragment.defaultResult
                o[0]?.let {
                    (target as LogInInputMobileFragment).run {
                        if (it) {
                            proceedAfterPermission()
                        } else {
                            permissionEnabled = false
                            // requireActivity throws IllegalStateException if the fragment is no
                            // longer attached. The sign-up branch below guards with activity?.let
                            // instead.
                            DialogBuilders.Builder(requireActivity()).apply {
                                displayType = 1
                                setTitle(CoreStringIds.core_opps)
                                titleKey = ""
                                message = getString(StringIds.ac_msg_double_confirm_permission)
                                // The agree button gets LogInInputMobileClickListener with 0 and
                                // the quit button gets it with 1, both bound to this fragment.
                                setPositiveButton(
                                    CoreStringIds.core_agree,
                                    LogInInputMobileClickListener(
                                        this@run, 0
                                    )
                                )
                                var cancelStr = getString(StringIds.ac_quit)
                                if (cancelStr != null) {
                                    negativeText = cancelStr
                                    negativeListener =
                                        LogInInputMobileClickListener(
                                            this@run, 1
                                        )
                                }
                                // Tapping outside dismisses the dialog, and its content is centred
                                // horizontally.
                                dismissOnOutside = true
                                gravity = Gravity.CENTER_HORIZONTAL
                                // No dialog queue exists to hand the builder to, so it is shown here.
                                show()
                            }
                        }
                    }
                }
            }

            // Sign-up permission result, built on the same pattern as login: a null first element
            // does nothing. true first marks the agreement checked, so continueSignUp runs with it
            // already set.
            TAG_SIGN_UP_STEP1_FRAGMENT -> {
                (o as Array<Boolean?>)
                SignUpStep1Fragment.Companion
                o[0]?.let { isGranted ->
                    (target as SignUpStep1Fragment).run {
                        if (isGranted) {
                            setAgreementChecked(true)
                            continueSignUp()
                        } else {
                            // isShowOnceFlag is reset before the confirm dialog. The dialog
                            // is built only while the fragment has an activity.
                            isShowOnceFlag = false
                            activity?.let {
                                DialogBuilders.Builder(it).apply {
                                    displayType = 1
                                    setTitle(CoreStringIds.core_opps)
                                    titleKey = ""
                                    message = getString(StringIds.ac_msg_double_confirm_permission)
                                    // The agree button gets FragmentClickListener with 3 and the
                                    // quit button gets it with 4, both bound to this fragment.
                                    setPositiveButton(
                                        CoreStringIds.core_agree,
                                        FragmentClickListener(this@run, 3)
                                    )
                                    var cancelStr = getString(StringIds.ac_quit)
                                    if (cancelStr != null) {
                                        negativeText = cancelStr
                                        negativeListener =
                                            FragmentClickListener(this@run, 4)
                                    }
                                    dismissOnOutside = true
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    show()
                                }
                            }

                        }
                    }
                }
            }

            TAG_SIGN_UP_STEP_OTC_FRAGMENT -> {
                (o as Array<Boolean?>?)
                SignUpStepOtcFragment.Companion
                // The non-null first Boolean is passed straight to showLoadingDialog. A null array
                // or null element leaves the dialog untouched.
                o?.get(0)?.let {
                    (target as SignUpStepOtcFragment).showLoadingDialog(it)
                }
            }

            // The loading dialog is turned off first, then a non-null file is opened through the
            // fragment's openPhotoViewer as a file uri.
            TAG_UPGRADE_TIER3_STEP_ADDRESS_FRAGMENT -> {
                (o as Array<File?>)
                UpgradeTier3StepAddressFragment.defaultIndex
                (target as UpgradeTier3StepAddressFragment).run {
                    showLoadingDialog(false)
                    o[0]?.let {
                        openPhotoViewer(Uri.fromFile(it))
                    }
                }
            }
            TAG_VERIFY_ACCOUNT_OTP_FRAGMENT -> {
                (o as Array<Boolean?>?)
                VerifyAccountOtpFragment.defaultScene
                // Same handling as the OTC branch: a non-null first Boolean is passed directly to
                // this fragment's showLoadingDialog.
                o?.get(0)?.let {
                    (target as VerifyAccountOtpFragment).showLoadingDialog(it)
                }
            }
            // This branch and the next three ignore the result values entirely and only refresh
            // their screen.
            TAG_HOME_FINANCE_FRAGMENT -> {
                (o as Array<Boolean?>)
                HomeFinanceFragment.DEFAULT_FLAG
                (target as HomeFinanceFragment).onRefresh()
            }
            TAG_HOME_PALM_ZONE_TAB_V2 -> {
                (o as Array<Boolean?>)
                HomePalmZoneTabV2.DEFAULT_TYPE
                (target as HomePalmZoneTabV2).refreshAll()
            }
            // Both savings screens cast their view model to HomeSavingsViewModel and call
            // loadData. A view model of another type throws.
            TAG_HOME_SAVINGS_USER_V2_FRAGMENT -> {
                (o as Array<Boolean?>)
                HomeSavingsUserV2Fragment.FACTORY
                ((target as HomeSavingsUserV2Fragment).viewModel as HomeSavingsViewModel).loadData()
            }
            TAG_INVEST_GUIDE_FRAGMENT -> {
                (o as Array<Boolean?>)
                InvestGuideFragment.FACTORY
                ((target as InvestGuideFragment).viewModel as HomeSavingsViewModel).loadData()
            }
            else -> {
                (target as PayShopTransReceiptActivity)
                (o as Array<File>)

                PayShopTransReceiptActivity.defaultValue
                // Same loop as the cash-in branch, except that the provider authority comes from
                // the application context instead of the target activity.
                for (file in o) {
                    try {
                        openFileUri(
                            target,
                            FileProvider.getUriForFile(
                                BaseApplication.getContext(),
                                AppCommonUtils.getFileProviderAuthority(BaseApplication.getContext()),
                                file
                            )
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * These constants are private, so the integer passed as kind from elsewhere must equal the
     * value listed here for the intended target class.
     */
    companion object {

        private const val TAG_CASH_IN_RECEIPT_KT = 0

        private const val TAG_BILLER_SEARCH_RECORD_DAO_IMPL = 1

        private const val TAG_NETWORK_NOT_CONNECT_VIEW_HOLDER = 2

        private const val TAG_LIFE_BILLS_HOME_ACTIVITY_KT = 3

        private const val TAG_JALREVO_TIER3_APPLICATION_DETAIL_ACTIVITY = 4

        private const val TAG_PWEB_ACTIVITY_KT = 5

        private const val TAG_KYC_DETAILS_DIALOG = 6

        private const val TAG_CORE_TRANSACTION_RECEIPT_ACTIVITY = 7

        private const val TAG_BUY_FLASH_SALE_ACTIVITY = 8

        private const val TAG_IDENTITY_VERIFICATION_STEP1_FRAGMENT = 9

        private const val TAG_IDENTITY_VERIFICATION_STEP_FACE2_FRAGMENT = 10

        private const val TAG_LOG_IN_INPUT_MOBILE_FRAGMENT = 11

        private const val TAG_SIGN_UP_STEP1_FRAGMENT = 12

        private const val TAG_SIGN_UP_STEP_OTC_FRAGMENT = 13

        private const val TAG_UPGRADE_TIER3_STEP_ADDRESS_FRAGMENT = 14

        private const val TAG_VERIFY_ACCOUNT_OTP_FRAGMENT = 15

        private const val TAG_HOME_FINANCE_FRAGMENT = 16

        private const val TAG_HOME_PALM_ZONE_TAB_V2 = 17

        private const val TAG_HOME_SAVINGS_USER_V2_FRAGMENT = 18

        private const val TAG_INVEST_GUIDE_FRAGMENT = 19

        /**
         * Opens a downloaded file's content uri in a viewer app, with read permission granted.
         * The utilities have no such call, so it is kept here for the two receipt branches.
         */
        private fun openFileUri(context: android.content.Context, uri: Uri) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, context.contentResolver.getType(uri) ?: "*/*")
            // Other apps cannot read a FileProvider uri on their own, so this grant is what lets
            // the chosen viewer open the file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // An ActivityNotFoundException raised here propagates to the caller's try block, which
            // swallows it. Both callers pass an activity, so no new-task flag is needed.
            context.startActivity(intent)
        }
    }
}
