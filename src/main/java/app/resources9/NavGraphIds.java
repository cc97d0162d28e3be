/*
 * Holds a single mutable int value set from one hex literal.
 */
package app.resources9;

public final class NavGraphIds {
  private NavGraphIds() {}

  public static int core_fragment_safety_assessment_nav_graph = 0x7f110007;
}
