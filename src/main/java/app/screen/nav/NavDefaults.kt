/*
 * Has no members; its private constructor blocks any instance from being created.
 */
package app.screen.nav

public class NavDefaults private constructor() {
}
