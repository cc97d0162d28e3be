/*
 * A memberless class whose private constructor blocks outside instantiation.
 */
package calvabex.passenger

class CalvaBexPassengerHelper private constructor()
