/*
 * Runs an apply screen: launch extras are injected into its fields, view model LiveData is wired
 * to callbacks, and a sentence with tappable agreement links and formatted amounts is built. A
 * discount banner appears only for a positive discount. EventBus registration in initData is
 * paired with unregistration in onDestroy; matching push messages hide loading and close the
 * screen. Loading is shown by toggling a card in the layout.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.callback.CheckedChangeHandler
import app.credit.callback2.ApplyLiteClickListener
import app.credit.callback2.OcApplyLiteCallback
import app.home.ui.ResultHandler
import app.valrebex.dialog.AgreementClickableSpan
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone
import app.view.showContextToast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import com.galviza.jalrevo.credit.ui.viewmodel.OcApplyLiteViewModel
import com.galviza.jalrevo.custom_view.ColorIds
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/credit_score/oc_apply_lite_activity")
class OcApplyLiteActivity : BaseMvvmActivity<OcApplyLiteViewModel>() {
    /**
     * Set from the intent extra "extra_data_1" during injection; stays 0 when that extra is
     * absent.
     */
    @JvmField
    var amount: Long = 0L

    /**
     * Set from "extra_data_2"; the default 0 hides the discount banner.
     */
    @JvmField
    var discountAmount: Long = 0L

    /**
     * Replaced only when the launch extras carry a non-null "extra_data" string.
     */
    @JvmField
    var entrance: String = "8 million"

    @JvmField
    val pageType = 2

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun getLayoutId() = R.layout.cs_oc_activity_oc_apply_lite

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * Each view is looked up by findViewById on first access, so these are usable only once the
     * layout from getLayoutId is set.
     */
    private val loadingCard by lazy { findViewById<CardView>(R.id.loading_card) }
    private val creditOffView by lazy { findViewById<TextView>(R.id.tv_credit_off) }
    val termsLinkView by lazy { findViewById<TextView>(R.id.tv_terms) }
    private val agreementTextView by lazy { findViewById<TextView>(R.id.tv_agreement) }
    val consentCheckBox by lazy { findViewById<AppCompatCheckBox>(R.id.cb_consent) }
    private val upTo100kText by lazy { findViewById<TextView>(R.id.tv_100k) }
    private val upTo1mText by lazy { findViewById<TextView>(R.id.tv_1m) }
    private val amountText by lazy { findViewById<TextView>(R.id.tv_amount) }
    private val closeButton by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val backButton by lazy { findViewById<ImageView>(R.id.iv_back) }

    override fun initData() {
        // Must run before amount and discountAmount are read below, or their defaults would be
        // displayed.
        ARouter.getInstance().inject(this)
        requestLayoutFullScreen()
        // Paired with unregister in onDestroy so EventBus does not keep delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this)
        viewModel.clInitLiveData.observe(this, OcApplyLiteCallback(this, 1)::invoke)

        viewModel.ocApplyResult.observe(this, OcApplyLiteCallback(this, this)::invoke)

        viewModel.signFlexiLiveData.observe(this, ResultHandler(19, this, this)::invoke)

        consentCheckBox.setOnCheckedChangeListener(CheckedChangeHandler(this, 15))

        setDebouncedClickListener(ApplyLiteClickListener(this, 0), backButton)
        setDebouncedClickListener(ApplyLiteClickListener(this, 1), closeButton)
        setDebouncedClickListener(ApplyLiteClickListener(this, 2), termsLinkView)

        val contentList = arrayListOf(
            ApplyProtoContent(0, "I've read and consented "),
            ApplyProtoContent(1, "Flexi Terms & conditions, Privacy Policy"),
            ApplyProtoContent(1, ", "),
            ApplyProtoContent(2, "Flexi Cash Terms&Conditions"),
            ApplyProtoContent(2, ","),
            ApplyProtoContent(3, "Loan Application agreement"),
        )
        val spannableString = SpannableStringBuilder()

        // Every part except the plain text (click type 0) becomes clickable
        contentList.fold(0) { previousIndex, content ->
            spannableString.append(content.content)

            if (content.clickType != 0) {
                spannableString.setSpan(
                    AgreementClickableSpan(3, this, content),
                    previousIndex,
                    spannableString.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // The new length becomes the next piece's start offset.
            spannableString.length
        }
        agreementTextView.text = spannableString
        // A transparent highlight keeps a tapped link from showing a background flash.
        agreementTextView.highlightColor = ContextCompat.getColor(this, ColorIds.transparent)
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        agreementTextView.movementMethod = LinkMovementMethod.getInstance()

        amountText.text = CommonUtils.formatCurrency(amount, false)
        upTo1mText.text = getString(R.string.cs_oc_up_to_amount, CommonUtils.formatCurrencyNoDecimals(1000000, true))
        upTo100kText.text = getString(
            R.string.cs_oc_up_to_amount,
            CommonUtils.formatCurrencyNoDecimals(100000, true)
        )

        // Zero or negative discounts use GONE, so the banner takes no space.
        if (discountAmount > 0) {
            // Built from three segments, with the formatted discount colored differently from the
            // surrounding text.
            val creditOffText = ScreenHelpers.newSpan("Get ")
                .setForegroundColor(resources.getColor(ColorRes2.ppColorTextPrimary))
                .append(CommonUtils.formatCurrency(discountAmount, false))
                .setForegroundColor(Color.parseColor("#38D79F"))
                .append(" Off with Flexi Credit")
                .setForegroundColor(resources.getColor(ColorRes2.ppColorTextPrimary))
                .create()
            creditOffView.text = creditOffText
            creditOffView.visibility = View.VISIBLE
        } else {
            creditOffView.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(message: PushMessage?) {
        // A null message or null content returns before the loading state is touched.
        val messageBean = message?.content ?: return
        // Loading is hidden for every non-null content, including message types handled by neither
        // branch.
        showLoadingDialog(false)
        // Types are matched case-insensitively; other types leave the screen open.
        if (messageBean.messageType.equals("5032", ignoreCase = true)) {
            showContextToast(this, getString(R.string.cs_msg_apply_okcard_fail))
            finish()
        } else if (messageBean.messageType.equals(
                "5055",
                ignoreCase = true
            ) || messageBean.messageType.equals("5023", ignoreCase = true)
        ) {
            // MessageEvent(344) is posted before finishing so other subscribers are notified.
            EventBus.getDefault().post(MessageEvent(344))
            finish()
        }
    }

    override fun showLoadingDialog(isLoading: Boolean) {
        // Safe call skips the toggle when the layout has no loading_card view.
        loadingCard?.run {
            setVisibleOrGone(isLoading)
        }
    }

}
