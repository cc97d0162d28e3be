/*
 * Declares an empty class whose private constructor prevents creating any instance.
 */
package app.credit

class NonInstantiable private constructor() {
}
