/*
 * Narrows the adapter's recipient list to accounts that begin with the typed text.
 * performFiltering strips spaces, stores the result as the adapter's searchKeyword and collects
 * matching items from sourceItems. publishResults then replaces filteredItems, refreshes the
 * adapter and tells its listener. The adapter's searchKeyword, sourceItems and filteredItems are
 * the state the two steps share.
 */
package app.sendmoney.match;

import android.widget.Filter;

import com.galviza.jalrevo.send_money.impl.MatchRecipientsImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

public final class MatchRecipientsFilter extends Filter {

    public final MatchRecipientsAdapter adapter;

    public MatchRecipientsFilter(MatchRecipientsAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();

        // Remove all spaces from the constraint and store it as the search keyword
        String filterConstraint = StringsKt.replace(String.valueOf(constraint), " ", "", false);
        this.adapter.searchKeyword = filterConstraint;
        // An empty keyword returns results with null values and count 0; publishResults then finds
        // no list and leaves filteredItems as they were.
        if (filterConstraint != null && filterConstraint.length() == 0) {
            // Nothing left to match: return empty results
            return results;
        }

        ArrayList<MatchRecipientsImpl> sourceItems = this.adapter.sourceItems;
        List<Object> filteredList = new ArrayList<>();

        // Keep the recipients whose account matches the search keyword
        for (Object obj : sourceItems) {
            String account = ((MatchRecipientsImpl) obj).getAccount();
            if (account != null) {
                String searchKeyword = this.adapter.searchKeyword;
                if (searchKeyword == null) {
                    searchKeyword = "";
                }
                // The match is a case-sensitive prefix test: keyword "08012" (typed as "080 12")
                // keeps account "0801234567" but drops "2340801234567", and recipients with a null
                // account are never kept.
                if (StringsKt.startsWith(account, searchKeyword, false)) {
                    filteredList.add(obj);
                }
            }
        }

        results.values = filteredList;
        results.count = filteredList.size();
        return results;
    }

    @Override
    public final void publishResults(CharSequence constraint, FilterResults results) {
        Object filteredResults = results != null ? results.values : null;
        List<MatchRecipientsImpl> filteredList = filteredResults instanceof List ? (List) filteredResults : null;

        // Only a list result changes the adapter; the items are copied into filteredItems before
        // notifyDataSetChanged so the refresh sees the new contents, and the listener hears
        // onDataChange afterwards.
        if (filteredList != null) {
            this.adapter.filteredItems.clear();
            this.adapter.filteredItems.addAll(filteredList);
            this.adapter.notifyDataSetChanged();
            MatchRecipientsAdapter.OnMatchRecipientsListener listener = this.adapter.listener;
            if (listener != null) {
                listener.onDataChange();
            }
        }
    }
}
