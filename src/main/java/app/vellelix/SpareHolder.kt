package app.vellelix

/**
 * Private constructor and no members, so nothing outside can create one.
 */
class SpareHolder private constructor()
