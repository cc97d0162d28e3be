package app.betting.listeners

/**
 * Holds nothing; the private constructor and empty body allow no instances.
 */
class UtilityHolder private constructor()
