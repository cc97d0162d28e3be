/*
 * Reads the directive from the view model's state at call time and sends it in a TimeoutAction
 * event.
 */
package app.liveness4

import app.liveness.selfie.Directive

import com.jalrevo.lib.liveness.v2.LivenessViewModel
import java.util.Objects

class SendCurrentDirective(private val viewModel: LivenessViewModel) {
    suspend fun run() {
        val currentDirective = viewModel.stateFlow.value.directive
        Objects.toString(currentDirective)
        viewModel.eventChannel.send(TimeoutAction(currentDirective))
    }
}
