/*
 * A memberless class whose private constructor blocks outside instantiation.
 */
package app.react.views

class TabsHostUtils private constructor()
