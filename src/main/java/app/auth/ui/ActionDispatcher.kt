/*
 * Routes callbacks from many widgets and screens, such as amount fields, date pickers, lists,
 * activity results, PIN and pattern pads, tab bars and async tasks, into screen logic through one
 * listener class that implements all of those interfaces. Each instance holds a target, which
 * every method casts to the concrete screen or view it expects, and a kind, which chooses the
 * branch in the methods that serve several screens: invoke, item clicks, child clicks and PIN
 * entry. Methods without a kind switch serve a single target type. onActivityResult passes the
 * result code and Intent, in that order, to target's own invoke, and the invoke branches here
 * unpack their two arguments in that same order. If kind and target do not match, the cast throws.
 */
package app.auth.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.RecyclerView
import app.account.presenter.LoginPresenter
import app.account.res.ResourceIds
import app.account.verify.VerifyPinCall
import app.event.EventPoster
import app.home.fetch.SetPaymentMethodAction
import icons.jalrevo.AppIconTypeface as IconFontTypeface
import app.login.nav.PinLengthConfig
import app.resources8.ViewIds
import dialog.DatePickerDialog
import app.resources.ids.IdResources
import app.security.PinVerifyState
import app.sendmoney.paymepopup.ShareFileCallback
import app.sendmoney.recipient.ApplyPosterCall
import app.theme.UiStringIds
import app.update.LocationManager2
import app.callbacks3.AddressUploadListener
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import viewutil.ViewUtils
import account.guardian.ui.AddGuardianExtra2UploadListener
import account.guardian.ui.AddGuardianExtraUploadListener
import account.guardian.ui.GuardianApproveBirthCertificateUploadListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.growingio.android.circler.TaskRunnable
import com.jalrevo.lib.pp.log.upload.UploadCallback
import com.jalrevo.lib.ui.edit.AmountEditText
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.swmansion.rnscreens.gamma.tabs.TabsHost
import com.galviza.mtn.sdk.ui.view.MTNButton
import com.galviza.jalrevo.account.ui.fragment.auth.VerifyPatternFragment
import com.galviza.jalrevo.account.ui.fragment.auth.VerifySafePinFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianExtra2Fragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianExtraFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianRelationShipFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveBirthCertificateFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationGetBvnFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInConfirmPinFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithFaceFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithSmsFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithTouchIdFragment
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3Step1Fragment
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepAddressFragment
import com.galviza.jalrevo.account.ui.viewmodel.SafeVerifyViewModel
import com.galviza.jalrevo.contacts.ui.activity.AllContactsActivity
import com.galviza.jalrevo.contacts.ui.activity.CloseContactsActivity
import com.galviza.jalrevo.contacts.ui.fragment.CloseContactsFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CloseContactBeanV2
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.viewmodel.ModelNewEarlyRefundItem
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.PatternLockView
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.Strings as StringIds
import com.galviza.jalrevo.custom_view.adapter.BaseRecyclerViewAdapter
import com.galviza.jalrevo.main.databinding.MainActivityIconFontTestBinding
import com.galviza.jalrevo.main.databinding.MainLayoutPersonalUserInfoBinding
import com.galviza.jalrevo.main.export.bean.rsp.PaymentMethodListResp
import com.galviza.jalrevo.main.export.bean.rsp.ThirdPartyMerchantListResp
import com.galviza.jalrevo.main.export.bean.rsp.WelcomeCouponBean
import com.galviza.jalrevo.security.utils.FingerPrintHelper
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.galviza.jalrevo.send_money.bean.resp.PosterAccountBean
import com.galviza.jalrevo.send_money.ui.activity.CashierTransferPreviewActivity
import com.galviza.jalrevo.send_money.ui.activity.TransReceiptActivity
import com.galviza.jalrevo.send_money.ui.activity.TransferToMobileActivity
import com.galviza.jalrevo.send_money.ui.activity.pay_me.PayMeActivity
import com.galviza.jalrevo.send_money.ui.view.TransferSpecialReceipt
import com.galviza.jalrevo.send_money.viewmodel.PayMeViewModel
import com.galviza.jalrevo.ui.activity.settings.PersonalActivityV2
import com.galviza.jalrevo.ui.activity.settings.SetPaymentMethodActivity
import com.galviza.jalrevo.ui.activity.test.IconFontTestActivity
import com.galviza.jalrevo.ui.activity.test.PPLogTestActivity
import com.galviza.jalrevo.ui.activity.test.PushDiagnosticsActivity
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantActivity
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.ThirdPartyMerchantListActivity
import com.galviza.jalrevo.ui.activity.welcome.WelcomeBackActivity
import com.galviza.jalrevo.ui.adapter.PaymentMethodAdapter
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ClipboardUtils
import com.galviza.jalrevo.util.ToastUtils
import com.galviza.jalrevo.viewmodule.PayMethodViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import java.io.File
import java.util.Calendar
import java.util.LinkedList
import org.greenrobot.eventbus.EventBus
import kotlin.jvm.internal.Ref

