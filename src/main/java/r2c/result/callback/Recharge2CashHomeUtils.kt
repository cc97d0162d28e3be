/*
 * Declares an empty singleton object, Recharge2CashHomeUtils, which has no members.
 */
package r2c.result.callback

object Recharge2CashHomeUtils
