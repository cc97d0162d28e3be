/*
 * Shows a consent dialog anchored to the bottom of the screen at full width. The agreement rows it
 * shows depend on protocolType, and the user can only agree after ticking every checkbox that is
 * not gone. initViews sizes the window and builds two link texts from ordered ApplyProtoContent
 * pieces, routing each link tap to jump2ProtoPageDetail or jump2FlexiProtoPageDetail. It then
 * picks which Groups show and wires listeners through setListener. Checkbox changes only record
 * statistics, while the agree button runs checkProto and then either calls the listener from
 * setAgreeBtListener and dismisses, or shows a toast.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import com.galviza.jalrevo.custom_view.ColorIds as CustomViewColors
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import app.resources9.StyleIds
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.drawee.AppUtils2
import app.theme.ColorRes2 as ThemeColors
import app.view.setDebouncedClickListener

/**
 * CL Open 协议弹窗
 */
class CLOpenProtocolDialog /**
 * Create dialog.
 *
 * @param context                          context.
 * @param protocolType 协议类型
 */
    (context: Context, private val protocolType: Int?) : BaseDialog(context, LayoutIds.cs_cl_protocol_dialog_layout) {
    // Run by onAgreeClick only after checkProto passes; when null, agreeing just closes the
    // dialog.
    private var mAgreeListener: View.OnClickListener? = null
    // The window is configured first so the dialog slides in from the bottom at screen width, with
    // its height fitting the content.
    override fun initViews() {
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val attributes = window.attributes
            attributes.width = ScreenUtils.getScreenWidth()
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = attributes
        }
        // Pieces are appended in order. clickType 0 stays plain text, and any other value, null
        // included, becomes a link. Each comma reuses the type of the link before it, so tapping a
        // comma opens that same page.
        val contentList1 = ArrayList<ApplyProtoContent>()
        contentList1.add(
            ApplyProtoContent(
                0, mContext.getString(
                    ResourceIds.cs_oc_read_and_agreed
                )
            )
        )
        contentList1.add(
            ApplyProtoContent(
                1,
                " " + mContext.getString(
                    ResourceIds.cs_cl_protocol_terms_conditions
                )
            )
        )
        contentList1.add(ApplyProtoContent(1, ","))
        contentList1.add(
            ApplyProtoContent(
                2,
                " " + mContext.getString(
                    ResourceIds.cs_cl_protocol_privacy_policy
                )
            )
        )
        contentList1.add(ApplyProtoContent(2, ","))
        contentList1.add(
            ApplyProtoContent(
                3,
                " " + mContext.getString(
                    ResourceIds.cs_cl_protocol_application_agreement
                )
            )
        )
        val spannableStringBuilder = SpannableStringBuilder()
        var start = 0
        for (content in contentList1) {
            spannableStringBuilder.append(content.content)
            // start holds the index of the last character before this piece, so start + 1 is where
            // the piece begins. For example, if the prefix is 7 characters, start becomes 6;
            // appending " Terms" (6 characters) gives length 13, and the span covers 7 until 13,
            // leading space included.
            if (content.clickType == null || content.clickType != 0) {
                spannableStringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // A null clickType still gets a span here, but jump2ProtoPageDetail
                            // ignores null, so such a tap does nothing.
                            jump2ProtoPageDetail(content.clickType)
                        }
                    }, start + 1, spannableStringBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Set after appending so that the next piece's span starts right after this one. The
            // initial 0 never reaches setSpan here, because the first piece has clickType 0.
            start = spannableStringBuilder.length - 1
        }
        term_condition_tv?.text = spannableStringBuilder
        // The transparent highlight hides the tap background on links, and LinkMovementMethod is
        // what lets the ClickableSpans receive taps at all.
        term_condition_tv?.highlightColor = ContextCompat.getColor(context, CustomViewColors.transparent)
        term_condition_tv?.movementMethod = LinkMovementMethod.getInstance()

        // Same piece-and-span scheme as above, but with only types 1 and 2, which are routed to
        // jump2FlexiProtoPageDetail.
        val contentList3 = ArrayList<ApplyProtoContent>()
        contentList3.add(
            ApplyProtoContent(
                0, mContext.getString(
                    ResourceIds.cs_oc_read_and_agreed
                )
            )
        )
        contentList3.add(
            ApplyProtoContent(
                1,
                " " + mContext.getString(ResourceIds.cs_cl_flexi_protocol_condition)
            )
        )
        contentList3.add(ApplyProtoContent(1, ","))
        contentList3.add(
            ApplyProtoContent(
                2,
                " " + mContext.getString(ResourceIds.cs_cl_flexi_protocol_privacy)
            )
        )
        val spannableStringBuilder3 = SpannableStringBuilder()
        var start3 = 0
        for (content in contentList3) {
            spannableStringBuilder3.append(content.content)
            if (content.clickType == null || content.clickType != 0) {
                spannableStringBuilder3.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            jump2FlexiProtoPageDetail(content.clickType)
                        }
                    }, start3 + 1, spannableStringBuilder3.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            start3 = spannableStringBuilder3.length - 1
        }

        privacy_prefix_tv?.text = spannableStringBuilder3
        privacy_prefix_tv?.highlightColor = ContextCompat.getColor(context, CustomViewColors.transparent)
        privacy_prefix_tv?.movementMethod = LinkMovementMethod.getInstance()

        // This text is colour-only with no ClickableSpan; setListener makes the whole view open
        // the agreement URL.
        one_loop_tv?.let {
            it.text = SpanUtils().append(mContext.getString(ResourceIds.cs_oc_read_and_agreed))
                .setForegroundColor(ContextCompat.getColor(context, ThemeColors.ppColorTextPrimary))
                .append(" ")
                .append(mContext.getString(ResourceIds.cs_cl_protocol_application_agreement))
                .setForegroundColor(ContextCompat.getColor(context, ColorIds.cs_oc_proto_txt_color))
                .create()
        }

        // The values 1 to 3 pick which groups show, and application_group is hidden in all three
        // cases. A null or unknown protocolType leaves every group as the layout defines it.
        when (protocolType) {
            PROTOCOL_NORMAL -> {
                condition_group?.visibility = View.GONE
                privacy_group?.visibility = View.VISIBLE
                application_group?.visibility = View.GONE
            }

            PROTOCOL_FLEXI -> {
                condition_group?.visibility = View.VISIBLE
                privacy_group?.visibility = View.GONE
                application_group?.visibility = View.GONE
            }

            PROTOCOL_CL_OPEN -> {
                condition_group?.visibility = View.VISIBLE
                privacy_group?.visibility = View.VISIBLE
                application_group?.visibility = View.GONE
            }
        }
        setListener()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && window != null) {
            val tag = window
            val view = tag?.decorView
            // 窗口尺寸为 0 时重新布局
            if ((view != null && view.height == 0) || window?.decorView?.width == 0) {
                window?.decorView?.requestLayout()
            }
        }
    }

    // Close, the agreement text and agree go through setDebouncedClickListener. The checkbox
    // listeners only log; checkbox state is read later by checkProto rather than stored here.
    private fun setListener() {
        ivClose?.let { view ->
            setDebouncedClickListener({
                dismiss()
            }, view)
        }

        one_loop_tv?.let { view ->
            setDebouncedClickListener({
                AppCommonUtils.openUrl("/flexi/ng/protocol/credit-limitation-agreement")
            }, view)
        }

        checkAgreement?.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckAgreementChanged(buttonView, isChecked)
        }

        privacy_policy_cb?.setOnCheckedChangeListener { buttonView, isChecked ->
            onPrivacyPolicyChanged(buttonView, isChecked)
        }

        bank_info_cb?.setOnCheckedChangeListener { buttonView, isChecked ->
            onBankInfoCheckedChange(buttonView, isChecked)
        }

        agree_tv?.let { view ->
            setDebouncedClickListener({
                onAgreeClick(it)
            }, view)
        }
    }

    /**
     * 勾选情况变化
     * @param buttonView CompoundButton
     * @param isChecked Boolean
     */
    fun onCheckAgreementChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Both arguments are ignored; the toggle is only reported to statistics.
        onCheckAgreementChangedLog()
    }

    private fun onCheckAgreementChangedLog() {
        // The class is final, so javaClass.simpleName yields the same event prefix as the literal
        // used in onAgreeClick.
        StatisticsUtil.getInstance().trackClickElement(
            javaClass.simpleName + "_element_click",
            "checkAgreement", ""
        )
    }

    /**
     * 勾选情况变化
     * @param buttonView CompoundButton
     * @param isChecked Boolean
     */
    fun onPrivacyPolicyChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        onPrivacyPolicyChangedLog()
    }

    private fun onPrivacyPolicyChangedLog() {
        StatisticsUtil.getInstance().trackClickElement(
            javaClass.simpleName + "_element_click",
            "privacy_policy_cb", ""
        )
    }

    /**
     * 勾选情况变化
     * @param buttonView CompoundButton
     * @param isChecked Boolean
     */
    fun onBankInfoCheckedChange(buttonView: CompoundButton?, isChecked: Boolean) {
        onBankInfoCheckedChangeLog()
    }

    private fun onBankInfoCheckedChangeLog() {
        StatisticsUtil.getInstance().trackClickElement(
            javaClass.simpleName + "_element_click",
            "bank_info_cb", ""
        )
    }

    // Replaces any earlier listener; passing null clears it.
    fun setAgreeBtListener(agreeListener: View.OnClickListener?) {
        mAgreeListener = agreeListener
    }

    fun onAgreeClick(view: View) {
        // The listener runs before dismiss, while the dialog is still showing. When the check
        // fails, the dialog stays open and shows a toast.
        if (checkProto()) {
            if (mAgreeListener != null) {
                mAgreeListener!!.onClick(view)
            }
            dismiss()
        } else {
            ToastUtils.showLong(context.getString(ResourceIds.cs_oc_consent_agreement))
        }
        // Tracked on every tap, whether or not the agreement check passed.
        StatisticsUtil.getInstance().trackClickElement(
            "CLOpenProtocolDialog_element_click",
            "agree_tv", ""
        )
    }

    /**
     * 协议确认确定情况
     * @return Boolean 是否已勾选
     */
    private fun checkProto(): Boolean {
        // A checkbox is skipped only when GONE, so VISIBLE and INVISIBLE ones must be ticked. A
        // view missing from the layout fails the check, because its null visibility is not GONE
        // and its null isChecked is not true. A ConstraintLayout Group applies its visibility to
        // the views it references, so a checkbox in a hidden group drops out of this check.
        if (checkAgreement?.visibility != View.GONE && checkAgreement?.isChecked != true) {
            return false
        }
        if (privacy_policy_cb?.visibility != View.GONE && privacy_policy_cb?.isChecked != true) {
            return false
        }
        if (bank_info_cb?.visibility != View.GONE && bank_info_cb?.isChecked != true) {
            return false
        }
        return true
    }

    // Each lookup runs on first access and is then cached. A null result stays null, which the ?.
    // calls elsewhere tolerate.
    private val checkAgreement by lazy { findViewById<AppCompatCheckBox>(ViewIds.checkAgreement) }
    private val ivClose by lazy { findViewById<ImageView>(ViewIds.ivClose) }
    private val one_loop_tv by lazy { findViewById<TextView>(ViewIds.one_loop_tv) }
    private val privacy_prefix_tv by lazy { findViewById<TextView>(ViewIds.privacy_prefix_tv) }
    private val term_condition_tv by lazy { findViewById<TextView>(ViewIds.term_condition_tv) }
    private val application_group by lazy { findViewById<Group>(ViewIds.application_group) }
    private val condition_group by lazy { findViewById<Group>(ViewIds.condition_group) }
    private val privacy_group by lazy { findViewById<Group>(ViewIds.privacy_group) }
    private val bank_info_cb by lazy { findViewById<AppCompatCheckBox>(ViewIds.bank_info_cb) }
    private val privacy_policy_cb by lazy { findViewById<AppCompatCheckBox>(ViewIds.privacy_policy_cb) }
    private val agree_tv by lazy { findViewById<TextView>(ViewIds.agree_tv) }
    // Maps 1 to the TermsAndConditions page and 2 to the PrivacyPolicy page, with no bundle, and
    // opens the agreement URL for 3. A null or unknown type does nothing.
    internal fun jump2ProtoPageDetail(type: Int?) {
        if (type != null) {
            when (type) {
                PROTOCOL_NORMAL -> {
                    AppUtils2.goToRnPage(null, "TermsAndConditions")
                }

                PROTOCOL_FLEXI -> {
                    AppUtils2.goToRnPage(null, "PrivacyPolicy")
                }

                PROTOCOL_CL_OPEN -> {
                    AppCommonUtils.openUrl("/flexi/ng/protocol/credit-limitation-agreement")
                }
            }
        }
    }

    // Same pages as jump2ProtoPageDetail, but each gets a bundle carrying a "type" extra. There is
    // no branch for 3, which contentList3 never produces.
    internal fun jump2FlexiProtoPageDetail(type: Int?) {
        if (type != null) {
            when (type) {
                PROTOCOL_NORMAL -> {
                    val bundle = Bundle()
                    bundle.putString("type", "okc")
                    AppUtils2.goToRnPage(bundle, "TermsAndConditions")
                }

                PROTOCOL_FLEXI -> {
                    val bundle = Bundle()
                    bundle.putString("type", "okc")
                    AppUtils2.goToRnPage(bundle, "PrivacyPolicy")
                }
            }
        }
    }

    // The constants are private, so callers pass raw ints. The same numbers also serve as the
    // clickType values matched in the jump methods.
    companion object {
        private const val PROTOCOL_NORMAL: Int = 1
        private const val PROTOCOL_FLEXI: Int = 2
        private const val PROTOCOL_CL_OPEN: Int = 3
    }
}
