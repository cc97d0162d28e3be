package app.animation

/**
 * Declares no members; referencing it only initializes the object.
 */
object AnimationUtil
