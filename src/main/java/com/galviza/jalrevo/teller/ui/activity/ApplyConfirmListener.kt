package com.galviza.jalrevo.teller.ui.activity

import android.view.View
import app.drawee.AppUtils2

/**
 * Confirm of the "you are an agent now" dialog: opens the online agent home and closes the
 * application page.
 */
class ApplyConfirmListener(private val activity: JalreVoOnlineAgentApplyActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        AppUtils2.jumpToPath("/quick_teller/pp_online_agent")
        activity.finish()
    }
}
