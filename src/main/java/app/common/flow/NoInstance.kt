/*
 * Declares a class that outside code can never instantiate.
 */
package app.common.flow

class NoInstance private constructor()
