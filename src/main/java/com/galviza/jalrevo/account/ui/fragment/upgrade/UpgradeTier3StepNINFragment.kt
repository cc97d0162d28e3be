/*
 * Runs the photo step of an identity upgrade. The user picks a photo through a routed picker, and
 * Confirm is enabled once a URI is held. Confirming either hands the URI to the tier-3 host to
 * upload and validate, or copies and uploads the photo here through uploadPickedPhoto and passes
 * the file to the presenter. A result arriving in handleApplyNinPhotoResult calls navigateNext on
 * success, or on failure offers a dialog to pick again. photoUri is shared state between the
 * picker callback and the Confirm handler. initView must run after createViewBinding, because
 * every listener is attached through the binding.
 */
package com.galviza.jalrevo.account.ui.fragment.upgrade

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.databinding.AcFragmentJalrevoLevelUpTier3StepNinBinding
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUpTier3V2Activity
import com.galviza.jalrevo.account.ui.activity.UpdateNinPhotoActivity
import com.galviza.jalrevo.account.ui.mvp.contract.JalreVoLevelUpTier3Contract
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.custom_view.dialog.SuccessFailBuilder
import com.galviza.jalrevo.custom_view.image.RoundImageView
import com.galviza.jalrevo.custom_view.utils.string
import common.AppUtils
import app.resources9.ResourceIds as CoreStrings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import app.account.presenter.Tier3Presenter
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.util.IntentFactory
import java.io.File

/**
 * NIN photo step of the tier-3 upgrade. It runs under JalreVoLevelUpTier3V2Activity (upload, then
 * move to the next nav step) or under UpdateNinPhotoActivity (upload, then finish). Most handlers
 * branch on which host is present.
 */
