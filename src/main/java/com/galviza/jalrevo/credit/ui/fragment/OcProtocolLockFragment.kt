/*
 * Shows the locked or unlocked form of the OK_CARD protocol screen and lets the user accept its
 * agreements. loadData shows a loading dialog and requests lock white data on an IO thread,
 * handing the result to CreateOrderObserver with index 5 on the main thread. setLockedState and
 * showApplyState switch which layouts and buttons are visible. initView builds the agreement line
 * with clickable parts, wires the checkbox to a handler and gives seven views an
 * OcProtocolLockClickListener with indexes 0 to 6. Confirming opens the host activity's credit
 * service dialog only while the box is ticked, and openProtocolPage opens the H5 download page
 * only while the apply or open button is visible.
 */
package com.galviza.jalrevo.credit.ui.fragment

import app.callback.AgreementClickableSpan
import app.callback.CheckedChangeHandler
import callback.CreateOrderObserver
import app.callback.OcProtocolLockClickListener
import app.cache.CreditRepository
import app.view.setDebouncedClickListener
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.ApplyProtoContent
import com.galviza.jalrevo.credit.bean.resp.OcLockWhiteData
import com.galviza.jalrevo.credit.ui.activity.okcard.OcProtocolActivity
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.IntentUtils
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OcProtocolLockFragment : BaseFragment() {

    var lockWhiteData: OcLockWhiteData? = null


    /**
     * Each view is looked up once, on first read; a read made before the view exists caches null
     * permanently.
     */
    val agreementTextLazy: Lazy<TextView?> = lazy {
        view?.findViewById<TextView>(R.id.tv_agreement)
    }

    val bottomLayoutLazy: Lazy<LinearLayout?> = lazy {
        view?.findViewById<LinearLayout>(R.id.ll_bottom)
    }
    val contentLayoutLazy: Lazy<LinearLayout?> = lazy {
        view?.findViewById<LinearLayout>(R.id.ll_content)
    }
    val detailLayoutLazy: Lazy<LinearLayout?> = lazy {
        view?.findViewById<LinearLayout>(R.id.ll_apply_info)
    }
    val lockedLayoutLazy: Lazy<ConstraintLayout?> = lazy {
        view?.findViewById<ConstraintLayout>(R.id.cl_locked)
    }
    val titleLazy: Lazy<TextView?> = lazy {
        view?.findViewById<TextView>(R.id.tv_title)
    }
    val subtitleLazy: Lazy<TextView?> = lazy {
        view?.findViewById<TextView>(R.id.tv_subtitle)
    }
    val confirmButtonLazy: Lazy<Button?> = lazy {
        view?.findViewById<Button>(R.id.btn_confirm)
    }
    val secondButtonLazy: Lazy<Button?> = lazy {
        view?.findViewById<Button>(R.id.btn_apply2)
    }
    val applyButtonLazy: Lazy<Button?> = lazy {
        view?.findViewById<Button>(R.id.btn_apply)
    }
    val openButtonLazy: Lazy<Button?> = lazy {
        view?.findViewById<Button>(R.id.btn_open)
    }

    val checkBoxLazy: Lazy<CheckBox?> = lazy {
        view?.findViewById<CheckBox>(R.id.cb_agree)
    }
    val beforeApplyTextLazy: Lazy<TextView?> = lazy {
        view?.findViewById<TextView>(R.id.tv_before_apply)
    }

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_protocol_lock_layout
    }

    override fun setupViewModel(): Int {
        return 0
    }

    override fun loadData() {
        // The loading dialog is shown before the request is subscribed.
        showLoadingDialog(true)
        // The request runs on the IO scheduler and results come back on the main thread, so the
        // observer can update views directly.
        CreditRepository.ApiInstanceHolder.getInstance().api.getLockWhite().subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribe(CreateOrderObserver(this, 5))
    }

    override fun initView(): Int {
        val context = context
        if (context != null) {
            // Items with clickType 0 are plain text; any other type becomes a clickable span
            // covering exactly that item.
            val contentList = ArrayList<ApplyProtoContent>()
            val content1 = ApplyProtoContent(0, "I've read and agreed to ")
            val content2 = ApplyProtoContent(1, ", ")
            val content3 = ApplyProtoContent(2, "Privacy Policy")
            contentList.add(content1)
            contentList.add(content2)
            contentList.add(content3)

            val spStr = SpannableStringBuilder()
            var startIndex = 0
            contentList.forEach {
                val contentStr = it.content
                spStr.append(contentStr)
                // A null clickType gives null, which is not 0, so such an item would also get a
                // span.
                if (it.clickType?.toInt() != 0) {
                    spStr.setSpan(
                        AgreementClickableSpan(
                            this, 0, it, context
                        ), startIndex, spStr.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The start offset advances after every item, spanned or not, so each span begins
                // where its own text starts.
                startIndex = spStr.length
            }
            agreementTextLazy.value?.text = spStr
            agreementTextLazy.value?.apply {
                // A transparent highlight hides the tap flash, and LinkMovementMethod is required
                // for the ClickableSpans to receive taps at all.
                highlightColor = ContextCompat.getColor(context, CustomViewR.color.transparent)
                movementMethod = LinkMovementMethod.getInstance()
            }
        }
        checkBoxLazy.value?.setOnCheckedChangeListener(CheckedChangeHandler(this, 1))

        // Each view gets its own listener index from 0 to 6, and the view itself is passed as the
        // second argument.
        bottomLayoutLazy.value?.run {
            setDebouncedClickListener(
                OcProtocolLockClickListener(this@OcProtocolLockFragment, 0),
                this@run
            )
        }
        subtitleLazy.value?.run {
            setDebouncedClickListener(
                OcProtocolLockClickListener(this@OcProtocolLockFragment, 1),
                this@run
            )
        }
        titleLazy.value?.run {
            setDebouncedClickListener(
                OcProtocolLockClickListener(this@OcProtocolLockFragment, 2),
                this@run
            )
        }
        applyButtonLazy.value?.run {
            setDebouncedClickListener(
                OcProtocolLockClickListener(this@OcProtocolLockFragment, 3),
                this@run
            )
        }
        openButtonLazy.value?.run {
            setDebouncedClickListener(
                OcProtocolLockClickListener(this@OcProtocolLockFragment, 4),
                this@run
            )
        }
        confirmButtonLazy.value?.run {
            //确定按钮
            setDebouncedClickListener(
                OcProtocolLockClickListener(this@OcProtocolLockFragment, 5),
                this@run
            )
        }
        secondButtonLazy.value?.run {
            setDebouncedClickListener(
                OcProtocolLockClickListener(this@OcProtocolLockFragment, 6),
                this@run
            )
        }
        return 0
    }

    fun onConfirmClick() {
        // Only an explicit true proceeds, and the host must then be an OcProtocolActivity because
        // of the unchecked cast. A null checkbox falls through and fails the inner false check, so
        // nothing happens.
        if (checkBoxLazy.value?.isChecked == true) {
            (activity as OcProtocolActivity).showCreditServiceDialog()
        } else {
            // 未勾选时将协议文字标为提示色
            context?.let { contextNotNull ->
                if (checkBoxLazy.value?.isChecked == false) {
                    // The agreement text keeps this warning colour; nothing in this class sets it
                    // back.
                    agreementTextLazy.value?.setTextColor(
                        ContextCompat.getColor(contextNotNull, R.color.cs_no_agree_txt_color)
                    )
                }
            }
        }
    }

    /**
     * Exposes the agreement text view to callers outside the fragment.
     */
    fun getAgreementTextView(): TextView? {
        return agreementTextLazy.value
    }

    /**
     * 打开授信协议下载页
     */
    fun openProtocolPage() {
        // Returns unless the apply or the open button is visible; a button whose view is null
        // counts as not visible.
        if (applyButtonLazy.value?.visibility != View.VISIBLE && openButtonLazy.value?.visibility != View.VISIBLE) return
        (activity as? OcProtocolActivity)?.let { activity ->
            val url = String.format(
                AppConfig.getH5Url("/h5/pt-download?loanProduct=%1${'$'}s"),
                "OK_CARD"
            )
            val intent: Intent? = IntentUtils.getOpenUrlIntent(url, true)
            if (intent != null) {
                // Both activity flags are set only when there is an intent to start, and before it
                // starts.
                activity.needResumeReset = true
                activity.needLoadingOnResume = true
                ActivityUtils.startActivity(
                    intent
                )
            } else {
                // When no intent can be built, the user gets a toast and no page opens.
                ToastUtils.showLong("intent is null")
            }
        }
    }

    /**
     * Moves to the apply state: content and apply button visible, detail block and second button
     * gone, bottom bar restyled.
     */
    fun showApplyState() {
        beforeApplyTextLazy.value?.text = getString(R.string.cs_before_apply_flexi)
        bottomLayoutLazy.value?.setBackgroundResource(CustomViewR.drawable.cv_shape_rect_corner_12_bg_primary)
        contentLayoutLazy.value?.visibility = View.VISIBLE
        detailLayoutLazy.value?.visibility = View.GONE
        applyButtonLazy.value?.visibility = View.VISIBLE
        secondButtonLazy.value?.visibility = View.GONE
    }
    /**
     * 设置锁定状态
     */
    fun setLockedState(locked: Boolean) {
        // Exactly one of the bottom bar and the locked block is visible after each call.
        if (locked) {
            bottomLayoutLazy.value?.visibility = View.GONE
            lockedLayoutLazy.value?.visibility = View.VISIBLE
        } else {
            bottomLayoutLazy.value?.visibility = View.VISIBLE
            lockedLayoutLazy.value?.visibility = View.GONE
        }
    }
}
