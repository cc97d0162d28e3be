/*
 * Shows a non-cancellable retention dialog on the sign-up code step and records a view event.
 * Title, content, button text and image come from the "registerOtp" retain config when one exists,
 * and from built-in defaults otherwise. The image is loaded on the calling dispatcher before the
 * switch to Main. While the dialog is open, the fragment's backBlocked flag is set, and dismissing
 * clears it.
 */
package app.signup.ui

import android.app.Dialog
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import app.util.CommonUtils
import app.util.StatisticsUtil
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.rsp.UploadAppsFlyerRsp
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepOtcFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SignUpOtpRetentionTask(private val fragment: SignUpStepOtcFragment) {

    suspend operator fun invoke() {
        StatisticsUtil.getInstance().trackView("SignUpOtpRetentionPopup")
        // Null when the fragment has no sign-up activity or no config matches "registerOtp";
        // either case selects the default texts and image below.
        val retainConfig = fragment.signUpActivity()?.let {
            UploadAppsFlyerRsp.getConfigByPosition("registerOtp", it.retainDialogConfigs)
        }

        // The image is loaded before switching to the main thread to show the dialog
        val resDrawable = CommonUtils.loadDrawableSync(fragment.context, retainConfig?.imageUrl)
        withContext(Dispatchers.Main) {
            // The non-null assertion throws if the fragment has no context when the dialog is
            // built.
            val dialog = Dialog(fragment.context!!, R.style.Theme_AppCompat_Dialog).apply {
                setCancelable(false)
                // Only the release of the back key is consumed; with setCancelable(false), the
                // confirm button stays the dialog's own way to close.
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                        return@setOnKeyListener true
                    }
                    false
                }
                val view = LayoutInflater.from(context).inflate(
                    R.layout.acc_dialog_register_otc_retain, null
                )
                view.run {
                    // Dismissal runs first, which clears backBlocked through the dismiss listener,
                    // before the fragment moves to its next step.
                    findViewById<View>(R.id.btn_sure).setOnClickListener {
                        dismiss()
                        fragment.nextStep()
                    }
                    val imgMoney = findViewById<ImageView>(R.id.icon_money)
                    val tvDesc = findViewById<TextView>(R.id.tv_retain_title)
                    val tvContent = findViewById<TextView>(R.id.tv_management_desc)
                    val btnSure = findViewById<AppCompatButton>(R.id.btn_sure)
                    // The config's fields replace all four defaults together, so a config is never
                    // mixed with default strings.
                    if (retainConfig == null) {
                        imgMoney.setImageResource(R.drawable.acc_ic_register_otp_retain_default)
                        tvDesc.setText(R.string.acc_otp_setup_retain_title_def)
                        tvContent.setText(R.string.acc_otp_setup_retain_content_def)
                        btnSure.setText(R.string.acc_otp_setup_retain_confirm_def)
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
            // While the dialog shows, back is blocked (goBack launches no second dialog); it stays
            // blocked until the dialog is dismissed.
            dialog.setOnDismissListener {
                fragment.backBlocked = false
            }
            fragment.backBlocked = true
        }
    }
}
