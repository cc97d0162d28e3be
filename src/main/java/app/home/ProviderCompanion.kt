/*
 * Declares a class whose private constructor blocks any outside instantiation.
 */
package app.home

class ProviderCompanion private constructor()
