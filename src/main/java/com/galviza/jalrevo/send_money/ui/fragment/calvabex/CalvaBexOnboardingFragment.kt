package com.galviza.jalrevo.send_money.ui.fragment.calvabex

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import calvabex.passenger.CalvaBexOnboardingClickListener
import calvabex.passenger.CalvaBexOnboardingResultHandler
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.send_money.databinding.SmKkFragmentOnboardingBinding
import com.galviza.jalrevo.send_money.viewmodel.CalvaBexOnboardingViewModel

/**
 * First page of the ride payment for a passenger without authorisation: shows the current offer
 * and sends the user through account verification, whose token authorises the passenger.
 */
class CalvaBexOnboardingFragment :
    BaseMvvmVBFragment<CalvaBexOnboardingViewModel, SmKkFragmentOnboardingBinding>() {

    companion object {
        const val REQUEST_VERIFY_ACCOUNT = 1101
    }

    // The page-show event is sent with the first configuration reply only.
    var hasRequested: Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): SmKkFragmentOnboardingBinding =
        SmKkFragmentOnboardingBinding.inflate(inflater, container, false)

    override fun initView(): Int {
        binding?.ivBack?.setOnClickListener(CalvaBexOnboardingClickListener(this, 0))
        binding?.btnConfirm?.setOnClickListener(CalvaBexOnboardingClickListener(this, 1))
        val vm = viewModel as CalvaBexOnboardingViewModel? ?: return 0
        vm.qrCodeConfigLiveData.observe(this, Observer { CalvaBexOnboardingResultHandler(this, 0).invoke(it) })
        vm.passengerAuthLiveData.observe(this, Observer { CalvaBexOnboardingResultHandler(this, 1).invoke(it) })
        return 0
    }

    override fun initData() {
        (viewModel as CalvaBexOnboardingViewModel?)?.queryQrCodeConfig()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_VERIFY_ACCOUNT || resultCode != Activity.RESULT_OK) return
        val token = data?.getStringExtra("extra_data") ?: return
        (viewModel as CalvaBexOnboardingViewModel?)?.passengerAuth(token)
    }
}
