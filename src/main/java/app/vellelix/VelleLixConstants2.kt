/*
 * Declares an empty singleton object named VelleLixConstants with no members.
 */
package app.vellelix

object VelleLixConstants
