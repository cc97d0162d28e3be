/*
 * Supplies one value for HowToUnfreezeActivity on each invoke, picked by the fixed index given at
 * construction. The value is either a view looked up in the activity's layout or a new task
 * adapter built with the activity. Each instance serves one index, so every lazily created
 * property needs its own instance. The lookups go through findViewById, so they find a view only
 * after the activity's content view is set; called earlier, they yield null.
 */
package app.credit.callback;

import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources7.ViewIds;

import com.galviza.jalrevo.credit.ui.activity.HowToUnfreezeActivity;
import com.galviza.jalrevo.credit.ui.adapter.CLTaskAdapter;
import com.galviza.jalrevo.credit.ui.viewmodel.FlexiCashUnfreezeItem;

import kotlin.jvm.functions.Function0;

// Lazy initializers for HowToUnfreezeActivity's views and adapters, chosen by index.
public final class HowToUnfreezeLazyProvider implements Function0 {
    /**
     * Selects the branch in invoke; 0 to 12 have their own cases, and 13 and every other value
     * return the loading view.
     */
    public final int index;
    public final HowToUnfreezeActivity activity;

    public HowToUnfreezeLazyProvider(HowToUnfreezeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        AppCompatActivity activity = this.activity;
        switch (index) {
            case 0: {
                return (NestedScrollView) activity.findViewById(ViewIds.nsv);
            }
            case 1: {
                // Returned as a plain View with no cast, so the caller decides what type to treat
                // it as.
                return activity.findViewById(ViewIds.rtvOk);
            }
            case 2: {
                return new CLTaskAdapter(activity);
            }
            case 3: {
                // Builds a second, separate CLTaskAdapter, so the properties on indexes 2 and 3
                // never share one adapter instance.
                return new CLTaskAdapter(activity);
            }
            case 4: {
                return (ViewStub) activity.findViewById(ViewIds.viewStub);
            }
            case 5: {
                return (RecyclerView) activity.findViewById(ViewIds.rvCompletedTaskList);
            }
            case 6: {
                return (TextView) activity.findViewById(ViewIds.tvCompletedTaskListDesc);
            }
            case 7: {
                return (TextView) activity.findViewById(ViewIds.tvCompletedTasksTitle);
            }
            case 8: {
                return (RecyclerView) activity.findViewById(ViewIds.rvTaskList);
            }
            case 9: {
                return (TextView) activity.findViewById(ViewIds.tvTaskListDesc);
            }
            case 10: {
                return (LinearLayout) activity.findViewById(ViewIds.layoutTaskList);
            }
            case 11: {
                return (FlexiCashUnfreezeItem) activity.findViewById(ViewIds.cashUnfreezeItem);
            }
            case 12: {
                return (FlexiCashUnfreezeItem) activity.findViewById(ViewIds.flexiUnfreezeItem);
            }
            default: {
                return (CardView) activity.findViewById(ViewIds.loadingView);
            }
        }
    }
}
