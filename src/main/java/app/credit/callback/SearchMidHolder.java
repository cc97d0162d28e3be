/*
 * Keeps a reference to a SearchMIDActivity, which SearchMidClickHandler later finishes.
 */
package app.credit.callback;

import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity;

public final class SearchMidHolder {
    public final SearchMIDActivity activity;

    public SearchMidHolder(SearchMIDActivity activity) {
        this.activity = activity;
    }
}
