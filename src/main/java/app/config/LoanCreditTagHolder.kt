/*
 * Exposes LoanCreditService's TAG string through a property read on each access.
 */
package app.config

import com.galviza.jalrevo.credit.manager.LoanCreditService

class LoanCreditTagHolder private constructor() {

    val TAG: String
        get() {
            return LoanCreditService.TAG
        }
}
