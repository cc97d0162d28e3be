/*
 * Shows a non-cancellable retention dialog on the sign-up PIN step, with view and confirm-click
 * events that carry the request's mobileNo and mtnAuthCode. Content comes from the "registerPin"
 * retain config or from built-in defaults, and the image is loaded before switching to Main.
 * Confirming dismisses the dialog, then polls the fragment until doAfterFocusedElements returns
 * true before calling nextStep. The fragment's isShowingOtpRetainDialog flag tracks whether the
 * dialog is open.
 */
package app.signup.ui

import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.rsp.UploadAppsFlyerRsp
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SignUpPinRetentionTask(private val fragment: SignUpStepInputPinV2Fragment) {

    suspend operator fun invoke() {
        // Both event fields are null when the fragment has no sign-up activity or that activity
        // has no signUpReq.
        StatisticsUtil.getInstance().trackViewEvent(
            ViewEvent("SignUpSetPINRetentionPopup").add(
                "mobileNo",
                fragment.getSignUpActivity()?.signUpReq?.mobileNo
            ).add(
                "mtnAuthCode",
                fragment.getSignUpActivity()?.signUpReq?.mtnAuthCode
            )
        )
        val retainConfig = fragment.getSignUpActivity()?.let {
            UploadAppsFlyerRsp.getConfigByPosition("registerPin", it.retainDialogConfigs)
        }

        // The image is loaded before switching to the main thread to show the dialog
        val resDrawable = CommonUtils.loadDrawableSync(fragment.context, retainConfig?.imageUrl)
        withContext(Dispatchers.Main) {
            val dialog = Dialog(fragment.context!!, R.style.Theme_AppCompat_Dialog).apply {
                setCancelable(false)
                // Only the back key's ACTION_UP is consumed, so back never closes the dialog.
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        return@setOnKeyListener true
                    }
                    false
                }
                val view = LayoutInflater.from(context).inflate(
                    R.layout.acc_dialog_register_pin_retain, null
                )
                view.run {
                    findViewById<View>(R.id.btn_sure).setOnClickListener {
                        // The click is tracked before dismissal, so the event fires even when the
                        // later step never runs.
                        StatisticsUtil.getInstance().trackClickEvent(
                            ClickEvent("SignUpSetPINRetentionPopup_ConfirmButton_Click").add(
                                "mobileNo",
                                fragment.getSignUpActivity()?.signUpReq?.mobileNo
                            ).add(
                                "mtnAuthCode",
                                fragment.getSignUpActivity()?.signUpReq?.mtnAuthCode
                            )
                        )
                        dismiss()
                        // The wait runs in the activity's lifecycleScope and is cancelled with it;
                        // a null activity means nextStep is never called.
                        fragment.activity?.lifecycleScope?.launch {
                            var isProcessed = false
                            // Each pass checks first and then sleeps 50 ms, so results of false,
                            // false, true reach nextStep after about 150 ms; there is no retry
                            // limit other than scope cancellation.
                            while (!isProcessed) {
                                isProcessed = fragment.doAfterFocusedElements()
                                delay(50)
                            }
                            fragment.nextStep()
                        }
                    }
                    val imgMoney = findViewById<ImageView>(R.id.icon_money)
                    val tvHint = findViewById<TextView>(R.id.tv_register_hint)
                    val tvDesc = findViewById<TextView>(R.id.tv_retain_title)
                    val tvContent = findViewById<TextView>(R.id.tv_management_desc)
                    val btnSure = findViewById<AppCompatButton>(R.id.btn_sure)
                    // Without a context, the format string falls back to "", so the hint becomes
                    // empty.
                    tvHint.text =
                        String.format(
                            fragment.context?.getString(R.string.acc_pin_setup_hint_rgst)
                                ?: "", CommonUtils.getAppMetaDataStr(fragment.context, false)
                        )
                    // Null config selects all default resources; otherwise every text and the
                    // preloaded drawable come from the config.
                    if (retainConfig == null) {
                        imgMoney.setImageResource(R.drawable.acc_ic_register_pin_retain_default)
                        tvDesc.setText(R.string.acc_pin_setup_retain_title_def)
                        tvContent.setText(R.string.acc_pin_setup_retain_content_def)
                        btnSure.setText(R.string.acc_pin_setup_retain_confirm_def)
                    } else {
                        imgMoney.setImageDrawable(resDrawable)
                        tvDesc.text = retainConfig.title
                        tvContent.text = retainConfig.content
                        btnSure.text = retainConfig.confirmBtn
                    }
                }
                setContentView(view)
            }
            dialog.show()
            dialog.setOnDismissListener {
                fragment.isShowingOtpRetainDialog = false
            }
            // The flag is set after show(), and the dismiss listener registered just above resets
            // it when the dialog closes.
            fragment.isShowingOtpRetainDialog = true
        }
    }
}
