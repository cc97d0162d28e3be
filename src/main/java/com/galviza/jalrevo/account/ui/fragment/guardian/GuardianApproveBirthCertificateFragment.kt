/*
 * Lets the user pick a photo, upload it, and then submit the returned URL as a guardian approval
 * request. createViewBinding inflates the layout and stores the result in binding, and onClick
 * sends each tap to the photo picker, the upload or the submit step. The upload reports back
 * through the FileUploadManager.UploadListener callbacks. Those callbacks record uploadedUrl only
 * for the image currently held in imageUri, so Continue uploads first and submits on a later tap.
 * Results of the config query and the approve call arrive through the view model's deleteResult
 * and updateResult live data, which initData observes.
 */
package com.galviza.jalrevo.account.ui.fragment.guardian

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.req.SubmitGuardianReq
import com.galviza.jalrevo.account.databinding.AcFragmentGuardianApproveBirthCertificateBinding
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.photograph.PhotoViewerActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import app.auth.ui.ActionDispatcher
import com.galviza.jalrevo.core.callback.Argument2Callback
import app.auth.ui.ResultObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import account.api.coroutine.ApproveGuardianCall
import account.api.coroutine.QueryGuardianConfigCall
import app.account.res.ResourceIds
import app.account.res.LayoutIds
import app.account.res.StringIds
import app.login.nav.LoginNavigation
import app.util.IntentFactory
import app.event.EventPoster
import java.io.File

