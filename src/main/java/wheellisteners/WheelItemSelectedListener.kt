package wheellisteners

import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.teller.bean.State
import com.galviza.jalrevo.teller.ui.activity.AgentSelectStateActivity

/**
 * The state wheel: keeps the state in the middle row as the page's pick.
 */
class WheelItemSelectedListener(private val activity: AgentSelectStateActivity) :
    WheelView.OnWheelItemSelectedListener<State> {

    override fun onItemSelected(position: Int, t: State?) {
        activity.selectedState = t
    }
}
