/*
 * A class whose only constructor is private and empty, so no other code can create one.
 */
package app.vellelix

class ConstructorMarkerHolderU private constructor()
