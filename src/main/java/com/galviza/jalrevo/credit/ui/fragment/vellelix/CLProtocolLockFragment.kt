/*
 * Fragment for the locked protocol step. It shows either the normal or the installment section
 * depending on the "cl_is_installment" argument, and builds a protocol sentence whose bracketed
 * titles are clickable spans that open web pages by click type. It then hides the protocol group
 * and hands the checkboxes and buttons to external listener classes, most of which receive this
 * fragment and an index. jumpToBrowser forwards to the hosting CLProtocolActivity only while an
 * install button is visible.
 */
package com.galviza.jalrevo.credit.ui.fragment.vellelix

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLProtocolActivity
import com.blankj.utilcode.util.SpanUtils
import actions.ActionClickListener
import buttons.NextClickListener
import buttons.OcClickListener
import checkboxes.PlCheckedChangeListener
import clicks.EmptyClickListener
import protocols.ProtoCheckedChangeListener
import spans.ProtoSpanHelper

class CLProtocolLockFragment: BaseFragment() {
    /**
     * Always 0; no title resource is supplied.
     */
    val titleResId: Int
        get() = 0
    override fun getLayoutId(): Int = com.galviza.jalrevo.credit.R.layout.cs_cl_protocol_lock_layout

    override fun initData() {
    }

    /**
     * Relies on the view already existing, since requireView throws otherwise; always returns 0.
     */
    override fun initView(): Int {
        // When the fragment has no context, the section toggle and protocol text are skipped, but
        // the listeners below are still attached.
        context?.let { context ->
            if (arguments?.getBoolean(
                    "cl_is_installment",
                    false
                ) == true
            ) {
                // A missing argument defaults to false, so the normal section is shown unless
                // installment is explicitly requested.
                requireView().findViewById<LinearLayout>(R.id.normal_ll).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.installment_ll).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.normal_ll).visibility = View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.installment_ll).visibility = View.GONE
            }

            SpanUtils()
                .append(getString(R.string.cs_enable_function))
                .setForegroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cs_oc_phone_txt_color
                    )
                )
                .append(getString(R.string.cs_just_one_click))
                .setForegroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.cs_oc_just_click_txt_color
                    )
                )
                .create()

            // Transparent highlight stops the tapped link from flashing a background color.
            requireView().findViewById<TextView>(R.id.protocol_condition_tv).highlightColor =
                ContextCompat.getColor(
                    context,
                    com.galviza.jalrevo.custom_view.R.color.transparent
                )
            // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpans set
            // below.
            requireView().findViewById<TextView>(R.id.protocol_condition_tv).movementMethod =
                LinkMovementMethod.getInstance()
            // Entries with click type 0 are plain separators; the two titles use types 1 and 5, so
            // types 2 to 4 in the click handler are not reached by this list.
            val protoList = ArrayList<ApplyProtoContent>()
            protoList.add(
                ApplyProtoContent(
                    1,
                    "《Flexi Terms and Condition&Privacy Policy》"
                )
            )
            protoList.add(ApplyProtoContent(0, ", "))
            protoList.add(
                ApplyProtoContent(
                    5,
                    "《Repayment service terms and condition&Privacy Policy》"
                )
            )
            protoList.add(ApplyProtoContent(0, ", "))

            val ssb = SpannableStringBuilder()
            // start holds the offset where the current entry's text begins inside ssb.
            var start = 0
            protoList.forEach { content: ApplyProtoContent ->
                // appends the content's text and yields its click type
                val clickType = ProtoSpanHelper.appendContent(content, ssb)
                // The span covers only the text just appended. Example: a first title of length 40
                // gets a span over 0 to 40, the ", " separator gets none, and start becomes 42 for
                // the second title.
                if (clickType != 0) {
                    ssb.setSpan(object : ClickableSpan() {
                        @AutoDataInstrumented
                        override fun onClick(widget: View) {
                            AutoTrackHelper.trackViewOnClick(widget)
                            // Each type opens its own fixed protocol path; types outside 1 to 5 do
                            // nothing beyond the tracking call.
                            when (content.clickType) {
                                1 -> AccountNoFormatter.openWebPage("/#/protocol/okcard/NG/TermsAndConditions")
                                2 -> AccountNoFormatter.openWebPage("/#/protocol/okcard/NG/PrivatePolicy")
                                3 -> AccountNoFormatter.openWebPage("/#/protocol/okcard/NG/Disclaimer")
                                4 -> AccountNoFormatter.openWebPage("/#/protocol/okcard/NG/PhoneBlockAuthorizationLetter")
                                5 -> AccountNoFormatter.openWebPage("/#/protocol/okcard/NG/TermsOfSecuritySolutionService")
                            }
                        }

                        // Link color comes from a resource and the default underline is removed.
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(
                                context,
                                R.color.cs_oc_proto_txt_color
                            )
                            ds.isUnderlineText = false
                        }
                    }, start, ssb.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // The next span begins right after the text already appended.
                start = ssb.length
            }
            requireView().findViewById<TextView>(R.id.protocol_condition_tv).text = ssb
        }

        // The protocol group is always hidden when the view is set up.
        requireView().findViewById<Group>(R.id.protocol_group).visibility = View.GONE
        requireView().findViewById<CheckBox>(R.id.oc_pl_cb)
            .setOnCheckedChangeListener(PlCheckedChangeListener(this))
        requireView().findViewById<CheckBox>(R.id.oc_proto_cb)
            .setOnCheckedChangeListener(ProtoCheckedChangeListener(this))
        requireView().findViewById<TextView>(R.id.protocol_notification_tv)
            .setOnClickListener(EmptyClickListener.INSTANCE)
        // bottom_view and install_bt pass defaultIndex (0), while apply_other_way_bt and next_bt
        // below pass 1, so the same listener classes act on different indexes.
        requireView().findViewById<FrameLayout>(R.id.bottom_view)
            .setOnClickListener(OcClickListener(this, defaultIndex))
        requireView().findViewById<Button>(R.id.install_bt)
            .setOnClickListener(NextClickListener(this, defaultIndex))
        requireView().findViewById<Button>(R.id.install_again_bt)
            .setOnClickListener(ActionClickListener(this))
        requireView().findViewById<Button>(R.id.apply_other_way_bt).setOnClickListener(
            OcClickListener(this, 1)
        )
        requireView().findViewById<Button>(R.id.next_bt).setOnClickListener(
            NextClickListener(
                this,
                1
            )
        )
        return 0
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Acts only while install_bt or install_again_bt is visible and the host is a
     * CLProtocolActivity; otherwise it does nothing.
     */
    fun jumpToBrowser() {
        if (requireView().findViewById<View>(R.id.install_bt).visibility == View.VISIBLE ||
            requireView().findViewById<View>(R.id.install_again_bt).visibility == View.VISIBLE
        ) {
            // A detached fragment has no activity, so the method returns silently.
            val activity = activity ?: return
            if (activity is CLProtocolActivity) {
                activity.jump2Browser()
            }
        }
    }

    companion object {
        /**
         * Index 0 passed to the bottom view and install button listeners.
         */
        const val defaultIndex = 0
    }
}
