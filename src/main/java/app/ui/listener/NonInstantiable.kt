/*
 * Class with only a private constructor; no outside code can create it.
 */
package app.ui.listener

class NonInstantiable private constructor()
