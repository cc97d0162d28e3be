/*
 * Declares a class whose sole constructor is private, blocking outside instantiation.
 */
package app.credit.callback

class ConstructorStub private constructor()
