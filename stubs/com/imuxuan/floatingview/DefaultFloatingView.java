// Stand-in for FloatingView (com.imuxuan.floatingview): a floating magnet view built from a layout
// that shows an icon.
package com.imuxuan.floatingview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class DefaultFloatingView extends FloatingMagnetView {

    private final ImageView iconView;

    public DefaultFloatingView(Context context, int layoutResId) {
        super(context, null);
        View.inflate(context, layoutResId, this);
        iconView = findImageView(this);
    }

    /** Shows resId in the layout's first ImageView; a layout without one shows nothing. */
    public void setIconImage(int resId) {
        if (iconView != null) {
            iconView.setImageResource(resId);
        }
    }

    private static ImageView findImageView(View view) {
        if (view instanceof ImageView) {
            return (ImageView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImageView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