class UpgradeTier3StepNINFragment : BaseMVPFragment<Tier3Presenter>(), JalreVoLevelUpTier3Contract.View,
    FileUploadManager.UploadListener {

    /**
     * Set only by createViewBinding; every use is null-safe, so handlers and setup steps do
     * nothing while it is null.
     */
    @JvmField var binding: AcFragmentJalrevoLevelUpTier3StepNinBinding? = null
    /**
     * Null when the host is not JalreVoLevelUpTier3V2Activity; that null selects the
     * UpdateNinPhotoActivity paths below.
     */
    val tier3Activity: JalreVoLevelUpTier3V2Activity? get() = mActivity as? JalreVoLevelUpTier3V2Activity
    /**
     * Maps a local file path to the link the upload reported; created on first access and filled
     * by onComplete.
     */
    val uploadedFileMap by lazy {
        HashMap<String, String?>()
    }
    /**
     * Last URI returned by the picker; null until a photo is picked, and its nullness alone
     * decides whether Confirm is enabled.
     */
    @JvmField var photoUri: Uri? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun createPresenter(): IBasePresenter<*> {
        return Tier3Presenter()
    }

    override fun showLoadingView(isShow: Boolean) {
        super.showLoadingView(isShow)
    }

    override fun handleApplyNinPhotoResult(result: CommonResult?) {
        binding?.tvConfirm?.setLoading(false)
        // A null result only clears the loading state set by Confirm; no dialog or navigation
        // follows.
        if (result != null) {
            if (result.isSuccess) {
                navigateNext()
            } else {
                activity?.let {
                    val respMsg = result.respMsg
                    // Re-upload only reopens the picker, so the user has to press Confirm again to
                    // send the new photo.
                    val retryAction = {
                        launchPhotoPicker()
                    }
                    val tier3Activity = tier3Activity
                    // Under the tier-3 host with skipNinImage set, a "later" label is passed whose
                    // action still calls navigateNext despite the failure; otherwise null is
                    // passed as negativeText.
                    AppUtils.createDialog(
                        activity = it,
                        title = "Photo Verification failed",
                        subTitle = respMsg,
                        positiveText = "Re-upload",
                        positiveAction = retryAction,
                        negativeText = if (tier3Activity != null && tier3Activity.skipNinImage) {
                            CoreStrings.core_later.string(requireContext())
                        } else {
                            null
                        },
                        negativeAction = {
                            navigateNext()
                        }
                    )
                }
            }
        }
    }

    /**
     * The title is an HTML string formatted with the host's extraId; with neither host, null is
     * passed as the format argument.
     */
    override fun setupView(): Int {
        binding?.tvTitle?.text = HtmlCompat.fromHtml(
            getString(
                StringIds.ac_msg_upload_nin_photo,
                if (tier3Activity != null) {
                    tier3Activity?.extraId
                } else if (activity is UpdateNinPhotoActivity) {
                    (activity as? UpdateNinPhotoActivity)?.extraId
                } else {
                    null
                }
            ), HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        return 0
    }

    /**
     * Looks up each required child in turn, reassigning id before each lookup. For example, if
     * tvAdd is absent the chain stops with id equal to ResourceIds.tvAdd, and the exception names
     * that view. itemContainer is checked but not passed to the binding.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(LayoutIds.ac_fragment_jalrevo_level_up_tier3_step_nin, container, false)
        var id = ResourceIds.itemContainer
        if (ViewBindings.findChildViewById<ConstraintLayout>(view, id) != null) {
            id = ResourceIds.ivDelete
            val ivDelete = ViewBindings.findChildViewById<IconicsImageView>(view, id)
            if (ivDelete != null) {
                id = ResourceIds.ivPhoto
                val ivPhoto = ViewBindings.findChildViewById<RoundImageView>(view, id)
                if (ivPhoto != null) {
                    id = ResourceIds.ivPhotoFrame
                    val ivPhotoFrame = ViewBindings.findChildViewById<ImageView>(view, id)
                    if (ivPhotoFrame != null) {
                        id = ResourceIds.tvAdd
                        val tvAdd = ViewBindings.findChildViewById<IconicsTextView>(view, id)
                        if (tvAdd != null) {
                            id = ResourceIds.tvConfirm
                            val tvConfirm = ViewBindings.findChildViewById<PpButton>(view, id)
                            if (tvConfirm != null) {
                                id = ResourceIds.tvMsg
                                val tvMsg = ViewBindings.findChildViewById<IconicsTextView>(view, id)
                                if (tvMsg != null) {
                                    id = ResourceIds.tvTitle
                                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                                    if (tvTitle != null) {
                                        // Reached only when all seven views passed to the binding
                                        // were found; the binding is stored on the field so the
                                        // rest of the fragment can use it.
                                        binding = AcFragmentJalrevoLevelUpTier3StepNinBinding(
                                            view as ConstraintLayout,
                                            ivDelete, ivPhoto, ivPhotoFrame, tvAdd, tvConfirm, tvMsg, tvTitle
                                        )
                                        return binding!!
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(): Int {
        // navigateNext uses navController for the tier-3 path and does nothing while it is null,
        // so it has to be assigned here.
        navController = NavHostFragment.findNavController(this)
        binding?.ivDelete?.setOnClickListener {
        }
        binding?.ivPhoto?.setOnClickListener {
            launchPhotoPicker()
        }
        // With no URI, or one whose string form is empty, Confirm does nothing and no loading
        // state starts.
        binding?.tvConfirm?.setOnClickListener {
            val uri = photoUri
            val tier3Activity = tier3Activity
            if (tier3Activity != null) {
                if (uri != null && uri.toString().isNotEmpty()) {
                    binding?.tvConfirm?.setLoading(true)
                    // The host receives the URI first. The coroutine then waits for the host's
                    // mPendingTasks before uploadPhotoAndValidate is called, and it is cancelled
                    // with the fragment's lifecycle.
                    tier3Activity.setPhotoUri(uri)
                    lifecycleScope.launch {
                        tier3Activity.mPendingTasks.await()
                        tier3Activity.uploadPhotoAndValidate()
                    }
                }
            } else {
                if (uri != null && uri.toString().isNotEmpty()) {
                    (activity as? UpdateNinPhotoActivity)?.let {
                        binding?.tvConfirm?.setLoading(true)
                        // Set before the upload so that OK on the error dialog from showErrorMsg
                        // finishes this host.
                        it.alertAction = {
                            it.finish()
                        }
                        // Runs in the host's mainScope while the upload itself is started on the
                        // host's lifecycleScope inside uploadPhoto.
                        it.mainScope.launch {
                            val file = uploadPhoto(it.lifecycleScope, uri, it)
                            if (file == null) {
                                binding?.tvConfirm?.setLoading(false)
                                showErrorMsg("Failed to upload photo", it)
                            } else {
                                // Only a successful upload reaches the presenter; the loading
                                // state stays on until handleApplyNinPhotoResult clears it.
                                mPresenter.getCustomerDetailEnsure(file, null)
                            }
                        }
                    }
                }
            }
        }
        binding?.tvAdd?.setOnClickListener {
            launchPhotoPicker()
        }
        // Tapping the frame closes the update host; under the tier-3 host it does nothing.
        binding?.ivPhotoFrame?.setOnClickListener {
            (activity as? UpdateNinPhotoActivity)?.finish()
        }
        // Uses the tier-3 host's title bar if it has one, otherwise the update host's; with
        // neither, the title bar setup is skipped.
        val titleBar: PpTitleBar? = if (tier3Activity?.titleBar != null) {
            tier3Activity?.titleBar
        } else if (activity is UpdateNinPhotoActivity) {
            (activity as? UpdateNinPhotoActivity)?.let {
                // The title bar view is looked up once and cached on the activity
                if (it.titleBarView == null) {
                    it.titleBarView = it.findViewById<PpTitleBar>(ResourceIds.titleBar)
                }
                it.titleBarView
            }
        } else {
            null
        }
        titleBar?.apply {
            setBackButtonClickListener {
                // tier3Activity is read again at click time through its getter, so the host type
                // decides between the back dispatcher and finish.
                if (tier3Activity != null) {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                } else {
                    (activity as? UpdateNinPhotoActivity)?.finish()
                }
            }
            setRightText("")
        }
        // Confirm starts disabled unless photoUri is already set, for example when the view is
        // recreated while the fragment keeps its URI.
        updateSubmitEnabled()
        return 0
    }

    /**
     * Opens the routed photo screen for an original, uncropped, private photo and reads the chosen
     * URI from MediaStore.EXTRA_OUTPUT in the result. The host must be a BaseActivity, or the cast
     * throws.
     */
    fun launchPhotoPicker() {
        val intent = IntentFactory.create(
            this@UpgradeTier3StepNINFragment.context,
            ARouter.getInstance()
                .build("/account/setUserPhoto")
                .withBoolean("photoBig", true)
                .withBoolean("origin_photo", true)
                .withBoolean("crop_photo", false)
                .withBoolean("private_photo", true)
                .withBoolean("extra_use_night_mode", true)
        )

        (activity as BaseActivity).startActivityLauncher.launch(intent!!) { result ->
            val data = result.data
            // A result without data leaves the previous photoUri untouched; data without the extra
            // sets photoUri to null, which disables Confirm again.
            if (data != null) {
                val resultUri =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        data.getParcelableExtra<Uri?>(MediaStore.EXTRA_OUTPUT, Uri::class.java)
                    } else {
                        data.getParcelableExtra(MediaStore.EXTRA_OUTPUT)
                    }

                photoUri = resultUri
                updateSubmitEnabled()

            }
        }
    }

    fun updateSubmitEnabled() {
        // Only checks nullness; the Confirm handler checks separately that the URI string is not
        // empty.
        binding?.tvConfirm?.isEnabled = photoUri != null
    }


    /**
     * A completion without a file is not recorded; a later link for the same path replaces the
     * earlier one.
     */
    override fun onComplete(link: String?, file: File?) {
        if (file != null) {
            uploadedFileMap[file.path] = link
        }
    }

    /**
     * Progress, error and start callbacks are ignored; a failed upload shows up as a null return
     * from uploadPickedPhoto.
     */
    override fun onProgressChanged(bytesRead: Long, totalBytes: Long) {
    }

    override fun onError(e: java.lang.Exception?) {
    }

    override fun onStartSync(path: String?, file: File?) {
    }

    /**
     * Uploads the picked photo on the given scope; the link is kept in uploadedFileMap through
     * onComplete. Null when the photo cannot be read or the upload fails.
     */
    suspend fun uploadPhoto(scope: CoroutineScope, uri: Uri, activity: Activity): File? {
        // The async is awaited at once, so the caller suspends until the copy and upload finish.
        // On null, onComplete is skipped and nothing is recorded.
        val uploaded = scope.async { uploadPickedPhoto(activity, uri) }.await() ?: return null
        onComplete(uploaded.second, uploaded.first)
        return uploaded.first
    }

    /**
     * Shows the message in a one-button dialog; under UpdateNinPhotoActivity its OK runs the
     * activity's alertAction.
     */
    fun showErrorMsg(msg: String, activity: Activity) {
        AppUtils.createDialog(
            activity = activity,
            title = null,
            subTitle = msg,
            positiveText = getString(CoreStrings.core_ok),
            positiveAction = {
                (activity as? UpdateNinPhotoActivity)?.alertAction?.invoke()
            }
        )
    }

    /**
     * Assigned in initView; navigateNext does nothing on the nav path while it is null.
     */
    var navController: NavController? = null

    /**
     * Under the update host, shows an auto-dismissing success dialog that finishes the activity
     * when it closes. Otherwise popUpTo with inclusive true removes this step from the back stack,
     * so Back from the next step does not return here. A non-empty orderNo leads to the bills
     * step; a null or empty one leads to the address step.
     */
    fun navigateNext() {
        if (activity is UpdateNinPhotoActivity) {
            SuccessFailBuilder((activity as UpdateNinPhotoActivity)).apply {
                applySuccess()
                message = "Verify NIN successfully"
                title = ""
                dismissListener = DialogInterface.OnDismissListener {
                    (activity as? UpdateNinPhotoActivity)?.finish()
                }
            }.buildAutoDismiss(true)
        } else {
            val navOptions = NavOptions.Builder().setPopUpTo(ResourceIds.fragment_tier3_step_nin, true).build()
            val tier3Activity = tier3Activity
            if (!TextUtils.isEmpty(tier3Activity?.orderNo)) {
                navController?.navigate(ResourceIds.fragment_tier3_step_bills, null, navOptions)
            } else {
                navController?.navigate(ResourceIds.fragment_tier3_step_address, null, navOptions)
            }
        }
    }
}

