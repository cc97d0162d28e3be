/*
 * Declares a class whose private constructor prevents creation from outside.
 */
package app.caltabex

class ConstructorlessHolder private constructor()
