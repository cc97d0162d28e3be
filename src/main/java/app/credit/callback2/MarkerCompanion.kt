package app.credit.callback2

/**
 * Stateless holder with a private constructor.
 */
class MarkerCompanion private constructor()
