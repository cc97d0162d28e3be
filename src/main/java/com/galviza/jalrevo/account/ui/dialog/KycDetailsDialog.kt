/*
 * Shows a bottom dialog with the user's KYC details: the NIN and BVN rows come from userRawIdNo,
 * and name, gender and birthday come from the application's current user. initViews binds the
 * layout, keeps a weak reference to the activity, fills the rows and registers the dialog as the
 * click listener. onClick then sends each view id to one action: copying a number, opening the
 * face photo, starting the BVN info update, or jumping to a verify page. The face photo is
 * downloaded first and then opened in PhotoViewerActivity, with the activity's loading dialog
 * shown while it downloads.
 */
package com.galviza.jalrevo.account.ui.dialog

import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.galviza.jalrevo.account.bean.RealNameAuthInfoRsp
import com.galviza.jalrevo.account.bean.rsp.UserRawIdNo
import com.galviza.jalrevo.account.databinding.AcDialogKycDetailsBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.photograph.PhotoViewerActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.TimeUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import common.AppUtils2 as DialogUtils
import app.util4.AppUtils2 as IconDrawableUtils
import icons.jalrevo.IconResources
import app.drawee.AppUtils2 as AppUtils
import app.theme.ColorRes2 as ColorRes
import app.view.setClickListeners
import app.view.setVisibleOrGone
import app.view.showContextToast
import java.io.File
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 功能描述: kyc 详情对话框
 */
