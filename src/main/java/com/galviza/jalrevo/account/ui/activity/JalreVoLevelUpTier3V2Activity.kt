/*
 * Hosts the tier-3 upgrade steps in a navigation host and holds the photo upload for the NIN step.
 * setupView injects the extras and, when extraFlag is set, jumps past the face step to the NIN,
 * address or bills step. The NIN step hands a photo to setPhotoUri, which uploads it in the
 * lifecycle scope and stores the link through onComplete. uploadPhotoAndValidate later reads that
 * link and passes it to the step's presenter, so the upload has to finish between the two calls.
 */
package com.galviza.jalrevo.account.ui.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.theme.ColorRes2 as ColorRes
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.Tier3ApplyStatusRsp
import com.galviza.jalrevo.account.databinding.AcActivityJalrevoLevelUpTier3V2Binding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.manager.FileUploadManager
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.account.ui.fragment.upgrade.UpgradeTier3StepNINFragment
import com.galviza.jalrevo.account.ui.fragment.upgrade.uploadPickedPhoto
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import java.io.File

@Route(path = "/account/upgrade_tier3")
class JalreVoLevelUpTier3V2Activity : BaseActivity(), FileUploadManager.UploadListener {
    /**
     * The fields down to skipNinImage are filled by router injection from the intent extras.
     */
    var extraDataList: ArrayList<*>? = null

    var extraId: String? = null

    var extraFlag: Boolean = false

    var tier3ApplyStatus: Tier3ApplyStatusRsp? = null

    var orderNo: String? = null

    var needNinImage = false

    var skipNinImage = false

    var navController: NavController? = null
    var uploadedUrl: String? = null
    var isFirstEnter = true

    var binding: AcActivityJalrevoLevelUpTier3V2Binding? = null
    /**
     * Null until initViewBinding has run.
     */
    val titleBar: PpTitleBar?
        get() = binding?.titleBar

    override fun getLayoutId(): Int = 0

    override fun isForceNoNightMode(): Boolean = false

    override fun initStatusBar() {
        initStatusBar(ColorRes.ppColorBackgroundLight.colorInt(this))
    }

    override fun initData() = Unit

    override fun processLogic(savedInstanceState: Bundle?) = Unit

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.ac_activity_jalrevo_level_up_tier3_v2, null, false)
        // missingId tracks the lookup in progress, so the exception names the first required view
        // not found, nav_host_fragment before titleBar.
        var missingId = ResourceIds.nav_host_fragment
        if (ViewBindings.findChildViewById<FragmentContainerView>(view, missingId) != null) {
            missingId = ResourceIds.titleBar
            val bar = ViewBindings.findChildViewById<PpTitleBar>(view, missingId)
            if (bar != null) {
                return AcActivityJalrevoLevelUpTier3V2Binding(view as LinearLayout, bar).also {
                    binding = it
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /** The photo the NIN step handed over last. */
    var pickedPhotoUri: Uri? = null

    /**
     * The upload of the photo handed over last; complete while none runs.
     */
    var mPendingTasks: Deferred<Unit> = CompletableDeferred(Unit)

    /**
     * Keeps the picked photo and starts its upload; the link reaches uploadedUrl through
     * onComplete.
     */
    fun setPhotoUri(uri: Uri?) {
        pickedPhotoUri = uri
        // Cancelling a task that has already finished does nothing; clearing uploadedUrl drops the
        // link of any earlier photo.
        mPendingTasks.cancel()
        uploadedUrl = null
        if (uri != null) {
            // uploadPickedPhoto yields a pair or null. The pair's second element goes to
            // onComplete as the link and its first as the file, while null leaves uploadedUrl
            // null. The task is tied to the activity's lifecycle scope.
            mPendingTasks = lifecycleScope.async {
                uploadPickedPhoto(this@JalreVoLevelUpTier3V2Activity, uri)?.let { onComplete(it.second, it.first) }
                Unit
            }
        }
    }

    /**
     * Hands the uploaded link to the NIN step's presenter for validation; without a link the step
     * is told the upload failed.
     */
    fun uploadPhotoAndValidate() {
        val host = supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment?
        val step = host?.childFragmentManager?.fragments?.filterIsInstance<UpgradeTier3StepNINFragment>()?.firstOrNull()
            ?: return
        // Read as it stands at call time; mPendingTasks is not awaited, so an upload still running
        // counts as failed.
        val url = uploadedUrl
        if (url.isNullOrEmpty()) {
            step.handleApplyNinPhotoResult(null)
            step.showErrorMsg("Failed to upload photo", this)
        } else {
            step.mPresenter.applyNinPhoto(url)
        }
    }

    /**
     * Only onComplete is acted on; the other upload callbacks are empty.
     */
    override fun onStartSync(path: String?, file: File?) {}

    override fun onError(e: Exception?) {}

    override fun onProgressChanged(uploaded: Long, total: Long) {}

    override fun onComplete(url: String?, file: File?) {
        uploadedUrl = url
    }

    override fun setupView() {
        // Injection must come before the navigation below, which reads extraFlag, needNinImage and
        // orderNo.
        ARouter.getInstance().inject(this)

        val host = supportFragmentManager.findFragmentById(ResourceIds.nav_host_fragment) as NavHostFragment?
        navController = host?.navController

        if (extraFlag) {
            // Pops the face step inclusively so back does not return to it. A needed NIN image
            // then takes priority; otherwise an empty orderNo selects the address step and any
            // other value selects the bills step.
            val options = NavOptions.Builder()
                .setPopUpTo(ResourceIds.fragment_tier3_step_face, true, false).build()
            if (needNinImage) {
                navController?.navigate(ResourceIds.fragment_tier3_step_nin, null, options)
            } else {
                if (TextUtils.isEmpty(orderNo)) {
                    navController?.navigate(ResourceIds.fragment_tier3_step_address, null, options)
                } else {
                    navController?.navigate(ResourceIds.fragment_tier3_step_bills, null, options)
                }
            }
        }
    }
}
