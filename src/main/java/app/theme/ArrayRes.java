/*
 * Maps thirteen names to fixed integer literals for other code to read; nothing here computes,
 * checks or looks up the values.
 */
package app.theme;

public final class ArrayRes {
    /**
     * Not final, so readers fetch the value at run time rather than a constant, and a reassignment
     * anywhere is seen by every later read.
     */
    public static int pp_branch_integer_array = 2130903054;
    public static int pp_branch_string_array = 2130903055;
    public static int pp_lunar_first_of_month = 2130903056;
    public static int pp_lunar_str = 2130903057;
    public static int pp_month_string_array = 2130903058;
    public static int pp_solar_festival = 2130903059;
    public static int pp_solar_term = 2130903060;
    public static int pp_special_festivals = 2130903061;
    public static int pp_tradition_festival = 2130903062;
    public static int pp_trunk_integer_array = 2130903063;
    public static int pp_trunk_string_array = 2130903064;
    public static int pp_week_string_array = 2130903065;
    public static int pp_year_view_week_string_array = 2130903066;

    private ArrayRes() {
    }
}
