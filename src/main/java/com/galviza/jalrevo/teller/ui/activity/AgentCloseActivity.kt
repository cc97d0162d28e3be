/*
 * Lets the user pick one of four reasons for closing and submit it, then reacts to the result held
 * by the view model. The checkbox rows and the text field feed updateConfirmButton, which decides
 * whether confirm is enabled. Confirm clicks go to ClearClickListener, and the outcome arrives
 * through commitResultData, whose Loading, Success and Error states drive the loading dialog, a
 * toast and, on success, an event post and closing the screen.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.ui.view.ClearClickListener
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.viewmodel.JalreVoOnlineAgentViewModel
import com.galviza.jalrevo.util.ToastUtils
import app.event.EventPoster
import kotlinx.android.synthetic.main.qt_activity_agent_close.*
import listeners.CancelClickListener
import org.greenrobot.eventbus.EventBus
import resource.Resource
import viewutil.ViewUtils

class AgentCloseActivity : BaseMvvmActivity<JalreVoOnlineAgentViewModel>() {

    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.qt_activity_agent_close
    }

    // Confirm is enabled once a reason is checked; the "other" reason also needs some text.
    fun updateConfirmButton() {
        // When the fourth box is checked, its text alone decides and the other boxes are ignored.
        // For example, cb1 and cb4 checked with empty text leaves confirm disabled, while cb4 with
        // "x" typed enables it.
        var selected =
            aac_cb1.isChecked || aac_cb2.isChecked || aac_cb3.isChecked || aac_cb4.isChecked
        if (aac_cb4.isChecked) {
            val inputText = getInputText()
            selected = TextUtils.isEmpty(inputText ?: "").not()
        }
        aac_confirm.isEnabled = selected
    }

    private fun getInputText(): String? {
        // Yields null instead of failing if the edit view is absent, and callers treat null as
        // empty text.
        return aac_edit?.editableText?.toString()
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        aac_edit.addTextChangedListener(object : TextWatcher {
            // After each edit the counter is hidden for empty text or shows the length, such as
            // "12/1000". The confirm state is then rechecked so it follows the typed text.
            override fun afterTextChanged(p0: Editable?) {
                val inputText = getInputText()
                ViewUtils.setVisible(aac_count, !TextUtils.isEmpty(inputText))
                aac_count.text = "${inputText?.length ?: 0}/1000"
                updateConfirmButton()
            }

            override fun beforeTextChanged(p0: CharSequence?,
                                           p1: Int,
                                           p2: Int,
                                           p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })
        // All four checkboxes, their labels and their row layouts share one CancelClickListener
        // built on this activity.
        ViewUtils.setOnClickListeners(
            CancelClickListener(this),
            aac_cb1,
            aac_cb2,
            aac_cb3,
            aac_cb4,
            aac_tv1,
            aac_tv2,
            aac_tv3,
            aac_tv4,
            aac_layout1,
            aac_layout2,
            aac_layout3,
            aac_layout4
        )

        aac_confirm.setOnClickListener(ClearClickListener(this))

        // commitResultData is nullable; if it is null, no observer is attached and no result is
        // ever shown.
        mViewModel.commitResultData?.observe(this, Observer { state ->
            when (state) {
                is Resource.Loading<*> -> showLoadingDialog(true)
                is Resource.Success<*> -> {
                    showLoadingDialog(false)
                    val result = state.data as CommonResult
                    // A failed business result keeps the screen open and shows the server's
                    // respMsg. Only a successful one posts event 513 on the default EventBus and
                    // finishes.
                    if (result.isSuccess) {
                        ToastUtils.showLong(getString(R.string.qt_close_successfully))
                        EventPoster.post(513, EventBus.getDefault())
                        finish()
                    } else ToastUtils.showLong(result.respMsg)
                }
                is Resource.Error<*> -> {
                    // The loading dialog is dismissed on both Success and Error, so it does not
                    // stay up after a response.
                    showLoadingDialog(false)
                    ToastUtils.showLong(state.message)
                }
            }
        })
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight), !isDarkMode())
    }
}
