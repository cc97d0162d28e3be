package app.vellelix

/**
 * Private constructor and no members, so nothing outside can create one.
 */
class IdleHolder private constructor()
