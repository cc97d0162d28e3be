/*
 * Holds three named int values for string names, read statically and never computed.
 */
package app.resourceids;

public final class StringIds {

    private StringIds() {
    }

    public static int cm_enter_16_19_digits_number = 2132017890;
    public static int cm_mm_yy = 2132017891;
    public static int cm_jalrevo_security_center = 2132017894;

}