/**
 * Copies the picked photo into the cache and uploads it as a private file. The file and its link,
 * or null when the photo cannot be read or the upload fails.
 */
internal suspend fun uploadPickedPhoto(context: Context, uri: Uri): Pair<File, String?>? {
    // Copies on the IO dispatcher. runCatching turns a read or write failure into null, and a null
    // stream from openInputStream also yields null, which ends the function early.
    val file = withContext(Dispatchers.IO) {
        runCatching {
            // The file name embeds the current time in milliseconds, so each pick gets its own
            // cache file.
            val target = File(context.cacheDir, "nin_photo_" + System.currentTimeMillis() + ".jpg")
            context.contentResolver.openInputStream(uri)?.use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
                target
            }
        }.getOrNull()
    } ?: return null
    // Bridges the callback-based upload into a suspend call. The isActive checks keep only the
    // first of onComplete and onError from resuming, and none after cancellation.
    return suspendCancellableCoroutine<Pair<File, String?>?> { continuation ->
        FileUploadManager.getInstance().uploadFile(file, true, object : FileUploadManager.UploadListener {
            override fun onStartSync(path: String?, file: File?) {}

            override fun onProgressChanged(bytesRead: Long, totalBytes: Long) {}

            override fun onComplete(link: String?, uploadedFile: File?) {
                // The pair holds the local cache file that was uploaded, not the uploadedFile
                // argument passed to the callback.
                if (continuation.isActive) continuation.resume(file to link)
            }

            override fun onError(e: java.lang.Exception?) {
                if (continuation.isActive) continuation.resume(null)
            }
        })
    }
}
