/*
 * Holder class with a private constructor and no members.
 */
package app.util3

public class Helpers private constructor() {

  }
