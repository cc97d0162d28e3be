/*
 * Declares a class with no members, and its private constructor blocks instances.
 */
package app.jara.refer

class ReferEarnUtils private constructor() {
}
