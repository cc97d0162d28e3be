package app.callback

import com.galviza.jalrevo.credit.ui.fragment.OpenAccountBaseFragment

/**
 * Countdown/confirm callback of the application steps dialog on the open-account screens. When
 * the dialog finishes, the route list the fragment holds is walked from its first node, as the
 * single-route case does without a dialog. Kind 3 is the one the open-account observer builds.
 */
class OpenAccountCountDownListener(
    private val fragment: OpenAccountBaseFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        OpenAccountBaseFragment.handleRoute(fragment)
    }
}