// Shared callback: [kind] selects which screen's handler runs against [target].
@Suppress("UNCHECKED_CAST")
class ActionDispatcher(val target: Any, val kind: Int) : MTNButton.MTNButtonClickListener, OnItemClickListener, UploadCallback, AmountEditText.OnTextInputListener, OnCompleteListener<Any>, ModelNewEarlyRefundItem.OnCheckedChangeListener, BaseRecyclerViewAdapter.ItemViewOnClickListener<Any?>, OnItemChildClickListener, ActivityResultCallback<ActivityResult>, Argument2Callback<Any?, Any?>, PatternLockView.UnlockListener, PinEntryView.OnPinEnteredListener, NavigationBarView.OnItemSelectedListener, ResultCallback<Boolean> {
    /**
     * Runs on each text change of the PpAmountEditText held in target. It toggles the hint, clears
     * any error, sets the magnitude tip, enables the action button, forwards the text to an outer
     * listener and restyles the close icon and divider.
     */
    override fun OnTextInput(text: String?) {
        val amountEditText = target as PpAmountEditText
        // The hint shows only while the raw text is null or empty, so it comes back once the user
        // deletes every character.
        amountEditText.hintView.visibility = if (TextUtils.isEmpty(text)) View.VISIBLE else View.GONE
        // Any error state is cleared on every change, so an error shown earlier disappears as soon
        // as the input is edited.
        amountEditText.setErrorVisible(false)
        if (amountEditText.showAmountTip) {
            val context = amountEditText.context
            // The tip is picked from the parsed numeric amount, not from the raw text.
            val amount: Double = amountEditText.doubleAmount
            var string = ""
            // Thresholds are tested from the largest down and the first match wins. For example,
            // 25000.0 fails every case from 1.0E9 through 100000.0 and gets the t_thousands
            // string. An amount such as 99.99 matches nothing and leaves string empty.
            when {
                amount >= 1.0E9 ->
                    string = context.getString(UiStringIds.lib_ui_str_billions)
                amount >= 1.0E8 ->
                    string = context.getString(UiStringIds.lib_ui_str_h_millions)
                amount >= 1.0E7 ->
                    string = context.getString(UiStringIds.lib_ui_str_t_millions)
                amount >= 1000000.0 ->
                    string = context.getString(UiStringIds.lib_ui_str_millions)
                amount >= 100000.0 -> {
                    string = context.getString(UiStringIds.lib_ui_str_h_thousands)
                }
                amount >= 10000.0 -> {
                    string = context.getString(UiStringIds.lib_ui_str_t_thousands)
                }
                amount >= 1000.0 -> {
                    string = context.getString(UiStringIds.lib_ui_str_thousands)
                }
                amount >= 100.0 -> {
                    string = context.getString(UiStringIds.lib_ui_str_hundreds)
                }
            }
            // The tip group is hidden whenever no threshold matched, which covers every amount
            // below 100.
            amountEditText.amountTipView.text = string
            amountEditText.tipGroup.visibility = if (!TextUtils.isEmpty(string)) View.VISIBLE else View.GONE
        }
        // The action button is enabled only while amountString is non-empty. The property is read
        // again into a local before it is used.
        if (amountEditText.actionButton != null) {
            val hasInput = !TextUtils.isEmpty(amountEditText.amountString)
            val actionButton = amountEditText.actionButton
            if (actionButton != null) {
                actionButton.isEnabled = hasInput
            }
        }
        // The outer listener is called after this view's own updates, so it sees the hint, tip and
        // button already in their new state.
        val textInputListener = amountEditText.textInputListener
        if (textInputListener != null) {
            textInputListener.OnTextInput(text)
        }
        // The close icon state follows whether the inner edit text currently has focus.
        amountEditText.updateCloseIcon(amountEditText.amountEditText.isFocused)
        // The divider is recoloured to the primary text colour only when the field is unlocked and
        // focused. Otherwise its colour is left unchanged.
        if (!amountEditText.locked && amountEditText.amountEditText.isFocused) {
            amountEditText.dividerView.setBackgroundColor(
                amountEditText.resources.getColor(PpAmountEditText.TEXT_COLOR_PRIMARY)
            )
        }
    }

