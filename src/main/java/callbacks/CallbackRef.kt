package callbacks

import app.account.login.ClickDispatcher

/**
 * The trade record detail's title icon is the shared click dispatcher (type 9 opens customer service with the order).
 */
typealias CallbackRef = ClickDispatcher
