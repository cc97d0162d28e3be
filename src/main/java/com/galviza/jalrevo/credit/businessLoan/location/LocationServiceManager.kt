package com.galviza.jalrevo.credit.businessLoan.location

/**
 * Location service of the business loan pages.
 */
object LocationServiceManager {

    /**
     * Answer of the "turn on GPS" dialog.
     */
    interface LocationServiceCallback {
        fun onUserChooseToEnableGps()

        fun onUserChooseNotToEnableGps()
    }
}
