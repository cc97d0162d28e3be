/*
 * Has no members, and its private constructor blocks instances.
 */
package app.atm.ui

class MapUtils private constructor()
