/*
 * Runs the guardian intro step: it shows the extraTitle and extraMessage provided by the host
 * activity, and Continue is handled by AddGuardianInfoClickListener with index 0. initData starts
 * a QueryGuardianConfigCall with the activity's authToken, sends its result to deleteResult and
 * observes it with ResultCallback code 2. Going back asks for confirmation unless a request is in
 * progress.
 */
package com.galviza.jalrevo.account.ui.fragment.guardian

import account.api.coroutine.QueryGuardianConfigCall
import account.guardian.ui.AddGuardianInfoClickListener
import res.R
import callback.ResultCallback
import app.login.nav.LoginNavigation
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub
import androidx.viewbinding.ViewBinding
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.account.databinding.AcFragmentAddGuardianInfoBinding
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel

class AddGuardianInfoFragment : BaseAddGuardianFragment() {
    var binding: AcFragmentAddGuardianInfoBinding? = null

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        binding = AcFragmentAddGuardianInfoBinding.inflate(inflater, container, false)
        return binding!!
    }

    override fun getLayoutId(): Int {
        // Unlike the extra step, this binds the views first and calls super afterwards.
        setupTitleBar(binding?.titleBar)
        binding?.run {
            tvTitle.text = getAddGuardianActivity()?.extraTitle
            tvMsg.text = getAddGuardianActivity()?.extraMessage
            btnContinue.setOnClickListener(AddGuardianInfoClickListener(this@AddGuardianInfoFragment, 0))
        }
        super.getLayoutId()
        return 0
    }

    override fun initData() {
        (viewModel as AddGuardianViewModel?)?.let {
            // The request runs before the observer below is attached; a LiveData observer still
            // receives the latest value once it starts observing.
            it.runRequest(QueryGuardianConfigCall(getAddGuardianActivity()?.authToken, null), it.deleteResult)
        }
        (viewModel as AddGuardianViewModel?)?.deleteResult?.observe(this, ResultCallback(this, 2))
    }

    override fun getBottomViewStub(): ViewStub? {
        return binding?.bottomViewStub
    }

    override fun getExtraHeight(): Int {
        return 0
    }

    override fun goBack(reason: String?): Boolean {
        // While isProcessing is set it returns false and shows nothing; otherwise the quit button
        // uses listener index 1, and it returns true.
        if (isProcessing) {
            return false
        }
        LoginNavigation.showLoginDialog(
                context = context,
                message = "Don't Give Up Yet!",
                messageSpan = "Complete your guardian information to enjoy high-quality financial services.",
                primaryButtonResid = R.string.ac_continue,
                secondaryButtonResid = R.string.ac_quit,
                secondaryButtonListener = AddGuardianInfoClickListener(this, 1)
        )
        return true
    }
}
