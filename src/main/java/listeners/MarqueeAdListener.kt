package listeners

import app.callback.AdListenerDispatcher

/**
 * The cash box marquee ad listener is the shared ad listener dispatcher (kind 10 opens the ad link on click).
 */
typealias MarqueeAdListener = AdListenerDispatcher
