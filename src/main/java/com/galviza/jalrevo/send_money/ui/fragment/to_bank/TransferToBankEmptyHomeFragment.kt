/*
 * Builds a static introduction screen for bank transfers: the layout is inflated by hand into a
 * binding, and a message plus four cards get icons, titles and partly highlighted text. The next
 * button routes by ARouter path to the add-account screen, and a view event is logged.
 * inflateBinding must supply the binding that setupViewModel reads. Every access in setupViewModel
 * is null-safe, so with no binding nothing is filled.
 */
package com.galviza.jalrevo.send_money.ui.fragment.to_bank

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.base.BaseViewModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.send_money.databinding.SmFragmentTransferToBankHomeEmptyBinding
import com.galviza.jalrevo.send_money.databinding.SmFragmentTransferToBankHomeEmptyCardBinding
import app.resources8.DrawableIds
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.util.StatisticsUtil

/**
 * ARouter registers the fragment under this path so other code can build it by path string.
 */
@Route(path = "/sm/trans_to_bank_empty")
class TransferToBankEmptyHomeFragment : BaseMvvmVBFragment<BaseViewModel, SmFragmentTransferToBankHomeEmptyBinding>() {
    /**
     * Returns 0 because the layout is inflated in inflateBinding rather than looked up by id here.
     */
    override fun getLayoutId() = 0

    /**
     * Calls super first, then fills the views in separate passes for icons, titles and content,
     * and returns 0 like getLayoutId.
     */
    override fun setupViewModel(): Int {
        super.setupViewModel()

        binding?.tvMessage?.apply {
            val text = SpannableString("Walletly transfer served more\nthan 20 million customers")
            // The pattern is a regex, so \s+ matches one or more whitespace characters between the
            // words. The colour is resolved from the fragment's context, named explicitly because
            // inside this apply the receiver is the TextView. Unlike the cards, this call passes a
            // font family name.
            CommonUtils.highlightMatches(text,"20\\s+million", ColorRes.ppColorPrimary.colorInt(this@TransferToBankEmptyHomeFragment.context), 14f.dp, "sans-serif-medium")
            setText(text)
        }
        binding?.tvNext?.setOnClickListener {
            // Navigates with no extras, so the add-account screen gets no arguments from here.
            ARouter.getInstance().build("/sm/trans_to_bank_add_account").navigation()
        }

        // All four cards use the same card binding type, so each exposes ivIcon, tvTitle and
        // tvContent. Only the drawable differs per card.
        binding?.view1?.apply {
            ivIcon.setImageResource(DrawableIds.sm_bank_transfer_guide_1)
        }
        binding?.view2?.apply {
            ivIcon.setImageResource(DrawableIds.sm_bank_transfer_guide_2)
        }
        binding?.view3?.apply {
            ivIcon.setImageResource(DrawableIds.sm_bank_transfer_guide_3)
        }
        binding?.view4?.apply {
            ivIcon.setImageResource(DrawableIds.sm_bank_transfer_guide_4)
        }

        binding?.view1?.apply {
            tvTitle.text = "Free"
        }
        binding?.view2?.apply {
            tvTitle.text = "Trusted"
        }
        binding?.view3?.apply {
            tvTitle.text = "Secured"
        }
        binding?.view4?.apply {
            tvTitle.text = "Fast"
        }

        binding?.view1?.apply {
            // The pattern includes the newline, so the match runs from the end of the first line
            // into the second. Passing null instead of a font name differs from the header
            // message.
            val text = SpannableString("Enjoy unlimited\nfree transfers")
            CommonUtils.highlightMatches(
                text,"unlimited\nfree", ColorRes.ppColorPrimary.colorInt(context), 14f.dp, null)
            tvContent.setText(text)
        }
        binding?.view2?.apply {
            val text = SpannableString("Supports over 500\nfinancial institutions")
            CommonUtils.highlightMatches(
                text,"500", ColorRes.ppColorPrimary.colorInt(context), 14f.dp, null)
            tvContent.setText(text)
        }
        binding?.view3?.apply {
            val text = SpannableString("1-Hour Advanced\nRefund available")
            CommonUtils.highlightMatches(
                text,"1-Hour", ColorRes.ppColorPrimary.colorInt(context), 14f.dp, null)
            tvContent.setText(text)
        }
        binding?.view4?.apply {
            val text = SpannableString("99% of transfers\ncompleted in 5s")
            CommonUtils.highlightMatches(
                text,"5s", ColorRes.ppColorPrimary.colorInt(context), 14f.dp, null)
            tvContent.setText(text)
        }
        // Logged on every setupViewModel run, so each view creation records one event.
        StatisticsUtil.getInstance().trackView("Transfer_NewUser_View")

        return 0
    }

    /**
     * Inflates without attaching, then looks up each required child in a fixed order. missingId is
     * reassigned just before each lookup, so at the first null it holds the id that was not found.
     * For example, if tvNext is absent, the loop exits with missingId = ViewIds.tvNext, and that
     * name goes into the exception.
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SmFragmentTransferToBankHomeEmptyBinding {
        val view = inflater.inflate(LayoutIds.sm_fragment_transfer_to_bank_home_empty, container, false)
        // Tracks the id of the view being looked up, so a missing one can be reported
        var missingId = ViewIds.titleBar
        // The title bar is only checked for presence; it is not passed into the binding.
        if (ViewBindings.findChildViewById<PpTitleBar>(view, missingId) != null) {
            missingId = ViewIds.tvMessage
            val tvMessage = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (tvMessage != null) {
                missingId = ViewIds.tvNext
                val tvNext = ViewBindings.findChildViewById<PpButton>(view, missingId)
                if (tvNext != null) {
                    missingId = ViewIds.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (tvTitle != null) {
                        missingId = ViewIds.view1
                        val view1 = ViewBindings.findChildViewById<View>(view, missingId)
                        if (view1 != null) {
                            // Each card child is wrapped in its own card binding, which is how the
                            // card fields become available to setupViewModel.
                            val card1 = SmFragmentTransferToBankHomeEmptyCardBinding.bind(view1)
                            missingId = ViewIds.view2
                            val view2 = ViewBindings.findChildViewById<View>(view, missingId)
                            if (view2 != null) {
                                val card2 = SmFragmentTransferToBankHomeEmptyCardBinding.bind(view2)
                                missingId = ViewIds.view3
                                val view3 = ViewBindings.findChildViewById<View>(view, missingId)
                                if (view3 != null) {
                                    val card3 = SmFragmentTransferToBankHomeEmptyCardBinding.bind(view3)
                                    missingId = ViewIds.view4
                                    val view4 = ViewBindings.findChildViewById<View>(view, missingId)
                                    if (view4 != null) {
                                        val card4 = SmFragmentTransferToBankHomeEmptyCardBinding.bind(view4)
                                        // The root must be a ConstraintLayout, or this cast throws
                                        // ClassCastException after all lookups succeed.
                                        return SmFragmentTransferToBankHomeEmptyBinding(view as ConstraintLayout,
                                            tvMessage, tvNext, tvTitle, card1, card2, card3, card4)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into a
        // readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
