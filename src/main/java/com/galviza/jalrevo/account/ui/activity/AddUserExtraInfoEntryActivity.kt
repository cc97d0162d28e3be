/*
 * Entry activity without its own layout that dims the screen, asks the view model for an
 * add-extra-action pre-check and ends with a result once the reply arrives. ARouter injects scene
 * and showDialog in setupView. showDialog goes into the request, and scene is handed on to the
 * navigator for the next step.
 */
package com.galviza.jalrevo.account.ui.activity

import account.api.coroutine.AddUserExtraActionCall
import account.callbacks.ExtraActionNavigator
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.bean.rsp.AddUserExtraActionRsp
import com.galviza.jalrevo.account.ui.viewmodel.JalreVoLevelViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.utils.colorInt

@Route(path = "/account/add_extra")
class AddUserExtraInfoEntryActivity : BaseMvvmActivity<JalreVoLevelViewModel>() {

    companion object

    @Autowired(name = "scene")
    @JvmField
    var scene: String? = null

    /**
     * Starts as "1" and is passed as the first argument of AddUserExtraActionCall.
     */
    @Autowired(name = "showDialog")
    @JvmField
    var showDialog: String? = "1"

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
    }

    override fun setupView() {
        ARouter.getInstance().inject(this)
        initStatusBar(true)
        window.setBackgroundDrawable(ColorDrawable(colorInt(ColorIds.transparent_60, this)))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val model = viewModel
        val showDialog = this.showDialog
        // The view model's limitInfo is handed to the call and is also observed below; the
        // observer is registered after the call is started.
        AppToolkit.runRequest(model, AddUserExtraActionCall(showDialog, null), model.limitInfo, 0L, false, false, 28)
        // The first value received ends the activity: a successful pre-check opens the step it
        // names and reports RESULT_OK, anything else reports RESULT_CANCELED. If limitInfo is null,
        // no observer is added and the activity stays open.
        viewModel.limitInfo?.observe(this) { result ->
            val rsp = (result as? SuccessResult<*>)?.data as? CommonBeanResult<*>
            // rsp.data is checked and then cast explicitly. A successful reply whose data is of
            // another type counts as cancelled.
            if (rsp?.isSuccess == true && rsp.data is AddUserExtraActionRsp) {
                ExtraActionNavigator.gotoNextStep(this, rsp.data as AddUserExtraActionRsp, scene)
                setResult(Activity.RESULT_OK)
            } else {
                setResult(Activity.RESULT_CANCELED)
            }
            finish()
        }
    }
}
