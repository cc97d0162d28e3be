/*
 * A class with no members whose private constructor blocks outside instantiation.
 */
package app.lifecycle

class ImageHelperHolder private constructor()
