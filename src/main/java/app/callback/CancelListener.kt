package app.callback

import app.jara.refer.ReferEarnAdListener

/**
 * The withdraw result interstitial listener is the shared ad listener (type 12 loads and handles the ad click).
 */
typealias CancelListener = ReferEarnAdListener
