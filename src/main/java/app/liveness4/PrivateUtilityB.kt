/*
 * An empty class whose private constructor blocks instantiation from outside.
 */
package app.liveness4

class PrivateUtilityB private constructor()
