/*
 * Scrolls the contact list so a given position sits at the top. After a pause, it anchors the
 * fragment's shared balloon to that row's menu icon unless the balloon is already showing. Finally
 * it clears the target memberId.
 */
package jalrevo.send_money.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import app.resources8.ViewIds
import app.popup.DrawableUtils
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoContactAllFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun scrollToMemberAction(
    fragment: TransferToJalreVoContactAllFragment,
    position: Int
) {
    withContext(Dispatchers.Main) {
        val recyclerView = fragment.recyclerView
        if (recyclerView != null) {
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, 0)
        }
    }

    // The pause lets the scroll lay out the row before its view is looked up; if no view is found,
    // no balloon is shown.
    delay(500L)

    fragment.adapter?.getViewByPosition(position, ViewIds.iivMenu)?.let { view ->
        if (fragment.nextBalloon.value.isShowing) return@let
        DrawableUtils.showBalloonAligned(view, fragment.nextBalloon.value)
    }

    // Cleared even when no balloon appeared, so a later position scan no longer targets this
    // member.
    fragment.memberId = ""
}
