package app.liveness4

/**
 * State of the task manager's run; collectors turn each command into UI state.
 */
abstract class Command
