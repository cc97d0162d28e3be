/*
 * Backs a screen with a text input and a list of recently used merchants. processLogic requests
 * the recent merchants on an IO thread and delivers the response on the main thread to a
 * MerchantListCallback. Several views and helpers come from SearchMidLazyProvider, chosen by the
 * number passed with this activity, and each is built only on first read. The input text lives in
 * a PropertyObserver delegate, and the confirm and cancel buttons both call
 * controller.closeAndFinish. One main-looper handler carries the delayed keyboard request from
 * onResume and is emptied in onStop.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.req.GetRecentMerchantsReq
import com.galviza.jalrevo.core.network.PayApiService
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.bridge.NetworkClients as ApiServiceHolder
import app.betting.callbacks.PropertyObserver
import app.view.gone
import app.view.setDebouncedClickListener
import app.credit.callback.MerchantListCallback
import app.credit.callback.MidHelper
import app.credit.callback.SearchViewUpdater
import app.credit.callback.SearchMidLazyProvider
import com.galviza.jalrevo.core.bean.rsp.GetRecentMerchantsResp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.properties.ReadWriteProperty

class SearchMIDActivity : BaseActivity() {
    // The digital keyboard (SearchViewUpdater reads it)
    @JvmField
    val backButton: Lazy<Any?> = lazy(SearchMidLazyProvider(this, 0) as () -> Any?)

    private val cancelButton by lazy { findViewById<TextView>(ViewIds.cs_cancel_button) }
    // The recent shop list (RecentMerchantAdapter attaches itself to it)
    @JvmField
    val clearButton: Lazy<Any?> = lazy(SearchMidLazyProvider(this, 10) as () -> Any?)
    // The label over the recent shop list, shown only while the list has rows
    @JvmField
    val resultList: Lazy<Any?> = lazy(SearchMidLazyProvider(this, 11) as () -> Any?)
    private val confirmButton by lazy { findViewById<TextView>(ViewIds.cs_confirm_button) }
    private val inputView by lazy { findViewById<EditText>(ViewIds.cs_input_view) }

    val searchTextView by lazy { findViewById<TextView>(ViewIds.cs_search_text) }

    private val emptyView by lazy { findViewById<View>(ViewIds.cs_empty_view) }
    private val loadingView by lazy { findViewById<View>(ViewIds.cs_loading_view) }

    /**
     * Both controller and presenter are given this activity; setupView, onResume and onStop reach
     * the private views through controller.activity, which is therefore typed as this class.
     */
    val controller by lazy { SearchViewUpdater(this) }
    val presenter by lazy { MidHelper(this) }

    // The QR-code parse helper
    @JvmField
    val tipView: Lazy<Any?> = lazy(SearchMidLazyProvider(this, 7) as () -> Any?)

    /**
     * Created on first use, normally at the first onResume; onStop's
     * removeCallbacksAndMessages(null) clears every callback posted on it.
     */
    val handler by lazy { Handler(Looper.getMainLooper()) }

    // The recent merchant adapter
    @JvmField
    val resultView: Lazy<Any?> = lazy(SearchMidLazyProvider(this, 8) as () -> Any?)

    // The recent merchants last loaded; the search filters this cached list
    val retryHandler = ArrayList<GetRecentMerchantsResp.ListDataBean>()


    // PropertyObserver keeps its value as Any?; kind 8 only ever holds this screen's input text.
    @Suppress("UNCHECKED_CAST")
    var inputStr: String by (PropertyObserver(this) as ReadWriteProperty<Any?, String>)

    var pageIndex = 0

    companion object {}

    override fun getLayoutId(): Int {
        return LayoutIds.cs_search_mid_activity_layout
    }

    override fun initData() {

    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // load the recently used merchants
        val helper = presenter
        // The request is sent with no fields set here; the call runs on Schedulers.io(), and
        // MerchantListCallback receives the result on the main thread, where it can touch views.
        val req = GetRecentMerchantsReq()
        (ApiServiceHolder.instance.service as PayApiService).getRecentMerchants(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MerchantListCallback(helper.activity))
    }

    override fun setupView() {
        controller.activity.initStatusBar(-1, true)
        val confirmOwner = controller.activity
        // Confirm and cancel are wired to the same closeAndFinish call.
        setDebouncedClickListener({
            controller.closeAndFinish()
        }, confirmOwner.confirmButton)
        val cancelOwner = controller.activity
        setDebouncedClickListener({
            controller.closeAndFinish()
        }, cancelOwner.cancelButton)
        // Called once with "" so the action button starts from the empty-text case before anything
        // is typed.
        controller.updateActionButton("")
    }

    override fun onResume() {
        super.onResume()
        controller.activity.let {
            // The 500 ms delay moves focus and the keyboard request until after resume, since
            // showSoftInput may be ignored for a view whose window has no focus yet; SHOW_IMPLICIT
            // marks the request as not explicitly made by the user.
            it.handler.postDelayed({
                // show the soft keyboard for the input field
                it.inputView.requestFocus()
                val inputManager = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.showSoftInput(it.inputView, InputMethodManager.SHOW_IMPLICIT)
            }, 500L)
        }
    }

    override fun onStop() {
        super.onStop()

        // If the screen stops within 500 ms of resuming, the clear below removes the pending
        // keyboard request before it runs, and the next onResume posts it again.
        controller.activity.let {
            it.searchTextView.gone()
            // drop pending delayed callbacks
            it.handler.removeCallbacksAndMessages(null)
        }
    }
}
