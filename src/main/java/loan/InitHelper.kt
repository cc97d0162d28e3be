package loan

/**
 * Holds no members; the private constructor blocks creating it from outside.
 */
internal class InitHelper private constructor()
