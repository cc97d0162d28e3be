/*
 * Returns the shared CreditStateHolder by delegating to CreditStateHolder.getInstance().
 */
package app.credit.state

object OneTouchHelperHolder {
    fun getInstance(): CreditStateHolder = CreditStateHolder.getInstance()
}
