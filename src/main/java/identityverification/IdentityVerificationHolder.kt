/*
 * An empty class with a private constructor, so nothing outside can create it.
 */
package identityverification

class IdentityVerificationHolder private constructor() {

}
