package credit.router

/**
 * Confirm and countdown callbacks of the credit apply dialogs, chosen by kind:
 * 0 = the verify-account dialog is confirmed, 1 = the application steps dialog finished its
 * countdown, 2 = the fill-your-information dialog is confirmed.
 */
class CreditBindFunction(private val manager: CreditRouterManager, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            // The steps dialog stands for the current route node, so the route goes on from it.
            1 -> CreditRouterManager.resumeRouterNext(manager)
            // The verify-account and fill-information dialogs come before the route list is
            // walked; the list starts from its first node (a permission node checks first).
            else -> manager.handleRouterList(manager.routerInfoList)
        }
    }
}
