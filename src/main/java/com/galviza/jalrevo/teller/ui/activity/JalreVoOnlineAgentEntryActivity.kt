/*
 * Asks the view model for the agent's user info, opens either the application page or the agent
 * page based on the returned status, then finishes. It shows no content of its own beyond a status
 * bar coloured with the light background. The observer opens a loading dialog on Loading and
 * closes it on Success or Error.
 */
package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.rsp.AgentUserInfoRsp
import com.galviza.jalrevo.teller.viewmodel.JalreVoOnlineAgentViewModel
import com.galviza.jalrevo.util.ToastUtils
import app.resources2.LayoutRes
import app.drawee.AppUtils2
import resource.Resource
import app.theme.ColorRes2 as ColorResources

@Route(path = "/quick_teller/pp_online_agent_entry")
class JalreVoOnlineAgentEntryActivity: BaseMvvmActivity<JalreVoOnlineAgentViewModel>() {
    override fun getLayoutId(): Int = LayoutRes.qt_activity_palm_pay_online_agent_entry

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight));
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        mViewModel.agentUserInfoLiveData?.observe(this, Observer<Resource<AgentUserInfoRsp>> { resource ->
            when (resource) {
                is Resource.Loading -> {
                    showLoadingDialog(true)
                }
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val rsp = resource.data
                    if(rsp.isSuccess){
                        val data = rsp.data
                        // agent status -1 opens the application page
                        if (data != null && data.agentStatus == -1) {
                            AppUtils2.jumpToPath("/quick_teller/pp_online_agent_apply");
                        } else {
                            AppUtils2.jumpToPath("/quick_teller/pp_online_agent");
                        }
                    }else{
                        ToastUtils.showLong(rsp.respMsg);
                    }
                    // Finishing here runs for both successful and failed responses, so only a
                    // Resource.Error leaves this screen open.
                    finish();
                }
                is Resource.Error -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(resource.message)
                }
            }
        });
        // The query starts after the observer is attached, so its Loading, Success and Error
        // states reach the handler above.
        mViewModel?.queryAgentInfo()

    }

    override fun isForceNoNightMode(): Boolean = false
}
