package app.home.ui

import com.galviza.jalrevo.ui.fragment.PalmZoneTaskRewardsFragment

/**
 * Creates a PalmZoneTaskRewardsFragment with no arguments or further setup.
 */
object PalmZoneTaskRewardsFactory {

    fun newInstance(): PalmZoneTaskRewardsFragment {
        return PalmZoneTaskRewardsFragment()
    }

}
