/*
 * Empty class whose private constructor keeps outside code from instantiating it.
 */
package app.credit.item

class LoanUtils private constructor() {

}
