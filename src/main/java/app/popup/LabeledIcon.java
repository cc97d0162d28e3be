/*
 * Holds a text label and a Drawable icon in final fields that the constructor sets once.
 */
package app.popup;

import android.graphics.drawable.Drawable;

public final class LabeledIcon {
    public final String label;
    public final Drawable icon;

    public LabeledIcon(String label, Drawable icon) {
        this.label = label;
        this.icon = icon;
    }
}
