/*
 * Declares a class whose private constructor blocks instantiation from outside it.
 */
package app.processinfo

class PrimareeCompanion private constructor()
