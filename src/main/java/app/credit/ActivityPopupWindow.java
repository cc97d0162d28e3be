/*
 * A plain PopupWindow that also carries a settable FragmentActivity reference.
 */
package app.credit;

import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

public final class ActivityPopupWindow extends PopupWindow {
    public FragmentActivity activity;
}
