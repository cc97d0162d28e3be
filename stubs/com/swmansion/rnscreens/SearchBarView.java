// Stand-in for react-native-screens' SearchBarView (npm react-native-screens): the search bar options
// of a stack header; it drives a CustomSearchView and sends its events to JS.
package com.swmansion.rnscreens;

import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactContext;

public class SearchBarView extends FrameLayout {

    private CustomSearchView searchView;

    public SearchBarView(ReactContext context) {
        super(context);
    }

    /** Takes the search view the header created, or lets go of it with null. */
    public static void b(SearchBarView bar, CustomSearchView searchView) {
        bar.searchView = searchView;
    }

    /** Clears the text of the search view. */
    public static void d(SearchBarView bar) {
        if (bar.searchView != null) {
            bar.searchView.setQuery("", false);
        }
    }
}
