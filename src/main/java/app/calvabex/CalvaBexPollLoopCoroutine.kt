/*
 * Polls the order through the dialog every five seconds, after a first five-second wait, until a
 * poll reports completion or the scope stops.
 */
package app.calvabex

import com.galviza.jalrevo.send_money.ui.dialog.calvabex.CalvaBexPayResultDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun pollCalvaBexLoop(
    scope: CoroutineScope,
    dialog: CalvaBexPayResultDialog
) {
    delay(5000L)
    while (scope.isActive) {
        val completed: Boolean = dialog.pollOrderOnce()
        if (completed) {
            break
        }

        delay(5000L)
    }
}
