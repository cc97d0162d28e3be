/*
 * Has no members, and its private constructor stops any code outside it from making an instance.
 */
package airtime

class ConstructorOnlyHelper private constructor()
