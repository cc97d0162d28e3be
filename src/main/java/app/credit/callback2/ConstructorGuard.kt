/*
 * Declares an empty class whose private constructor blocks any construction from outside the
 * class.
 */
package app.credit.callback2

class ConstructorGuard private constructor() {}
