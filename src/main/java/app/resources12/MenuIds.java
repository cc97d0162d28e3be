/*
 * Holds one int id, 2131689473, in a public static non-final field of a class with no public
 * constructor.
 */
package app.resources12;

public final class MenuIds {
  /**
   * The private constructor is the only one, so the class cannot be instantiated from outside.
   */
  private MenuIds() {
  }

  /**
   * The field is not final, so it is read at run time, can be reassigned by any class and cannot
   * be used as a case label.
   */
  public static int main_menu_network_trace = 2131689473;
}
