/*
 * Provides a compound view for entering a transfer amount. It inflates a layout with a
 * send/request tab bar, an amount field fed by an in-layout digit keyboard, a note field, balance
 * text and recipient details. The view switches between an open input state, where the info panel,
 * balance, note and keyboard are shown, and a closed state, where these are hidden and a next
 * arrow may appear; each switch is reported to the registered listener. The constructor opens the
 * input state, and init(activity) must be called afterwards to wire the keyboard, text watchers
 * and touch handlers. showBalanceAndLimit stores balanceData, which showBalance and the tab
 * listener read to choose between the balance checkbox and the plain balance text.
 */
package com.galviza.jalrevo.send_money.ui.view

import android.app.Activity
import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.google.android.material.tabs.TabLayout
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.ImageLoader
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.send_money.bean.resp.MemberDetailResp
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils

import kotlinx.android.synthetic.main.sm_layout_transfer_input_amount.view.*

import app.view.gone
import app.view.visible

import app.util.CommonUtils as FontUtils

import avatar.AvatarClickListener

class TransferInputAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set to true only at the end of the init block, after the constructor has opened the input
     * state.
     */
    private var initialized = false
    private var activity: Activity? = null
    /**
     * True while tab 0 (send) is selected; passed to onNextClick from both the next arrow and the
     * keyboard action button.
     */
    private var isSendMoneyTab = true
    private var listener: OnTransferInputAmountViewListener? = null
    var unusedInt = 0
    /**
     * Only the first openInputStatus call while this is true animates, because openInputStatus
     * clears it afterwards; later openings change visibility instantly.
     */
    var animateTransition = true
    /**
     * Filled by showBalanceAndLimit. While it is null, showBalance does nothing, and the tab
     * listener hides the checkbox and shows the balance text only on the request tab.
     */
    var balanceData : BalanceAndLimitResp.BalanceAndLimitData? = null
    /**
     * Remembered so that openInputStatus can restore the history link after closeInputStatus has
     * hidden it.
     */
    var historyVisible = true
    /**
     * Mirrors the open/closed input state and gates every place that would make the balance views
     * or history link visible.
     */
    var inputVisible = true

    init {
        View.inflate(context, R.layout.sm_layout_transfer_input_amount, this)

        orientation = VERTICAL
        setGravity(Gravity.CENTER_HORIZONTAL)

        transfer_money_et.setCurrency(BaseApplication.getCurrencySymbol())

        tabLayout.addTab(tabLayout.newTab().setText(context.getString(com.galviza.jalrevo.core.R.string.core_send_money)))
        tabLayout.addTab(tabLayout.newTab().setText(context.getString(com.galviza.jalrevo.core.R.string.core_request_money)))
        // Example: on the send tab with firstTransfer false, the checkbox shows and the text
        // hides; with firstTransfer true, the text shows instead. Views are updated only while
        // input is open, so a closed panel stays hidden.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                isSendMoneyTab = tab.position == 0
                if (inputVisible) {
                    balance_cb.visible(tab.position == 0 && balanceData?.firstTransfer == false)
                    balance_tv.visible(tab.position == 1 || balanceData?.firstTransfer == true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Makes the send tab the starting selection, matching the initial value of isSendMoneyTab.
        tabLayout.selectTab(tabLayout.getTabAt(0))
        // Stays disabled until the amount watcher registered in init sees a non-empty amount that
        // can be entered.
        keyboard_view.setActionButtonEnable(false)

        FontUtils.setTypeface(transfer_money_et, "fonts/JalreVoNum-Bold.ttf")

        // 历史转账记录点击事件
        tv_transfer_history.setOnClickListener { view ->
            view?.run {
                // Tapping the history link collapses the input area, which also hides the link
                // itself.
                closeInputStatus()
            }
        }

        // The arrow is visible only in the closed state, where it stands in for the hidden
        // keyboard's action button.
        iv_transfer_next.setOnClickListener {
            listener?.onNextClick(isSendMoneyTab)
        }

        // No listener is registered yet, so this first opening sends no callback; it returns at
        // once if the inflated info panel is already visible.
        openInputStatus()
        initialized = true
    }

    /**
     * The checkbox is used only for a non-first transfer on the send tab, carrying the given
     * checked state; otherwise the plain text is used. The other view is always hidden, but the
     * chosen one is shown only while input is open.
     */
    fun showBalance(checked: Boolean = false) {
        balanceData?.run {
            if (isSendMoneyTab && !firstTransfer) {
                balance_tv.visibility = View.GONE
                if (inputVisible) balance_cb.visibility = View.VISIBLE
                balance_cb.isChecked = checked
            } else {
                balance_cb.visibility = View.GONE
                if (inputVisible) balance_tv.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 清空输入
     */
    fun clearInput() {
        // Clearing the amount fires the amount watcher, which disables the keyboard action button
        // again.
        et_note?.setText("")
        transfer_money_et?.setText("")
    }

    /**
     * The early return keeps repeated calls from sending duplicate onCloseInputStatus callbacks.
     */
    fun closeInputStatus() {
        // 如果本身就是关闭状态，不需要操作
        if (fl_info?.visibility == View.GONE) {
            return
        }
        inputVisible = false
        fl_info?.gone()
        balance_cb?.gone()
        balance_tv?.gone()
        fl_note_edit?.gone()
        keyboard_view?.gone()
        KeyboardUtils.hideSoftInput(et_note)

        // Example: with an amount of "50" that can still be entered, the arrow shows; with an
        // empty field, it stays hidden.
        iv_transfer_next.visible(!transfer_money_et.isEmpty && transfer_money_et.isCanInput)

        listener?.onCloseInputStatus()
        // The link is hidden regardless of historyVisible, and showTransferHistory keeps it hidden
        // until input reopens.
        tv_transfer_history.gone()
    }

    /**
     * Reads the field's numeric value and converts it with AmountFormatUtils.toLongAmount.
     */
    fun getAmount(): Long {
        return AmountFormatUtils.toLongAmount(transfer_money_et.double)
    }

    fun getNote(): String{ return et_note.text.toString()}

    /**
     * Each call adds another text watcher and another global layout listener, so call it once
     * after construction with the hosting activity.
     */
    fun init(activity: Activity) {
        this.activity = activity

        // Both branches stop the system soft keyboard from opening when the amount field gains
        // focus, leaving the digit keyboard as its input. On API 21 and below, the method is
        // invoked reflectively, and any failure is silently ignored, keeping the default
        // behaviour.
        if (Build.VERSION.SDK_INT <= 21) {
            try {
                val clazz: Class<*> = EditText::class.java
                val method = clazz.getMethod("setShowSoftInputOnFocus", Boolean::class.javaPrimitiveType)
                method.isAccessible = true
                method.invoke(transfer_money_et, false)
            } catch (e: Exception) {
            }
        } else {
            transfer_money_et.showSoftInputOnFocus = false
        }

        keyboard_view.setDigitalKeyboardClickListener(object :
            DigitalKeyboardView.DigitalKeyboardClickListener {
            // Focuses the field first so that selectionStart refers to this field, then inserts
            // the digit at the cursor.
            override fun onDigitalClick(digital: CharSequence) {
                if (!transfer_money_et.isFocused) {
                    transfer_money_et.requestFocus()
                }
                val editable = transfer_money_et.text
                val cursor = transfer_money_et.selectionStart
                editable?.insert(cursor, digital)
            }

            override fun onDeleteClick() {
                if (!transfer_money_et.isFocused) {
                    transfer_money_et.requestFocus()
                }
                val editable = transfer_money_et.text
                val cursor = transfer_money_et.selectionStart
                // Removes the character before the cursor, for example "125" with the cursor at 3
                // becomes "12". Nothing happens on an empty field or with the cursor at 0.
                if (editable != null && editable.isNotEmpty() && cursor > 0) {
                    editable.delete(cursor - 1, cursor)
                }
            }

            override fun onActionClick() {
                listener?.onNextClick(isSendMoneyTab)
            }
        })

        transfer_money_et.showClearBtn(false)
        transfer_money_et.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Returns early if the synthetic view lookup yields null.
                if (transfer_money_et == null) return

                // Uses the same rule as the next arrow in closeInputStatus, so the two controls
                // agree.
                keyboard_view.setActionButtonEnable(!transfer_money_et.isEmpty && transfer_money_et.isCanInput)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })

        // Gives the amount field focus up front so that digit presses land there.
        transfer_money_et.requestFocus()
        // Returning false lets the field handle the touch normally, such as cursor placement,
        // after the input area reopens.
        transfer_money_et.setOnTouchListener { _, _ ->
            openInputStatus()
            false
        }

        // Any editor action only hides the soft keyboard and consumes the event.
        et_note.setOnEditorActionListener { _, _, _ ->
            KeyboardUtils.hideSoftInput(et_note)
            true
        }

        et_note.setOnTouchListener { _, _ ->
            openInputStatus()
            false
        }
        et_note.addTextChangedListener(NoteTextWatcher())

        this.activity?.let {
            // Registered on the activity's decor view, so it receives global layout changes for
            // the whole window.
            it.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
                GlobalLayoutListener(it, this)
            )
        }
    }

    fun openInputStatus() {
        // Returning early on an already-visible panel avoids duplicate onOpenInputStatus callbacks
        // and repeated transitions.
        if (fl_info?.visibility == View.VISIBLE) return
        inputVisible = true
        if (animateTransition) {
            // Slides the content of cl_root while excluding the tab bar and the amount container,
            // so those stay still. Exceptions are ignored, and the flag is cleared even on
            // failure.
            try {
                TransitionSet()
                    .addTransition(Slide())
                    .also {
                        it.excludeChildren(tabLayout, true)
                        it.excludeChildren(cl_et_amount, true)
                    }.run {
                        cl_root?.let { TransitionManager.beginDelayedTransition(it, this) }
                    }
            } catch (e: Exception) {
            }
            animateTransition = false
        }

        fl_info?.visible()
        // On the send tab, showBalance reapplies the checkbox's current checked state; on the
        // request tab, the plain text is shown directly.
        if (tabLayout.selectedTabPosition == 0) {
            showBalance(balance_cb.isChecked)
        } else {
            balance_tv?.visible()
        }
        fl_note_edit?.visible()
        keyboard_view?.visible()
        // Hidden while open because the keyboard's action button takes over its role.
        iv_transfer_next?.gone()
        tv_transfer_history.visible(historyVisible)

        listener?.onOpenInputStatus()
    }

    fun setOnTransferInputAmountViewListener(listener: OnTransferInputAmountViewListener) {
        this.listener = listener
    }

    /**
     * 设置用户信息
     */
    fun setUserInfo(bean: MemberDetailResp?, source: Int?, isSimpleMask: Boolean = true, isRegistered: Boolean = false) {
        // A null bean leaves all recipient views unchanged.
        bean?.run {
            // 加载用户头像
            ImageLoader.loadAvatar(iv_avatar, headPortrait)
            // 广告图片
            compensatePic?.takeUnless { TextUtils.isEmpty(it) }?.let {
                ImageLoader.loadImage(iv_ad, it)
            }
            // 现金盒子
            financeTiYanJinPic?.takeIf { !TextUtils.isEmpty(it) }?.let {
                ImageLoader.loadImage(iv_cashbox_trial_cash, it)
            }
            iv_avatar.setOnClickListener(
                AvatarClickListener(
                    source,
                    isSimpleMask,
                    this
                )
            )
            if (isRegistered) {
                if (!TextUtils.isEmpty(fullName)) {
                    tv_name.text = fullName
                    tv_name.visible()
                }
                if (!TextUtils.isEmpty(relationshipPic)) {
                    ImageLoader.loadImage(iv_relationship, relationshipPic)
                    iv_relationship.visible()
                }

                // Builds one spanned line. A tier of "1" with tips shows the separate not-verified
                // label instead; any other non-empty tier adds the verified prefix before the
                // phone; an empty tier adds nothing.
                SpanUtils().apply{
                    if(!TextUtils.isEmpty(mobileMoneyAccountTier)){
                        if ("1" == mobileMoneyAccountTier && !TextUtils.isEmpty(accountTierTips)) {
                            tv_nont_verified.visible()
                            tv_nont_verified.text =
                                SpanUtils().appendImage(R.drawable.sm_ic_none_verified).append(" ")
                                    .append(accountTierTips!!).create()
                        }else if ("1" != mobileMoneyAccountTier) {
                            append("BVN Verified   ")
                        }
                    }

                    if(!TextUtils.isEmpty(phone)){
                        appendImage(R.drawable.sm_ic_transfer_mobile, 2)
                            .append(" ")
                            .append(
                                if (isSimpleMask)
                                    PayStringUtils.simpleMaskPhone(phone)
                                else PayStringUtils.maskPhone(phone)
                            )
                    }

                    // The line is empty if neither a tier prefix nor a phone was appended.
                    tv_phone_and_auth.text = create()
                }
            } else {
                // Unregistered recipients always get the fixed name and not-a-member label; the
                // phone line is set only when a phone exists.
                tv_name.visible()
                tv_name.text = "Not registered"

                if (!TextUtils.isEmpty(phone)) {
                    tv_phone_and_auth.text =
                        SpanUtils()
                            .appendImage(R.drawable.sm_ic_transfer_mobile)
                            .append(" ")
                            .append(if (isSimpleMask) PayStringUtils.simpleMaskPhone(phone) else PayStringUtils.maskPhone(phone))
                            .create()
                }

                tv_nont_verified.visible()
                tv_nont_verified.text =
                    SpanUtils().appendImage(R.drawable.sm_ic_none_verified).append(" ")
                        .append("This number is not a JalreVo member").create()
            }
        }
    }

    /**
     * 显示额度
     */
    fun showBalanceAndLimit(balanceAndLimit: BalanceAndLimitResp.BalanceAndLimitData?, hint: Int) {
        // A null argument is ignored entirely, keeping any earlier balanceData and texts.
        balanceAndLimit?.let {
            balanceData = it
            balance_cb.text =
                context.getString(
                    R.string.sm_available_balance_one_format,
                    AmountFormatUtils.formatAmount(it.balanceAmount),
                    AmountFormatUtils.formatAmount(it.cashBox)
                )
            balance_tv.text =
                context.getString(
                    R.string.sm_balance_s,
                    AmountFormatUtils.formatAmount(it.balanceAmount),
                    AmountFormatUtils.formatAmount(it.cashBox)
                )
            // The hint shows the allowed range as the formatted minimum and maximum joined by a
            // hyphen, sized at 18sp.
            transfer_money_et.hint = SpanUtils()
                .append("${AmountFormatUtils.formatAmount(it.minAmount)}-${AmountFormatUtils.formatAmount(it.maxAmount)}")
                .setFontSize(18, true)
                .create()

            // Each new balance data resets the checkbox to checked.
            showBalance(true)
        }
    }

    /**
     * With the default argument the tab bar is hidden.
     */
    fun showTabLayout(show: Boolean = false) {
        tabLayout.visible(show)
    }

    fun showTransferHistory(show: Boolean) {
        // The value is stored for later openings but applied now only while input is open.
        historyVisible = show
        if (inputVisible) {
            tv_transfer_history?.visible(show)
        } else {
            tv_transfer_history?.gone()
        }
    }

    /**
     * onNextClick receives whether the send tab was selected; the other two callbacks fire only on
     * real state changes.
     */
    interface OnTransferInputAmountViewListener {
        fun onNextClick(isSendMoneyTab: Boolean)
        fun onOpenInputStatus()
        fun onCloseInputStatus()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
