/*
 * Declares a class with only a private constructor and no members.
 */
package app.callbacks

@Suppress("unused", "FunctionOnlyReturningConstant", "EmptyFunctionBlock", "PrivatePropertyName")
class ReservedHolderG private constructor()
