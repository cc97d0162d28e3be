package events

import credit.router.CreditRouterManager

/**
 * Values the credit pages report with their events.
 */
object CreditEventHelper {
    /**
     * Where the running credit apply was entered from (the router's source, for example "OTHER").
     */
    @JvmStatic
    val cloudEntrySource: String?
        get() = CreditRouterManager.getInstance().source
}
