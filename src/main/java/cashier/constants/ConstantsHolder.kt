/*
 * Declares an empty class whose empty companion object defines no members.
 */
package cashier.constants

class ConstantsHolder {

    companion object

}