class GuardianApproveBirthCertificateFragment : BaseAddGuardianFragment(), View.OnClickListener,
    FileUploadManager.UploadListener {
    /**
     * URL returned by the upload of the current image. While it is null or empty, Continue uploads
     * instead of submitting.
     */
    @JvmField
    var uploadedUrl: String? = null

    /**
     * The picked image. While it is null, Continue opens the picker, and tapping the preview does
     * nothing.
     */
    @JvmField
    var imageUri: Uri? = null

    /**
     * Set by createViewBinding and null before that, so every use goes through safe calls.
     */
    @JvmField
    var binding: AcFragmentGuardianApproveBirthCertificateBinding? = null

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        // Inflated without attaching to parent; the caller is expected to add the view.
        val view = layoutInflater.inflate(LayoutIds.ac_fragment_guardian_approve_birth_certificate, parent, false)
        // binds every required child view; the id of the first missing one is reported
        var missingId = ResourceIds.bottomBarrier
        // Any failed lookup returns from run and falls through to the throw, with missingId still
        // naming that view. For example, if btnEdit is absent, the exception names
        // ResourceIds.btnEdit.
        run {
            // The barrier must exist but is not passed into the binding.
            if (ViewBindings.findChildViewById<Barrier>(view, missingId) == null) return@run
            missingId = ResourceIds.bottomViewStub
            val bottomViewStub = ViewBindings.findChildViewById<ViewStub>(view, missingId) ?: return@run
            missingId = ResourceIds.btnContinue
            val btnContinue = ViewBindings.findChildViewById<PpButton>(view, missingId) ?: return@run
            missingId = ResourceIds.btnEdit
            val btnEdit = ViewBindings.findChildViewById<PpButton>(view, missingId) ?: return@run
            missingId = ResourceIds.groupUpload
            val groupUpload = ViewBindings.findChildViewById<Group>(view, missingId) ?: return@run
            missingId = ResourceIds.imageContainer
            val imageContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, missingId) ?: return@run
            missingId = ResourceIds.ivContact
            val ivContact = ViewBindings.findChildViewById<IconicsImageView>(view, missingId) ?: return@run
            missingId = ResourceIds.ivFrame
            val ivFrame = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = ResourceIds.ivImage
            val ivImage = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = ResourceIds.titleBar
            val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, missingId) ?: return@run
            missingId = ResourceIds.tvMessage
            val tvMessage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ResourceIds.tvNote
            val tvNote = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ResourceIds.tvNote2
            val tvNote2 = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ResourceIds.tvSample
            val tvSample = ViewBindings.findChildViewById<IconicsTextView>(view, missingId) ?: return@run
            missingId = ResourceIds.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The root must be a ConstraintLayout, or the cast throws.
            val newBinding = AcFragmentGuardianApproveBirthCertificateBinding(
                view as ConstraintLayout, bottomViewStub, btnContinue, btnEdit, groupUpload, imageContainer,
                ivContact, ivFrame, ivImage, titleBar, tvMessage, tvNote, tvNote2, tvSample, tvTitle
            )
            binding = newBinding
            return newBinding
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * While not processing, shows an exit confirmation with continue and quit choices and returns
     * true to consume the back action. During processing it returns false and leaves the back
     * handling to the caller.
     */
    override fun goBack(msg: String?): Boolean {
        if (!isProcessing) {
            LoginNavigation.showLoginDialog(
                context,
                getString(StringIds.ac_guardian_extra_exit_title),
                null,
                null,
                getString(StringIds.ac_guardian_extra_exit_message),
                StringIds.ac_continue,
                null,
                null,
                StringIds.ac_quit,
                DispatchClickListener(this, 22)
            )
            return true
        }
        return false
    }

    override fun getExtraHeight(): Int {
        return 0
    }

    /**
     * Calls super, then refreshes the status bar, sets up the title bar and wires click listeners.
     * It depends on binding having been created and always returns 0.
     */
    override fun getLayoutId(): Int {
        super.getLayoutId()
        getGuardianApproveActivity()?.refreshStatusBar()
        setupTitleBar(binding?.titleBar)
        binding?.subtitleText?.setOnClickListener(this)
        binding?.primaryButton?.setOnClickListener(this)
        binding?.imageView?.setOnClickListener(this)
        binding?.iconImage?.setOnClickListener(this)
        binding?.secondaryButton?.setOnClickListener(this)
        binding?.iconText?.setOnClickListener(this)
        binding?.secondImageView?.setOnClickListener(this)
        return 0
    }

    /**
     * The config query runs only when the guardian approve activity is available, and its result
     * is posted into deleteResult. Both results are observed with this fragment as lifecycle
     * owner.
     */
    override fun initData() {
        getGuardianApproveActivity()?.also {
            (viewModel as AddGuardianViewModel?)?.also { model ->
                AppToolkit.runRequest(model, QueryGuardianConfigCall(null, null), model.deleteResult, 0L, false, false, 28)
            }
        }
        (viewModel as AddGuardianViewModel?)?.deleteResult?.observe(this,
            ResultObserver(this, 5).let { handler -> Observer<Any?> { handler.invoke(it) } }
        )
        (viewModel as AddGuardianViewModel?)?.updateResult?.observe(this,
            Observer(ResultHandler(21, this, this)::invoke)
        )
    }

    /**
     * Four different views all open the picker.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ResourceIds.tvNote -> {
                openPhotoPicker()
            }

            ResourceIds.ivFrame -> {
                openPhotoPicker()
            }

            ResourceIds.ivContact -> {
                openPhotoPicker()
            }

            ResourceIds.btnEdit -> {
                openPhotoPicker()
            }

            // Continue steps in order: pick an image if none is held, upload it if it has no URL
            // yet, otherwise submit.
            ResourceIds.btnContinue -> {
                if (imageUri == null) {
                    openPhotoPicker()
                    return
                }
                if (TextUtils.isEmpty(uploadedUrl)) {
                    // 开始上传
                    showLoadingDialog(true)
                    // The Uri's path is used directly as a local file path. The upload reports
                    // back to this fragment's listener methods.
                    imageUri!!.path?.also {
                        FileUploadManager.getInstance()
                            .uploadFile(File(it), true, this)
                    }
                } else {
                    // api update
                    submitGuardian()
                }
            }

            // Opens a full-screen viewer with the picked Uri as the intent data.
            ResourceIds.ivImage -> {
                imageUri?.also {
                    ActivityUtils.startActivity(
                        Intent(context, PhotoViewerActivity::class.java).apply {
                            data = it
                        }
                    )
                }
            }
        }
    }

    /**
     * Sends the user's phone and the uploaded URL, added under index 1. The result lands in
     * updateResult, where the ResultHandler observer handles it.
     */
    fun submitGuardian() {
        val reqData = SubmitGuardianReq().apply {
            guardianPhone = EventPoster.getUserPhone()
            addUrl(1, uploadedUrl)
        }
        (viewModel as AddGuardianViewModel?)?.also { model ->
            AppToolkit.runRequest(model, ApproveGuardianCall(reqData, null), model.updateResult, 0L, false, false, 28)
        }
    }

    /**
     * Builds the photo route with full-size, uncropped, private-photo flags and launches it
     * through the host activity's launcher. The result goes to ActionDispatcher(this, 7). The host
     * must be a BaseActivity, and the factory must return an intent, or this throws.
     */
    fun openPhotoPicker() {
        val intent: Intent? =
            IntentFactory.create(
                context,
                ARouter
                    .getInstance()
                    .build("/account/setUserPhoto")
                    .withBoolean("photoBig", true)
                    .withBoolean("origin_photo", true)
                    .withBoolean("crop_photo", false)
                    .withBoolean("private_photo", true)
                    .withBoolean("extra_use_night_mode", true)
            )
        (getActivity() as BaseActivity).startActivityLauncher.launch(
            intent!!,
            ActionDispatcher(this, 7) as Argument2Callback<in Int, in Intent?>
        )
    }

    /**
     * Intentionally empty; start of the upload needs no UI change here.
     */
    override fun onStartSync(clientId: String?, file: File?) {
    }

    /**
     * Progress is not shown; only the loading state from showLoadingDialog is visible.
     */
    override fun onProgressChanged(uploadedSize: Long, totalSize: Long) {
    }

    /**
     * With a null file nothing is recorded and nothing is hidden. The hide is posted to the main
     * dispatcher so the UI change runs on the main thread whatever thread calls back.
     */
    override fun onComplete(uploadUrl: String?, file: File?) {
        file?.also {
            onUploadSuccess(it, uploadUrl)
            lifecycleScope.launch(Dispatchers.Main) {
                // 上传成功后 隐藏进度条
                showLoadingDialog(false)
            }
        }
    }

    /**
     * The path check drops stale uploads. If the user uploads a.jpg, then picks b.jpg before a.jpg
     * completes, the a.jpg result does not match imageUri and uploadedUrl stays empty.
     */
    fun onUploadSuccess(uploadedFile: File, uploadUrl: String?) {
        // 更新ui状态
        if (uploadedFile.path == imageUri?.path) {
            uploadedUrl = uploadUrl
            // 刷新ui状态
            lifecycleScope.launch(Dispatchers.Main) {
                // 上传成功后 button 可用
                binding?.primaryButton?.isEnabled = true
            }
        }
    }

    /**
     * uploadedUrl is left unchanged, so the next Continue tap retries the upload.
     */
    override fun onError(e: Exception?) {
        showLoadingDialog(false)
        ToastUtils.showLong(e?.message)
    }

    /**
     * Hands the base class the stub it may inflate at the bottom.
     */
    override fun getBottomViewStub(): ViewStub? {
        return binding?.viewStub
    }

    /**
     * Also puts the button into or out of its loading state, alongside the base dialog.
     */
    override fun showLoadingDialog(isShow: Boolean) {
        super.showLoadingDialog(isShow)
        binding?.primaryButton?.setLoading(isShow)
    }
}
