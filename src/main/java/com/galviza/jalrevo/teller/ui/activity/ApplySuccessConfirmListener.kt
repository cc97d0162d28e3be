package com.galviza.jalrevo.teller.ui.activity

import android.view.View

/**
 * Confirm of the "applied again" dialog: reloads the agent info, which restyles the home page for
 * the new level.
 */
class ApplySuccessConfirmListener(private val activity: JalreVoOnlineAgentActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.mViewModel.queryAgentInfo()
    }
}
