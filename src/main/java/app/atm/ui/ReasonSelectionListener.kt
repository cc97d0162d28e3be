/*
 * Acts as both the row-selection listener and the submit button listener on the
 * cancellation-reason page. Selecting a row writes the reason into ReasonState, which triggers the
 * page refresh. Tapping submit sends the serial number and the chosen reason to the
 * cancel-order-reason API on an IO thread, and ReasonSubmitCallback handles the result on the main
 * thread.
 */
package app.atm.ui

import app.callback.ReasonSubmitCallback
import app.raldarel.RaldaRelApiHolder
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService
import com.galviza.jalrevo.raldarel.ui.atm.ReasonForCancellationPage
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton
import com.galviza.jalrevo.raldarel.ui.atm.view.ReasonItemView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReasonSelectionListener(
    private val page: ReasonForCancellationPage,
) : ReasonItemView.Listener, P2PButton.OnP2PButtonClickListener {

    override fun onSelect(reason: String?) {
        // A null reason throws NullPointerException here.
        page.viewModel.selectReason = reason!!
    }

    override fun onClick() {
        val viewModel = page.viewModel
        // With "Other" selected the typed text is sent instead of the label.
        val reason = when (viewModel.selectReason) {
            "Other" -> viewModel.editReason
            else -> viewModel.selectReason
        }
        val delegate = viewModel.page
        delegate.showLoadingDialog(true)
        RaldaRelApiHolder.service.service.uploadCancelOrderReason(
            delegate.serialNo.value as String,
            reason
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ReasonSubmitCallback(delegate, 20))
    }
}
