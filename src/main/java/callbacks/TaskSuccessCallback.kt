package callbacks

import app.transfer.tobank.CallbackDispatcher

/**
 * The auto top-up overlay's success callback is the shared (request, result) dispatcher (kind 4).
 */
typealias TaskSuccessCallback = CallbackDispatcher
