package listeners

import app.account.login.ClickDispatcher

/**
 * The sign-up PIN error dialog's confirm button is the shared sign-up click dispatcher (type 16).
 */
typealias ActivityConfirmListener = ClickDispatcher
