package ui.photo.picker;

/**
 * Attribute ids of the CropView styleable and the indexes into them, set at class load.
 */
public final class StyleableResIds {
    public static int[] CropView;
    public static int CropView_crop_bound_color;
    public static int CropView_crop_bound_width;
    public static int CropView_crop_height;
    public static int CropView_crop_width;

    private StyleableResIds() {
    }

    static {
        CropView = new int[]{2130969119, 2130969120, 2130969121, 2130969122};
        // Each index is a position in the CropView array, so reading index 0 from attributes
        // obtained with that array returns the bound color. The array order and these indexes must
        // change together.
        CropView_crop_bound_color = 0;
        CropView_crop_bound_width = 1;
        CropView_crop_height = 2;
        CropView_crop_width = 3;
    }
}
