/*
 * Bottom dialog that shows the consent lines for a credit product and lets the user continue only
 * once the required boxes are ticked. initViews sizes the window, builds each consent line as a
 * SpannableStringBuilder with tappable link ranges, and shows or hides the line groups by
 * protocolType. It then wires the click and check listeners last. Tapping agree runs checkProto;
 * on success the listener given to setAgreeBtListener runs and the dialog closes, otherwise a
 * toast asks for consent. The jump2… methods map a protocol number to the page to open and do
 * nothing for other numbers.
 */
package com.galviza.jalrevo.credit.ui.dialog

import app.agreement.LoanAgreementHelper
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import app.betting.callbacks.ActionClickableSpan
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.util.TextHighlightUtils
import app.util.AppCommonUtils
import app.drawee.AppUtils2 as AppUtils
import app.view.setDebouncedClickListener

/**
 * 开通协议
 */
class OcOpenProtocolDialog(
    context: Context,
    private val protocolType: Int
) : BaseDialog(
    context,
    R.layout.cs_oc_protocol_dialog_layout
) {
    /**
     * Set through setAgreeBtListener and called only from onAgreeClick, after every required box
     * passes checkProto; while null, agreeing just closes the dialog.
     */
    private var mAgreeListener: View.OnClickListener? = null

    /**
     * Each view is looked up on first access and the result, null included, is kept. A view
     * missing from the layout therefore stays null, and every use goes through a safe call.
     */
    private val agree_tv: TextView? by lazy { findViewById<TextView>(R.id.agree_tv) }
    private val one_loop_group: Group? by lazy { findViewById<Group>(R.id.one_loop_group) }
    private val tvDebitMandate: TextView? by lazy { findViewById<TextView>(R.id.tvDebitMandate) }
    private val cbDebitMandate: AppCompatCheckBox? by lazy { findViewById<AppCompatCheckBox>(R.id.cbDebitMandate) }
    private val one_loop_tv: TextView? by lazy { findViewById<TextView>(R.id.one_loop_tv) }
    private val bank_info_cb: AppCompatCheckBox? by lazy { findViewById<AppCompatCheckBox>(R.id.bank_info_cb) }
    private val privacy_group: Group? by lazy { findViewById<Group>(R.id.privacy_group) }
    private val privacy_prefix_tv: TextView? by lazy { findViewById<TextView>(R.id.privacy_prefix_tv) }
    private val privacy_policy_cb: AppCompatCheckBox? by lazy { findViewById<AppCompatCheckBox>(R.id.privacy_policy_cb) }
    private val condition_group: Group? by lazy { findViewById<Group>(R.id.condition_group) }
    private val term_condition_tv: TextView? by lazy { findViewById<TextView>(R.id.term_condition_tv) }
    private val checkAgreement: AppCompatCheckBox? by lazy { findViewById<AppCompatCheckBox>(R.id.checkAgreement) }
    private val ivClose: ImageView? by lazy { findViewById<ImageView>(R.id.ivClose) }

    /**
     * Returns true only when each of checkAgreement, privacy_policy_cb and bank_info_cb is either
     * GONE or ticked, and cbDebitMandate is ticked. A checkbox that is not found fails, because
     * `null != true` is true. Example: privacy box GONE and the others ticked gives true; the same
     * with cbDebitMandate unticked gives false.
     */
    private fun checkProto(): Boolean {
        if (checkAgreement?.run {
                visibility == View.GONE || isChecked
            } != true) {
            return false
        }
        if (privacy_policy_cb?.run {
                visibility == View.GONE || isChecked
            } != true) {
            return false
        }
        if (bank_info_cb?.run {
                visibility == View.GONE || isChecked
            } != true) {
            return false
        }
        // Unlike the three boxes above, the debit mandate box is required even when hidden, and
        // the elvis return makes a missing view fail too.
        if (!(cbDebitMandate?.isChecked
                ?: return false)
        ) {
            return false
        }
        return true
    }

    fun onCloseClick(v: View) {
        this.dismiss()
    }

    /**
     * The stored listener runs before dismiss, so the caller's handler sees the dialog still
     * showing; on failure the dialog stays open.
     */
    fun onAgreeClick(v: View) {
        if (checkProto()) {
            mAgreeListener?.onClick(v)
            this.dismiss()
        } else {
            ToastUtils.showLong(context.getString(R.string.cs_oc_consent_agreement))
        }
    }

    fun onOneLoopTermsClick(v: View) {
        // Passes a relative path; turning it into a full address is left to
        // AppCommonUtils.openUrl.
        AppCommonUtils.openUrl("/#/protocol/okcard/NG/TermsAndConditionOfOneloop")
    }

    private fun onCheckAgreementChecked(buttonView: CompoundButton, isChecked: Boolean) {
    }

    private fun onBankInfoChecked(buttonView: CompoundButton, isChecked: Boolean) {
    }

    private fun onPrivacyPolicyChecked(buttonView: CompoundButton, isChecked: Boolean) {

    }

    /**
     * Called once, at the end of initViews, after all texts are set; whether boxes are ticked is
     * read on demand by checkProto when agree is tapped.
     */
    private fun setListener() {
        ivClose?.let { setDebouncedClickListener(this::onCloseClick, it) }
        one_loop_tv?.let { setDebouncedClickListener(this::onOneLoopTermsClick, it) }
        checkAgreement?.setOnCheckedChangeListener(this::onCheckAgreementChecked)
        privacy_policy_cb?.setOnCheckedChangeListener(this::onPrivacyPolicyChecked)
        bank_info_cb?.setOnCheckedChangeListener(this::onBankInfoChecked)
        agree_tv?.let { setDebouncedClickListener(this::onAgreeClick, it) }
    }

    override fun initViews() {
        // Anchors the dialog to the bottom at full screen width with height following content;
        // assigning attributes back is what makes the window apply the new size.
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(R.style.dialog_bottom_in_out)
            it.getAttributes().apply {
                width = ScreenUtils.getScreenWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
                it.attributes = this
            }
        }
        //协议i: 条款/隐私政策
        val protocolContentList: MutableList<ApplyProtoContent> = mutableListOf()
        // Entries are appended in order; clickType 0 is plain text and any other value becomes a
        // link carrying that entry. The ", " separator uses the same type as the link before it,
        // so tapping the comma acts like tapping that link.
        protocolContentList.add(
            ApplyProtoContent(
                clickType = 0,
                content = mContext.getString(R.string.cs_oc_read_and_agreed)
            )
        )
        protocolContentList.add(
            ApplyProtoContent(
                clickType = 1,
                content = " " + mContext.getString(R.string.cs_oc_protocol_terms_conditions)
            )
        )
        protocolContentList.add(
            ApplyProtoContent(
                clickType = 1,
                content = ", "
            )
        )

        protocolContentList.add(
            ApplyProtoContent(
                clickType = 2,
                content = " " + mContext.getString(R.string.cs_oc_protocol_privacy_policy)
            )
        )
        //协议i: 条款/隐私政策
        val termsAndConditionsBuilder = SpannableStringBuilder()
        // spanStart is kept one below the current length, so spanStart + 1 is where the entry just
        // appended begins and each span covers exactly that entry, leading space included.
        // Example: a 10-char prefix sets spanStart to 9; appending " Terms" (6 chars) then gives a
        // span from 10 to 16.
        var spanStart = 0
        protocolContentList.forEach {
            termsAndConditionsBuilder.append(it.content)
            if (it.clickType != 0) {
                termsAndConditionsBuilder.setSpan(
                    ProtocolLinkSpan(this, it, 0),
                    spanStart + 1,
                    termsAndConditionsBuilder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spanStart = termsAndConditionsBuilder.length - 1
        }
        term_condition_tv?.text = termsAndConditionsBuilder
        // A transparent highlight hides the tap background on links; LinkMovementMethod routes
        // taps on the text to its clickable spans, without which the links would not respond.
        term_condition_tv?.highlightColor =
            ContextCompat.getColor(context, com.galviza.jalrevo.custom_view.R.color.transparent)
        term_condition_tv?.movementMethod = LinkMovementMethod.getInstance()

        //协议ii: , 隐私政策/Okcredit申请协议
        val protocolContentList2: MutableList<ApplyProtoContent> = mutableListOf()
        // Same scheme as the first line, but spans get 1 instead of 0 as the last ProtocolLinkSpan
        // argument, and clickType 3 marks the application agreement entry.
        protocolContentList2.add(
            ApplyProtoContent(
                clickType = 0,
                content = mContext.getString(R.string.cs_oc_read_and_agreed)
            )
        )
        protocolContentList2.add(
            ApplyProtoContent(
                clickType = 1,
                content = " " + mContext.getString(R.string.cs_cl_protocol_terms_conditions)
            )
        )
        protocolContentList2.add(
            ApplyProtoContent(
                clickType = 1,
                content = ", "
            )
        )

        protocolContentList2.add(
            ApplyProtoContent(
                clickType = 2,
                content = " " + mContext.getString(R.string.cs_cl_flexi_protocol_privacy)
            )
        )

        protocolContentList2.add(
            ApplyProtoContent(
                clickType = 2,
                content = ",  "
            )
        )
        protocolContentList2.add(
            ApplyProtoContent(
                clickType = 3,
                content = " " + mContext.getString(R.string.cs_cl_protocol_application_agreement)
            )
        )
        //协议ii: 条款/隐私政策
        val termsAndConditionsBuilder2 = SpannableStringBuilder()
        // Same offset arithmetic as spanStart above, so each link covers only its own entry.
        var spanStart2 = 0
        protocolContentList2.forEach {
            termsAndConditionsBuilder2.append(it.content)
            if (it.clickType != 0) {
                termsAndConditionsBuilder2.setSpan(
                    ProtocolLinkSpan(this, it, 1),
                    spanStart2 + 1,
                    termsAndConditionsBuilder2.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            spanStart2 = termsAndConditionsBuilder2.length - 1
        }
        privacy_prefix_tv?.text = termsAndConditionsBuilder2
        privacy_prefix_tv?.highlightColor =
            ContextCompat.getColor(context, com.galviza.jalrevo.custom_view.R.color.transparent)
        privacy_prefix_tv?.movementMethod = LinkMovementMethod.getInstance()

        // Only colours the two parts; taps on this line reach onOneLoopTermsClick through the
        // whole-view click listener set in setListener.
        one_loop_tv?.let {
            val text = SpanUtils()
                .append(mContext.getString(R.string.cs_oc_read_and_agreed))
                .setForegroundColor(ContextCompat.getColor(context, R.color.ppColorTextPrimary))
                .append(" " + mContext.getString(R.string.cs_oc_protocol_one_loop))
                .setForegroundColor(ContextCompat.getColor(context, R.color.cs_oc_proto_txt_color))

            it.text = text.create()
        }
        // Only the keyword part of the mandate line gets the ActionClickableSpan built with this
        // dialog and 11.
        TextHighlightUtils.richText(
            tvDebitMandate,
            source = (mContext.getString(R.string.cs_oc_read_and_agreed) + " " +
                    mContext.getString(R.string.cs_oc_direct_debit_mandate)),
            keyword = mContext.getString(R.string.cs_oc_direct_debit_mandate),
            style = ActionClickableSpan(this, 11)
        )
        // 3 shows both consent lines, 1 only the terms line, 2 only the privacy line; the one-loop
        // line is hidden in all three, and any other value leaves the layout's default visibility.
        // checkProto skips GONE checkboxes, so a box hidden along with its group need not be
        // ticked.
        when (protocolType) {
            3 -> {
                condition_group?.visibility = View.VISIBLE
                privacy_group?.visibility = View.VISIBLE
                one_loop_group?.visibility = View.GONE
            }
            1 -> {
                condition_group?.visibility = View.VISIBLE
                privacy_group?.visibility = View.GONE
                one_loop_group?.visibility = View.GONE
            }
            2 -> {
                condition_group?.visibility = View.GONE
                privacy_group?.visibility = View.VISIBLE
                one_loop_group?.visibility = View.GONE
            }
        }
        setListener()
    }

    /**
     * Maps 1 to the terms page and 2 to the privacy page, both opened with type "okc"; null or any
     * other number opens nothing.
     */
    internal fun jump2ProtoPageDetail(protocolNo: Int?) {
        when (protocolNo) {
            1 -> {
                val routerParams = Bundle()
                routerParams.putString("type", "okc")
                AppUtils.goToRnPage(
                    routerParams,
                    "TermsAndConditions"
                )
            }
            2 -> {
                val routerParams = Bundle()
                routerParams.putString("type", "okc")
                AppUtils.goToRnPage(
                    routerParams,
                    "PrivacyPolicy"
                )
            }
        }
    }

    /**
     * Like jump2ProtoPageDetail but without router params, and 3 opens the credit agreement
     * through LoanAgreementHelper; null or other numbers do nothing.
     */
    internal fun jump2CashProtoPageDetail(protocolNo: Int?) {
        when (protocolNo) {
            1 -> {
                AppUtils.goToRnPage(
                    null,
                    "TermsAndConditions"
                )
            }
            2 -> {
                AppUtils.goToRnPage(
                    null,
                    "PrivacyPolicy"
                )
            }
            3 -> {
                LoanAgreementHelper.gotoCreditAgreement()
            }
        }
    }

    /**
     * When focus arrives while the decor view still measures zero in either dimension, a new
     * layout pass is requested so the dialog gets a real size.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && window != null) {
            if (window?.decorView == null || (window?.decorView?.height == 0 || window?.decorView?.width == 0)) {
                window?.decorView?.requestLayout()
            }
        }

    }

    /**
     * 设置点击"同意"监听器
     */
    fun setAgreeBtListener(agreeListener: View.OnClickListener?) {
        // Replaces any earlier listener; passing null leaves agreeing to only close the dialog.
        this.mAgreeListener = agreeListener
    }
}
