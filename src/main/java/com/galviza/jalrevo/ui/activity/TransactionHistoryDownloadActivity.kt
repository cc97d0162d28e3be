/*
 * Shows a screen for requesting a transaction history download by email, driven by a request
 * object passed in the launching intent. The view binding is built by hand, checking each required
 * child view and failing with the missing view's resource name. setupView reads the intent extras,
 * finishes the screen if no request came in, wires the click and text listeners and prefills the
 * email from the signed-in user. When a result with REQUEST_CODE_BILL comes back OK, the bill
 * download check runs through the view model, and processLogic has already set up the observer for
 * its result.
 */
package com.galviza.jalrevo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import callback.ResultCallback
import app.callback.SwitchingTextWatcher
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.home.TransactionDownloadClickListener
import app.home.fetch.BillDownloadCheck
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2 as Colors
import app.util.DismissListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.bill.TransHistroyDownReq
import com.galviza.jalrevo.main.databinding.MainActivityTransactionDownloadBinding
import com.galviza.jalrevo.viewmodule.TransactionHistoryViewModel

@Route(path = "/main/trans_history_down_load")
class TransactionHistoryDownloadActivity : BaseMvvmActivity<TransactionHistoryViewModel>() {

    /**
     * Read from the "extra_data" intent extra; when null the activity finishes in setupView, and
     * onActivityResult skips the check.
     */
    @JvmField
    var request: TransHistroyDownReq? = null
    /**
     * Taken from the "includeAddress" intent extra, defaulting to 0 when the extra is absent.
     */
    @JvmField
    var includeAddress = 0
    /**
     * Holds the most recent result dialog; each call to showResultDialog replaces it.
     */
    @JvmField
    var dialog: MessageDialog? = null
    @JvmField
    var binding: MainActivityTransactionDownloadBinding? = null

    companion object {
        /**
         * Only activity results with this code and RESULT_OK start the bill download check.
         */
        private const val REQUEST_CODE_BILL = 392
    }

    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, Colors.ppColorBackgroundDark), true)
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.main_activity_transaction_download, null, false)
        // id always holds the view currently being looked up, so a failed lookup leaves the
        // missing view's id for the error below.
        var id = ViewIds.editMail
        val editMail = ViewBindings.findChildViewById<EditText>(view, id)
        if (editMail != null) {
            id = ViewIds.ivDelete
            val ivDelete = ViewBindings.findChildViewById<IconicsImageView>(view, id)
            if (ivDelete != null) {
                // The title bar is required in the layout but not kept in the binding
                id = ViewIds.titleBar
                if (ViewBindings.findChildViewById<PpTitleBar>(view, id) != null) {
                    id = ViewIds.tvConfirm
                    val tvConfirm = ViewBindings.findChildViewById<PpButton>(view, id)
                    if (tvConfirm != null) {
                        // The root is cast to LinearLayout, and the binding keeps the root plus
                        // the email field, delete icon and confirm button.
                        val newBinding = MainActivityTransactionDownloadBinding(
                            view as LinearLayout,
                            editMail,
                            ivDelete,
                            tvConfirm
                        )
                        binding = newBinding
                        return newBinding
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, if ivDelete is absent, id is
        // still ViewIds.ivDelete and the message names that resource.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return 0
    }

    fun showResultDialog(message: String?, isSuccess: Boolean) {
        // A successful result gets the core success title, and any other result gets the
        // request-failed title.
        val title =
            if (isSuccess) ResourceIds.core_success else StringResources.main_request_failed
        val builder = Builder(this)
        builder.setTitle(title)
        builder.setPositiveButton(StringResources.main_ok_i_know, null)
        builder.message = message
        dialog = builder.create()
        // The dismiss listener gets the success flag, so what happens after closing can depend on
        // the outcome.
        dialog?.setOnDismissListener(DismissListener(this, 1, isSuccess))
        dialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_BILL && resultCode == RESULT_OK) {
            // The loading dialog is shown before the request is checked for null.
            showLoadingDialog(true)
            if (request != null) {
                viewModel?.let {
                    // Runs a BillDownloadCheck built from the current request and posts its result
                    // to billDownloadCheckLiveData, which processLogic observes.
                    AppToolkit.runRequest(
                        it,
                        BillDownloadCheck(request!!),
                        it.billDownloadCheckLiveData,
                        0L,
                        false,
                        false,
                        28
                    )
                }
            }
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Results of the bill download check reach a ResultCallback bound to this activity for as
        // long as the activity's lifecycle is active.
        viewModel.billDownloadCheckLiveData?.observe(this, Observer(ResultCallback(this, 13)))
    }

    override fun setupView() {
        super.setupView()
        fillDisplayCutOutEdge()
        if (intent != null) {
            // Extras are read only when an intent exists, and a missing request is handled just
            // below.
            request = intent.getParcelableExtra("extra_data")
            includeAddress = intent.getIntExtra("includeAddress", 0)
        }
        if (request == null) {
            finish()
            // Returning here keeps listeners from being attached to a screen that is closing.
            return
        }
        binding?.tvConfirm?.setOnClickListener(TransactionDownloadClickListener(this, 0))
        binding?.editMail?.addTextChangedListener(SwitchingTextWatcher(this, 18))
        val user = BaseApplication.get().getUser()
        if (user != null) {
            val email = user.email
            if (email != null) {
                // The watcher is added first, so it also sees this prefilled text, and confirm is
                // enabled without the user typing.
                binding?.editMail?.setText(email)
                binding?.tvConfirm?.isEnabled = true
            }
        }
        binding?.ivDelete?.setOnClickListener(TransactionDownloadClickListener(this, 1))
    }
}
