// Stand-in for react-native-screens' CustomSearchView (npm react-native-screens): the header search
// view; while it is open, the back button closes it before leaving the screen.
package com.swmansion.rnscreens;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SearchView;

public class CustomSearchView extends SearchView {

    /** Closes the open search view on back and then steps aside. */
    public final class CloseOnBack extends OnBackPressedCallback {
        CloseOnBack() {
            super(false);
        }

        /** The search view opened: back now closes it. */
        public void a() {
            if (!isEnabled() && getContext() instanceof ComponentActivity) {
                remove();
                ((ComponentActivity) getContext()).getOnBackPressedDispatcher().addCallback(this);
            }
            setEnabled(true);
        }

        @Override
        public void handleOnBackPressed() {
            setIconified(true);
            setEnabled(false);
        }
    }

    /** Extra click listener for the search icon, run before the back handling is armed. */
    public View.OnClickListener d0;
    public final CloseOnBack e0 = new CloseOnBack();

    public CustomSearchView(Context context) {
        super(context);
    }
}
