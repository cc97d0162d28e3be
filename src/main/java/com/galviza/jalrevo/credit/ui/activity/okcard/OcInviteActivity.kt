/*
 * Shows an invite-code screen made of a pin entry field and a submit button. setupView hands the
 * pin-entered callback to ListenerDispatcher with key 16 and the debounced submit tap to
 * ClickDispatcher with key 29. processLogic and initData do nothing.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import app.view.setDebouncedClickListener
import android.os.Bundle
import android.widget.Button
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.PinEntryView
import app.sendmoney.ui.ClickDispatcher
import airtime.ListenerDispatcher

@Route(name = "Credit OC邀请码页", path = "/credit_score/oc_invite_activity")
class OcInviteActivity : BaseActivity() {

    private val submitButton by lazy { findViewById<Button>(R.id.button_submit) }
    val pinEntryView by lazy { findViewById<PinEntryView>(R.id.et_invite_code) }

    override fun getLayoutId() = R.layout.cs_oc_invite_layout

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    /**
     * Exposes the private submit button, which is otherwise unreachable from outside the class.
     */
    fun getButtonSubmit() = submitButton

    override fun initData() {

    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, app.theme.R.color.ppColorBackgroundLight))
        pinEntryView.setOnPinEnteredListener(ListenerDispatcher(this, 16))
        setDebouncedClickListener(ClickDispatcher(this, 29), getButtonSubmit())
    }
}
