package com.galviza.jalrevo.core.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import account.callbacks.SwitchClickListener
import app.callback.SwitchingTextWatcher
import app.resourceids.LayoutIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity

/**
 * Asks for the PIN of a card. Next is enabled once something is typed; the PIN goes out as event
 * 339 and the page closes.
 */
@Route(path = "/coreImpl/input_card_pin_activity")
class InputCardPinActivity : BaseActivity() {

    val confirmButton: Lazy<Button> = lazy { InputCardPinViewFinder(this, 0).invoke() as Button }

    val inputView: Lazy<EditText> = lazy { InputCardPinViewFinder(this, 1).invoke() as EditText }

    val cardPinEditText: Lazy<EditText> = inputView

    override fun getLayoutId(): Int = LayoutIds.core_input_card_pin_layout

    override fun initData() {
    }

    override fun setupView() {
        confirmButton.value.isEnabled = false
        inputView.value.addTextChangedListener(SwitchingTextWatcher(this, 23))
        confirmButton.value.setOnClickListener(SwitchClickListener(this, SUBMIT_PIN))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    companion object {
        @JvmField
        val DEFAULT_INT = 0

        /** The SwitchClickListener kind that submits the PIN of this page. */
        private const val SUBMIT_PIN = 29
    }
}
