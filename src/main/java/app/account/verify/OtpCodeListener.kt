package app.account.verify

import android.Manifest
import android.text.TextUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.account.ui.fragment.verify.VerifyAccountOtpFragment
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.listener.OnSendCodeListener
import com.galviza.jalrevo.custom_view.PinEntryView
import pub.devrel.easypermissions.EasyPermissions

/**
 * Code view listener of VerifyAccountOtpFragment: a sent-code request goes out as SMS (or voice)
 * or, for flow 4 with a dial code, as a USSD request once the call permission is held; an entered
 * code of four or more digits is exchanged for the SMS token that continues the flow.
 */
class OtpCodeListener(private val fragment: VerifyAccountOtpFragment) :
    OnSendCodeListener, PinEntryView.OnPinEnteredListener {

    override fun onPinEntered(code: String) {
        if (TextUtils.isEmpty(code) || code.length < 4) return
        KeyboardUtils.hideSoftInput(fragment.activity)
        val req = SmsActionReq()
        req.businessType = fragment.businessType
        req.phoneNo = fragment.phoneNo
        req.email = fragment.email
        req.smsCode = code
        fragment.mPresenter.getSmsToken(req)
    }

    override fun onSend(sceneId: Int, simSlot: Int, dialCode: String?) {
        if (sceneId == 4 && !TextUtils.isEmpty(dialCode)) {
            fragment.permissionSlot = simSlot
            fragment.dialNumber = dialCode
            val context = fragment.context ?: return
            if (EasyPermissions.hasPermissions(context, Manifest.permission.CALL_PHONE)) {
                fragment.onPermissionsGranted(740, listOf(Manifest.permission.CALL_PHONE))
            } else {
                EasyPermissions.requestPermissions(fragment, dialCode!!, 740, Manifest.permission.CALL_PHONE)
            }
        } else {
            fragment.requestSmsCode(sceneId)
        }
    }
}
