package app.liveness4

/**
 * One-off instruction from the view model to the liveness screen (timer, dialogs, result).
 */
abstract class Action
