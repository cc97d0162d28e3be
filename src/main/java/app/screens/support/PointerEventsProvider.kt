/*
 * Answers React's pointer-events query in one of three ways, chosen at construction: a stored
 * fixed value, a dimming view's gesture flag, or another provider.
 */
package app.screens.support

import com.facebook.react.uimanager.PointerEvents
import com.facebook.react.uimanager.ReactPointerEventsView
import com.swmansion.rnscreens.bottomsheet.DimmingView

// kind 0: fixed pointer events, 1: driven by a dimming view, otherwise: delegates to another provider
internal class PointerEventsProvider : ReactPointerEventsView {
    val kind: Int
    var value: Any? = null

    constructor(dimmingView: DimmingView) {
        kind = 1
        value = dimmingView
    }

    /**
     * For kind 2, value stays null, so the answer is NONE until a delegate is assigned. Any other
     * kind starts with BOX_NONE.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 2) {
            this.value = PointerEvents.BOX_NONE
        }
    }


    override val pointerEvents: PointerEvents
        get() = when (kind) {
            0 -> value as PointerEvents
            1 -> {
                // A view that blocks gestures takes touches (AUTO), while otherwise NONE lets them
                // pass through to content below.
                if ((value as DimmingView).blockGestures) {
                    PointerEvents.AUTO
                } else {
                    PointerEvents.NONE
                }
            }
            else -> (value as PointerEventsProvider?)?.pointerEvents
                ?: PointerEvents.NONE
        }
}
