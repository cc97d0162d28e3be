package com.galviza.jalrevo.core.util

/**
 * USSD requests sent through the telephony service report back through [UssdResponseCallback].
 */
object UssdUtils {

    interface UssdResponseCallback {
        /**
         * [success] is false when the network or the device refused the request; [response] is
         * then the failure text, if any. [requestId] is the code the request was sent with.
         */
        fun onReceiveUssdResponse(success: Boolean, ussdRequest: String?, response: CharSequence?, requestId: Int)
    }
}
