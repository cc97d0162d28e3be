/*
 * Screen where the user chooses or types a reason for cancelling. Its views and helpers are built
 * lazily by ReasonPageViewProvider from this page and an integer key, and typed getters cast them
 * on read. setupView has the controller fill in the reason items and set the submit button state,
 * then limits the free-text input and starts its counter. processLogic fetches the cancel reasons
 * from the RaldaRel service and hands them to ActionCallback together with the view model.
 */
package com.galviza.jalrevo.raldarel.ui.atm

import app.resources2.LayoutRes
import android.os.Bundle
import android.text.InputFilter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.atm.ui.ActionCallback
import app.atm.ui.ReasonPageController
import app.atm.ui.ReasonPageViewProvider
import app.atm.ui.ReasonState
import app.callback.SwitchingTextWatcher
import app.raldarel.RaldaRelApiHolder
import app.theme.ColorRes2 as ColorRes
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.raldarel.business.IApiRaldaRelService
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ReasonForCancellationPage : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 0

        /**
         * Forces the submit-button lazy; btnSubmit reads through this accessor.
         */
        @JvmStatic
        fun submitButtonOf(page: ReasonForCancellationPage): P2PButton = page.submitButtonLazy.value as P2PButton
    }

    /**
     * Each lazy gets its value from ReasonPageViewProvider(this, key). The getters cast on first
     * use, so a key that yields another type throws ClassCastException there.
     */
    val submitButtonLazy = lazy(ReasonPageViewProvider(this, 0))
    val counterView = lazy(ReasonPageViewProvider(this, 1))
    val reasonInput = lazy(ReasonPageViewProvider(this, 2))
    val editCard = lazy(ReasonPageViewProvider(this, 3))
    val containerReasons = lazy(ReasonPageViewProvider(this, 4))
    val serialNo = lazy(ReasonPageViewProvider(this, 5))
    val presenterLazy = lazy(ReasonPageViewProvider(this, 6))
    val viewModelLazy = lazy(ReasonPageViewProvider(this, 7))

    override fun getLayoutId(): Int = LayoutRes.p2p_reason_for_cancellation_page_layout

    val viewModel: ReasonState get() = this.viewModelLazy.value as ReasonState
    val reasonPresenter: ReasonPageController get() = this.presenterLazy.value as ReasonPageController
    val btnSubmit: P2PButton get() = submitButtonOf(this)

    override fun processLogic(savedInstanceState: Bundle?) {
        // Reasons are fetched on the io scheduler and delivered on the main thread. ActionCallback
        // receives the page (which holds the subscription) and the view model.
        val viewModel = this.viewModel
        (RaldaRelApiHolder.instance.service as IApiRaldaRelService).queryCancelOrderReason()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ActionCallback(2, this, viewModel))
    }

    override fun initData() {}

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundLight))
        // populateReasonItems runs before refreshSubmitButton, so the button is refreshed against
        // whatever items the controller has just set up.
        this.reasonPresenter.populateReasonItems()
        this.reasonPresenter.refreshSubmitButton()
        // The counter starts at 0/200 to match the 200-character filter. SwitchingTextWatcher,
        // keyed 6, receives the controller's page for later text changes.
        val page = this.reasonPresenter.page
        // Reason text is limited to 200 characters
        (page.reasonInput.value as AppCompatEditText).setFilters(arrayOf(InputFilter.LengthFilter(200)))
        (page.reasonInput.value as AppCompatEditText).addTextChangedListener(SwitchingTextWatcher(page, 6))
        (page.counterView.value as TextView).setText("0/200")
    }

}
