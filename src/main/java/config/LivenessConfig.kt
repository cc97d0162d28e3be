package config

import credit.router.CreditRouterManager

/**
 * Parameters of the credit face recognition scan.
 */
object LivenessConfig {
    /**
     * The scan's business id: the apply the credit router is running (null before an apply starts).
     */
    @JvmStatic
    fun getLivenessParam(): String? = CreditRouterManager.getInstance().applyId
}
