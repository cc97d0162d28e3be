/*
 * Declares an empty class with no members or behavior.
 */
package app.liveness.video

class UtilityHolder {
}