class KycDetailsDialog(
    context: Context?,
    private val activity: BaseActivity?,
    private val rsp: RealNameAuthInfoRsp?,
    private val userRawIdNo: UserRawIdNo?,
    private val logClickEvent: (String) -> Unit
) : BaseDialog(context, LayoutIds.ac_dialog_kyc_details), View.OnClickListener {

    companion object {

        /**
         * parseDate tries DISPLAY_DATE_FORMAT first and UPLOAD_DATE_FORMAT second.
         * HIDE_DATE_FORMAT is used only for output, so 25/12/1990 is shown as Dec 25,1990.
         */
        private const val DISPLAY_DATE_FORMAT = "dd/MM/yyyy"
        private const val UPLOAD_DATE_FORMAT = "yyyy-MM-dd"
        private const val HIDE_DATE_FORMAT = "MMM dd,yyyy"

        /**
         * The downloaded face photo handed back through a shared callback: as the dialog's own
         * download callback does, the loading dialog hides and the first file opens in the photo
         * viewer.
         */
        @JvmStatic
        fun onFacePhotoFilesReceived(dialog: KycDetailsDialog, files: Array<File>) {
            dialog.weakActivity?.get()?.showLoadingDialog(false)
            // If the array is empty, nothing opens, but the loading dialog has already been
            // hidden.
            files.firstOrNull()?.let { file ->
                val intent = Intent(dialog.weakActivity?.get(), PhotoViewerActivity::class.java)
                intent.data = Uri.fromFile(file)
                ActivityUtils.startActivity(intent)
            }
        }
    }

    /**
     * Stays null until initViews binds the root view. Every later access uses ?., so a call made
     * before that point changes nothing.
     */
    private var binding: AcDialogKycDetailsBinding? = null

    /**
     * The download callback reads the activity through get(). If the reference has been cleared,
     * the loading-dialog calls are skipped and the intent gets a null context.
     */
    private var weakActivity: WeakReference<BaseActivity?>? = null

    /**
     * 统一的复制到剪贴板方法
     *
     * @param value 要复制的值
     * @param labelResId 标签资源ID，用于ClipData的label
     */
    private fun copyToClipboard(value: String?, labelResId: Int) {
        // Null and zero-length values both show the nothing-to-copy toast and return before the
        // clipboard is touched.
        if (TextUtils.isEmpty(value)) {
            context.showContextToast(context.getString(StringIds.ac_guardian_copy_nothing))
            return
        }

        (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)?.setPrimaryClip(
            ClipData.newPlainText(context.getString(labelResId), value)
        )

        context.showContextToast(context.getString(StringIds.ac_copied))
    }

    private fun handleFacePhoto() {
        // userRawIdNo only decides whether a photo is tried; the URL itself comes from rsp. The
        // dialog closes in both cases.
        userRawIdNo?.let {
            showFacePhoto()
        }
        dismiss()
    }

    private fun handleUpdateInfo() {
        // When the auth info has no BVN, the user is asked to verify one first. The positive
        // button opens the upgrade path.
        if (TextUtils.isEmpty(rsp?.bvn)) {
            DialogUtils.createDialog(
                context = context,
                title = context.getString(StringIds.ac_update_failed),
                content = context.getString(StringIds.ac_verify_bvn_first_and_sync_info),
                positiveText = context.getString(StringIds.ac_verify_bvn),
                positiveListener = {
                    AppUtils.jumpToPath("/account/upgrade")
                }
            )
        } else {
            // Passes the BVN from rsp, plus the current user's birthdayHide, fullName and
            // displayGender, to the UpdateBvnInfo page. If there is no current user, the bundle
            // holds only the BVN.
            val bundle = Bundle()
            bundle.putString("bvn", rsp?.bvn)
            BaseApplication.get().user?.let {
                bundle.putString("birthday", it.birthdayHide)
                bundle.putString("name", it.fullName)
                bundle.putString("gender", it.displayGender)
            }
            AppUtils.goToRnPage(bundle, "UpdateBvnInfo")
        }
        // Closes right away in both branches and does not wait for the user's answer to the
        // prompt.
        dismiss()
    }

    /**
     * Returns a Calendar for the first pattern that parses the string. If neither pattern parses
     * it, or the input is null, it returns null and updateUserInfo falls back to the placeholder.
     */
    private fun parseDate(ds: String?): Calendar? {

        if (ds == null) return null

        var date: Date?
        date = try {
            SimpleDateFormat(DISPLAY_DATE_FORMAT, Locale.ENGLISH).parse(ds)
        } catch (_: Exception) {
            null
        }

        date?.let {
            return Calendar.getInstance().also { cal -> cal.time = it }
        }

        // Reached only when the dd/MM/yyyy parse failed or threw.
        date = try {
            SimpleDateFormat(UPLOAD_DATE_FORMAT, Locale.ENGLISH).parse(ds)
        } catch (_: Exception) {
            null
        }

        return date?.let {
            Calendar.getInstance().also { cal -> cal.time = it }
        }
    }

    private fun showFacePhoto() {
        val photoUrl = rsp?.let {
            // The BVN record's s3Url is preferred. The NIN record's URL is used only when the BVN
            // one is null or empty.
            if (TextUtils.isEmpty(it.bvnInfo?.s3Url)) {
                it.ninInfo?.s3Url
            } else {
                it.bvnInfo?.s3Url
            }
        }
        if (TextUtils.isEmpty(photoUrl)) {
            context.showContextToast(context.getString(StringIds.ac_face_photo_not_available))
        } else {
            photoUrl?.let {
                // The loading dialog opens before the download starts and closes inside the
                // callback, once the files arrive.
                weakActivity?.get()?.showLoadingDialog(true)
                CommonUtils.loadImageWithCallback(context, it) { files ->
                    weakActivity?.get()?.showLoadingDialog(false)
                    // 下载完成后用图片查看页打开第一张图片
                    files[0]?.let { file ->
                        val intent = Intent(weakActivity?.get(), PhotoViewerActivity::class.java)
                        intent.data = Uri.fromFile(file)
                        ActivityUtils.startActivity(intent)
                    }
                }
            }
        }
    }

    private fun updateNinBvnInfo() {
        val nin = userRawIdNo?.authIdNum
        val bvn = userRawIdNo?.bvn
        val isHasNin = !TextUtils.isEmpty(nin)
        val isHasBvn = !TextUtils.isEmpty(bvn)

        // Each number has two rows: a verified row that shows the value and an unverified row.
        // Exactly one row of each pair is visible. The unverified rows are the ones initViews
        // makes clickable.
        binding?.fourthLinearLayout?.setVisibleOrGone(isHasNin)
        binding?.thirdLinearLayout?.setVisibleOrGone(!isHasNin)
        binding?.firstLinearLayout?.setVisibleOrGone(!isHasBvn)
        binding?.secondLinearLayout?.setVisibleOrGone(isHasBvn)

        if (isHasNin) {
            // The NIN and BVN pass through AppCommonUtils.formatPhoneNumber before they are
            // displayed.
            binding?.eleventhTextView?.text = AppCommonUtils.formatPhoneNumber(nin)
        }
        if (isHasBvn) {
            binding?.ninthTextView?.text = AppCommonUtils.formatPhoneNumber(bvn)
        }
    }

    private fun updateUserInfo() {
        val user = BaseApplication.get().user
        user?.let {
            binding?.secondTextView?.text = it.fullName
            binding?.fourthTextView?.text = it.displayGender

            // Birthday text is set only when parseDate succeeds. Otherwise the view keeps whatever
            // text it already had.
            val calendar = parseDate(it.birthday)
            if (calendar != null) {
                binding?.sixthTextView?.text = TimeUtils.millis2String(
                    calendar.timeInMillis,
                    SimpleDateFormat(HIDE_DATE_FORMAT, Locale.ENGLISH)
                )
            }
            // Each placeholder check runs after the assignments above, so it replaces only text
            // that is still empty at this point. It covers a missing name or gender and an
            // unparsed birthday.
            if (TextUtils.isEmpty(binding?.sixthTextView?.text)) {
                binding?.sixthTextView?.text =
                    context.getString(StringIds.ac_minor_info_placeholder)
            }
            if (TextUtils.isEmpty(binding?.secondTextView?.text)) {
                binding?.secondTextView?.text =
                    context.getString(StringIds.ac_minor_info_placeholder)
            }
            if (TextUtils.isEmpty(binding?.fourthTextView?.text)) {
                binding?.fourthTextView?.text =
                    context.getString(StringIds.ac_minor_info_placeholder)
            }
        }
    }

    override fun initViews() {
        binding = AcDialogKycDetailsBinding.bind(
            findViewById(ResourceIds.rootView)
        )
        // Must be set before any click, because showFacePhoto reads it.
        weakActivity = WeakReference(this.activity)
        showAtBottom(window)

        // Puts the update icon on the start side of the action button's text, drawn at size 20 in
        // the base text colour.
        binding?.actionButton?.textView?.setCompoundDrawables(
            IconDrawableUtils.createIconDrawable(
                context,
                IconResources.pay_Update,
                null,
                colorInt(ColorRes.ppColorTextBase, mContext),
                20f
            ),
            null,
            null,
            null
        )

        // All seven views route to onClick. Null bindings are passed through unchanged.
        setClickListeners(
            this,
            binding?.secondIconImage,
            binding?.iconicTextView,
            binding?.actionButton,
            binding?.thirdIconImage,
            binding?.firstIconImage,
            binding?.firstLinearLayout,
            binding?.thirdLinearLayout
        )

        // These run last because both write through binding, which is assigned above.
        updateNinBvnInfo()
        updateUserInfo()
    }

    override fun onClick(view: View?) {
        // A click that CommonUtils.isRapidClick reports as too soon is dropped before any event is
        // logged.
        if (CommonUtils.isRapidClick()) {
            return
        }
        when (view?.id) {
            ResourceIds.ivClose -> dismiss()
            ResourceIds.tv52 -> handleFacePhoto()
            ResourceIds.btnUpdateInfo -> handleUpdateInfo()
            // Both unverified rows open the same add_extra path. Only the logged event name
            // differs.
            ResourceIds.layoutBvnUnVerified -> {
                logClickEvent("verifybvn")
                AppUtils.jumpToPath("/account/add_extra")
                dismiss()
            }

            ResourceIds.layoutNinUnVerified -> {
                logClickEvent("verifynin")
                AppUtils.jumpToPath("/account/add_extra")
                dismiss()
            }

            // The copy handlers leave the dialog open, unlike the other actions.
            ResourceIds.ivNinCopy -> {
                logClickEvent("copyNIN")
                copyToClipboard(userRawIdNo?.authIdNum, StringIds.ac_nin)
            }

            ResourceIds.ivBvnCopy -> {
                logClickEvent("copyBVN")
                copyToClipboard(userRawIdNo?.bvn, StringIds.ac_bvn)
            }
        }
    }
}
