// Stand-in for react-native-maps' MapMarker (npm react-native-maps): a marker of the MapView
// stand-in; its React children form its custom icon, drawn into a bitmap when they are laid out.
package com.rnmaps.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ViewGroup;

public class MapMarker extends ViewGroup {

    /** Width and height of the custom icon view. */
    public int d;
    public int e;
    /** How often the icon view was laid out. */
    public int F;
    /** The drawn icon; null until drawn again. */
    public Bitmap R;

    public MapMarker(Context context) {
        super(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, d, e);
        }
    }

    /** Takes the icon view's new size for this marker's own layout. */
    public void h() {
        LayoutParams params = getLayoutParams();
        if (params == null) {
            setLayoutParams(new LayoutParams(Math.max(d, 1), Math.max(e, 1)));
        } else {
            params.width = Math.max(d, 1);
            params.height = Math.max(e, 1);
            setLayoutParams(params);
        }
    }

    /** Draws the icon from the child views when asked to and the size allows it. */
    public void f(boolean updateIcon) {
        if (!updateIcon || d <= 0 || e <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(d, e, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).draw(canvas);
        }
        R = bitmap;
        invalidate();
    }
}
