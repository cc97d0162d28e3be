package listeners

import account.callbacks.CallbackDispatcher

/**
 * The tier-3 entry's error callback is the shared account dispatcher (id 4 shows the message and finishes).
 */
typealias ActivityCallback = CallbackDispatcher
