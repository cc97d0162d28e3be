/*
 * Holds three mutable int values: two from hex literals and one copied from
 * R.array.sm_select_bank_slide_bar_value when the class initializes.
 */
package app.resources9;

import com.galviza.jalrevo.R;

public final class ArrayIds {
  private ArrayIds() {}

  public static int core_gender_entries = 0x7f030001;
  public static int core_invitee_photo_colors = 0x7f030002;
  public static int sm_select_bank_slide_bar_value = R.array.sm_select_bank_slide_bar_value;
}
