/*
 * Empty class whose private constructor blocks construction from outside.
 */
package app.credit.item

class CreditItemCompanion private constructor()
