/*
 * Declares an empty class with a private constructor, so it cannot be created from outside.
 */
package app.credit.label

class LabelConstants private constructor()