    /**
     * Runs when the DatePickerDialog in target confirms. It builds a Calendar from the picker,
     * passes it to the dialog's callback if one is set, and then dismisses the dialog.
     */
    override fun onInputChanged() {
        val datePickerDialog = target as DatePickerDialog
        if (datePickerDialog.callback != null) {
            val calendar = Calendar.getInstance()
            // clear() resets every field, including the time of day. The Calendar handed over
            // therefore holds only year, month and day, with no leftover current time.
            calendar.clear()
            calendar[Calendar.YEAR] = datePickerDialog.picker.year
            // The subtraction maps a picker month counted from 1 onto Calendar months counted from
            // 0. For example, picker month 3 becomes 2, which is Calendar.MARCH.
            calendar[Calendar.MONTH] = datePickerDialog.picker.month - 1
            calendar[Calendar.DAY_OF_MONTH] = datePickerDialog.picker.day
            datePickerDialog.callback.onDateSet(calendar)
        }
        // The dialog is dismissed even when no callback is set, so the confirm always closes it.
        datePickerDialog.dismiss()
    }

    /**
     * Handles completion of a Play services Task for PushDiagnosticsActivity. The loading dialog
     * is hidden for any outcome. Only a successful task hands the activity and task to a
     * TaskRunnable on the UI thread.
     */
    override fun onComplete(task: Task<Any>) {
        val activity = target as PushDiagnosticsActivity
        // The dialog is hidden before success is checked, so a failed task does not leave the
        // spinner on screen.
        activity.showLoadingDialog(false)
        if (task.isSuccessful) {
            activity.runOnUiThread(TaskRunnable(7, activity, task))
        }
    }

    /**
     * Handles row clicks from a BaseRecyclerViewAdapter. Kind 3 serves the close-contacts list.
     * Every other kind opens the detail screen of a third-party merchant.
     */
    override fun OnItemViewOnClick(v: View, data: Any?, holder: RecyclerView.ViewHolder?) {
        when (kind) {
            3 -> {
                val closeContact = data as CloseContactBeanV2
                val closeContactsFragment = target as CloseContactsFragment
                val id = v.id
                // The edit icon opens the edit-close-contact route through ARouter, with
                // KEY_EDIT_MODEL set to 1 and the contact bean as a Parcelable.
                if (id == IdResources.ccci_edit_iv) {
                    ARouter.getInstance().build("/contact/edit_close_contact")
                        .withInt("KEY_EDIT_MODEL", 1)
                        .withParcelable("KEY_CONTACT_BEAN", closeContact)
                        .navigation()
                } else if (id == IdResources.ccci_root &&
                    (if (closeContactsFragment.activity is AllContactsActivity)
                        (closeContactsFragment.activity as AllContactsActivity).selectPhone
                    else (closeContactsFragment.activity as? CloseContactsActivity)?.selectPhone == true)
                ) {
                    // This runs only for a click on the row root while the host activity is in
                    // phone-selection mode: AllContactsActivity with selectPhone set, or
                    // CloseContactsActivity with selectPhone true. Any other host ignores the
                    // click.
                    val intent = Intent()
                    // All spaces are stripped, so "123 456 789" is returned as "123456789".
                    val phone = closeContact.phone.replace(" ", "")
                    // The phone number goes under both PHONE_NUMBER and result, so a caller
                    // reading either key gets it. The tag goes under contact_tag.
                    intent.putExtra("PHONE_NUMBER", phone)
                    intent.putExtra("contact_name", "")
                    intent.putExtra("contact_tag", closeContact.tag)
                    intent.putExtra("result", phone)
                    // The result is set before finish() so that the launching screen receives
                    // RESULT_OK together with this Intent.
                    closeContactsFragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                    closeContactsFragment.requireActivity().finish()
                }
            }
            else -> {
                // For any kind other than 3, data must be a ThirdPartyMerchant and target a
                // ThirdPartyMerchantListActivity. The merchant travels as the "merchant" extra.
                val merchant = data as ThirdPartyMerchantListResp.ThirdPartyMerchant
                val context = target as ThirdPartyMerchantListActivity
                context.startActivity(
                    Intent(context, ThirdPartyMerchantActivity::class.java).putExtra("merchant", merchant)
                )
            }
        }
    }

