/*
 * Action that carries a successful liveness result back to the caller.
 */
package app.liveness4

import com.jalrevo.lib.liveness.result.LiveIDResult

data class FinishWithResult(val result: LiveIDResult.Success<*>) : Action()
