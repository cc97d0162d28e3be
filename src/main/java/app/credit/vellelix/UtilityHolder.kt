/*
 * An empty holder that cannot be instantiated, whose companion object can carry extension members.
 */
package app.credit.vellelix

class UtilityHolder private constructor() {
    companion object
}
