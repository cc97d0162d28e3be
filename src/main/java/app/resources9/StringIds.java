/*
 * Holds two mutable int values, each set from its own hex literal.
 */
package app.resources9;

public final class StringIds {
  private StringIds() {}

  public static int airtime_home_bottom_slot_id = 0x7f1401ed;
  public static int core_transfer_result_payments = 0x7f130003;
}
