/*
 * A command that carries only a directive, without TaskRunningEvent's task or progress.
 */
package app.liveness4

import app.liveness.selfie.Directive

data class PreparingEvent(val directive: Directive) : Command()