    /**
     * Handles clicks on child views inside BaseQuickAdapter rows. Kind 26 serves the welcome-back
     * coupon list. Every other kind serves the account cards on PayMeActivity, where the clicked
     * view's id chooses copy, share or apply.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            26 -> {
                val item = adapter.getItem(position)
                val bean = item as WelcomeCouponBean
                val activity = target as WelcomeBackActivity
                // The coupon's androidUrl is opened through IntentFactory. The click is then
                // tracked and the welcome screen finished, so the user ends up on the coupon's
                // destination.
                ActivityUtils.startActivity(IntentFactory.create(activity, bean.androidUrl))
                val event = ClickEvent("olduserPagecouponClick").add("coupon", bean.title)
                // A missing priority is recorded as "0".
                StatisticsUtil.getInstance().trackClickEvent(event.add("priority", bean.priority?.toString() ?: "0"))
                activity.finish()
            }
            else -> {
                val activity = target as PayMeActivity
                // The account bean is taken from the adapter's data at the clicked position, so
                // position must index into that list.
                val bean = activity.accountAdapter.data[position] as PosterAccountBean
                val id = view.id
                if (id == ViewIds.tv_copy_info) {
                    StatisticsUtil.getInstance().trackClick("PPay_PayME_Btn_Copy_Number")
                    // The copied text has three lines: account number, a fixed bank line and the
                    // account name. Note that no space follows "Name:".
                    val builder = StringBuilder()
                    builder.append("Account Number: " + bean.mappingAccountNo + "\n")
                    builder.append("Bank: Acme Wallet or Acme Wallet Group\n")
                    builder.append("Name:" + bean.accountName)
                    ClipboardUtils.copyText(builder)
                    ToastUtils.showLong(StringIds.cv_copy_successful)
                } else if (id == ViewIds.tv_download) {
                    // Sharing hands the row's account image view, found by position and
                    // ViewIds.iv_account, to downloadFile, together with a ShareFileCallback built
                    // from the bean and the activity.
                    StatisticsUtil.getInstance().trackClick("PPay_PayME_Btn_Share")
                    val shareBean = activity.accountAdapter.data[position] as PosterAccountBean
                    CommonUtils.downloadFile(
                        null,
                        ShareFileCallback(shareBean, activity),
                        activity.accountAdapter.getViewByPosition(position, ViewIds.iv_account)
                    )
                } else if (id == ViewIds.tv_get_now) {
                    // Get-now runs ApplyPosterCall through the PayMe view model, and the result is
                    // delivered to its posterResult LiveData.
                    val viewModel = activity.viewModel as PayMeViewModel
                    AppToolkit.runRequest(viewModel, { ApplyPosterCall()() }, viewModel.posterResult, 0L, false, false, 28)
                }
            }
        }
    }

    /**
     * Passes the result code first and the Intent second, matching how the invoke branches below
     * read physical and param2.
     */
    override fun onActivityResult(result: ActivityResult) {
        (target as Argument2Callback<Any?, Any?>).invoke(result.resultCode, result.data)
    }

