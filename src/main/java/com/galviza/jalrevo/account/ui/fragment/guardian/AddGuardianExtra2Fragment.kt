package com.galviza.jalrevo.account.ui.fragment.guardian

import android.app.Activity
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
import com.galviza.jalrevo.account.databinding.AcFragmentAddGuardianExtra2Binding
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.photograph.PhotoViewerActivity
import com.galviza.jalrevo.util.ActivityUtils
import app.view.gone
import app.view.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.login.nav.LoginNavigation
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.util.CommonUtils
import app.util.IntentFactory
import java.io.File

class AddGuardianExtra2Fragment : BaseAddGuardianFragment(), View.OnClickListener,
    FileUploadManager.UploadListener {

    var binding: AcFragmentAddGuardianExtra2Binding? = null
    var photoUri: Uri? = null
    private var uploadedUrl: String? = null

    override fun getExtraHeight(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        super.getLayoutId()
        // Every binding access is a safe call, so listeners and the restored image are skipped
        // while binding is still null.
        setupTitleBar(binding?.titleBar)
        binding?.tvSample?.setOnClickListener(this)
        binding?.btnContinue?.setOnClickListener(this)
        binding?.btnEdit?.setOnClickListener(this)
        binding?.ivImage?.setOnClickListener(this)
        binding?.ivContact?.setOnClickListener(this)
        binding?.tvTitle?.setOnClickListener(this)
        binding?.tvChange?.setOnClickListener(this)
        binding?.tvNote?.setOnClickListener(this)
        val addGuardianActivity = getAddGuardianActivity()
        val submitGuardianReq = addGuardianActivity?.submitGuardianReq
        submitGuardianReq?.run {
            // Slot 2 is the same one submitGuardian writes with addUrl(2, ...), so an earlier
            // upload is shown again when this screen is rebuilt.
            val url = getFileUrl(2)
            if (!TextUtils.isEmpty(url)) {
                uploadedUrl = url
                refreshUploadViews()
                CommonUtils.loadRemoteImage(binding?.ivImage, url)
            }
        }
        return 0
    }

    override fun initData() {
        val vm = viewModel as AddGuardianViewModel?
        vm?.submitResult?.observe(this) {
            showLoadingDialog(false)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ResourceIds.tvSample -> {
                val addGuardianActivity = getAddGuardianActivity() ?: return
                val guardianConfig = addGuardianActivity.guardianConfig ?: return
                val url = guardianConfig.unGuardianShipPic ?: return

                var finalUrl: String? = null
                // A null URL has already returned, so this only filters out an empty string.
                if (!TextUtils.isEmpty(url)) {
                    finalUrl = url
                }
                if (null != finalUrl) {
                    val uri = Uri.parse(finalUrl)
                    if (uri != null) {
                        val intent = Intent(context, PhotoViewerActivity::class.java)
                        intent.data = uri
                        ActivityUtils.startActivity(intent)
                    }
                }
            }

            ResourceIds.btnContinue -> {
                // Continue runs in three stages: pick a photo when none is selected, upload it
                // when there is no URL yet, and submit once a URL exists. A URL restored from the
                // request does not set photoUri, so Continue still opens the picker first.
                val uri = photoUri
                if (uri == null) {
                    launchPhotoPicker()
                    return
                }
                if (TextUtils.isEmpty(uploadedUrl)) {
                    showLoadingDialog(true)
                    FileUploadManager.getInstance().uploadFile(File(uri.path), true, this)
                } else {
                    submitGuardian()
                }
            }

            ResourceIds.tvNote, ResourceIds.ivContact, ResourceIds.btnEdit -> {
                launchPhotoPicker()
            }

            ResourceIds.ivImage -> {
                val uri = photoUri ?: return
                val intent = Intent(context, PhotoViewerActivity::class.java)
                intent.data = uri
                ActivityUtils.startActivity(intent)
            }

            ResourceIds.tvChange -> {
                val fragmentActivity = activity ?: return
                common.AppUtils2.createDialog(fragmentActivity,
                    0,
                    StringIds.ac_change_guardian,
                    null,
                    null,
                    null,
                    null,
                    "Are you sure you want to change the guardian?",
                    StringIds.ac_confirm,
                    null,
                    View.OnClickListener {
                        // Reset UI components
                        binding?.run {
                            // Only views are reset here. photoUri and uploadedUrl keep their
                            // values.
                            btnContinue.isEnabled = false
                            groupUpload.gone()
                            imageContainer.visible()
                        }
                    },
                    StringIds.ac_cancel,
                    null,
                    null,
                    null,
                    false,
                    0)
            }
        }
    }

    fun refreshUploadViews() {
        binding?.groupUpload?.gone()
        binding?.imageContainer?.visible()
        binding?.btnContinue?.isEnabled = true
    }

    override fun onStartSync(newFine: String?, old: File?) {
    }

    /**
     * Upload callbacks may arrive off the main thread, so view changes here are posted to
     * Dispatchers.Main. With a null file, nothing happens, not even hiding the loading dialog.
     */
    override fun onComplete(newFine: String?, old: File?) {
        if (old != null) {
            handlePhotoFile(old, newFine)
            lifecycleScope.launch(Dispatchers.Main) { showLoadingDialog(false) }
        }
    }

    override fun onProgressChanged(progress: Long, max: Long) {
    }

    override fun onError(ex: Exception?) {
        showLoadingDialog(false)
    }

    /**
     * When not processing, back is consumed and a confirm dialog is shown, and only its quit
     * action finishes the activity. Otherwise false hands back handling to the caller.
     */
    override fun goBack(reason: String?): Boolean {
        val isProcessing = isProcessing
        if (!isProcessing) {
            LoginNavigation.showLoginDialog(
                context,
                "Still Need That One Last Step",
                null,
                null,
                "We know that submitting this proof can be challenging. Please note that it\u2019s necessary for us to process your guardian change request.",
                StringIds.ac_continue,
                null,
                null,
                StringIds.ac_quit,
                { activity?.finish() })
            return true
        }
        return false
    }

    private fun launchPhotoPicker() {
        val postcard = ARouter.getInstance().build("/account/setUserPhoto")
            .withBoolean("photoBig", true)
            .withBoolean("origin_photo", true)
            .withBoolean("crop_photo", false)
            .withBoolean("private_photo", true)
            .withBoolean("extra_use_night_mode", true)
        val intent = IntentFactory.buildIntent(context, postcard)
        (activity as BaseActivity).startActivityLauncher.start(intent!!) {
            if (it.resultCode != Activity.RESULT_OK) return@start
            it.data?.data?.run {
                photoUri = this
                // A newly picked photo clears the previous upload result, so the next Continue
                // uploads this photo instead of submitting the old URL.
                uploadedUrl = null
                refreshUploadViews()
                binding?.ivImage?.setImageURI(photoUri)
            }
        }
    }

    // Only an upload of the currently selected photo updates the uploaded URL
    fun handlePhotoFile(photoFile: File, url: String?) {
        // The upload's file was built from photoUri.path, so a path match means the result belongs
        // to the photo still selected. A result for an earlier photo is dropped, which leaves
        // uploadedUrl null so Continue uploads again.
        if (photoFile.path == photoUri?.path) {
            uploadedUrl = url
            lifecycleScope.launch(Dispatchers.Main) { binding?.btnContinue?.isEnabled = true }
        }
    }

    private fun submitGuardian() {
        val addGuardianActivity = getAddGuardianActivity() ?: return
        val submitGuardianReq = addGuardianActivity.submitGuardianReq ?: return
        submitGuardianReq.run {
            // The URL is written into the shared request before submitting. A missing activity or
            // request returns without submitting.
            addUrl(2, uploadedUrl)
            binding?.btnContinue?.setLoading(false)
            val vm = viewModel as AddGuardianViewModel?
            vm?.submitGuardian(this)
        }
    }

    override fun getBottomViewStub(): ViewStub? {
        return binding?.bottomViewStub
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        binding = AcFragmentAddGuardianExtra2Binding.inflate(inflater, container, false)
        return binding!!
    }
}
