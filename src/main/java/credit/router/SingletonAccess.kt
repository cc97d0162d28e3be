/*
 * Returns the OcApplyRouter obtained from the value of OcApplyRouter.lazyValue.
 */
package credit.router

class SingletonAccess {
    fun getInstance(): OcApplyRouter = OcApplyRouter.lazyValue.value
}
