/*
 * Holds one TextView reference and nothing else; the field starts null.
 */
package app.valrebex.ui;

import android.widget.TextView;

public final class TitleViewHolder {

    public TextView textView;

}
