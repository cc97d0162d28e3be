/*
 * Holds no members; the private constructor blocks outside instantiation.
 */
package airtime.topup

class AirtimeUtils private constructor() {
}
