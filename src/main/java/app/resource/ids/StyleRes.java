/*
 * Fixed style resource ids for bottom-sheet styles, held as non-instantiable static ints.
 */
package app.resource.ids;

public final class StyleRes {
    public static int BottomSheetRoundedCorners = 2132083021;

    public static int CustomBottomSheet = 2132083035;

    public static int CustomBottomSheetDialog = 2132083036;

    private StyleRes() {
    }
}
