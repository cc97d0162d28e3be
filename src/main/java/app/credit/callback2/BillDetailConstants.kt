/*
 * Holds no members, and its private constructor prevents creating instances.
 */
package app.credit.callback2

class BillDetailConstants private constructor()
