/*
 * Shows a result screen after extra user info is submitted, filling its title, message and
 * confirm-button text from a JSON-encoded AddUserExtraActionRsp passed in the intent. start()
 * serializes the response with Gson under "extra_data". initData parses that extra and then
 * "kycPreCheckResults", so when both hold data the second one's text and listeners replace the
 * first's. initData also attaches observers to pointsInfo and limitInfo, and processLogic runs a
 * member-info request whose result is written to pointsInfo. binding is assigned only in
 * initViewBinding, and every other use goes through safe calls, so a null binding leaves the views
 * untouched.
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Context
import android.content.Intent
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.ui.DispatchClickListener
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.billpayment.home.ResultHandler
import app.callback.ActivityResultHandler
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.databinding.AcActivityAddUserExtraInfoResultBinding
import com.galviza.jalrevo.account.ui.viewmodel.JalreVoLevelViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import account.api.coroutine.CurMemberInfoCall
import app.listener.SwitchClickListener
import app.theme.ColorRes2
import app.util.CommonUtils

@Route(path = "/account/add_extra_result")
class AddUserExtraInfoResultActivity :
    BaseMvvmActivity<JalreVoLevelViewModel>() {

    /**
     * Assigned only when initViewBinding finds every required child view.
     */
    private var binding: AcActivityAddUserExtraInfoResultBinding? = null

    /**
     * Returns 0 because this screen's view is built in initViewBinding, which inflates its own
     * layout.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.ac_activity_add_user_extra_info_result, null, false)
        val root = view as LinearLayout
        // id always holds the view currently being looked up, so when a lookup fails the error
        // names that view; for example, if tvContinue is absent, the message names tvContinue, not
        // ivIcon.
        var id = ResourceIds.ivIcon
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, id)
        if (ivIcon != null) {
            id = ResourceIds.tvConfirm
            val tvConfirm = ViewBindings.findChildViewById<PpButton>(view, id)
            if (tvConfirm != null) {
                id = ResourceIds.tvContinue
                val tvContinue = ViewBindings.findChildViewById<PpButton>(view, id)
                if (tvContinue != null) {
                    id = ResourceIds.tvMsg
                    val tvMsg = ViewBindings.findChildViewById<TextView>(view, id)
                    if (tvMsg != null) {
                        id = ResourceIds.tvTitle
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (tvTitle != null) {
                            // Built only after all five children are found, and also stored in
                            // binding so that bindResult and setupView can reach the views.
                            return AcActivityAddUserExtraInfoResultBinding(
                                root, ivIcon, tvConfirm, tvContinue, tvMsg, tvTitle
                            ).also {
                                binding = it
                            }
                        }
                    }
                }
            }
        }
        // Reached when any required child is missing, so the activity fails here instead of
        // running with a partial binding.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        intent?.run {
            getStringExtra("extra_data")?.apply {
                // Null extras are skipped by the safe call and empty strings by takeIf, so
                // bindResult never gets an empty payload.
                this.takeIf { !this.isEmpty() }?.let {
                    bindResult(it)
                }
            }
            // Runs after extra_data, so if both extras are set, this payload's values overwrite
            // the ones bound from extra_data.
            getStringExtra("kycPreCheckResults")?.apply {
                this.takeIf { !this.isEmpty() }?.let {
                    bindResult(it)
                }
            }
        }
        viewModel.pointsInfo?.observe(this, Observer(ResultHandler(3)::invoke))
        viewModel.limitInfo?.observe(this, Observer(ActivityResultHandler(18, this, this)))
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val model = viewModel
        // pointsInfo is passed as the target LiveData, so this request's result reaches the
        // observer registered in initData.
        AppToolkit.runRequest(model, CurMemberInfoCall(1, null), model.pointsInfo, 0L, false, false, 28)
    }

    override fun setupView() {
        super.setupView()
        CommonUtils.loadRemoteImage(
            binding?.ivIcon,
            "https://static.cdn.example/images/icon-Congratulations4b76201e-56b3-4a.png"
        )
    }

    /**
     * If parsing yields null, nothing is bound and the buttons get no listeners.
     */
    private fun bindResult(data: String) {
        (ScreenHelpers.parseJson(AddUserExtraActionRsp::class.java, data) as AddUserExtraActionRsp?)?.let {
            // The message is always replaced, even by an empty or null body, whereas the title and
            // the confirm label below keep their layout text when the response fields are empty.
            binding?.tvMsg?.text = it.submitPopUpBody
            if (!TextUtils.isEmpty(it.submitPopUpTitle)) {
                binding?.tvTitle?.text = it.submitPopUpTitle
            }
            binding?.tvContinue?.setOnClickListener(DispatchClickListener(this, 21))
            if (!TextUtils.isEmpty(it.successButtonName)) {
                binding?.tvConfirm?.text = it.successButtonName
            }
            // The confirm listener is given the parsed response object, so it acts on the data of
            // the last payload bound.
            binding?.tvConfirm?.setOnClickListener(SwitchClickListener(6, it, this))
        }
    }

    companion object {
        /**
         * Writes rsp as JSON under "extra_data", the key initData reads back and bindResult
         * parses.
         */
        fun start(context: Context, rsp: AddUserExtraActionRsp) {
            context.startActivity(
                Intent(context, AddUserExtraInfoResultActivity::class.java)
                    .putExtra("extra_data", Gson().toJson(rsp))
            )
        }
    }
}
