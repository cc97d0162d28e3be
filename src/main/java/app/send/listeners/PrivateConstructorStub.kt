/*
 * Declares a memberless class that only its own code can construct.
 */
package app.send.listeners

class PrivateConstructorStub private constructor()
