/*
 * Runs the guardian proof step: the user picks a photo through the routed "/account/setUserPhoto"
 * screen, the file is uploaded with FileUploadManager, and the returned URL is written into the
 * host activity's submitGuardianReq under key 1 and submitted through AddGuardianViewModel.
 * imageUri holds the chosen local image and uploadedUrl the server URL, and these two fields
 * decide what the Continue button does. Uploading must finish before submitting: onComplete passes
 * the file to handleUploadedFile, which calls submitGuardian, and the outcome comes back through
 * submitResult as observed in initData.
 */
package com.galviza.jalrevo.account.ui.fragment.guardian

import account.guardian.ui.AddGuardianExtraClickListener
import res.R
import app.auth.ui.ActionDispatcher
import com.galviza.jalrevo.core.callback.Argument2Callback
import app.login.nav.LoginNavigation
import app.util.IntentFactory
import app.util.loadRemoteImage
import app.common.prefs.AppUtils2
import app.view.gone
import app.view.visible
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.databinding.AcFragmentAddGuardianExtraBinding
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler
import com.galviza.jalrevo.photograph.PhotoViewerActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class AddGuardianExtraFragment : BaseAddGuardianFragment(), View.OnClickListener,
    FileUploadManager.UploadListener {
    
    /**
     * Assigned in createViewBinding and nullable, so every view access below goes through safe
     * calls and does nothing once the binding is null.
     */
    @JvmField var binding: AcFragmentAddGuardianExtraBinding? = null
    /**
     * A null or empty value means no upload has finished yet, and Continue then starts an upload
     * instead of submitting.
     */
    var uploadedUrl: String? = null
    /**
     * The path of this URI is both the file that gets uploaded and the key handleUploadedFile
     * matches against, so changing it during an upload makes that upload's result be ignored.
     */
    var imageUri: Uri? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = AcFragmentAddGuardianExtraBinding.inflate(inflater, container, false)
        return binding!!
    }

    /**
     * Calls super first, then registers this fragment as the click listener for eight views and
     * restores any earlier upload, returning 0.
     */
    override fun getLayoutId(): Int {
        super.getLayoutId()
        setupTitleBar(binding?.titleBar)
        
        binding?.tvNote?.setOnClickListener(this)
        binding?.btnContinue?.setOnClickListener(this)
        binding?.tvChange?.setOnClickListener(this)
        binding?.ivFrame?.setOnClickListener(this)
        binding?.ivContact?.setOnClickListener(this)
        binding?.btnEdit?.setOnClickListener(this)
        binding?.tvSample?.setOnClickListener(this)
        binding?.ivImage?.setOnClickListener(this)
        
        // 恢复状态
        getAddGuardianActivity()?.submitGuardianReq?.let { req ->
            val url = req.getFileUrl(1)
            if (!url.isNullOrEmpty()) {
                uploadedUrl = url
                updateUploadViews()
                // Only the URL is known, so load it remotely
                binding?.ivImage.loadRemoteImage(url)
            }
        }
        return 0
    }

    override fun initData() {
        // Setup stops when the view model is null; a view model of another type makes the cast
        // throw instead.
        val viewModel = viewModel as AddGuardianViewModel? ?: return
        
        viewModel.submitResult?.observe(
            this,
            ResultHandler(17, this, this)
        )
    }

    override fun getBottomViewStub(): ViewStub? {
        return binding?.bottomViewStub
    }

    override fun getExtraHeight(): Int {
        return 0
    }

    override fun onClick(v: View?) {
        // The note, the contact icon and the edit button all just reopen the picker.
        when (v?.id) {
            R.id.tvNote, R.id.ivContact -> {
                launchPhotoPicker()
            }
            R.id.btnEdit -> {
                launchPhotoPicker()
            }
            R.id.btnContinue -> {
                // Example: with no image, Continue opens the picker; with an image but an empty
                // uploadedUrl, it shows the loading dialog and uploads; with both set, it submits
                // straight away.
                if (imageUri == null) {
                    launchPhotoPicker()
                } else {
                    // Upload or submit
                    if (TextUtils.isEmpty(uploadedUrl)) {
                        // Upload first
                        showLoadingDialog(true)
                        // The URI path is used directly as a file path. The loading dialog shown
                        // above is hidden again in onComplete or onError.
                        FileUploadManager.getInstance().uploadFile(File(imageUri!!.path), true, this)
                    } else {
                        // Already uploaded, submit
                        submitGuardian()
                    }
                }
            }
            R.id.tvChange -> {
                activity?.let {
                    common.AppUtils2.createDialog(
                        context = it,
                        titleRes = R.string.ac_change_guardian,
                        content = "Are you sure you want to change the guardian?",
                        positiveTextRes = R.string.ac_confirm,
                        positiveListener = AddGuardianExtraClickListener(this, 0),
                        negativeTextRes = R.string.ac_cancel
                    )
                }
            }
            R.id.tvSample -> {
                // Shows the sample image from the guardian config in the photo viewer, and does
                // nothing when that URL is null or empty.
                val url = getAddGuardianActivity()?.guardianConfig?.birthCertificatePic
                if (!url.isNullOrEmpty()) {
                     val uri = Uri.parse(url)
                     val intent = Intent(context, PhotoViewerActivity::class.java)
                     intent.data = uri
                     ActivityUtils.startActivity(intent)
                }
            }
            R.id.ivImage -> {
                 // Previews the local image only after one has been chosen.
                 if (imageUri != null) {
                     // Preview
                     val uri = imageUri
                     val intent = Intent(context, PhotoViewerActivity::class.java)
                     intent.data = uri
                     ActivityUtils.startActivity(intent)
                 }
            }
        }
    }

    fun launchPhotoPicker() {
        val builder = ARouter.getInstance()
            .build("/account/setUserPhoto")
            .withBoolean("photoBig", true)
            .withBoolean("origin_photo", true)
            .withBoolean("crop_photo", false)
            .withBoolean("private_photo", true)
            .withBoolean("extra_use_night_mode", true)
            
        val intent = IntentFactory.createIntent(context, builder)
        // The host must be a BaseActivity and IntentFactory must return an intent, or this line
        // throws; the picker result is handed to ActionDispatcher with code 5.
        val launcher = (activity as BaseActivity).startActivityLauncher
        launcher.launch(intent!!, ActionDispatcher(this@AddGuardianExtraFragment, 5) as Argument2Callback<in Int, in Intent?>)
    }
    
    /**
     * Swaps the upload prompt for the image container and enables Continue.
     */
    fun updateUploadViews() {
        binding?.groupUpload?.gone()
        binding?.imageContainer?.visible()
        binding?.btnContinue?.isEnabled = true
    }

    fun submitGuardian() {
         // Returns silently when there is no host activity or request; otherwise it writes
         // uploadedUrl into slot 1 and puts Continue into its loading state until the observed
         // result arrives.
         val activity = getAddGuardianActivity() ?: return
         val req = activity.submitGuardianReq ?: return
         req.addUrl(1, uploadedUrl)
         
         binding?.btnContinue?.isLoading = true
         val viewModel = viewModel as AddGuardianViewModel?
         viewModel?.submitGuardian(req)
    }

    override fun goBack(reason: String?): Boolean {
        // While isProcessing is set it returns false and shows nothing; otherwise it shows the
        // confirmation dialog, whose quit button uses listener index 1, and returns true.
        if (isProcessing) return false

        LoginNavigation.showLoginDialog(
            context,
            message = "Confirm Your Guardian Relationship",
            messageSpan = "Providing proof of your guardian relationship is essential when surnames differ.",
            primaryButtonResid = R.string.ac_continue,
            secondaryButtonResid = R.string.ac_quit,
            secondaryButtonListener = AddGuardianExtraClickListener(this, 1)
        )
        return true
    }

    override fun onStartSync(url: String?, filePath: File?) {
    }
    
    override fun onComplete(url: String?, filePath: File?) {
        // A null filePath is ignored entirely. Hiding the dialog is posted to the main dispatcher,
        // so the UI work runs on the main thread whatever thread the callback arrives on.
        if (filePath != null) {
            handleUploadedFile(filePath, url)
            lifecycleScope.launch(Dispatchers.Main) {
                showLoadingDialog(false)
            }
        }
    }

    override fun onError(e: Exception?) {
        // Hides the loading dialog and shows the exception message as a long toast.
        showLoadingDialog(false)
        ToastUtils.showLong(e?.message)
    }

    override fun onProgressChanged(percent: Long, totalPercent: Long) {
    }
    
    fun handleUploadedFile(file: File, url: String?) {
        // Compare paths to ensure it's the one we uploaded
        if (file.path == imageUri?.path) {
            uploadedUrl = url
            // Submit once the upload is done
            lifecycleScope.launch(Dispatchers.Main) {
                // Submitting is posted to the main dispatcher because it updates views and calls
                // the view model.
                submitGuardian()
            }
        }
    }

}
