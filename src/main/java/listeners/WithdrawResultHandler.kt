package listeners

import app.callback.ResultCallback2

/**
 * The withdraw result observer is the shared result callback (kind 10 handles the withdraw detail).
 */
typealias WithdrawResultHandler = ResultCallback2
