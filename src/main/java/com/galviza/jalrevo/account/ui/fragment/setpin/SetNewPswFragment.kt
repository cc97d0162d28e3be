package com.galviza.jalrevo.account.ui.fragment.setpin

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.account.login.ClickDispatcher
import app.account.res.StringIds
import app.login.nav.PinLengthConfig
import com.galviza.jalrevo.account.databinding.AcFragmentSetNewPswBinding
import com.galviza.jalrevo.account.ui.activity.SetNewPswActivity
import com.galviza.jalrevo.core.base.BaseFragment

/**
 * Takes the new password of the reset flow and hands it to SetNewPswActivity, which sends it.
 * A password of the wrong length or one the weak-password rules refuse is not sent.
 */
class SetNewPswFragment : BaseFragment() {

    companion object

    var binding: AcFragmentSetNewPswBinding? = null

    override fun getLayoutId(): Int = 0

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding? {
        return AcFragmentSetNewPswBinding.inflate(inflater, container, false).also { binding = it }
    }

    override fun initView(): Int {
        val binding = binding ?: return 0
        binding.ivBack.setOnClickListener { activity?.onBackPressed() }
        binding.submitButton.setEditInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
        binding.submitButton.setEditMaxLen(PinLengthConfig.passwordLength)
        binding.submitButton.setEditTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.submitButton.showNormalState()
                binding.btnConfirm.isEnabled = (s?.length ?: 0) == PinLengthConfig.passwordLength
            }
        })
        binding.btnConfirm.isEnabled = false
        binding.btnConfirm.setOnClickListener(ClickDispatcher(this, 14))
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun submitNewPin(pin: String) {
        val valid = pin.length == PinLengthConfig.passwordLength
            && pin.all { it.isDigit() }
            && !PinLengthConfig.isForbiddenAllDigitPsw(pin)
            && !PinLengthConfig.isForbiddenSequencePsw(pin)
        if (!valid) {
            binding?.submitButton?.showErrorState(getString(StringIds.ac_msg_invalid_psw))
            return
        }
        (activity as? SetNewPswActivity)?.submitNewPassword(pin)
    }
}
