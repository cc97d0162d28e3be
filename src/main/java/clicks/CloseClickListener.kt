package clicks

import android.content.Intent
import android.view.View
import com.galviza.jalrevo.teller.ui.activity.AgentCloseActivity
import com.galviza.jalrevo.teller.ui.activity.JalreVoOnlineAgentActivity

/**
 * The menu icon of the online agent home's title bar: opens the page that closes the agent
 * account.
 */
class CloseClickListener(private val activity: JalreVoOnlineAgentActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, AgentCloseActivity::class.java))
    }
}
