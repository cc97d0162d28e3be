package clicklisteners

import android.app.Activity
import android.view.View
import com.galviza.jalrevo.teller.ui.activity.AgentSelectStateActivity

/**
 * Cancel of the state picker (shown when a state is picked for an application): closes the picker
 * without a state.
 */
class CancelClickListener(private val activity: AgentSelectStateActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }
}
