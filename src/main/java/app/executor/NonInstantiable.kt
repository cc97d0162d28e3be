/*
 * Class with only a private constructor; no outside code can create it.
 */
package app.executor

class NonInstantiable private constructor()
