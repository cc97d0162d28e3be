/*
 * A memberless class whose private constructor blocks outside instantiation.
 */
package app.react.views

class TabBarUtils private constructor()
