package callback

import app.callback.SwitchingTextWatcher

/**
 * The OTP and PIN inputs of the verify fragments are watched by the shared text watcher (kinds 13 and 14 enable confirm).
 */
typealias AdapterItemClickListener = SwitchingTextWatcher
