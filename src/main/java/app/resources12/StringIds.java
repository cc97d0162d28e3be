/*
 * Holds two int ids as public static non-final fields, and the private constructor blocks
 * instances.
 */
package app.resources12;

public final class StringIds {
  private StringIds() {
  }

  /**
   * The values are literals assigned at class initialization. 2131951645 here is followed by
   * 2131951646 for main_upgrade.
   */
  public static int main_saving_task_lion = 2131951645;

  public static int main_upgrade = 2131951646;
}
