package listeners

import airtime.CreditNavigationClickListener

/**
 * The borrow result's funds button is the shared credit navigation listener (type 9 opens the Me tab).
 */
typealias ViewFundsClickListener = CreditNavigationClickListener
