/*
 * Supplies one value for SearchMIDActivity on each call, picked by the fixed index given at
 * construction. The value is either a view looked up with findViewById or a new helper built
 * around the activity. View branches return null if invoked before the content view is set. Helper
 * branches construct a new object on every call.
 */
package app.credit.callback;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView;
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

// Lazy initializers for SearchMIDActivity's views and helpers, chosen by index.
public final class SearchMidLazyProvider implements Function0 {
    /**
     * 0 to 11 have their own cases; 12 and any other value return the cancel button.
     */
    public final int index;
    public final SearchMIDActivity activity;

    public SearchMidLazyProvider(SearchMIDActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SearchMIDActivity activity = this.activity;
        switch (index) {
            case 0: {
                return (DigitalKeyboardView) activity.findViewById(ViewIds.cai_keyboard_view);
            }
            case 1: {
                return (ImageView) activity.findViewById(ViewIds.cs_clear_input);
            }
            case 2: {
                return (TextView) activity.findViewById(ViewIds.cs_cursor);
            }
            case 3: {
                return (TextView) activity.findViewById(ViewIds.cs_input_tx);
            }
            case 4: {
                return (TextView) activity.findViewById(ViewIds.cs_hint_tx);
            }
            case 5: {
                return new SearchViewUpdater(activity);
            }
            case 6: {
                return new MidHelper(activity);
            }
            case 7: {
                // SearchMidClickHandler casts tipView's value to this type, then finishes the
                // activity held here.
                return new SearchMidHolder(activity);
            }
            case 8: {
                return new RecentMerchantAdapter(activity);
            }
            case 9: {
                return (TextView) activity.findViewById(ViewIds.cs_scan_merchant_qr_code);
            }
            case 10: {
                return (RecyclerView) activity.findViewById(ViewIds.cab_recent_shop_list);
            }
            case 11: {
                return (TextView) activity.findViewById(ViewIds.cab_recent_tx);
            }
            default: {
                return (TextView) activity.findViewById(ViewIds.cs_cancel_btn);
            }
        }
    }
}
