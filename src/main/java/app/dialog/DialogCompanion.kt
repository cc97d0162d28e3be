package app.dialog

/**
 * Private constructor prevents instantiation from outside this class.
 */
class DialogCompanion private constructor()
