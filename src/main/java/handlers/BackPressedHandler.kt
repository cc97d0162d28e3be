package handlers

import app.callback.ResultCallback2

/**
 * The quota screen's back callback is the shared result callback (kind 19 pops the agreement or finishes).
 */
typealias BackPressedHandler = ResultCallback2
