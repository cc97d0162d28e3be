/*
 * Action that carries a failure, which is later wrapped as an error result.
 */
package app.liveness4

data class ShowError(val throwable: Throwable) : Action()