    /**
     * A two-argument callback. Most kinds read the arguments as an activity result, an Int result
     * code plus a nullable Intent. Kinds 12, 13 and 15 read them as a nullable String code plus a
     * Boolean flag. Arguments of the wrong types throw at the cast.
     */
    override fun invoke(physical: Any?, param2: Any?) {
        when (kind) {
            // Kind 0: target is a function taking a String. It receives the extra_data extra only
            // on RESULT_OK, or null when that extra is absent. Any other result code calls
            // nothing.
            0 -> {
                val resultCode = physical as Int
                val data = param2 as Intent?
                if (resultCode == Activity.RESULT_OK) {
                    (target as (String?) -> Unit).invoke(data?.getStringExtra("extra_data"))
                }
            }
            // Kind 4, AddGuardianExtra2Fragment: on RESULT_OK it stores the returned URI, uploads
            // the file at the URI's path, previews the image and then refreshes the upload views.
            4 -> {
                val resultCode = physical as Int
                val data = param2 as Intent?
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    val fragment = target as AddGuardianExtra2Fragment
                    // The URI is assigned before the null check, so a RESULT_OK without data sets
                    // photoUri to null.
                    fragment.photoUri = uri
                    if (uri != null) {
                        val callback = AddGuardianExtra2UploadListener(fragment)
                        FileUploadManager.getInstance().uploadFile(File(uri.path!!), true, callback)
                        CommonUtils.loadImageWithOptions(fragment.binding?.ivImage, uri, null)
                    }
                    // The refresh runs on every RESULT_OK, whether or not a URI came back.
                    fragment.refreshUploadViews()
                }
            }
            // Kind 5 follows the same steps as kind 4 for AddGuardianExtraFragment, storing into
            // imageUri, previewing with loadUriImage and finishing with updateUploadViews.
            5 -> {
                val resultCode = physical as Int
                val data = param2 as Intent?
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    val fragment = target as AddGuardianExtraFragment
                    fragment.imageUri = uri
                    if (uri != null) {
                        val callback = AddGuardianExtraUploadListener(fragment)
                        FileUploadManager.getInstance().uploadFile(File(uri.path!!), true, callback)
                        CommonUtils.loadUriImage(fragment.binding?.ivImage, uri)
                    }
                    fragment.updateUploadViews()
                }
            }
            // Kind 6: the verification token comes from extra_data, and no Intent yields no token.
            // A non-OK result or an empty token shows "Verify failed", so cancelling the
            // verification screen also produces that toast.
            6 -> {
                val resultCode = physical as Int
                val data = param2 as Intent?
                val token = if (data != null) data.getStringExtra("extra_data") else ""
                if (resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(token)) {
                    (target as AddGuardianRelationShipFragment).submitGuardian(token)
                } else {
                    ToastUtils.showLong("Verify failed")
                }
            }
            // Kind 7, birth certificate: unlike kinds 4 and 5, a URI without a path skips the
            // upload but still loads the preview.
            7 -> {
                val resultCode = physical as Int
                val data = param2 as Intent?
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    val fragment = target as GuardianApproveBirthCertificateFragment
                    fragment.imageUri = uri
                    if (uri != null) {
                        val callback = GuardianApproveBirthCertificateUploadListener(fragment)
                        val path = uri.path
                        if (path != null) {
                            FileUploadManager.getInstance().uploadFile(File(path), true, callback)
                        }
                        CommonUtils.loadUriImage(fragment.binding?.secondImageView, uri)
                    }
                    // As on the add-guardian upload pages: the upload prompt group hides, the
                    // image container shows and Continue is enabled.
                    fragment.binding?.let { ViewUtils.hide(it.group) }
                    fragment.binding?.let { ViewUtils.show(it.contentLayout) }
                    fragment.binding?.let { it.primaryButton.isEnabled = true }
                }
            }
            // Kind 9: the BankInfo Parcelable under BANK_CARD_INFO is shown on the BVN fragment
            // only when RESULT_OK carries one.
            9 -> {
                val resultCode = physical as Int
                val data = param2 as Intent?
                if (resultCode == Activity.RESULT_OK) {
                    val bankInfo = data?.getParcelableExtra<BankInfo>("BANK_CARD_INFO")
                    if (bankInfo != null) {
                        (target as IdentityVerificationGetBvnFragment).showBankInfo(bankInfo)
                    }
                }
            }
            // Kind 10, avatar: on RESULT_OK the returned path is stored under key_avatar before
            // the view is updated, and that stored value is null when no URI came back.
            10 -> {
                val resultCode = physical as Int
                val data = param2 as Intent?
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    // The MMKV instance is taken from the LocationManager2 singleton and cast
                    // before encoding.
                    val store = LocationManager2.getInstance()
                    (store.mmkv as MMKV).encode("key_avatar", uri?.path)
                    val activity = target as PersonalActivityV2
                    // A returned URI with a non-empty path is shown directly in the user-info
                    // holder's avatar image. Nothing is drawn if the holder is not yet created.
                    if (uri != null && !TextUtils.isEmpty(uri.path)) {
                        val holder = activity.userInfoHolder
                        if (holder != null) {
                            val binding = holder.binding as MainLayoutPersonalUserInfoBinding?
                            CommonUtils.loadUriImage(binding?.avatarImage, uri)
                        }
                    } else {
                        // Fallback order: the user's stored avatar URL, parsed to a Uri, and then
                        // the default avatar drawable when the user or the avatar is null.
                        var uri2: Uri? = null
                        if (activity.user?.avatar != null) {
                            uri2 = Uri.parse(activity.user?.avatar)
                        }
                        val holder = activity.userInfoHolder
                        if (holder != null) {
                            val binding = holder.binding as MainLayoutPersonalUserInfoBinding?
                            if (uri2 == null) {
                                CommonUtils.loadImageRes(binding?.avatarImage, DrawableIds.cv_avatar_default)
                            } else {
                                CommonUtils.loadUriImage(binding?.avatarImage, uri2)
                            }
                        }
                    }
                    // Message event 4 is posted on the default EventBus after either branch, once
                    // per RESULT_OK.
                    EventPoster.postMessageEvent(4, EventBus.getDefault())
                }
            }
            // Kind 12: a non-empty code submits the login right away. An empty code submits only
            // when fetchUserRelatedInfo is true, the login activity exists, preCheckRsp is
            // non-null and needNameVerify is false. For example, an empty code with the flag true
            // and needNameVerify true returns without submitting.
            12 -> {
                val code = physical as String?
                val fetchUserRelatedInfo = param2 as Boolean
                val fragment = target as LogInConfirmPinFragment
                if (TextUtils.isEmpty(code)) {
                    if (!fetchUserRelatedInfo) {
                        return
                    }
                    val activity = fragment.getLogInActivity() ?: return
                    val preCheckRsp = activity.preCheckRsp
                    if (preCheckRsp == null || preCheckRsp.needNameVerify) {
                        return
                    }
                }
                fragment.getLogInActivity()?.submitLogin()
            }
            // Kind 13, face login: an empty code or a false flag pops the back stack. On success,
            // a user without a PIN goes to the set-PIN page unless the sign-up response already
            // holds a PIN, in which case the login is submitted. A user with a PIN is routed to
            // touch ID, PIN or password verification.
            13 -> {
                val code = physical as String?
                val fetchUserRelatedInfo = param2 as Boolean
                val fragment = target as LogInWithFaceFragment
                if (!TextUtils.isEmpty(code) && fetchUserRelatedInfo) {
                    val hasPin = fragment.hasPin
                    // popUpTo with inclusive false removes the destinations above the face-login
                    // page but keeps that page on the back stack below the next one.
                    val navOptions: NavOptions = NavOptions.Builder()
                        .setPopUpTo(ResourceIds.fragment_login_with_face, false).build()
                    if (!hasPin) {
                        val activity = fragment.getLogInActivity()
                        val pin = activity?.signUpRsp?.pin
                        if (TextUtils.isEmpty(pin)) {
                            fragment.navController?.navigate(ResourceIds.fragment_login_set_pin, null, navOptions)
                        } else {
                            fragment.getLogInActivity()?.submitLogin()
                        }
                    } else {
                        val activity = fragment.getLogInActivity()
                        val navController = fragment.navController
                        val userMobileNumber: String? = fragment.getLogInActivity()?.fullMobileNumber
                        if (navController != null && activity != null) {
                            // The non-empty check runs first and short-circuits, so the !! runs
                            // only on a present number. Touch ID also needs per-number enablement
                            // and available fingerprint hardware.
                            if (!TextUtils.isEmpty(userMobileNumber)
                                && util.CommonUtils.isTouchIdLoginEnabled(userMobileNumber!!)
                                && FingerPrintHelper(activity).isFingerprintAvailable
                            ) {
                                if (navOptions == null) {
                                    navController.navigate(ResourceIds.fragment_login_verify_touch_id, null)
                                } else {
                                    navController.navigate(ResourceIds.fragment_login_verify_touch_id, null, navOptions)
                                }
                            } else {
                                // The default next step is PIN verification. It switches to
                                // password verification only when a pre-check response exists and
                                // checkVerifyWithPsw() returns true.
                                var nextDestId: Int = ResourceIds.fragment_login_verify_pin
                                val preCheckRsp = activity.preCheckRsp
                                if (preCheckRsp != null && preCheckRsp.checkVerifyWithPsw()) {
                                    nextDestId = ResourceIds.fragment_login_verify_psw
                                }
                                if (navOptions == null) {
                                    navController.navigate(nextDestId, null)
                                } else {
                                    navController.navigate(nextDestId, null, navOptions)
                                }
                            }
                        }
                    }
                } else {
                    fragment.navController?.popBackStack()
                }
            }
            // Kind 15 applies the same submit rules as kind 12, for LogInWithTouchIdFragment.
            15 -> {
                val code = physical as String?
                val fetchUserRelatedInfo = param2 as Boolean
                val fragment = target as LogInWithTouchIdFragment
                if (TextUtils.isEmpty(code)) {
                    if (!fetchUserRelatedInfo) {
                        return
                    }
                    val activity = fragment.getLogInActivity() ?: return
                    val preCheckRsp = activity.preCheckRsp
                    if (preCheckRsp == null || preCheckRsp.needNameVerify) {
                        return
                    }
                }
                fragment.getLogInActivity()?.submitLogin()
            }
            // Kind 28, ID photo: both the remote URL and the local URI are stored even when null.
            // The preview prefers the local URI and falls back to the URL only if that is
            // non-empty.
            28 -> {
                val resultCode = physical as Int
                val data = param2 as Intent?
                val fragment = target as UpgradeTier3Step1Fragment
                if (resultCode == Activity.RESULT_OK) {
                    val photoUrl = data?.getStringExtra("photoUrl")
                    val photoUri = data?.data
                    fragment.idImageUrl = photoUrl
                    fragment.idPhotoUri = photoUri
                    if (photoUri != null) {
                        CommonUtils.loadUriImage(fragment.binding?.ivImage, photoUri)
                    } else if (!TextUtils.isEmpty(photoUrl)) {
                        CommonUtils.loadRemoteImage(fragment.binding?.ivImage, photoUrl)
                    }
                }
                // The confirm button is re-evaluated for every result code, including a cancelled
                // pick.
                fragment.updateConfirmButton()
            }
            else -> {
                val resultCode = physical as Int
                val data = param2 as Intent?
                if (resultCode == Activity.RESULT_OK) {
                    val uri = data?.data
                    val fragment = target as UpgradeTier3StepAddressFragment
                    fragment.homeAddressUri = uri
                    if (uri != null) {
                        val callback = AddressUploadListener(fragment)
                        FileUploadManager.getInstance().uploadFile(File(uri.path!!), true, callback)
                        fragment.showHomeAddressImage(uri)
                    }
                    fragment.billPhotoUri = null
                    fragment.updateSubmitButton()
                }
            }
        }
    }

    /**
     * Reports an upload result on PPLogTestActivity. It hides the loading dialog, sets the button
     * text by success and prints urlList, which a Kotlin string template renders as "null" when it
     * is absent.
     */
    override fun onUploadComplete(succeed: Boolean, urlList: List<String>?) {
        val activity = target as PPLogTestActivity
        activity.showLoadingDialog("", false)
        val uploadButton = activity.btnUpload
        if (succeed) {
            uploadButton.text = "Upload successful"
        } else {
            uploadButton.text = "Upload failed, please try again"
        }
        activity.resultText.value.text = "Successfully uploaded file path:\n$urlList"
    }

    /**
     * Forwards a finished pattern from the lock view to the verify-pattern fragment.
     */
    override fun drawOver(pattern: IntArray?) {
        // A null pattern (nothing drawn) is not checked.
        pattern?.let { (target as VerifyPatternFragment).verifyPattern(it) }
    }

    /**
     * Handles row clicks from BaseQuickAdapter lists. Kind 11 sets the preferred payment method,
     * kind 17 shows an icon-font name, and every other kind switches the receipt skin on
     * TransReceiptActivity.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            11 -> {
                val activity = target as SetPaymentMethodActivity
                // Exactly the clicked row becomes preferred. For example, with three methods and
                // position 1 the flags become 0, 1, 0.
                for ((index, _) in activity.paymentMethodList.withIndex()) {
                    if (index == position) {
                        activity.paymentMethodList[index].setPrefered(1)
                    } else {
                        activity.paymentMethodList[index].setPrefered(0)
                    }
                }
                // A full refresh is used because both the old and the new preferred rows change.
                activity.paymentMethodAdapter.notifyDataSetChanged()
                val type = activity.paymentMethodList[position].type
                val viewModel = activity.viewModel as PayMethodViewModel?
                if (viewModel != null) {
                    // The request wraps a Data object in a Ref.ObjectRef for
                    // SetPaymentMethodAction, with only its type set. The result lands in
                    // payMethodLiveData, and no request is sent when the view model is null.
                    val request = Ref.ObjectRef<PaymentMethodListResp.DataBean.Data?>()
                    val param = PaymentMethodListResp.DataBean.Data()
                    request.element = param
                    param.setType(type)
                    AppToolkit.runRequest(viewModel, SetPaymentMethodAction(request), viewModel.payMethodLiveData, 0L, false, false, 28)
                }
            }
            17 -> {
                val iconFont = IconFontTypeface
                // The icon name at the clicked position is shown both as a toast and in
                // iconNameView, so position must index into icons.
                val fontName = iconFont.icons[position]
                val activity = target as IconFontTestActivity
                ViewUtils.showToast(activity, fontName, null, 0L, null, 61)
                activity.binding.iconNameView.setText(iconFont.icons[position])
            }
            else -> {
                val activity = target as TransReceiptActivity
                // The previously selected skin is unchecked before the clicked one becomes
                // selected and checked, which keeps a single checked item.
                activity.selectedType?.isCheck = false
                val item = activity.getTypeAdapter().getItem(position)
                activity.selectedType = item
                item?.isCheck = true
                // A skin with a name rebuilds both containers with TransferSpecialReceipt views,
                // the second constructed with true for the share copy. If recordDetail is null,
                // both containers stay empty. A skin with an empty name shows the default receipt.
                if (!TextUtils.isEmpty(activity.selectedType?.name)) {
                    val skin = activity.selectedType
                    activity.getReceiptContainer().removeAllViews()
                    activity.getShareReceiptContainer().removeAllViews()
                    val recordDetail = activity.recordDetail
                    if (recordDetail != null) {
                        val receipt = TransferSpecialReceipt(activity)
                        receipt.setData(activity.recordDetail)
                        receipt.setSkin(skin)
                        activity.receiptView = receipt
                        val shareReceipt = TransferSpecialReceipt(activity, null, 0, true)
                        shareReceipt.setData(recordDetail)
                        shareReceipt.setSkin(skin)
                        activity.shareReceiptView = shareReceipt
                        activity.getReceiptContainer().addView(activity.receiptView)
                        activity.getShareReceiptContainer().addView(activity.shareReceiptView)
                    }
                } else {
                    activity.showDefaultReceipt()
                }
                // The adapter is refreshed so the check marks are redrawn for both the old and the
                // new item.
                activity.getTypeAdapter().notifyDataSetChanged()
            }
        }
    }

    /**
     * Handles the early-refund toggle on the cashier preview. It stores the flag and recomputes
     * the payment with the selected method, if any. Only switching it on sends a click event, and
     * null order fields are sent as empty text.
     */
    override fun onCheckedChanged(isChecked: Boolean) {
        val activity = target as CashierTransferPreviewActivity
        activity.buyEarlyRefund = isChecked
        val selectedPaymentMethod = activity.selectedPaymentMethod
        if (selectedPaymentMethod != null) {
            activity.calcPayMethod(selectedPaymentMethod)
        }
        if (isChecked) {
            val event = EventPoster.createClickEvent("JalreVoCashierPreview_EarlyRefund_Click", "module_name", "Cashier")
            StatisticsUtil.getInstance().trackClickEvent(
                event.add("OrderNo", activity.orderNo ?: "")
                    .add("TransType", activity.transType ?: "")
                    .add("SubTransType", activity.subTransType ?: "")
            )
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Hands the tab host and the item to TabsHost's static helper. Returning true tells
        // NavigationBarView to show the item as selected.
        TabsHost.a(target as TabsHost, item)
        return true
    }

    /**
     * Handles a completed PIN entry. Kind 2 verifies the safe PIN or secondary PIN. Every other
     * kind submits an SMS code.
     */
    override fun onPinEntered(pin: String?) {
        when (kind) {
            2 -> {
                if (pin != null) {
                    val fragment = target as VerifySafePinFragment
                    val verifyMode = fragment.verifyType
                    // The required length depends on verifyType: 2 uses secondaryPinLength and any
                    // other value uses pinLength. A PIN of any other length is ignored.
                    if (pin.length == (if (verifyMode == 2) PinLengthConfig.secondaryPinLength else PinLengthConfig.pinLength)) {
                        // Both paths clear PinVerifyState.active and send only the encrypted PIN.
                        // Mode 1 calls verifySafeCode; every other mode runs VerifyPinCall, whose
                        // result goes to verifyPinResult.
                        if (verifyMode == 1) {
                            PinVerifyState.active = false
                            val viewModel = fragment.viewModel as SafeVerifyViewModel?
                            viewModel?.verifySafeCode(SecurityUtils.encryptPin(pin))
                        } else {
                            PinVerifyState.active = false
                            val viewModel = fragment.viewModel as SafeVerifyViewModel?
                            if (viewModel != null) {
                                val encryptedPin = SecurityUtils.encryptPin(pin)
                                AppToolkit.runRequest(viewModel, VerifyPinCall(encryptedPin, null), viewModel.verifyPinResult, 0L, false, false, 28)
                            }
                        }
                    }
                }
            }
            else -> {
                // An SMS code needs at least 4 characters. The presenter receives the phone
                // number, the security email from the OTC view, the code and the mode 2.
                if (!TextUtils.isEmpty(pin) && pin!!.length >= 4) {
                    val fragment = target as LogInWithSmsFragment
                    val presenter = fragment.presenter as LoginPresenter?
                    if (presenter != null) {
                        val mobileNumber = fragment.phoneNumber
                        val securityEmail = fragment.binding?.viewOTC?.getSecurityEmail()
                        presenter.checkSmsCode(mobileNumber, securityEmail, pin, 2)
                    }
                }
            }
        }
    }

    /**
     * The order for the mobile transfer is created only when the callback reports true. A false
     * result does nothing.
     */
    override fun onComplete(result: Boolean) {
        if (result) {
            (target as TransferToMobileActivity).createOrder()
        }
    }
}
