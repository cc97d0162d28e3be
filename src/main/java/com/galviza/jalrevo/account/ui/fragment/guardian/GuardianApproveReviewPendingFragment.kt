/*
 * Shows the pending-review screen in the guardian flow. It fills the title and message from an
 * optional SubmitGuardianRsp passed as JSON in the "extra_data" argument, falling back to string
 * resources when no data is given. The title bar is set up but then hidden. The confirm button
 * dispatches through DispatchClickListener, and an ad is loaded into the bottom ad view.
 */
package com.galviza.jalrevo.account.ui.fragment.guardian

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.account.bean.rsp.SubmitGuardianRsp
import com.galviza.jalrevo.account.databinding.AcFragmentGuardianApproveReviewPendingBinding
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.blankj.utilcode.util.SpanUtils
import app.theme.ColorRes2
import app.view.invisible
import ads.DrawableUtils
import app.account.res.ResourceIds
import app.account.res.LayoutIds
import app.account.res.StringIds
import app.util.HandlerWrapper

class GuardianApproveReviewPendingFragment : BaseAddGuardianFragment() {
    @JvmField
    var binding: AcFragmentGuardianApproveReviewPendingBinding? = null

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.ac_fragment_guardian_approve_review_pending, parent, false)
        // binds every required child view; the id of the first missing one is reported
        var missingId = ResourceIds.bottomAd
        // Same lookup pattern as other bindings: a failed lookup leaves missingId naming that view
        // for the exception. The icon must exist but is not bound.
        run {
            val bottomAd = ViewBindings.findChildViewById<SingleAdView>(view, missingId) ?: return@run
            missingId = ResourceIds.bottomViewStub
            val bottomViewStub = ViewBindings.findChildViewById<ViewStub>(view, missingId) ?: return@run
            missingId = ResourceIds.btnConfirm
            val btnConfirm = ViewBindings.findChildViewById<PpButton>(view, missingId) ?: return@run
            missingId = ResourceIds.ivIcon
            if (ViewBindings.findChildViewById<IconicsImageView>(view, missingId) == null) return@run
            missingId = ResourceIds.titleBar
            val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, missingId) ?: return@run
            missingId = ResourceIds.tvMessage
            val tvMessage = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = ResourceIds.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            val newBinding = AcFragmentGuardianApproveReviewPendingBinding(
                view as ConstraintLayout, bottomAd, bottomViewStub, btnConfirm, titleBar, tvMessage, tvTitle
            )
            binding = newBinding
            return newBinding
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun getExtraHeight(): Int {
        return 0
    }

    /**
     * Does all screen setup here, after super, and always returns 0.
     */
    override fun getLayoutId(): Int {
        super.getLayoutId()
        setupTitleBar(binding?.titleBar)
        binding?.titleBar?.invisible()
        getGuardianApproveActivity()?.refreshStatusBar()
        // When this yields null, the default message resource is shown instead of the response
        // text.
        val data = HandlerWrapper.fromJson2(
            arguments?.getString("extra_data"),
            SubmitGuardianRsp::class.java
        )
        if (data == null) {
            binding?.messageText?.setText(StringIds.ac_guardian_review_pending_message)
        } else {
            // The second piece is appended after the first, and SpanUtils colours only the latest
            // append. For example, "Under review, expected " plus "1-3 days" shows only "1-3 days"
            // in the primary colour. A null piece becomes an empty string.
            binding?.messageText?.text = SpanUtils().append(data.statusDescribe.orEmpty())
                .append(data.highlightStatusDescribe.orEmpty())
                .setForegroundColor(colorInt(ColorRes2.ppColorPrimary, context))
                .create()
        }
        // Falls back to the default title when there is no data or the title is null or empty.
        if (!TextUtils.isEmpty(data?.title)) {
            binding?.titleText?.setText(data?.title)
        } else {
            binding?.titleText?.setText(StringIds.ac_guardian_review_pending_title)
        }
        binding?.secondaryButton?.setOnClickListener(
            DispatchClickListener(this, 23)
        )
        // The bottom ad view was required at bind time, so it is present once binding is set.
        DrawableUtils.loadAd(binding?.bottomAd)
        return 0
    }

    override fun getBottomViewStub(): ViewStub? {
        return binding?.bottomViewStub
    }
}
