/*
 * Shows the outcome of an AI photo upload and offers the matching next step. initData reads an
 * AIUploadStatusDataBean from the arguments. initListener and bindStatusViews then choose the
 * icon, the message, the button text and the click actions from its status code: 1 means waiting,
 * 4 and 3 mean generation failed, and anything else means upload failed. The retry path asks the
 * view model for the remaining times. The observer registered in bindStatusViews answers with
 * either a confirm dialog or a dialog saying the times have run out. All view lookups go through a
 * per-id cache that is emptied when the view is destroyed.
 */
package com.galviza.jalrevo.ui.fragment.ai

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.NavController
import androidx.navigation.Navigation

import app.view.setVisible

import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.main.export.bean.req.AIUploadStatusDataBean
import com.galviza.jalrevo.ui.dialog.AIGenerateConfirmDialog
import com.galviza.jalrevo.viewmodule.AIUploadPictureStatusViewModel

import app.dialog3.Builder

import app.resources9.ResourceIds as CoreStringRes

import mainres.AppStrings
import com.galviza.jalrevo.custom_view.DrawableRes
import app.resources11.IdRes
import mainres.LayoutRes2

import livedata.observeLiveDataResult

import toast.ToastUtils

/**
 * Shows the result of an AI photo upload based on the status in the "extra_data" argument. It
 * returns DEFAULT_INT from bindStatusViews.
 */
class AIUploadStatusFragment : BaseMvvmFragment<AIUploadPictureStatusViewModel>() {

    companion object {
        const val DEFAULT_INT = 0
    }

    /**
     * Assigned in onViewCreated. Every use goes through ?., so a pop requested while it is still
     * null does nothing.
     */
    var navController: NavController? = null

    /**
     * Stays null when there are no arguments or no "extra_data" entry. Every status check then
     * fails, and the screen falls through to the upload-failure layout with a retry button.
     */
    var uploadStatusData: AIUploadStatusDataBean? = null

    /**
     * Maps a view id to the view found for it, so repeated lookups of the same id skip
     * findViewById.
     */
    val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutId()= LayoutRes2.main_fragment_ai_upload_status

    override fun initData() {
        super.initData()
        arguments?.let {
            // On API 33 and later this uses the typed getParcelable overload; earlier releases use
            // the deprecated untyped call.
            uploadStatusData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "extra_data",
                    AIUploadStatusDataBean::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("extra_data")
            }
        }
        // The close icon finishes the whole hosting activity rather than popping the navigation
        // stack.
        findViewCached<IconicsImageView>(IdRes.iiv_close)?.setOnClickListener {
            activity?.finish()
        }
    }

    override fun initListener() {
        bindStatusViews()
        // Status 1 means the photo is still being generated. The link for another template is
        // hidden, and the button only closes the activity.
        if (uploadStatusData?.status == 1) {
            findViewCached<TextView>(IdRes.tv_ai_use_another_template)?.setVisible(false)
            findViewCached<TextView>(IdRes.tv_upload_status)!!.text = getString(
                AppStrings.main_ai_photo_waiting_msg
            )
            findViewCached<PpButton>(IdRes.btn_try_again)!!.text = getString(CoreStringRes.core_got_it)
            findViewCached<PpButton>(IdRes.btn_try_again)?.setOnClickListener {
                activity?.finish()
            }
        } else if (uploadStatusData?.status == 4) {
            findViewCached<TextView>(IdRes.tv_ai_use_another_template)?.setVisible(false)
            findViewCached<TextView>(IdRes.tv_upload_status)!!.text = getString(
                AppStrings.main_ai_photo_generated_fail_msg
            )
            findViewCached<PpButton>(IdRes.btn_try_again)!!.text = getString(CoreStringRes.core_confirm)
            findViewCached<PpButton>(IdRes.btn_try_again)?.setOnClickListener {
                activity?.finish()
            }
        } else {
            // Every other status, null included, lets the user go back and pick another template.
            findViewCached<TextView>(IdRes.tv_ai_use_another_template)?.setVisible(true)
            findViewCached<TextView>(IdRes.tv_ai_use_another_template)?.setOnClickListener {
                navController?.popBackStack()
            }
            // Only status 3 gets the generation-failed text; any other remaining status, for
            // example 2 or null, gets the upload-failed text.
            if (uploadStatusData?.status == 3) {
                findViewCached<TextView>(IdRes.tv_upload_status)!!.text = getString(
                    AppStrings.main_ai_photo_generated_fail_msg
                )
            } else {
                findViewCached<TextView>(IdRes.tv_upload_status)!!.text = getString(
                    AppStrings.main_ai_photo_upload_fail_msg
                )
            }
            findViewCached<PpButton>(IdRes.btn_try_again)!!.text = getString(CoreStringRes.core_try_again1)
            findViewCached<PpButton>(IdRes.btn_try_again)?.setOnClickListener {
                // Retry does not pop the back stack directly. The query result is handled by the
                // observer registered in bindStatusViews.
                mViewModel?.queryRemainingTimes { navController?.popBackStack() }
            }
        }
    }

    fun bindStatusViews(): Int {
        // Only status 1 shows the generating icon; every other value, null included, shows the
        // failure icon.
        if (uploadStatusData?.status == 1) {
            findViewCached<ImageView>(IdRes.iv_upload_status)?.setImageResource(DrawableRes.main_icon_ai_upload_generate)
        } else {
            findViewCached<ImageView>(IdRes.iv_upload_status)?.setImageResource(DrawableRes.main_icon_ai_upload_fail)
        }
        // When statusDesc is null or empty, the description view keeps whatever text the layout
        // gave it.
        if (!TextUtils.isEmpty(uploadStatusData?.statusDesc)) {
            findViewCached<TextView>(IdRes.tv_upload_status_desc)?.text = uploadStatusData?.statusDesc
        }
        // On a successful response with times above zero, for example times = 2, a confirm dialog
        // shows the count 2, and confirming invokes next. With times = 0, missing data or a failed
        // response, the runs-out dialog appears instead. Errors go to a toast.
        observeLiveDataResult(this, mViewModel?.remainingTimeResult, this, { next, rsp ->
            if (rsp.isSuccess && ((rsp.data?.times ?: 0) > 0)) {
                AIGenerateConfirmDialog(context).setType(0)
                    .setCount(rsp.data?.times ?: 0)
                    .setOnConfirmClickListener { next?.invoke() }.show()
            } else {
                Builder(context).apply {
                    setTitle(AppStrings.main_ai_creation_times_runs_out)
                    message = getString(AppStrings.main_ai_creation_times_runs_out_msg)
                    setPositiveButton(CoreStringRes.core_confirm)
                    show()
                }
            }
        }, { ToastUtils.showError(it) })
        return DEFAULT_INT
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation.findNavController throws IllegalStateException if this view is not inside a
        // navigation host.
        navController = Navigation.findNavController(view)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewCached(id: Int): T? {
        // On a cache hit the stored view is returned. On a miss the current view is searched, and
        // only a non-null result is cached. The cast is unchecked, so asking for the wrong type
        // fails where the caller uses the value.
        return (viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }) as T?
    }

    /**
     * Clears the cached views.
     */
    fun clearCachedViews() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cache here keeps views from the destroyed layout from being returned after
        // the view is created again.
        viewCache.clear()
    }
}
