/*
 * Holds one attribute id as a public static int that any code can reassign.
 */
package app.resources8;

public final class AttrIds {
    public static int sm_select_bank_slide_bar_value_new = 2130903067;

    private AttrIds() {
    }
}
